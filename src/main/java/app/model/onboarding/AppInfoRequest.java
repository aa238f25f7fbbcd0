/*
 * Carries an email, a language and an app package name as a JSON request body, with keys set by
 * @SerializedName. Unlike most classes here, its fields are public and not final, so code can
 * change them after construction.
 */
package app.model.onboarding;

import app.support.text.TextDecoder;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import com.google.gson.annotations.SerializedName;

public class AppInfoRequest {
    @SerializedName("email")
    public String email;
    @SerializedName("language")
    public String language;
    @SerializedName("appPackageName")
    public String appPackageName;

    public AppInfoRequest(String email, String language, String appPackageName) {
        this.email = email;
        this.language = language;
        this.appPackageName = appPackageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getEmail() {
        return email;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        // Appends the class name, then each of the three values after its label, in field order.
        // Null values show as null.
        return new StringBuilder(AppInfoRequest.class.getSimpleName()).append(Constants$1.valueOf(29, ""))
                .append(email)
                .append(TextDecoder.decode("", 100, -55))
                .append(language)
                .append(Utils$1.indexOf(65, ""))
                .append(appPackageName)
                .append("").toString();
    }
}
