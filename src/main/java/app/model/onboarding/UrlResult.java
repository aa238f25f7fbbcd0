/*
 * Holds a URL together with an optional error message, both read from JSON under the url and
 * errorMessage keys.
 */
package app.model.onboarding;

import butterknife.internal.Constants$1;

import com.google.gson.annotations.SerializedName;

public class UrlResult {
    @SerializedName("url")
    public final String url;
    @SerializedName("errorMessage")
    public final String errorMessage;

    public UrlResult(String url, String errorMessage) {
        this.url = url;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns true for any non-null message, including an empty string. The url is not checked, so
     * both can be set at once.
     */
    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    @Override
    public String toString() {
        // After the url, a single quote is appended; the message is closed by a quote and a brace.
        return new StringBuilder(UrlResult.class.getSimpleName()).append(Constants$1.valueOf(19, "hagz*?"))
                .append(url)
                .append('\'')
                .append(Constants$1.valueOf(18, ""))
                .append(errorMessage)
                .append("'}").toString();
    }
}
