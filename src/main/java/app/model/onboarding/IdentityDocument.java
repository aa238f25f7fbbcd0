/*
 * Holds one identity document (numeric type, number, issue and expiry dates, and issuing state)
 * with JSON keys from @SerializedName. UserProfile nests it as its identity field. The constructor
 * stores all five values as given. Nothing checks that the expiry date falls after the issue date,
 * or that any field is non-null.
 */
package app.model.onboarding;

import app.support.text.TextDecoder;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class IdentityDocument {
    /**
     * idType is an Integer code; this class does not define what each value means.
     */
    @SerializedName("idType")
    public final Integer idType;
    @SerializedName("idNumber")
    public final String idNumber;
    @SerializedName("idIssueDate")
    public final Date idIssueDate;
    @SerializedName("idExpiryDate")
    public final Date idExpiryDate;
    @SerializedName("idIssuingState")
    public final String idIssuingState;

    public IdentityDocument(Integer idType, String idNumber, Date idIssueDate, Date idExpiryDate, String idIssuingState) {
        this.idType = idType;
        this.idNumber = idNumber;
        this.idIssueDate = idIssueDate;
        this.idExpiryDate = idExpiryDate;
        this.idIssuingState = idIssuingState;
    }

    public Date getIdExpiryDate() {
        return idExpiryDate;
    }

    public Date getIdIssueDate() {
        return idIssueDate;
    }

    public String getIdIssuingState() {
        return idIssuingState;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public Integer getIdType() {
        return idType;
    }

    @Override
    public String toString() {
        // Writes the class name, then each field after its label in declaration order. The two
        // dates go through Date.toString, so their text depends on the JVM default time zone.
        return new StringBuilder(IdentityDocument.class.getSimpleName()).append(BuildConfig$1.equals(138, 17, ""))
                .append(idType)
                .append(TextDrawable$2.split("", 104, 126))
                .append(idNumber)
                .append("")
                .append(TextDecoder.decode("", 75, 112))
                .append(idIssueDate)
                .append("")
                .append(ColorGenerator$1.lastIndexOf("", 3, 62))
                .append(idExpiryDate)
                .append("")
                .append(DebouncingOnClickListener$1.endsWith(-53, 77, ""))
                .append(idIssuingState)
                .append("").toString();
    }
}
