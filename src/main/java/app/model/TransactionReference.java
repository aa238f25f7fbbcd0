/*
 * Reference to a transaction by client sequence id, time and order id, with final fields and JSON
 * keys fixed by SerializedName for Gson.
 */
package app.model;

import butterknife.ViewCollections$1;

import app.util.text.StringDecryptor;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.UUID;

public class TransactionReference {

    @SerializedName("clientSequenceId") public final UUID clientSequenceId;
    @SerializedName("transactionTime") public final Date transactionTime;
    @SerializedName("orderId") public final String orderId;

    public TransactionReference(UUID clientSequenceId, Date transactionTime, String orderId) {
        this.clientSequenceId = clientSequenceId;
        this.transactionTime = transactionTime;
        this.orderId = orderId;
    }

    public UUID getClientSequenceId() {
        return clientSequenceId;
    }

    public Date getTransactionTime() {
        return transactionTime;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        // Joins the class name, each field and label strings from helper calls. transactionTime
        // prints through Date.toString, which uses the JVM's default time zone, so the same
        // instant can read differently on other devices.
        return TransactionReference.class.getSimpleName() + ViewCollections$1.substring("", 2303) +
                clientSequenceId +
                ViewCollections$1.substring("", 1037) + transactionTime +
                StringDecryptor.decrypt(60, 103, "") + orderId +
                "";
    }
}
