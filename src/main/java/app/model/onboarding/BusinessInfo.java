/*
 * Describes a business for onboarding: registration status, type and category codes, income and
 * typical amount figures, name, address, tax number, start date and ownership data, mapped to JSON
 * by the @SerializedName keys. Every field is a reference type, so each may be null, and the
 * constructor stores all twelve values without checks. The businessAddress field is a nested
 * Address and is serialized as a nested JSON object; toString likewise embeds Address.toString.
 * The fields are final, but establishmentDate is a mutable java.util.Date held by reference.
 */
package app.model.onboarding;

import app.support.text.codec.AspectComputer;
import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BusinessInfo {
    /**
     * Declared Boolean rather than boolean, so the value can be null when it is not given.
     * Unboxing a null here, for example in an if test, throws NullPointerException.
     */
    @SerializedName("isGovernmentRegistered")
    public final Boolean isGovernmentRegistered;
    @SerializedName("businessTypeId")
    public final String businessTypeId;
    @SerializedName("categoryCode")
    public final String categoryCode;
    /**
     * estimatedIncome, averageSingleAmount, ownershipType and ownershipNumber are whole-number
     * Integers. This class enforces no unit or range on them.
     */
    @SerializedName("estimatedIncome")
    public final Integer estimatedIncome;
    @SerializedName("businessName")
    public final String businessName;
    @SerializedName("isSameAsHomeAddress")
    public final Boolean isSameAsHomeAddress;
    @SerializedName("businessAddress")
    public final Address businessAddress;
    @SerializedName("taxIdentificationNumber")
    public final String taxIdentificationNumber;
    /**
     * A java.util.Date carries an instant with no time zone. How it appears in JSON depends on the
     * Gson date settings, which this class does not set.
     */
    @SerializedName("establishmentDate")
    public final Date establishmentDate;
    @SerializedName("averageSingleAmount")
    public final Integer averageSingleAmount;
    @SerializedName("ownershipType")
    public final Integer ownershipType;
    @SerializedName("ownershipNumber")
    public final Integer ownershipNumber;

    /**
     * Arguments follow the field declaration order. Some neighbours share a type (businessTypeId
     * and categoryCode, then the three trailing Integers), so a swapped pair still compiles.
     */
    public BusinessInfo(
            Boolean isGovernmentRegistered,
            String businessTypeId,
            String categoryCode,
            Integer estimatedIncome,
            String businessName,
            Boolean isSameAsHomeAddress,
            Address businessAddress,
            String taxIdentificationNumber,
            Date establishmentDate,
            Integer averageSingleAmount,
            Integer ownershipType,
            Integer ownershipNumber
    ) {
        this.isGovernmentRegistered = isGovernmentRegistered;
        this.businessTypeId = businessTypeId;
        this.categoryCode = categoryCode;
        this.estimatedIncome = estimatedIncome;
        this.businessName = businessName;
        this.isSameAsHomeAddress = isSameAsHomeAddress;
        this.businessAddress = businessAddress;
        this.taxIdentificationNumber = taxIdentificationNumber;
        this.establishmentDate = establishmentDate;
        this.averageSingleAmount = averageSingleAmount;
        this.ownershipType = ownershipType;
        this.ownershipNumber = ownershipNumber;
    }

    public Integer getAverageSingleAmount() {
        return averageSingleAmount;
    }

    public Address getBusinessAddress() {
        return businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public Date getEstablishmentDate() {
        return establishmentDate;
    }

    public Integer getEstimatedIncome() {
        return estimatedIncome;
    }

    /**
     * The getters for the two Boolean fields drop the "is" prefix from the field name. They return
     * the boxed value, which may be null.
     */
    public Boolean getGovernmentRegistered() {
        return isGovernmentRegistered;
    }

    public Integer getOwnershipNumber() {
        return ownershipNumber;
    }

    public Integer getOwnershipType() {
        return ownershipType;
    }

    public Boolean getSameAsHomeAddress() {
        return isSameAsHomeAddress;
    }

    public String getTaxIdentificationNumber() {
        return taxIdentificationNumber;
    }

    @Override
    public String toString() {
        // Builds the class name followed by each field's label and value in declaration order. The
        // nested businessAddress is rendered by Address.toString, and establishmentDate by
        // Date.toString, which uses the JVM default time zone.
        return new StringBuilder(BusinessInfo.class.getSimpleName()).append(Constants$1.valueOf(1575, ""))
                .append(isGovernmentRegistered)
                .append(ViewCollections$1.substring("", 5))
                .append(businessTypeId)
                .append(TextDrawable$2.split("", 37, 81))
                .append(categoryCode)
                .append(ColorGenerator$1.lastIndexOf("", 101, 42))
                .append(estimatedIncome)
                .append(TextDrawable$2.split("", 112, 60))
                .append(businessName)
                .append("")
                .append(ButterKnife$1.concat("", 4))
                .append(isSameAsHomeAddress)
                .append(BuildConfig$1.equals(138, 108, ""))
                .append(businessAddress)
                .append(BuildConfig$1.equals(95, 16, ""))
                .append(taxIdentificationNumber)
                .append("")
                .append(ViewCollections$1.substring("", 3))
                .append(establishmentDate)
                .append("")
                .append(DebouncingOnClickListener$1.endsWith(252, 76, ""))
                .append(averageSingleAmount)
                .append("")
                .append(ViewCollections$1.substring("", 6))
                .append(ownershipType)
                .append("")
                .append(AspectComputer.decode(32, -11, ""))
                .append(ownershipNumber)
                .append("").toString();
    }
}
