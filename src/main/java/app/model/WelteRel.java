/*
 * WelteRel account resource holding identity, contact details, login data, account-state flags,
 * language and subscriptions, linked to a merchant and an mpos group. toString gives a readable
 * dump and replaces the password with a fixed mask. getDetails copies the fields into a new
 * WelteRelDetails, unwrapping the own id and language id to plain values on the way.
 */
package app.model;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.paging.BaseResource;
import app.model.types.SubscriptionType;
import app.welterel.service.WelteRelDetails;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.List;

public class WelteRel extends BaseResource<WelteRelId> {

    public Boolean isDeleted;
    public String description, email,  login, name, password, phone, phoneMobile;
    public Boolean forceChangePassword, locked, resetPassword;
    public SequenceId mposGroupId;
    public MerchantId merchantId;
    public LanguageDefinition languageDefinition;
    public List<SubscriptionType> subscriptionType;

    @Override
    public String toString() {
        // Labels come from helper calls, and super.toString adds the BaseResource part. The
        // password field is never read here; the literal **** stands in its place, so the stored
        // password does not reach this output.
        return WelteRel.class.getSimpleName() + DebouncingOnClickListener$1.endsWith(215, 59, "") +
                super.toString() +
                ColorGenerator$1.lastIndexOf("", 54, 88) + mposGroupId +
                Utils$1.indexOf(-94, "") + merchantId +
                ButterKnife$1.concat("", 182) + name + "" +
                Constants$1.valueOf(-60, "") + email + "" +
                ColorGenerator$1.lastIndexOf("", 117, 34) + phone + "" +
                ViewCollections$1.substring("", -5) + phoneMobile + "" +
                ColorGenerator$1.lastIndexOf("", -2, 3) + languageDefinition +
                BuildConfig$1.equals(85, 119, "") + description + "" +
                DebouncingOnClickListener$1.endsWith(64, 4, "") + login + "" +
                ButterKnife$1.concat("", 5) + "****" +
                ColorGenerator$1.lastIndexOf("", 10, 25) + locked +
                DebouncingOnClickListener$1.endsWith(137, 63, "") + forceChangePassword +
                BuildConfig$1.equals(2205, 123, "") + resetPassword +
                Utils$1.indexOf(4, "") + isDeleted +
                Constants$1.valueOf(-46, "") + subscriptionType +
                "";
    }

    /**
     * Boxed Boolean, so it can be null; unboxing it in a condition then throws
     * NullPointerException.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getLogin() {
        return login;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public SequenceId getMposGroupId() {
        return mposGroupId;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public LanguageDefinition getLanguageDefinition() {
        return languageDefinition;
    }

    public List<SubscriptionType> getSubscriptionType() {
        return subscriptionType;
    }

    public Boolean getForceChangePassword() {
        return forceChangePassword;
    }

    public Boolean getLocked() {
        return locked;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }

    public Boolean getResetPassword() {
        return resetPassword;
    }

    /**
     * Builds a new WelteRelDetails on each call, so later changes to plain fields on either object
     * are not mirrored on the other.
     */
    public WelteRelDetails getDetails() {
        WelteRelDetails details = new WelteRelDetails();

        // Both ID and its value are checked, so a resource with no ID, or one holding a null
        // value, leaves details.id at whatever WelteRelDetails starts with.
        if (ID != null && ID.value != null) {
            details.id = ID.value;
        }
        // mposGroupId is passed as the SequenceId wrapper, unlike id and languageId, which are
        // unwrapped to plain values.
        details.mposGroupId = mposGroupId;
        details.name = name;
        details.login = login;
        details.password = password;
        details.locked = locked;
        details.forceChangePassword = forceChangePassword;
        details.resetPassword = resetPassword;
        details.isDeleted = isDeleted;
        details.email = email;
        details.phone = phone;

        // A null languageDefinition leaves both alphaCode and languageId unset. A definition with
        // no ID still copies alphaCode but leaves languageId unset.
        if (languageDefinition != null) {
            details.alphaCode = languageDefinition.alphaCode;
            if (languageDefinition.ID != null && languageDefinition.ID.value != null) {
                details.languageId = languageDefinition.ID.value;
            }
        }

        details.description = description;
        // The same list object is assigned, not copied, so adding or removing subscriptions
        // through either object changes both.
        details.subscriptionType = subscriptionType;

        return details;
    }
}
