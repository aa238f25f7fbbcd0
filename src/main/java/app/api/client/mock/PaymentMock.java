/*
 * Simulates a payment server in memory for the mock API. Each operation builds its Transaction at
 * once through fromPayment or fromReversal, numbered from a shared counter. It then wraps the
 * delegate's call in a SentCall, whose action stores the record and updates related records
 * (refund totals, void flags, reversed status) only when the call is executed or enqueued. The
 * list and the counter are static, so every PaymentMock instance shares them and numbers keep
 * rising for the life of the process.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.PaymentApi;
import app.model.PaymentRequest;
import app.model.Transaction;
import app.model.TransactionId;
import app.model.TransactionReference;
import app.model.TransactionReversal;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.mock.BehaviorDelegate;

public class PaymentMock implements PaymentApi {

    /**
     * Single adds are guarded by the synchronized wrapper, but every loop over the list here holds
     * its lock, as iterating a synchronizedList requires.
     */
    public static final List<Transaction> transactions = Collections.synchronizedList(new ArrayList<>());
    /**
     * Starts at 0, so the first transaction gets number 1.
     */
    public static final AtomicInteger sequence = new AtomicInteger();
    /**
     * Compared with compareTo, so scale does not matter: 0.51 and 0.510 both match.
     */
    public static final BigDecimal DECLINED_CENTS = new BigDecimal("0.51");

    public final BehaviorDelegate<PaymentApi> delegate;

    public PaymentMock(BehaviorDelegate<PaymentApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<Transaction>> DependentRefund(TransactionReversal purchaseRequest) {
        final Transaction response = fromReversal(purchaseRequest, TransactionType.DependentRefund);
        return new SentCall<>(this.delegate.returningResponse(response)
                .DependentRefund(purchaseRequest), () -> {
            transactions.add(response);
            // The reversal's own clientSequenceId names the sale. fromReversal also gives the
            // refund record that same id, but addRefund updates only Purchase records, so the
            // refund never matches itself.
            addRefund(purchaseRequest.getClientSequenceId(), response);
        });
    }

    @Override
    public Call<Envelope<Transaction>> Purchase(PaymentRequest paymentRequest) {
        // Only purchases go through the decline rule; Refund, VerifiedRefund and VerifiedVoid
        // always record Accepted.
        final Transaction response = fromPayment(paymentRequest, TransactionType.Purchase,
                isDeclined(paymentRequest) ? TransactionStatus.Declined : TransactionStatus.Accepted);
        return new SentCall<>(this.delegate.returningResponse(response)
                .Purchase(paymentRequest), () -> transactions.add(response));
    }

    @Override
    public Call<Envelope<Transaction>> Refund(PaymentRequest paymentRequest) {
        final Transaction response = fromPayment(paymentRequest, TransactionType.Refund, TransactionStatus.Accepted);
        return new SentCall<>(this.delegate.returningResponse(response)
                .Refund(paymentRequest), () -> transactions.add(response));
    }

    @Override
    public Call<Void> Reverse(TransactionReference reversalRequest) {
        return new SentCall<>(this.delegate.returningResponse(null)
                .Reverse(reversalRequest), () -> {
            // Marks every stored transaction with the request's clientSequenceId as Reversed,
            // including any refund record created with that id; a null id matches nothing.
            synchronized (transactions) {
                for (Transaction transaction : transactions) {
                    if (reversalRequest.getClientSequenceId() != null
                            && reversalRequest.getClientSequenceId().equals(transaction.clientSequenceId)) {
                        transaction.transactionStatus = TransactionStatus.Reversed;
                    }
                }
            }
        });
    }

    @Override
    public Call<Envelope<Transaction>> RecordDeclinedTransaction(PaymentRequest paymentRequest) {
        final TransactionType type = paymentRequest.transactionType == null
                ? TransactionType.Purchase : paymentRequest.transactionType;
        final Transaction response = fromPayment(paymentRequest, type, TransactionStatus.Declined);
        return new SentCall<>(this.delegate.returningResponse(response)
                .RecordDeclinedTransaction(paymentRequest), () -> transactions.add(response));
    }

    @Override
    public Call<Envelope<Transaction>> VerifiedRefund(PaymentRequest paymentRequest) {
        final Transaction response = fromPayment(paymentRequest, TransactionType.Refund, TransactionStatus.Accepted);
        return new SentCall<>(this.delegate.returningResponse(response)
                .VerifiedRefund(paymentRequest), () -> {
            // Links to the sale by the request's clientSequenceId, just as DependentRefund does.
            transactions.add(response);
            addRefund(paymentRequest.getClientSequenceId(), response);
        });
    }

    @Override
    public Call<Envelope<Transaction>> VerifiedVoid(PaymentRequest paymentRequest) {
        final Transaction response = fromPayment(paymentRequest, TransactionType.Void, TransactionStatus.Accepted);
        return new SentCall<>(this.delegate.returningResponse(response)
                .VerifiedVoid(paymentRequest), () -> {
            transactions.add(response);
            // parentId is used as an order id and matched against orderId, as Void does with
            // getTargetOrderId.
            markVoided(paymentRequest.parentId);
        });
    }

    @Override
    public Call<Envelope<Transaction>> Void(TransactionReversal voidRequest) {
        final Transaction response = fromReversal(voidRequest, TransactionType.Void);
        return new SentCall<>(this.delegate.returningResponse(response)
                .Void(voidRequest), () -> {
            transactions.add(response);
            markVoided(voidRequest.getTargetOrderId());
        });
    }

    /**
     * The mock's one decline rule: a purchase of an amount whose cents are 51 (e.g. 1.51) is
     * declined; every other purchase is accepted.
     */
    public static boolean isDeclined(PaymentRequest request) {
        // remainder keeps the sign: 12.51 gives 0.51 and is declined, while -12.51 gives -0.51 and
        // 12.5 gives 0.5, and neither of those is declined.
        return request.amount != null && request.amount.remainder(BigDecimal.ONE).compareTo(DECLINED_CENTS) == 0;
    }

    public static Transaction fromPayment(PaymentRequest request, TransactionType type, TransactionStatus status) {
        // Numbering and default flags come first; the request's fields are then copied over, and
        // maskedCardNumber and parentTransactionId are left unset.
        final Transaction transaction = newTransaction(type, status);
        transaction.clientSequenceId = request.getClientSequenceId();
        transaction.orderId = request.getOrderId();
        transaction.localTerminalTime = request.getLocalTerminalTime();
        transaction.requestedAt = request.requestedAt;
        transaction.amount = request.amount;
        transaction.merchantId = request.merchantId;
        transaction.welteRelId = request.welteRelId;
        transaction.terminalId = request.terminalId;
        transaction.terminalIdentifier = request.terminalIdentifier;
        transaction.entryMode = request.entryMode;
        transaction.cardBrand = request.cardBrand;
        transaction.cardType = request.cardType;
        transaction.cardholderVerificationMethod = request.cardholderVerificationMethod;
        transaction.cardProcessingMode = request.cardProcessingMode;
        transaction.currencyDefinitionId = request.currencyDefinitionId;
        transaction.description = request.description;
        transaction.merchantReferenceNumber = request.merchantReferenceNumber;
        transaction.latitude = request.latitude;
        transaction.longitude = request.longitude;
        return transaction;
    }

    public static Transaction fromReversal(TransactionReversal request, TransactionType type) {
        final Transaction transaction = newTransaction(type, TransactionStatus.Accepted);
        transaction.clientSequenceId = request.getClientSequenceId();
        transaction.orderId = request.getOrderId();
        // a request that carries no terminal time is recorded at the time it is processed
        transaction.localTerminalTime = request.getLocalTerminalTime() != null ? request.getLocalTerminalTime() : new Date();
        // requestedAt keeps the raw request time, so it stays null when the fallback above was
        // used.
        transaction.requestedAt = request.getLocalTerminalTime();
        transaction.amount = request.getAmount();
        // amount and originalAmount both take the reversal's amount; refundedAmount is left unset.
        transaction.originalAmount = request.getAmount();
        transaction.merchantId = request.getMerchantId();
        transaction.welteRelId = request.getWelteRelId();
        transaction.terminalId = request.terminalId;
        transaction.terminalIdentifier = request.terminalIdentifier;
        transaction.merchantReferenceNumber = request.getMerchantReferenceNumber();
        transaction.latitude = request.getLatitude();
        transaction.longitude = request.getLongitude();
        // The parent is the first stored transaction whose orderId equals the target order id. If
        // none is found, parentTransactionId and the card fields stay null.
        final Transaction parent = findByOrderId(request.getTargetOrderId());
        if (parent != null) {
            transaction.parentTransactionId = parent.ID;
            transaction.cardBrand = parent.cardBrand;
            transaction.cardType = parent.cardType;
            transaction.entryMode = parent.entryMode;
            transaction.maskedCardNumber = parent.maskedCardNumber;
        }
        return transaction;
    }

    public static Transaction newTransaction(TransactionType type, TransactionStatus status) {
        // incrementAndGet gives each caller a distinct number, even across threads. For example,
        // the 7th transaction gets ID 7, transactionNumber "7" and confirmationNumber "000007";
        // past 999999 the confirmation number grows beyond six digits.
        final int number = sequence.incrementAndGet();
        final Transaction transaction = new Transaction();
        transaction.ID = new TransactionId(number);
        transaction.posSequenceNumber = number;
        transaction.transactionNumber = String.valueOf(number);
        transaction.confirmationNumber = String.format(Locale.US, "%06d", number);
        transaction.processedAt = new Date();
        transaction.transactionType = type;
        transaction.transactionStatus = status;
        transaction.voided = false;
        transaction.isSettled = false;
        return transaction;
    }

    public static Transaction findByOrderId(String orderId) {
        if (orderId == null) {
            return null;
        }
        synchronized (transactions) {
            // The first match in insertion order wins, so if two records share an orderId, the
            // earlier one is returned.
            for (Transaction transaction : transactions) {
                if (orderId.equals(transaction.orderId)) {
                    return transaction;
                }
            }
        }
        return null;
    }

    public static void markVoided(String orderId) {
        final Transaction parent = findByOrderId(orderId);
        // An unknown or null order id changes nothing and reports nothing.
        if (parent != null) {
            parent.voided = true;
        }
    }

    /**
     * A refund names its sale by the sale's client sequence id: the sale keeps the amount refunded.
     */
    public static void addRefund(UUID saleId, Transaction refund) {
        synchronized (transactions) {
            for (Transaction sale : transactions) {
                // Every matching purchase is updated, so when several share the id,
                // parentTransactionId ends at the last one. Refunds add up: a 10.00 sale refunded
                // 3.00 and then 2.50 holds 5.50.
                if (sale.transactionType == TransactionType.Purchase && saleId != null && saleId.equals(sale.clientSequenceId)) {
                    sale.refundedAmount = sale.refundedAmount == null ? refund.amount : sale.refundedAmount.add(refund.amount);
                    refund.parentTransactionId = sale.ID;
                }
            }
        }
    }

    /**
     * The call the app is given: the server takes its request in when the call is executed (sent),
     * not when it is made, whether or not its answer then reaches the app.
     */
    public static final class SentCall<T> implements Call<T> {
        public final Call<T> call;
        public final Runnable onSent;

        public SentCall(Call<T> call, Runnable onSent) {
            this.call = call;
            this.onSent = onSent;
        }

        @Override
        public Response<T> execute() throws IOException {
            // Runs before the inner call, so if the inner call then throws, the record is already
            // stored.
            onSent.run();
            return call.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            onSent.run();
            call.enqueue(callback);
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The clone shares onSent, so sending both the original and its clone runs the action
            // twice and adds the same Transaction object to the list twice.
            return new SentCall<>(call.clone(), onSent);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }

}
