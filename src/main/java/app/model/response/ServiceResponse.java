/*
 * Carries a service id, a status code, a timestamp and an error message in final fields that Gson
 * fills from the JSON keys named by the SerializedName annotations. Only the code and the message
 * have getters. toString joins the class's simple name with every field and puts separator text
 * from helper calls between them.
 */
package app.model.response;

import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ServiceResponse {
    @SerializedName("serviceId")
    public final String serviceId;
    @SerializedName("code")
    public final int code;
    @SerializedName("timeStamp")
    public final Date timeStamp;
    @SerializedName("errorMessage")
    public final String errorMessage;

    /**
     * Values are stored as given, with no checks, so every reference argument may be null.
     */
    public ServiceResponse(String serviceId, int code, Date timeStamp, String errorMessage) {
        this.serviceId = serviceId;
        this.code = code;
        this.timeStamp = timeStamp;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString()
    {
        return ServiceResponse.class.getSimpleName() + BuildConfig$1.equals(49, 103, "") + serviceId + ""
                + TextDrawable$2.split("", 63, 115) + code + Utils$1.indexOf(27, "") + timeStamp
                + TextDrawable$2.split("", -44, 80) + errorMessage + "";
    }

}
