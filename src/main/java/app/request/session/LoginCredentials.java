/*
 * Holds a user name and PIN, serialised under those JSON keys. It turns them into the two request
 * bodies that the session service sends.
 */
package app.request.session;

import android.content.OperationApplicationException;

import app.model.DeviceCredentials;
import app.model.UserCredentials;
import app.settings.AppSettings;
import app.util.DeviceUtils;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

import session.Session;

public class LoginCredentials {

    @SerializedName("userName")
    public final String userName;

    @SerializedName("pin")
    public final String pin;

    public LoginCredentials(String userName, String pin) {
        this.userName = userName;
        this.pin = pin;
    }

    /**
     * Adds the app version and the device UUID. Throws OperationApplicationException when one of
     * these lookups does.
     */
    public DeviceCredentials toRequest() throws OperationApplicationException {

        return new DeviceCredentials(
            userName,
            pin,
            AppSettings.getInstance().getAppVersion(),
            DeviceUtils.getDeviceUuid());
    }

    /**
     * Attaches whatever token the current Session holds to the two credentials.
     */
    public UserCredentials toDeviceRequest() {

        return new UserCredentials(
            userName,
            pin,
            Session.getToken());
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        // Joins the class's simple name with both fields, using separator strings between them.
        return LoginCredentials.class.getSimpleName() + TextDrawable$2.split("", -111, 119) +
                userName + "" +
                BuildConfig$1.equals(-14, 109, "") + pin + "";
    }
}
