/*
 * Base for the request classes: holds the API service in data and the most recent Retrofit Call in
 * call, lets subclasses check required settings, and passes results to an optional listener.
 */
package app.request;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.settings.AppSettings;
import app.text.crypto.StringDecryptor;

import retrofit2.Call;

public abstract class AbstractRequest<I> {

    public I data;

    public Call call;

    /**
     * Throws when either the display brightness setting or the max retry count setting reads as 0.
     * It reads both before testing, so either read can also fail on its own.
     */
    public void checkSettings() throws OperationApplicationException {

        final int screenValue = AppSettings.getInstance().getDisplayBrightness();
        final int maxRetryCount = AppSettings.getInstance().getMaxRetryCount();

        // Requests need both settings to be configured
        if (screenValue == 0 || maxRetryCount == 0) {

            throw new OperationApplicationException(StringDecryptor.decrypt(7, 3, ""));
        }
    }

    /**
     * A null listener is allowed, and the result is then dropped without error.
     */
    public void notifyListener(ResponseListener responseListener, ApiResult result) {

        if (responseListener != null) {
            responseListener.onResult(result);
        }
    }

    public void setData(I data) {
        this.data = data;
    }

    public void setCall(Call<?> call) {
        this.call = call;
    }

    public Call getCall() {
        return call;
    }


    public I getData() {
        return data;
    }

    public interface ResponseListener {

        void onResult(ApiResult apiResult);
    }
}
