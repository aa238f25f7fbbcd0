/*
 * Builds the query parameters for a paged transaction search. toMap starts from the map that
 * PagedRequest.toMap returns and adds one entry for each filter field that is set, so unset
 * filters never appear. Keys come from string helper calls rather than literals. Most values are
 * put as stored; WelteRelId gives its wrapped value and the three single enum filters give
 * getValue().
 */
package app.model;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.paging.FormattedDate;
import app.api.paging.PagedRequest;
import app.model.enums.CardBrand;
import app.model.enums.CardType;
import app.model.enums.EntryMode;
import app.model.enums.TransactionStatus;

import app.util.text.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public class TransactionEvents extends PagedRequest<TransactionId> {

    public UUID ServerSequenceId;
    public UUID ClientSequenceId;
    public WelteRelId WelteRelId;
    public EntryMode EntryMode;
    public CardBrand CardBrand;
    public CardType CardType;
    public String Description;
    public ArrayList<String> CardNumbers;
    public BigDecimal AmountRangeMax;
    public BigDecimal AmountRangeMin;
    public Boolean AreClosed;
    public String ConfirmationNumber;

    public String MaskedPan;
    public String PartialPan;
    public FormattedDate ProcessedBefore;
    public FormattedDate ProcessedAfter;
    public ArrayList<Integer> TerminalIds;
    public ArrayList<Integer> TransactionTypes;
    public ArrayList<TransactionStatus> TransactionStatuses;
    public ArrayList<Integer> MerchantIds;

    @Override
    public Map<String, Object> toMap() {
        // Filters go into the parent's map, so paging entries stay. A filter key equal to a paging
        // key would replace that entry, because Map.put overwrites.
        Map<String, Object> data = super.toMap();
        if (ServerSequenceId != null)
            data.put(ColorGenerator$1.lastIndexOf("", 4, 106), ServerSequenceId);
        if (ClientSequenceId != null)
            data.put(TextDrawable$2.split("", 715, 10), ClientSequenceId);
        // Only the wrapped integer is put, not the wrapper, so a WelteRelId holding a null value
        // still reaches put with null.
        if (WelteRelId != null)
            data.put(BuildConfig$1.equals(35, 37, ""), WelteRelId.value);
        // Sends the enum's getValue() result rather than its name or ordinal.
        if (EntryMode != null)
            data.put(Utils$1.indexOf(2499, ""), EntryMode.getValue());
        if (CardBrand != null)
            data.put(TextDrawable$2.split("", 4, 116), CardBrand.getValue());
        if (CardType != null)
            data.put(ButterKnife$1.concat("", 11), CardType.getValue());
        // The two amount bounds are independent: either can be set alone, and nothing checks that
        // the minimum is at most the maximum.
        if (AmountRangeMax != null)
            data.put(BuildConfig$1.equals(-6, 35, ""), AmountRangeMax);
        if (AmountRangeMin != null)
            data.put(Utils$1.indexOf(1457, ""), AmountRangeMin);
        // A list is added only when it is non-null and has entries, so an empty list means no
        // card-number filter at all rather than a filter that matches nothing.
        if (CardNumbers != null &&!CardNumbers.isEmpty())
            data.put(Constants$1.valueOf(177, ""), CardNumbers);
        // FormattedDate objects are put as they are, so whatever reads the map turns them into
        // request text.
        if (ProcessedBefore != null)
            data.put(TextDrawable$2.split("", 15, 93), ProcessedBefore);
        if (ProcessedAfter != null)
            data.put(StringDecryptor.decrypt(93, 5, ""), ProcessedAfter);
        // A boxed Boolean, so null leaves the filter out while an explicit false is still sent.
        if (AreClosed != null)
            data.put(ColorGenerator$1.lastIndexOf("", 5, 32), AreClosed);
        if (ConfirmationNumber != null)
            data.put(ColorGenerator$1.lastIndexOf("", 817, 76), ConfirmationNumber);
        if (MaskedPan != null)
            data.put(StringDecryptor.decrypt(6, 180, ""), MaskedPan);
        if (PartialPan != null)
            data.put(DebouncingOnClickListener$1.endsWith(525, 67, ""), PartialPan);
        // Statuses are put as the list of enum objects, not converted with getValue() like the
        // single enum filters above.
        if (TransactionStatuses != null && !TransactionStatuses.isEmpty())
            data.put(ButterKnife$1.concat("", -29), TransactionStatuses);
        // Added whenever non-null, even when empty, unlike the list filters, which also need at
        // least one entry.
        if (Description != null)
            data.put(Constants$1.valueOf(3, ""), Description);
        return data;
    }
}
