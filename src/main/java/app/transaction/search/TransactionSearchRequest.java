/*
 * Mutable transaction filter that toRequest converts into a TransactionSearchCriteria. toRequest
 * copies most fields unchanged and converts the two date bounds to local time. It turns the type
 * and terminal lists into their integer values and adds the paging counts inherited from
 * PagedRequest. Each call builds a fresh criteria object with new lists, except cardNumbers, which
 * is shared.
 */
package app.transaction.search;

import android.content.OperationApplicationException;

import app.api.paging.FormattedDate;
import app.api.paging.PagedRequest;
import app.model.WelteRelId;
import app.model.TerminalId;
import app.model.TransactionId;
import app.model.TransactionSearchCriteria;
import app.model.enums.CardBrand;
import app.model.enums.CardType;
import app.model.enums.EntryMode;
import app.model.enums.TransactionType;
import app.settings.AppSettings;
import app.util.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TransactionSearchRequest extends PagedRequest<TransactionId> {
    public UUID clientSequenceId;
    public WelteRelId welteRelId;
    public EntryMode entryMode;
    public CardBrand cardBrand;
    public CardType cardType;
    public BigDecimal amountRangeMin;
    public BigDecimal amountRangeMax;
    public ArrayList<String> cardNumbers;
    public Date processedBefore;
    public Date processedAfter;
    public Boolean areClosed;
    public String confirmationNumber;
    public String maskedPan;
    public String partialPan;
    public ArrayList<TransactionType> transactionTypes;
    public List<TerminalId> terminalIds;
    public String description;

    /**
     * @return Object with initialized values
     */
    public TransactionSearchCriteria toRequest() throws OperationApplicationException {
        TransactionSearchCriteria request = new TransactionSearchCriteria();

        // Initialise id list and add default value
        request.MerchantIds = new ArrayList<>();
        // MerchantIds always ends up with exactly one entry, read from the AppSettings singleton
        // at call time; no field of this request feeds it.
        request.MerchantIds.add(AppSettings.getInstance().getMaxRetryCount());

        // Copy search criteria to request
        request.ClientSequenceId = clientSequenceId;
        request.WelteRelId = welteRelId;
        request.EntryMode = entryMode;
        request.CardBrand = cardBrand;
        request.CardType = cardType;
        request.AmountRangeMin = amountRangeMin;
        request.AmountRangeMax = amountRangeMax;
        // The same list object is handed over, not a copy, so later changes to cardNumbers also
        // show in the built criteria.
        request.CardNumbers = cardNumbers;
        if (processedBefore != null) {
            // A null bound leaves the matching criteria field unassigned; a set bound is shifted
            // by TimeUtils.toLocalTime and wrapped in FormattedDate.
            request.ProcessedBefore = new FormattedDate(TimeUtils.toLocalTime(processedBefore));
        }
        if (processedAfter != null) {
            request.ProcessedAfter = new FormattedDate(TimeUtils.toLocalTime(processedAfter));
        }
        request.AreClosed = areClosed;
        request.ConfirmationNumber = confirmationNumber;
        request.MaskedPan = maskedPan;
        request.PartialPan = partialPan;

        request.TransactionTypes = new ArrayList<>();
        // Only null selects the four defaults. An empty but non-null list yields an empty
        // TransactionTypes list, and a null element would throw NullPointerException at getValue.
        if (transactionTypes == null) {
            // If no transaction types specified, search for all supported transaction types
            request.TransactionTypes.add(TransactionType.Purchase.getValue());
            request.TransactionTypes.add(TransactionType.Refund.getValue());
            request.TransactionTypes.add(TransactionType.DependentRefund.getValue());
            request.TransactionTypes.add(TransactionType.Void.getValue());
        } else {
            // Build the transaction type list
            for (TransactionType transactionType : transactionTypes) {
                request.TransactionTypes.add(transactionType.getValue());
            }
        }

        // These counts come from the inherited PagedRequest fields, so they must be set before
        // toRequest is called.
        request.MaximumCount = MaximumCount;
        request.SkipCount = SkipCount;

        // TerminalIds is always a new list. Null or empty input leaves it empty; otherwise each
        // wrapper adds its raw value in order, so two terminals give two entries.
        request.TerminalIds = new ArrayList<>();
        if (terminalIds != null && !terminalIds.isEmpty()) {
            for (TerminalId terminalId : terminalIds) {
                request.TerminalIds.add(terminalId.value);
            }
        }
        request.Description = description;

        return request;
    }

}
