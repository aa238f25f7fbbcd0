/*
 * Reads and uploads a transaction's signature image through the signature API.
 * setTransactionSignature turns a Bitmap into a Base64 PNG string with encodeBitmap before sending
 * it. Both calls run synchronously and return an ApiResult that holds the body on success or the
 * IOException on failure.
 */
package app.service.signature;

import android.content.OperationApplicationException;
import android.graphics.Bitmap;
import android.util.Base64;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.TransactionApi;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import retrofit2.Response;

public class TransactionSignatureService extends AbstractRequest<TransactionApi> {

    public TransactionSignatureService() throws OperationApplicationException {
        super.checkSettings();
        // checkSettings runs first, so a failed check throws before the API object from
        // ServiceRegistry.getPinService is assigned.
        setData(ServiceRegistry.getPinService());
    }

    public ApiResult<Envelope<String>> getTransactionSignature(String transactionId) {
        ApiResult<Envelope<String>> result = new ApiResult<>();
        try {
            setCall(getData().GetTransactionSignature(transactionId));
            Response<Envelope<String>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }

    @SuppressWarnings("UnusedReturnValue")
    public ApiResult<Envelope<Boolean>> setTransactionSignature(String transactionId, Bitmap signature) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            // A null bitmap throws NullPointerException inside encodeBitmap, and it escapes this
            // method because only IOException is caught.
            String encodedSignature = encodeBitmap(signature);
            setCall(getData().SetTransactionSignature(transactionId, encodedSignature));
            Response<Envelope<Boolean>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }

    public final String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Copies into a mutable ARGB_8888 bitmap so the PNG keeps an alpha channel; the caller's
        // bitmap is not changed.
        Bitmap transparentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // PNG is lossless, so the quality value of 100 has no effect.
        transparentBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps its output with line breaks, so the uploaded string spans several
        // lines for any sizeable image.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
}
