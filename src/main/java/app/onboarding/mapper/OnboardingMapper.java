/*
 * Converts the onboarding form and the quiz models into request objects. toSubmitRequest combines
 * a user profile, business info and a bank account, all built from the same OnboardingForm. Those
 * builders share the address, identity-document and date helpers, and a date with any missing part
 * yields null. On the quiz side, a QuizQuestionsResponse becomes a Category of Groups and Samples,
 * and a Category becomes a QuizAnswerRequest with one answer per Group.
 */
package app.onboarding.mapper;

import app.date.DateHelper;

import app.model.onboarding.Address;
import app.model.onboarding.BankAccount;
import app.model.onboarding.BankSetupRequest;
import app.model.onboarding.BusinessInfo;
import app.model.onboarding.IdentityDocument;
import app.model.onboarding.QuizAnswer;
import app.model.onboarding.QuizAnswerRequest;
import app.model.onboarding.QuizChoice;
import app.model.onboarding.QuizQuestion;
import app.model.onboarding.QuizQuestionsResponse;
import app.model.onboarding.UserProfile;
import app.model2.Category;
import app.model2.Group;
import app.model2.Sample;
import app.onboarding.OnboardingForm;

import butterknife.internal.Utils$1;

import util.text.StringHelper;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public final class OnboardingMapper {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. The expression comes from a helper call at class load
     * and is shared by every toPersonalInfoRequest call.
     */
    public static final Pattern pattern = Pattern.compile(StringHelper.decode("", 81, -6), 2);

    /**
     * Requires form.getBankAccount() to be non-null; its three numbers are copied in routing,
     * institution, account order.
     */
    public static BankAccount toBankAccount(OnboardingForm form) {
        return new BankAccount(
                form.getBankAccount().getRoutingNumber(),
                form.getBankAccount().getInstitutionNumber(),
                form.getBankAccount().getAccountNumber()
        );
    }

    /**
     * Answers come from the category's groups via toQuizAnswerRequests, in the same order.
     */
    public static QuizAnswerRequest toQuizRequest(Category category, String transactionKey) {
        return new QuizAnswerRequest(category.getName(), category.getId(), transactionKey, toQuizAnswerRequests(category.getGroups()));
    }

    public static Address toPersonalInfoRequest(app.model.address.Address address) {
        String streetNumberAndName = address.getStreetNumberName();
        // A missing street line becomes empty, so the two matcher calls below never receive null.
        if (streetNumberAndName == null) {
            streetNumberAndName = "";
        }

        // The same street line is rewritten twice with different replacement strings to fill the
        // first two fields of Address; the remaining fields are copied unchanged.
        return new Address(
                pattern.matcher(streetNumberAndName).replaceAll(Utils$1.indexOf(147, "")),
                pattern.matcher(streetNumberAndName).replaceAll(TextDrawable$2.split("", 4, 27)),
                address.getAptUnit(),
                address.getCity(),
                address.getState(),
                address.getZipCode(),
                address.getCountry()
        );
    }

    public static BankSetupRequest toSubmitRequest(DateHelper dateHelper, OnboardingForm form, String nationId) {
        // Each part is built independently from the form, so a failure in any one, such as a null
        // bank account, fails the whole request.
        return new BankSetupRequest(toStoreRequest(dateHelper, form, nationId), toAccountStatus(dateHelper, form), toBankAccount(form));
    }

    public static UserProfile toStoreRequest(DateHelper dateHelper, OnboardingForm form, String nationId) {
        UserProfile userProfile;

        // Only a null idType leaves verification details null. The values 1 and 2 and any other
        // value all call toVerificationDetails, which unboxes idType and so must not be reached
        // with null.
        if (form.getIdType() == null) {
            // getPersonalAddress() must be non-null in every branch, since both the address
            // conversion and the time zone lookup dereference it.
            userProfile = new UserProfile(
                    form.getEmail(),
                    nationId,
                    form.getFirstName(),
                    form.getLastName(),
                    parseDateOfBirth(dateHelper, form),
                    form.getFormattedPhoneNumber(),
                    toPersonalInfoRequest(form.getPersonalAddress()),
                    form.getPersonalAddress().getTimeZone(),
                    null,
                    form.getPrimaryNationality()
            );
        } else if (form.getIdType().intValue() == 1 || form.getIdType().intValue() == 2) {
            userProfile = new UserProfile(
                    form.getEmail(),
                    nationId,
                    form.getFirstName(),
                    form.getLastName(),
                    parseDateOfBirth(dateHelper, form),
                    form.getFormattedPhoneNumber(),
                    toPersonalInfoRequest(form.getPersonalAddress()),
                    form.getPersonalAddress().getTimeZone(),
                    toVerificationDetails(dateHelper, form),
                    form.getPrimaryNationality()
            );
        } else {
            userProfile = new UserProfile(
                    form.getEmail(),
                    nationId,
                    form.getFirstName(),
                    form.getLastName(),
                    parseDateOfBirth(dateHelper, form),
                    form.getFormattedPhoneNumber(),
                    toPersonalInfoRequest(form.getPersonalAddress()),
                    form.getPersonalAddress().getTimeZone(),
                    toVerificationDetails(dateHelper, form),
                    form.getPrimaryNationality()
            );
        }

        return userProfile;
    }

    public static BusinessInfo toAccountStatus(DateHelper dateHelper, OnboardingForm form) {
        // Branches are tested in order, so a form reporting both flags is treated as registered. A
        // registered business sends its own address, tax identifier, establishment date and
        // ownership details. An unregistered one sends the personal address, marks the address as
        // the same and uses the social insurance number as identifier. Otherwise only type,
        // category, income, name and average amount are set.
        if (form.isRegisteredBusinessFlagged()) {
            return new BusinessInfo(
                    Boolean.valueOf(true),
                    form.getBusinessType(),
                    form.getBusinessCategory(),
                    form.getAnnualIncome(),
                    form.getBusinessName(),
                    form.isAddressSameAsBusiness(),
                    toPersonalInfoRequest(form.getRegisteredBusiness().getBusinessAddress()),
                    form.getRegisteredBusiness().getFormattedTaxIdentifier(),
                    parseDateOfIssue(dateHelper, form),
                    form.getAverageSingleAmount(),
                    form.getRegisteredBusiness().getOwnershipTypeCode(),
                    form.getRegisteredBusiness().getOwnershipNumber()
            );
        } else if (form.isNotRegistered()) {
            return new BusinessInfo(
                    Boolean.valueOf(false),
                    form.getBusinessType(),
                    form.getBusinessCategory(),
                    form.getAnnualIncome(),
                    form.getBusinessName(),
                    Boolean.valueOf(true),
                    toPersonalInfoRequest(form.getPersonalAddress()),
                    form.getSocialInsuranceNumber(),
                    null,
                    form.getAverageSingleAmount(),
                    null,
                    null
            );
        } else {
            return new BusinessInfo(
                    null,
                    form.getBusinessType(),
                    form.getBusinessCategory(),
                    form.getAnnualIncome(),
                    form.getBusinessName(),
                    null,
                    null,
                    null,
                    null,
                    form.getAverageSingleAmount(),
                    null,
                    null
            );
        }
    }

    /**
     * Each question becomes a Group of its number, its text and one Sample per choice, preserving
     * order; an empty question list yields a Category with no groups.
     */
    public static Category toQuizSubmission(QuizQuestionsResponse response) {
        List<Group> groups = new ArrayList<>();

        for (QuizQuestion question : response.getQuizQuestions()) {
            List<Sample> samples = new ArrayList<>();

            for (QuizChoice choice : question.getQuestionChoices()) {
                samples.add(new Sample(choice.getAnswerText(), choice.getAnswerNumber()));
            }

            groups.add(new Group(question.getQuestionNumber(), question.getQuestionText(), samples));
        }

        return new Category(response.getQuizId(), response.getTransactionKey(), groups);
    }

    public static Date parseDateOfBirth(DateHelper dateHelper, OnboardingForm form) {
        // All three parts must be present; otherwise the birth date is left null rather than
        // partly filled.
        if (form.getBirthDay() == null || form.getBirthMonth() == null || form.getBirthYear() == null) {
            return null;
        }

        // parseDateParts takes year, month and day in that order.
        return dateHelper.parseDateParts(form.getBirthYear(), form.getBirthMonth(), form.getBirthDay());
    }

    public static Date parseDateOfIssue(DateHelper dateHelper, OnboardingForm form) {
        if (form.getEstablishmentMonth() == null || form.getEstablishmentYear() == null) {
            return null;
        }

        // The day is fixed at 1, so an establishment month and year map to the first day of that
        // month.
        return dateHelper.parseDateParts(form.getEstablishmentYear(), form.getEstablishmentMonth(), 1);
    }

    public static IdentityDocument toVerificationDetails(DateHelper dateHelper, OnboardingForm form) {
        // idType must be non-null. For types 1 and 2 the document carries its own number, issue
        // and expiry dates and issuing province. Any other type sends the social insurance number
        // as the number, with no dates or province.
        if (form.getIdType().intValue() == 1 || form.getIdType().intValue() == 2) {
            // parseDateOfRenewal reads the idIssue day, month and year fields.
            return new IdentityDocument(form.getIdType(), form.getIdNumber(), parseDateOfRenewal(dateHelper, form), parseDateOfExpiry(dateHelper, form), form.getIdIssuingProvince());
        }

        return new IdentityDocument(form.getIdType(), form.getSocialInsuranceNumber(), null, null, null);
    }

    public static Date parseDateOfExpiry(DateHelper dateHelper, OnboardingForm form) {
        if (form.getIdExpiryDay() == null || form.getIdExpiryMonth() == null || form.getIdExpiryYear() == null) {
            return null;
        }

        return dateHelper.parseDateParts(form.getIdExpiryYear(), form.getIdExpiryMonth(), form.getIdExpiryDay());
    }

    public static Date parseDateOfRenewal(DateHelper dateHelper, OnboardingForm form) {
        if (form.getIdIssueDay() == null || form.getIdIssueMonth() == null || form.getIdIssueYear() == null) {
            return null;
        }

        return dateHelper.parseDateParts(form.getIdIssueYear(), form.getIdIssueMonth(), form.getIdIssueDay());
    }

    public static List<QuizAnswer> toQuizAnswerRequests(List<Group> groups) {
        List<QuizAnswer> answers = new ArrayList<>();

        for (Group group : groups) {
            // One answer per group, in list order; an empty list gives an empty result.
            answers.add(new QuizAnswer(group.getId(), group.getIndex()));
        }

        return answers;
    }
}
