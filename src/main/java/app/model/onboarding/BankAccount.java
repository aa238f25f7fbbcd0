/*
 * Represents bank account details as three strings (transit, institution and account number),
 * serialized under the JSON keys named in the annotations. Keeping them as strings rather than
 * numbers preserves any leading zeros. The fields are final and are set only by the constructor,
 * with no format checks.
 */
package app.model.onboarding;

import app.support.text.codec.AspectComputer;
import butterknife.ViewCollections$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

public class BankAccount {
    @SerializedName("transitNumber")
    public final String transitNumber;
    @SerializedName("institutionNumber")
    public final String institutionNumber;
    @SerializedName("accountNumber")
    public final String accountNumber;

    public BankAccount(String transitNumber, String institutionNumber, String accountNumber) {
        this.transitNumber = transitNumber;
        this.institutionNumber = institutionNumber;
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getInstitutionNumber() {
        return institutionNumber;
    }

    public String getTransitNumber() {
        return transitNumber;
    }

    @Override
    public String toString() {
        // Joins the class name with each number after its label, in field order: transit, then
        // institution, then account.
        return new StringBuilder(BankAccount.class.getSimpleName())
                .append(ViewCollections$1.substring("", 413))
                .append(transitNumber)
                .append("")
                .append(TextDrawable$2.split("", 28, 93))
                .append(institutionNumber)
                .append("")
                .append(AspectComputer.decode(92, -39, ""))
                .append(accountNumber)
                .append("").toString();
    }
}
