/*
 * Gson response naming the assigned terminal, merchant and account number; the fields are mutable,
 * and any key absent from the JSON stays null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TerminalAssignmentResult {

    @SerializedName("terminalId")
    public TerminalId terminalId;

    @SerializedName("merchantId")
    public MerchantId merchantId;

    @SerializedName("accountNumber")
    public String accountNumber;

    public TerminalId getTerminalId() {
        return terminalId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
