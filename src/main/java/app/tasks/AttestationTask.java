/*
 * Runs device attestation on a background executor and reports failures back to the activity. The
 * activity is held only weakly, so call() does nothing if it has already been collected. The error
 * callback reads the reference again because it may fire after the activity is gone. Successful
 * attestation triggers no action here. Only the three listed error kinds move the activity into
 * the attestation-failed flow state.
 */
package app.tasks;

import app.attestation.AttestationListener;
import app.attestation.AttestationManager;
import app.core.ui.ErrorCode;
import app.security.checks.ApiConstants;

import com.mirelor.mpos2.MainActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class AttestationTask implements Callable<Void> {

    /**
     * Weak so that a queued or running task does not keep a destroyed activity alive.
     */
    private final WeakReference<MainActivity> activityRef;

    public AttestationTask(MainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public Void call() throws Exception {

        MainActivity activity = activityRef.get();
        if (activity == null) {
            return null;
        }

        AttestationManager.getInstance().start(
                activity.getApplication(),
                ApiConstants.getAttestationKey(),
                new AttestationListener() {
                    @Override
                    public void onAttested() {
                    }

                    @Override
                    public void onError(AttestationError attestationError) {
                        // Any error kind not listed here falls through the switch with no effect.
                        switch (attestationError) {
                            case GET_NONCE_FAILED:
                            case SAFETY_NET_FAILED:
                            case ATTESTATION_FAILED:
                                MainActivity appCompatActivity = activityRef.get();
                                if (appCompatActivity == null) {
                                    return;
                                }
                                appCompatActivity.onFlowState(ErrorCode.ATTESTATION_FAILED);
                                break;
                        }
                    }
                }
        );
        return null;
    }
}
