/*
 * Gson response with one flag telling whether the transaction was confirmed; if the key is
 * missing, the flag reads as false.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseResponse {

    @SerializedName("transactionConfirmed")
    public boolean transactionConfirmed;

    public boolean getTransactionConfirmed() {
        return transactionConfirmed;
    }
}
