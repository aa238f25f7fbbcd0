/*
 * Wraps a JWT string. When the string is non-empty, decodes its payload with Gson into TokenClaims
 * to fill the expiry and the TransactionAction roles. The expiry is kept in epoch milliseconds and
 * compared with the system clock by remainingMillis and isValid. A token built from an empty
 * string has no expiry and no roles, so it is never valid.
 */
package session;

import android.util.Base64;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import com.text.decoding.StringHelper;
import com.text.decoding.cipher.StringDecryptor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A JSON Web Token with its expiry and permission roles.
 */

public class SessionToken {
    public List<TransactionAction> roles = new ArrayList<>();
    public Long expiry;
    public String jwt;

    public SessionToken(String jwt) {
        this.jwt = jwt;
        // An empty jwt skips parsing, leaving expiry null and roles empty. A null jwt throws
        // NullPointerException at this check.
        if(!jwt.isEmpty()) {
            parseToken(jwt);
        }
    }

    public long remainingMillis() {
        // A null expiry yields 0. For example, an expiry 5000 ms after now gives 5000 and isValid
        // is true, while a past expiry gives a negative value.
        return expiry == null ? 0 : expiry - System.currentTimeMillis();
    }

    public final void parseToken(String jwt) {
        // The payload is the second segment of the split. A string with fewer than two segments
        // throws ArrayIndexOutOfBoundsException on the next line, which decodes the segment as
        // URL-safe Base64 read as UTF-8.
        String[] parts = jwt.split(BuildConfig$1.equals(54, 23, ""));
        byte [] bytes = Base64.decode(parts[1], Base64.URL_SAFE);
        String json = new String(bytes, StandardCharsets.UTF_8);
        TokenClaims claims = new GsonBuilder().create().fromJson(json, TokenClaims.class);
        // A missing exp claim makes Long.parseLong throw NumberFormatException, so expiry is set
        // only after the whole payload parses.
        this.expiry = parseExpiry(claims.getExpiration());
        this.setRoles(claims.getPermissionNames());
    }

    public final void setRoles(String[] permissionNames) {
        // Clearing first means parsing again replaces the old roles rather than adding to them. A
        // null or empty array leaves the list empty.
        this.roles.clear();
        if (permissionNames == null || permissionNames.length == 0) {
            return;
        }
        for (String name : permissionNames) {
            // Each name must be a decimal integer. A non-numeric name throws NumberFormatException
            // and keeps the roles added before it.
            this.roles.add(TransactionAction.forValue(Integer.valueOf(name)));
        }
    }

    public final long parseExpiry(String expiration) {
        // Converts the claim from seconds to milliseconds, so "90" becomes 90000.
        return TimeUnit.SECONDS.toMillis(Long.parseLong(expiration));
    }

    public List<TransactionAction> getRoles() {
        // Returns the live list, so changes made through it alter the roles that SessionValidator
        // checks.
        return roles;
    }

    public String getToken() {
        return jwt;
    }

    public boolean isValid() {
        return remainingMillis() > 0;
    }

    @Override
    public String toString() {
        return SessionToken.class.getSimpleName() + ButterKnife$1.concat("", 17)
                + jwt
                + BuildConfig$1.equals(437, 123, "") + expiry
                + TextDrawable$2.split("", 20, 11) + roles;
    }

    /**
     * mPOS specific JSON Web Token (JWT) Claims for mPOS.
     */
    public static class TokenClaims {
        /**
         * Gson fills each field from the JSON key given in its SerializedName. SessionToken reads
         * only expiration and permissionNames.
         */
        @SerializedName("MerchantID")
        public String merchantId;

        @SerializedName("MposGroupID")
        public String groupId;

        @SerializedName("WelteRelID")
        public String userId;

        @SerializedName("MposPermissionNames")
        public String[] permissionNames;

        @SerializedName("iss")
        public String issuer;

        @SerializedName("exp")
        public String expiration;

        @SerializedName("aud")
        public String audience;

        @SerializedName("nbf")
        public String notBefore;

        public String getExpiration() {
            return expiration;
        }

        public String[] getPermissionNames() {
            return permissionNames;
        }

        @Override
        public String toString() {
            return TokenClaims.class.getSimpleName() + ColorGenerator$1.lastIndexOf("", 6, 34)
                    + userId
                    + BuildConfig$1.equals(3, 12, "")
                    + merchantId
                    + StringHelper.decode("", 37, 144)
                    + groupId
                    + Constants$1.valueOf(-22, "")
                    + Arrays.toString(permissionNames)
                    + ButterKnife$1.concat("", -27)
                    + issuer
                    + StringDecryptor.decrypt(17, 775, "")
                    + audience
                    + DebouncingOnClickListener$1.endsWith(507, 107, "")
                    + expiration
                    + Constants$1.valueOf(30, "")
                    + notBefore;
        }
    }
}
