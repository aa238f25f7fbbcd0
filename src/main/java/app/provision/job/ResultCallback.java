package app.provision.job;

import app.device.Counter;

/**
 * Callback for the results of asynchronous provisioning tasks.
 */
public interface ResultCallback {
    void onSuccess();
    void onResult(Counter info);
    void onFailure(Exception e);

    /**
     * Implementation that does nothing.
     */
    final class NoOpCallback implements ResultCallback {
        @Override
        public void onSuccess() {
            
        }
        @Override
        public void onResult(Counter info) {
            
        }
        @Override
        public void onFailure(Exception e) {
            
        }
    }
}
