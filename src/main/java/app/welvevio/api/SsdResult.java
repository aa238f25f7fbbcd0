/*
 * Holder for a Retrofit call outcome: the HTTP response, any exception, and a body field that
 * callers fill.
 */
package app.welvevio.api;

import retrofit2.Response;

public final class SsdResult<T> {

    public T body;
    public Response<T> httpResponse;
    public Exception exception;

    public void setResponse(Response<T> response) {
        this.httpResponse = response;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return httpResponse != null && httpResponse.isSuccessful();
    }

    /**
     * isSuccessful looks only at the HTTP status; isSuccess also requires that no exception was
     * recorded.
     */
    public boolean isSuccess() {
        return exception == null && isSuccessful();
    }
}
