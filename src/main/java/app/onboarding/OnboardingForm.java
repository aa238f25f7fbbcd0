/*
 * Holds the onboarding application's answers as a Gson-mapped bean, where each field's serialized
 * name fixes its JSON key, and reports whether each section is filled in. The constructor gives
 * nationality a default and creates the nested business, address and bank account objects, which
 * the section checks dereference; setPersonalAddress must therefore not be given null. Small has
 * and isValid checks feed the section checks isFormComplete, isIncomeComplete and
 * isApplicationComplete, and isIdValid picks its rules by ID type. The whole-date checks treat a
 * date with any part missing as valid and leave presence to the per-part checks.
 */
package app.onboarding;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.base.util.text.StringDecryptor;
import app.di.DialogFactory;
import app.model.address.Address;
import app.di.InputViews;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

public class OnboardingForm {
    @SerializedName("signing_url")
    public String signingUrl;

    @SerializedName("email")
    public String email;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("business_name")
    public String businessName;

    /**
     * Numbers are boxed so an unanswered value stays null; with Gson's default settings null
     * fields are left out of the JSON.
     */
    @SerializedName("establishment_year")
    public Integer establishmentYear;

    @SerializedName("establishment_month")
    public Integer establishmentMonth;

    @SerializedName("business_type")
    public String businessType;

    @SerializedName("business_category")
    public String businessCategory;

    @SerializedName("annual_income")
    public Integer annualIncome;

    @SerializedName("average_single_amount")
    public Integer averageSingleAmount;

    @SerializedName("birth_year")
    public Integer birthYear;

    @SerializedName("birth_month")
    public Integer birthMonth;

    @SerializedName("birth_day")
    public Integer birthDay;

    /**
     * Three states: null is unanswered, TRUE a registered business and FALSE not registered;
     * hasRegistered, isRegisteredBusinessFlagged and isNotRegistered each test one of them.
     */
    @SerializedName("registered")
    public Boolean registered;

    /**
     * Chooses the rules in isIdValid, where only codes 1, 2 and 3 lead to a true result.
     */
    @SerializedName("id_type")
    public Integer idType;

    @SerializedName("id_number")
    public String idNumber;

    @SerializedName("social_insurance_number")
    public String socialInsuranceNumber;

    @SerializedName("id_issue_year")
    public Integer idIssueYear;

    @SerializedName("id_issue_month")
    public Integer idIssueMonth;

    @SerializedName("id_issue_day")
    public Integer idIssueDay;

    @SerializedName("id_expiry_year")
    public Integer idExpiryYear;

    @SerializedName("id_expiry_month")
    public Integer idExpiryMonth;

    @SerializedName("id_expiry_day")
    public Integer idExpiryDay;

    @SerializedName("id_issuing_province")
    public String idIssuingProvince;

    @SerializedName("primary_nationality")
    public String primaryNationality;

    /**
     * Never null after construction; isRegisteredBusinessValid and isAddressSameAsBusiness call
     * methods on it directly.
     */
    @SerializedName("registered_business")
    public BusinessTaxInfo registeredBusiness;

    @SerializedName("personal_address")
    public Address personalAddress;

    @SerializedName("bank_account")
    public BankAccount bankAccount;

    public OnboardingForm() {
        // Whatever this default yields, isPrimaryNationalityValid accepts it only if it is
        // non-blank after trimming.
        primaryNationality = StringDecryptor.decrypt(13, 693, "");
        registeredBusiness = new BusinessTaxInfo();
        personalAddress = new Address();
        bankAccount = new BankAccount();
    }

    public String getPrimaryNationality() {
        return primaryNationality;
    }

    public BusinessTaxInfo getRegisteredBusiness() {
        return registeredBusiness;
    }

    public String getSigningUrl() {
        return signingUrl;
    }

    public String getSocialInsuranceNumber() {
        return socialInsuranceNumber;
    }

    /**
     * True for either answer, TRUE or FALSE; only an unanswered null fails.
     */
    public boolean hasRegistered() {
        return registered != null;
    }

    public boolean hasEmail() {
        return email != null && !email.isEmpty();
    }

    public boolean hasFirstName() {
        return firstName != null && !firstName.isEmpty();
    }

    public boolean hasLastName() {
        return lastName != null && !lastName.isEmpty();
    }

    public boolean hasPhoneNumber() {
        // Only null fails here; isPhoneNumberValid is the check that counts digits.
        return phoneNumber != null;
    }

    public boolean hasAnnualIncome() {
        // Zero counts as missing because income must be strictly positive, while
        // averageSingleAmount goes through InputViews.isNonNegative instead.
        return annualIncome != null && annualIncome > 0;
    }

    public boolean hasAverageSingleAmount() {
        return InputViews.isNonNegative(averageSingleAmount);
    }

    public boolean isBankAccountComplete() {
        return bankAccount.isValid();
    }

    public boolean isIncomeComplete() {
        // Short-circuits left to right, so the income fields are only checked once
        // BankAccount.isValid returns true.
        return isBankAccountComplete() && hasAnnualIncome() && hasAverageSingleAmount();
    }

    public boolean hasValidBirthDay() {
        return InputViews.isValidDay(birthDay);
    }

    public boolean hasValidBirthMonth() {
        return InputViews.isValidMonth(birthMonth);
    }

    /**
     * The year gets only the InputViews.isNonNegative check here; whether year, month and day form
     * a real date is left to isBirthDateValid.
     */
    public boolean hasValidBirthYear() {
        return InputViews.isNonNegative(birthYear);
    }

    public boolean isAddressSameAsBusiness() {
        // Uses Address.equals, so the result follows however Address defines equality; both sides
        // are created by the constructor.
        return personalAddress.equals(registeredBusiness.getBusinessAddress());
    }

    public boolean hasBusinessCategory() {
        return businessCategory != null && businessCategory.length() > 0;
    }

    /**
     * The registered answer, business type, category and name are required first, in that order. A
     * TRUE answer then needs valid business info plus establishment month and year; any other
     * answer, FALSE included, needs a valid social insurance number instead. Example: registered
     * FALSE with all business fields filled and a nine-character number that DialogFactory accepts
     * returns true without looking at business info.
     */
    public boolean isApplicationComplete() {
        if (!hasRegistered()) {
            return false;
        }
        if (!hasBusinessType()) {
            return false;
        }
        if (!hasBusinessCategory()) {
            return false;
        }
        if (!hasBusinessName()) {
            return false;
        }
        if (isRegisteredBusinessFlagged()) {
            return isRegisteredBusinessValid() &&
                    hasValidEstablishmentMonth() &&
                    hasValidEstablishmentYear();
        }
        return isSocialInsuranceNumberValid();
    }

    public boolean hasBusinessName() {
        if (businessName == null) {
            return false;
        }
        // Trimming makes a name of only spaces count as missing, unlike hasEmail and hasFirstName,
        // which accept whitespace.
        return !businessName.trim().isEmpty();
    }

    public boolean hasBusinessType() {
        if (businessType == null) {
            return false;
        }
        return !businessType.trim().isEmpty();
    }

    public boolean isBirthDateValid() {
        // Returns true as soon as any part is null, so a partial date passes here; isFormComplete
        // pairs this with the per-part checks.
        return birthYear == null || birthMonth == null || birthDay == null ||
                InputViews.isValidDate(birthYear, birthMonth, birthDay);
    }

    public boolean isEmailValid() {
        // hasEmail runs first, so InputViews.isValidEmail is never given null or an empty string.
        return hasEmail() && InputViews.isValidEmail(email);
    }

    public boolean hasValidEstablishmentMonth() {
        return InputViews.isValidMonth(establishmentMonth);
    }

    public boolean hasValidEstablishmentYear() {
        return InputViews.isNonNegative(establishmentYear);
    }

    /**
     * Any missing part of either date returns true. Otherwise the expiry date must be a real date,
     * and it is compared field by field: year, then month, then day, stopping at the first
     * difference. The issue date is not validated here; isIdIssueDateValid does that.
     */
    public boolean isIdExpiryAfterIssue() {
        if (idIssueDay == null ||
                idIssueMonth == null || idIssueYear == null ||
                idExpiryDay == null || idExpiryMonth == null || idExpiryYear == null) {
            return true;
        }
        if (!InputViews.isValidDate(idExpiryYear, idExpiryMonth, idExpiryDay)) {
            return false;
        }
        if (idExpiryYear > idIssueYear) {
            return true;
        }
        if (idExpiryYear < idIssueYear) {
            return false;
        }
        // Reached only when the years are equal. Example: equal years, issue month 3 and expiry
        // month 4 returns true without comparing days.
        if (idExpiryMonth > idIssueMonth) {
            return true;
        }
        if (idExpiryMonth < idIssueMonth) {
            return false;
        }
        // Strictly later: the same year, month and day gives false.
        return idExpiryDay > idIssueDay;
    }

    public Integer getAnnualIncome() {
        return annualIncome;
    }

    public void setPersonalAddress(Address personalAddress) {
        this.personalAddress = personalAddress;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    public void setAnnualIncome(Integer annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public boolean isFirstNameValid() {
        return InputViews.isNotBlank(firstName);
    }

    public Integer getAverageSingleAmount() {
        return averageSingleAmount;
    }

    public void setAverageSingleAmount(Integer averageSingleAmount) {
        this.averageSingleAmount = averageSingleAmount;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public boolean hasValidIdExpiryDay() {
        return InputViews.isValidDay(idExpiryDay);
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBirthDay(Integer birthDay) {
        this.birthDay = birthDay;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public boolean hasValidIdExpiryMonth() {
        return InputViews.isValidMonth(idExpiryMonth);
    }

    public Integer getBirthDay() {
        return birthDay;
    }

    public void setBirthMonth(Integer birthMonth) {
        this.birthMonth = birthMonth;
    }

    public boolean hasValidIdExpiryYear() {
        return InputViews.isNonNegative(idExpiryYear);
    }

    public void setEmail(String email) {
        // Null is stored as an empty string, so hasEmail returns false and Gson writes an empty
        // value instead of leaving the key out.
        this.email = email == null ? "" : email;
    }

    public Integer getBirthMonth() {
        return birthMonth;
    }

    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean hasValidIdIssueDay() {
        return InputViews.isValidDay(idIssueDay);
    }

    public Integer getBirthYear() {
        return birthYear;
    }

    public void setEstablishmentMonth(Integer establishmentMonth) {
        this.establishmentMonth = establishmentMonth;
    }

    public void setIdIssuingProvince(String idIssuingProvince) {
        this.idIssuingProvince = idIssuingProvince;
    }

    public boolean hasValidIdIssueMonth() {
        return InputViews.isValidMonth(idIssueMonth);
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setEstablishmentYear(Integer establishmentYear) {
        this.establishmentYear = establishmentYear;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public boolean hasValidIdIssueYear() {
        return InputViews.isNonNegative(idIssueYear);
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setIdExpiryDay(Integer idExpiryDay) {
        this.idExpiryDay = idExpiryDay;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean hasIdIssuingProvince() {
        if (idIssuingProvince == null) {
            return false;
        }
        return !idIssuingProvince.trim().isEmpty();
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setIdExpiryMonth(Integer idExpiryMonth) {
        this.idExpiryMonth = idExpiryMonth;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean hasIdNumber() {
        // Whitespace-only numbers count as missing, because the value is trimmed before the
        // emptiness test.
        return idNumber != null && !idNumber.trim().isEmpty();
    }

    public String getEmail() {
        return email;
    }

    public void setIdExpiryYear(Integer idExpiryYear) {
        this.idExpiryYear = idExpiryYear;
    }

    public void setPrimaryNationality(String primaryNationality) {
        this.primaryNationality = primaryNationality;
    }

    public boolean hasIdType() {
        // Any positive code passes here, although isIdValid only accepts 1, 2 and 3.
        return idType != null && idType > 0;
    }

    public Integer getEstablishmentMonth() {
        return establishmentMonth;
    }

    public void setIdIssueDay(Integer idIssueDay) {
        this.idIssueDay = idIssueDay;
    }

    public void setSigningUrl(String signingUrl) {
        this.signingUrl = signingUrl;
    }

    public boolean isIdValid() {
        // Types 1 and 2 need a non-blank ID number, each issue and expiry part and a non-blank
        // province. Type 3 needs only a valid social insurance number, and any other code returns
        // false. The parts are checked one by one; whether they form real, ordered dates is left
        // to isIdIssueDateValid and isIdExpiryAfterIssue.
        if (idType == 1 || idType == 2) {
            return hasIdNumber() &&
                    hasValidIdExpiryDay() && hasValidIdExpiryMonth() && hasValidIdExpiryYear() &&
                    hasValidIdIssueDay() && hasValidIdIssueMonth() && hasValidIdIssueYear() &&
                    hasIdIssuingProvince();
        }
        if (idType == 3) {
            return isSocialInsuranceNumberValid();
        }
        return false;
    }

    public Integer getEstablishmentYear() {
        return establishmentYear;
    }

    public void setIdIssueMonth(Integer idIssueMonth) {
        this.idIssueMonth = idIssueMonth;
    }

    public void setSocialInsuranceNumber(String socialInsuranceNumber) {
        this.socialInsuranceNumber = socialInsuranceNumber;
    }

    public boolean isIdIssueDateValid() {
        // Same rule as isBirthDateValid: a partly filled issue date passes, and only a full one is
        // checked as a real date.
        if (idIssueDay == null || idIssueMonth == null || idIssueYear == null) {
            return true;
        }
        return InputViews.isValidDate(idIssueYear, idIssueMonth, idIssueDay);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setIdIssueYear(Integer idIssueYear) {
        this.idIssueYear = idIssueYear;
    }

    public boolean isLastNameValid() {
        if (lastName == null) {
            return false;
        }
        return !lastName.trim().isEmpty();
    }

    public Integer getIdExpiryDay() {
        return idExpiryDay;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public boolean isAddressValid() {
        return personalAddress.isValid();
    }

    public Integer getIdExpiryMonth() {
        return idExpiryMonth;
    }

    public boolean isFormComplete() {
        // The personal section: names, phone, address, each birth date part, the whole birth date
        // and nationality; email, ID and business fields are not checked here.
        return isFirstNameValid() && isLastNameValid() && isPhoneNumberValid() && isAddressValid() &&
                hasValidBirthYear() && hasValidBirthMonth() && hasValidBirthDay() &&
                isBirthDateValid() && isPrimaryNationalityValid();
    }

    public Integer getIdExpiryYear() {
        return idExpiryYear;
    }

    public boolean isPhoneNumberValid() {
        if (phoneNumber == null) {
            return false;
        }
        // Null is rejected before InputViews.hasAtLeastTenDigits is called, so the helper always
        // gets a string.
        return InputViews.hasAtLeastTenDigits(phoneNumber);
    }

    public Integer getIdIssueDay() {
        return idIssueDay;
    }

    public boolean isPrimaryNationalityValid() {
        if (primaryNationality == null) {
            return false;
        }
        return !primaryNationality.trim().isEmpty();
    }

    public Integer getIdIssueMonth() {
        return idIssueMonth;
    }

    public boolean isRegisteredBusinessFlagged() {
        // Boolean.TRUE.equals makes this null-safe: both an unanswered field and FALSE give false.
        return Boolean.TRUE.equals(registered);
    }

    public Integer getIdIssueYear() {
        return idIssueYear;
    }

    public boolean isRegisteredBusinessValid() {
        return registeredBusiness.isBusinessInfoValid();
    }

    public String getIdIssuingProvince() {
        return idIssuingProvince;
    }

    public boolean isNotRegistered() {
        // Not the negation of isRegisteredBusinessFlagged: an unanswered null makes both methods
        // return false.
        return Boolean.FALSE.equals(registered);
    }

    public String getIdNumber() {
        return idNumber;
    }

    public boolean isSocialInsuranceNumberValid() {
        // The length test runs on the trimmed text and short-circuits before
        // DialogFactory.isValidNumber, which also gets the trimmed text. Example: a nine-digit
        // number with a trailing space still passes the length test.
        return socialInsuranceNumber != null && socialInsuranceNumber.trim().length() == 9 &&
                DialogFactory.isValidNumber(socialInsuranceNumber.trim());
    }

    public Integer getIdType() {
        return idType;
    }

    public String getLastName() {
        return lastName;
    }

    public Address getPersonalAddress() {
        return personalAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getFormattedPhoneNumber() {
        // String concatenation turns a null phone number into the text null after the prefix, so
        // the result is never null.
        return TextDrawable$2.split("", -17, 85) + phoneNumber;
    }

    @Override
    public String toString() {
        // Each label comes from a helper call, and each field value is appended after it; nested
        // objects add their own toString output, and null fields print as null.
        return OnboardingForm.class.getSimpleName() +
                DebouncingOnClickListener$1.endsWith(29, 63, "")
                + email + ""
                + ButterKnife$1.concat("", 2025) + firstName + ""
                + ColorGenerator$1.lastIndexOf("", 166, 35) + lastName + ""
                + TextDrawable$2.split("", 47, 3) + phoneNumber + ""
                + BuildConfig$1.equals(-35, 123, "") + businessName + ""
                + BuildConfig$1.equals(112, 74, "") + establishmentYear + ""
                + Constants$1.valueOf(1539, "")
                + establishmentMonth + ""
                + DebouncingOnClickListener$1.endsWith(3, 74, "") + businessType + ""
                + ColorGenerator$1.lastIndexOf("", -56, 109) + businessCategory + ""
                + BuildConfig$1.equals(39, 58, "") + annualIncome
                + ColorGenerator$1.lastIndexOf("", 5, 32) + averageSingleAmount
                + Utils$1.indexOf(96, "") + birthYear
                + Constants$1.valueOf(69, "") + birthMonth
                + ButterKnife$1.concat("", -24) + birthDay
                + Constants$1.valueOf(-106, "") + registeredBusiness
                + BuildConfig$1.equals(13, 104, "") + personalAddress
                + Constants$1.valueOf(4, "") + bankAccount
                + ViewCollections$1.substring("", 73) + idType
                + ColorGenerator$1.lastIndexOf("", 45, 96) + idNumber
                + TextDrawable$2.split("", 67, 76) + socialInsuranceNumber
                + BuildConfig$1.equals(1071, 46, "") + idIssueYear
                + TextDrawable$2.split("", 176, 20) + idIssueMonth
                + StringDecryptor.decrypt(39, 15, "") + idIssueDay
                + ColorGenerator$1.lastIndexOf("", 3, 24) + idExpiryYear
                + Utils$1.indexOf(3, "") + idExpiryMonth
                + StringDecryptor.decrypt(84, 609, "") + idExpiryDay
                + ColorGenerator$1.lastIndexOf("", 4, 114) + idIssuingProvince
                + DebouncingOnClickListener$1.endsWith(97, 55, "")
                + primaryNationality + ""
                + TextDrawable$2.split("", 6, 88) + signingUrl
                + "";
    }
}
