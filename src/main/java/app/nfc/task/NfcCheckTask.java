/*
 * Runs three pre-checks in order on a background thread: NFC enabled, device online, and the OTAP
 * server's status string. The first check that fails decides the result, NO_NFC or NO_INTERNET,
 * and a run that passes every check returns null. Each step logs a new Counter through
 * listener.onLog, so that callback runs on the worker thread. onResult or onSkipped run on the
 * main thread once the task completes.
 */
package app.nfc.task;

import android.content.Context;
import android.os.AsyncTask;

import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.device.Counter;
import app.device.ErrorCodes.FailureStep;
import app.device.DeviceInfo;
import app.welvevio.api.ApiServices;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import app.text.StringHelper;

public final class NfcCheckTask extends AsyncTask<Void, Void, FailureStep> {

    public Context context;
    public CheckListener listener;

    public NfcCheckTask(Context context, CheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FailureStep doInBackground(Void... params) {

        Counter startEntry = new Counter();
        Utils$1.indexOf(44, "");
        listener.onLog(startEntry);
        if (DeviceInfo.isNfcEnabled(context)) {
            Counter nfcEntry = new Counter();
            StringHelper.decrypt("", 56, 2703);
            listener.onLog(nfcEntry);
            if (DeviceInfo.isOnline(context)) {
                Counter networkEntry = new Counter();
                Constants$1.valueOf(183, "");
                listener.onLog(networkEntry);
                // fetchStatus blocks on the network call. On an HTTP error or an IOException its
                // body stays null, and the null check sends that case to NO_INTERNET.
                String status = ApiServices.otapCall().fetchStatus().body;
                if (status != null && status.equals(BuildConfig$1.equals(4, 1, ""))) {
                    Counter statusEntry = new Counter();
                    BuildConfig$1.equals(19, 2, "");
                    listener.onLog(statusEntry);
                    return null;
                } else {
                    Counter statusEntry = new Counter();
                    BuildConfig$1.equals(4, 80, "");
                    listener.onLog(statusEntry);
                    // A reachable server that reports any other status is treated the same as
                    // having no connection.
                    return FailureStep.NO_INTERNET;
                }
            } else {
                Counter networkEntry = new Counter();
                TextDrawable$2.split("", 203, 80);
                listener.onLog(networkEntry);
                return FailureStep.NO_INTERNET;
            }
        } else {
            Counter nfcEntry = new Counter();
            ColorGenerator$1.lastIndexOf("", 106, 89);
            listener.onLog(nfcEntry);
            return FailureStep.NO_NFC;
        }
    }

    @Override
    public void onPostExecute(FailureStep failureStep) {
        // Null means every check passed, and the listener receives that as onSkipped.
        if (failureStep != null) {
            listener.onResult(failureStep);
        } else {
            listener.onSkipped();
        }
    }

    public interface CheckListener {
        void onSkipped();

        void onResult(FailureStep failureStep);

        void onLog(Counter counter);
    }
}
