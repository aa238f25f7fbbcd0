/*
 * Collects the outcome of a Retrofit call as an ErrorCode status, a message, a detail and a
 * payload. Callers feed it a Response, an exception or a result collection, and each setter works
 * out the status. isSuccess then accepts both SUCCESS and EMPTY_RESULTS. On a failed response the
 * error body is parsed into an Envelope and stored as data. If parsing yields nothing, a built
 * fallback Envelope is stored instead.
 */
package app.api;

import app.log.AppLog;
import app.model.response.ServiceResponse;
import app.api.client.GsonHolder;
import app.text.codec.StringHelper;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;

import retrofit2.Response;

public class ApiResult<T> {

    public ErrorCode status;
    public String message;
    public String detail;
    public T data = null;

    /**
     * Used only for failed responses. For example, 401 and 403 both give AUTHENTICATION_ERROR,
     * while 404 or 502 fall through to ERROR.
     */
    public final ErrorCode statusFromCode(int code) {
        switch (code) {
            case 200:
                return ErrorCode.SUCCESS;
            case 204:
                return ErrorCode.EMPTY_RESULTS;
            case 401:
            case 403:
                return ErrorCode.AUTHENTICATION_ERROR;
            case 500:
                return ErrorCode.SERVER_ERROR;
            default:
                return ErrorCode.ERROR;
        }
    }

    public void markError() {
        status = ErrorCode.ERROR;
    }

    public void setStatus(ErrorCode status) {
        this.status = status;
    }

    /**
     * Connection and unknown-host failures give NETWORK_DOWN, and timeouts give SERVER_TIMEOUT,
     * each with a fixed message. Any other exception keeps its own message and becomes ERROR. That
     * branch returns early so the shared assignment at the end cannot overwrite its message.
     */
    public void setException(Exception e) {
        String message;
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            status = ErrorCode.NETWORK_DOWN;
            message = StringHelper.decode("", 2, 5);
        } else if (e instanceof SocketTimeoutException) {
            status = ErrorCode.SERVER_TIMEOUT;
            message = Constants$1.valueOf(6, "");
        } else {
            this.message = e.getMessage();
            markError();
            return;
        }
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Setting a detail always marks the result as ERROR, whatever status it held before.
     */
    public void setDetail(String detail) {
        this.detail = detail;
        markError();
    }

    /**
     * A null collection means nothing came back and is an error with a fixed detail. An empty one
     * is EMPTY_RESULTS, which isSuccess still counts as success.
     */
    public void setResults(Collection list) {
        if (list != null) {
            if (list.size() == 0) {
                status = ErrorCode.EMPTY_RESULTS;
            } else {
                markSuccess();
            }
        } else {
            setDetail(ViewCollections$1.substring("", 46));
        }
    }

    public void setResponse(Response response) {
        // Retrofit's isSuccessful covers codes 200 to 299, so a 204 here becomes SUCCESS rather
        // than the EMPTY_RESULTS that statusFromCode would give.
        if (response.isSuccessful()) {
            markSuccess();
        } else {
            status = statusFromCode(response.code());
            message = response.message();
            try {
                Gson gson = GsonHolder.gson();
                // With no error body the string is null, and Gson returns null for null input. The
                // check below then sends that case to the fallback as well.
                String json = response.errorBody() == null
                              ? null
                              : response.errorBody().string();
                data = (T) gson.fromJson(json, Envelope.class);
                if (data == null) {
                    // Throwing here funnels a null parse result into the same catch block as read
                    // or JSON failures, so data always ends up as some Envelope.
                    throw new NullPointerException();
                }
            } catch (Exception e) {
                AppLog.logDebug(this, e.getMessage(), e);
                try {
                    // The fallback carries only a ServiceResponse with code 0, so errorCodeOr on
                    // it returns 0 rather than the caller's default.
                    data = (T) new Envelope(null,
                            new ServiceResponse(
                                    null,
                                    0,
                                    null,
                                    Utils$1.indexOf(4, "")), null);
                } catch (Exception e2) {
                    AppLog.logVerbose(this, e2.getMessage(), e2);
                }
            }
        }
    }

    public String getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public ErrorCode getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == ErrorCode.SUCCESS || status == ErrorCode.EMPTY_RESULTS;
    }

    public void markSuccess() {
        status = ErrorCode.SUCCESS;
    }

    /**
     * Joins the status, message, detail and data, with labels from helper calls between them; null
     * fields print as the text null.
     */
    @Override
    public String toString() {
        return ApiResult.class.getSimpleName()
                + DebouncingOnClickListener$1.endsWith(43, 121, "")
                + status
                +  StringHelper.decode("", 122, 2835)
                + message
                + ""
                + DebouncingOnClickListener$1.endsWith(92, 25, "")
                + detail
                + ""
                + ViewCollections$1.substring("", 1647)
                + data + "";
    }

}
