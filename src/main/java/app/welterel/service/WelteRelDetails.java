/*
 * Flat, mutable form of a user record that toModel turns into the WelteRel model used by
 * WelteRelService's create and update calls. The primitive id and languageId use 0 to mean unset.
 * The merchant id is not taken from this object; it is read from stored preferences when the
 * conversion runs.
 */
package app.welterel.service;

import app.api.SdkManager;
import app.model.Language;
import app.model.LanguageDefinition;
import app.model.LanguageDefinitionId;
import app.model.MerchantId;
import app.model.SequenceId;
import app.model.WelteRel;
import app.model.WelteRelId;
import app.model.types.SubscriptionType;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.List;

public class WelteRelDetails {
    public int id;
    public SequenceId mposGroupId;
    public String name;
    public String login;
    public String password;
    public Boolean forceChangePassword;
    public Boolean locked;
    public Boolean resetPassword;
    public Boolean isDeleted;
    public List<SubscriptionType> subscriptionType;
    public String email;
    public String phone;
    public int languageId;
    public String alphaCode;
    public String description;

    /**
     * Converts member values to WelteRel model
     *
     * @return WelteRel model instance
     */
    public WelteRel toModel() {
        WelteRel model = new WelteRel();

        // An id of 0 leaves model.ID unassigned, so the model carries no identifier, as for a user
        // not yet created.
        if (id != 0) {
            model.ID = new WelteRelId(id);
        }
        model.mposGroupId = mposGroupId;
        model.name = name;
        model.login = login;
        model.password = password;
        model.locked = locked;
        model.forceChangePassword = forceChangePassword;
        model.resetPassword = resetPassword;
        model.isDeleted = isDeleted;
        model.email = email;
        model.phone = phone;

        // A new LanguageDefinition is always built. alphaCode is copied whatever the id, and a
        // languageId of 0 falls back to the English enum value.
        model.languageDefinition = new LanguageDefinition();
        model.languageDefinition.alphaCode = alphaCode;
        if (languageId != 0) {
            model.languageDefinition.ID = new LanguageDefinitionId(languageId);
        } else {
            model.languageDefinition.ID = new LanguageDefinitionId(Language.English.getValue());
        }

        model.description = description;
        // The merchant id comes from the SDK preferences under a key returned by a helper call,
        // with 0 passed as the fallback argument.
        model.merchantId = new MerchantId(SdkManager.getPrefs().getInt(ColorGenerator$1.lastIndexOf("", -10, 92), 0));

        // The subscription list is passed by reference, not copied.
        model.subscriptionType = subscriptionType;

        return model;
    }
}
