/*
 * Answers transaction lookups, queries, receipts and signatures from in-memory state. Transactions
 * come from the shared list PaymentMock.transactions, which every read locks while scanning;
 * signatures and receipts live in this class. QueryTransactions filters by ID lists and by
 * criteria read out of the pagination map through criterion, then sorts newest first and applies
 * skip and count. The static helpers are also used by ReportMock and carry the shared rules:
 * inclusive periods, case-insensitive text matching and null IDs treated as 0.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.paging.FormattedDate;
import app.api.service.TransactionApi;
import app.model.Transaction;
import app.model.TransactionEvents;
import app.model.TransactionId;
import app.model.TransactionReceipt;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class TransactionMock implements TransactionApi {

    public final BehaviorDelegate<TransactionApi> delegate;
    /**
     * Keyed by order ID; SetTransactionSignature overwrites any earlier signature for that order.
     */
    public final Map<String, String> signatures = new ConcurrentHashMap<>();
    public final List<TransactionReceipt> receipts = new CopyOnWriteArrayList<>();

    public TransactionMock(BehaviorDelegate<TransactionApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<Boolean>> GenerateTransactionReceipt(TransactionReceipt receipt) {
        receipts.add(receipt);
        return this.delegate.returningResponse(null)
                .GenerateTransactionReceipt(receipt);
    }

    @Override
    public Call<Envelope<Transaction>> GetTransaction(int id) {
        Transaction response = null;
        synchronized (PaymentMock.transactions) {
            for (Transaction transaction : PaymentMock.transactions) {
                // If several transactions share the ID, the last match is kept; no match gives a
                // null body.
                if (transaction.ID != null && transaction.ID.getValue() != null && transaction.ID.getValue() == id) {
                    response = transaction;
                }
            }
        }
        return this.delegate.returningResponse(response)
                .GetTransaction(id);
    }

    @Override
    public Call<Envelope<ArrayList<Transaction>>> GetTransactionDetails(Transaction transaction) {
        final ArrayList<Transaction> response = new ArrayList<>();
        synchronized (PaymentMock.transactions) {
            for (Transaction stored : PaymentMock.transactions) {
                // One pass in list order. A row is taken when it shares the client sequence ID or
                // the order ID, or when its parent is already in the result. A child listed before
                // its parent is therefore missed, while grandchildren are included when each one
                // follows its parent.
                if ((transaction.clientSequenceId != null && transaction.clientSequenceId.equals(stored.clientSequenceId))
                        || (transaction.orderId != null && transaction.orderId.equals(stored.orderId))
                        || isChildOf(stored, response)) {
                    response.add(stored);
                }
            }
        }
        return this.delegate.returningResponse(response)
                .GetTransactionDetails(transaction);
    }

    @Override
    public Call<Envelope<ArrayList<Transaction>>> GetTransactionDetails(int id) {
        final ArrayList<Transaction> response = new ArrayList<>();
        synchronized (PaymentMock.transactions) {
            for (Transaction stored : PaymentMock.transactions) {
                // Returns the transaction itself plus its direct children, not deeper descendants.
                if (hasId(stored.ID, id) || hasId(stored.parentTransactionId, id)) {
                    response.add(stored);
                }
            }
        }
        return this.delegate.returningResponse(response)
                .GetTransactionDetails(id);
    }

    @Override
    public Call<Envelope<String>> GetTransactionSignature(String orderId) {
        final String response = signatures.get(orderId);
        return this.delegate.returningResponse(response)
                .GetTransactionSignature(orderId);
    }

    @Override
    public Call<Envelope<ArrayList<Transaction>>> QueryTransactions(List<Integer> TransactionTypes, List<Integer> MerchantIds,
                                                                    List<Integer> TerminalIds,
                                                                    Map<String, Object> paginationParameters) {
        ArrayList<Transaction> response = new ArrayList<>();
        synchronized (PaymentMock.transactions) {
            for (Transaction stored : PaymentMock.transactions) {
                if (TerminalMock.matches(TransactionTypes,
                        stored.transactionType == null ? null : stored.transactionType.getValue())
                        && TerminalMock.matches(MerchantIds,
                        stored.merchantId == null ? null : stored.merchantId.getValue())
                        && TerminalMock.matches(TerminalIds,
                        stored.terminalId == null ? null : stored.terminalId.getValue())
                        && inPeriod(stored, (Date) criterion(paginationParameters, c -> c.ProcessedAfter = new FormattedDate(1), new FormattedDate(1)),
                        (Date) criterion(paginationParameters, c -> c.ProcessedBefore = new FormattedDate(2), new FormattedDate(2)))
                        && contains(stored.description, (String) criterion(paginationParameters, c -> c.Description = "?", "?"))
                        && contains(stored.maskedCardNumber, (String) criterion(paginationParameters, c -> c.PartialPan = "?", "?"))) {
                    response.add(stored);
                }
            }
        }
        // Sorting happens before paging, so skip and count refer to the newest-first order.
        response.sort(NEWEST_FIRST);
        final Integer skip = (Integer) criterion(paginationParameters, c -> c.SkipCount = -1, -1);
        final Integer count = (Integer) criterion(paginationParameters, c -> c.MaximumCount = -1, -1);
        // Skip is capped at the result size, and a missing or non-positive count means no limit.
        // E.g. 10 matches with skip 8 and count 5 give from 8 and to 10, so two rows; skip 12
        // gives an empty page.
        final int from = Math.min(response.size(), skip == null ? 0 : skip);
        final int to = count == null || count <= 0 ? response.size() : Math.min(response.size(), from + count);
        // Copies the sublist view into its own list before handing it to the delegate.
        response = new ArrayList<>(response.subList(from, to));
        return this.delegate.returningResponse(response)
                .QueryTransactions(TransactionTypes, MerchantIds, TerminalIds, paginationParameters);
    }

    @Override
    public Call<Envelope<Boolean>> SetTransactionSignature(String orderId, String signature) {
        signatures.put(orderId, signature);
        return this.delegate.returningResponse(null)
                .SetTransactionSignature(orderId, signature);
    }

    /**
     * Orders by later processedAt first, then by higher ID; a null date or ID counts as 0, so
     * undated rows sort last.
     */
    public static final Comparator<Transaction> NEWEST_FIRST = (a, b) -> {
        final int byTime = Long.compare(time(b.processedAt), time(a.processedAt));
        return byTime != 0 ? byTime : Integer.compare(id(b.ID), id(a.ID));
    };

    /**
     * The value the request carries for one criterion: the criteria name their query keys
     * themselves, so a probe with the marker set finds the key.
     */
    public static Object criterion(Map<String, Object> query, Consumer<TransactionEvents> field, Object marker) {
        // A null query turns off every criterion.
        if (query == null) {
            return null;
        }
        // Only the field set by the consumer holds the marker, so the entry whose value equals the
        // marker names the key. This relies on equals holding between the value set in the probe
        // and the marker passed in; null comes back when no entry matches or the query lacks that
        // key.
        final TransactionEvents probe = new TransactionEvents();
        field.accept(probe);
        for (Map.Entry<String, Object> entry : probe.toMap().entrySet()) {
            if (marker.equals(entry.getValue())) {
                return query.get(entry.getKey());
            }
        }
        return null;
    }

    public static boolean inPeriod(Transaction stored, Date after, Date before) {
        // Bounds are inclusive, so a transaction exactly at after or before passes; when a bound
        // is set, a transaction without a time fails it.
        final Date processed = TimeUtils.toLocalTime(stored.processedAt);
        return (after == null || (processed != null && !processed.before(after)))
                && (before == null || (processed != null && !processed.after(before)));
    }

    /**
     * Case-insensitive substring test under Locale.ROOT; e.g. "VISA" matches "Visa debit". Null or
     * empty text matches everything, but a null value fails any real text.
     */
    public static boolean contains(String value, String text) {
        return text == null || text.isEmpty()
                || (value != null && value.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)));
    }

    public static long time(Date date) {
        return date == null ? 0 : date.getTime();
    }

    public static int id(TransactionId transactionId) {
        return transactionId == null || transactionId.getValue() == null ? 0 : transactionId.getValue();
    }

    /**
     * False for a null ID or a null value, so rows without a parent never match.
     */
    public static boolean hasId(TransactionId transactionId, int id) {
        return transactionId != null && transactionId.getValue() != null && transactionId.getValue() == id;
    }

    /**
     * Checked against the result built so far; a parent with a null ID counts as 0.
     */
    public static boolean isChildOf(Transaction stored, List<Transaction> parents) {
        for (Transaction parent : parents) {
            if (hasId(stored.parentTransactionId, id(parent.ID))) {
                return true;
            }
        }
        return false;
    }

}
