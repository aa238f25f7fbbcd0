/*
 * Gathers the fields of a transaction and turns them into TransactionReceipt objects addressed
 * either to the merchant or to a cardholder email.
 */
package app.receipt;

import app.model.TransactionReceipt;
import app.model.type.ReceiptType;
import app.model.enums.TransactionType;

import java.util.Date;
import java.util.UUID;

public class TransactionRequest {

    public UUID clientSequenceId;
    public String orderId;
    public Date localTerminalTime;
    public ReceiptType receiptType;
    public Boolean duplicate;
    public TransactionType transactionType;

    /**
     * Copies the six shared fields. The two variants below start from this result and differ only
     * in their recipient settings.
     */
    public final TransactionReceipt buildBaseTransaction() {
        TransactionReceipt transaction = new TransactionReceipt();
        transaction.LocalTerminalTime = localTerminalTime;
        transaction.ReceiptType = receiptType;
        transaction.ClientSequenceId = clientSequenceId;
        transaction.Duplicate = duplicate;
        transaction.OrderId = orderId;
        transaction.TransactionType = transactionType;
        return transaction;
    }

    public TransactionReceipt buildMerchantTransaction() {
        TransactionReceipt transaction = buildBaseTransaction();
        // A merchant receipt carries no cardholder email and is flagged for delivery to the
        // merchant.
        transaction.CardHolderEmail = null;
        transaction.SendReceiptToMerchant = true;
        transaction.Duplicate = duplicate;
        transaction.OrderId = orderId;
        transaction.TransactionType = transactionType;
        return transaction;
    }

    public TransactionReceipt buildEmailTransaction(String email) {
        TransactionReceipt transaction = buildBaseTransaction();
        // The email is passed through unchanged, including null, and delivery to the merchant is
        // turned off.
        transaction.CardHolderEmail = email;
        transaction.SendReceiptToMerchant = false;
        transaction.Duplicate = duplicate;
        transaction.OrderId = orderId;
        transaction.TransactionType = transactionType;
        return transaction;
    }
}
