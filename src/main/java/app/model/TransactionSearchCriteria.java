package app.model;

import app.api.paging.FormattedDate;
import app.model.enums.CardBrand;
import app.model.enums.CardType;
import app.model.enums.EntryMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.UUID;

public class TransactionSearchCriteria {
    public ArrayList<Integer> MerchantIds;
    public UUID ClientSequenceId;
    public WelteRelId WelteRelId;
    public EntryMode EntryMode;
    public CardBrand CardBrand;
    public CardType CardType;
    public BigDecimal AmountRangeMax;
    public ArrayList<String> CardNumbers;
    public FormattedDate ProcessedBefore;
    public FormattedDate ProcessedAfter;
    public Boolean AreClosed;
    public String ConfirmationNumber;
    public String MaskedPan;
    public String PartialPan;
    public ArrayList<Integer> TransactionTypes;
    public int MaximumCount;
    public int SkipCount;
    public ArrayList<Integer> TerminalIds;
    public String Description;
}
