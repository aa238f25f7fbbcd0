/*
 * Fetches a transaction signature image for a URL in the background and hands the decoded Bitmap
 * to task-bus subscribers. call runs execute with a factory that makes a real
 * TransactionSignatureService, while execute accepts any ServiceFactory. Failed results are logged
 * to analytics with status and message, and an ImageLoadedEvent is still posted with a null
 * bitmap.
 */
package app.history.task;

import android.content.OperationApplicationException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.TransactionScreen;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.service.signature.TransactionSignatureService;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class ImageLoadTask implements java.util.concurrent.Callable<Void> {
    @Inject
    @Named("Task")
    public EventBus taskBus;
    @Inject
    public AnalyticsTracker analytics;

    public final String url;

    public ImageLoadTask(String url) {
        this.url = url;

        // Injection runs in the constructor, so the bus and tracker are set before the task is
        // submitted.
        TransactionScreen.getComponent().inject(this);
    }

    @Override
    public Void call() {
        execute(TransactionSignatureService::new);
        return null;
    }

    public void execute(ServiceFactory factory) {
        try {
            // Stays null unless the call succeeds with data and BitmapFactory can decode the
            // bytes, so subscribers must handle a null bitmap.
            Bitmap bitmap = null;
            final ApiResult<Envelope<String>> apiResult = factory.create().getTransactionSignature(url);

            if (!apiResult.isSuccess()) {
                HashMap<String, Object> params = new HashMap<String, Object>() {{
                    put(Constants$1.valueOf(1125, ""), apiResult.getStatus());
                    put(DebouncingOnClickListener$1.endsWith(80, 56, ""), apiResult.getMessage());
                }};
                analytics.logEventWithParams(Utils$1.indexOf(-41, ""), params);
            }

            // The payload carries the image as a Base64 string.
            if (apiResult.isSuccess() && apiResult.getData() != null) {
                byte[] decodedString = Base64.decode(apiResult.getData().getPayload(), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            }

            taskBus.post(new ImageLoadedEvent(bitmap));
        } catch (OperationApplicationException e) {
            AppLog.error(this, e.getMessage(), e);
        }
    }

    public interface ServiceFactory {
        TransactionSignatureService create() throws OperationApplicationException;
    }

    public static class ImageLoadedEvent {
        public final Bitmap bitmap;

        public ImageLoadedEvent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
