/*
 * Holds a bank account's account, institution and transit numbers and checks them; Gson maps the
 * three fields to the JSON keys "account", "institution" and "transit". The has methods test only
 * for non-null, non-empty text. The Valid methods test only length, so letters or spaces of the
 * right length still pass. isValid requires all three length checks.
 */
package app.onboarding;

import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.util.text.StringHelper;

import com.google.gson.annotations.SerializedName;

public class BankAccount {

    @SerializedName("account")
    public String accountNumber;

    @SerializedName("institution")
    public String institutionNumber;

    @SerializedName("transit")
    public String routingNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getInstitutionNumber() {
        return institutionNumber;
    }

    public void setInstitutionNumber(String institutionNumber) {
        this.institutionNumber = institutionNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public boolean hasAccountNumber() {
        return accountNumber != null && !accountNumber.isEmpty();
    }

    public boolean hasInstitutionNumber() {
        return institutionNumber != null && !institutionNumber.isEmpty();
    }

    public boolean hasRoutingNumber() {
        return routingNumber != null && !routingNumber.isEmpty();
    }

    /**
     * Accepts 7 to 12 characters inclusive: "1234567" passes, "123456" and a 13-character value
     * fail. A null value gives false rather than throwing.
     */
    public boolean isAccountNumberValid() {
        return accountNumber != null && accountNumber.length() >= 7 &&
                accountNumber.length() <= 12;
    }

    public boolean isInstitutionNumberValid() {
        return institutionNumber != null && institutionNumber.length() == 3;
    }

    /**
     * Exactly five characters are required, just as exactly three are required for the institution
     * number above.
     */
    public boolean isRoutingNumberValid() {
        return routingNumber != null && routingNumber.length() == 5;
    }

    /**
     * Checks routing, then institution, then account, and stops at the first failure; null fields
     * only yield false.
     */
    public boolean isValid() {
        return isRoutingNumberValid() && isInstitutionNumberValid() && isAccountNumberValid();
    }

    @Override
    public String toString() {
        // Builds the class's simple name followed by each field in turn, with text from the helper
        // calls placed between them. Java string concatenation prints a null field as "null".
        return BankAccount.class.getSimpleName() + StringHelper.decode("", 108, 5) + this.routingNumber + ""
                + Utils$1.indexOf(39, "") + this.institutionNumber + ""
                + Constants$1.valueOf(483, "") + this.accountNumber + "";
    }
}
