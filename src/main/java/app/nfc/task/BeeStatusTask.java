/*
 * Checks the secure element off the main thread and reports a Profile2 to an ErrorListener.
 * doInBackground initializes CardCore, maps the init status to a BeeState, and reads card info
 * only when the bee is installed. It then shuts CardCore down, and onPostExecute passes the
 * profile to listener.onSuccess.
 */
package app.nfc.task;

import android.os.AsyncTask;

import butterknife.internal.DebouncingOnClickListener$1;

import app.device.ErrorListener;
import app.device.Profile2;
import app.device.Profile2.BeeState;

import com.amulyakhare.textdrawable.TextDrawable$2;

import nfc.reader.CardCore;
import nfc.reader.CardCore.InitStatus;

import app.nfc.reader.CardReader;

public final class BeeStatusTask extends AsyncTask<Void, Void, Profile2> {

    public final CardReader sdk;
    public ErrorListener listener;

    public BeeStatusTask(ErrorListener listener, CardReader sdk) {
        this.listener = listener;
        this.sdk = sdk;
    }

    @Override
    public Profile2 doInBackground(Void... params) {
        // fetchBeeInfo needs the state, so checkBeeState must run first; release comes last
        // because both earlier steps use CardCore.
        Profile2 result = new Profile2();
        result.beeState = checkBeeState();
        result.beeInfo = fetchBeeInfo(result.beeState);
        release();
        return result;
    }

    public final BeeState checkBeeState() {
        BeeState beeState;
        InitStatus status = CardCore.initialize(true, sdk);
        // Two statuses map directly: INIT_SE_OK to BEE_NOT_INSTALLED and INIT_SE_BEE_OK to
        // BEE_INSTALLED. Every other status, failures included, gives SE_NOT_ACCESSIBLE.
        switch (status) {
            case INIT_SE_OK:
                beeState = Profile2.BeeState.BEE_NOT_INSTALLED;
                break;
            case INIT_SE_BEE_OK:
                beeState = Profile2.BeeState.BEE_INSTALLED;
                break;
            default:
                beeState = Profile2.BeeState.SE_NOT_ACCESSIBLE;
                break;
        }
        return beeState;
    }

    public final String fetchBeeInfo(BeeState state) {
        // Starts empty, and that empty string is what is returned when the bee is not installed.
        String beeInfo = "";
        if (state == BeeState.BEE_INSTALLED) {
            try {
                beeInfo = CardCore.readCardInfo();
                beeInfo = beeInfo.replaceAll("", "");
                beeInfo = beeInfo.replaceAll("", "");
            } catch (Exception e) {
                // On a read failure the message is built but the info read so far is returned.
                TextDrawable$2.split("", 4, 31);
                String str = DebouncingOnClickListener$1.endsWith(21, 38, "") + e.getMessage();
            }
        }
        return beeInfo;
    }

    public final void release() {
        CardCore.shutdown();
    }

    @Override
    public void onPostExecute(Profile2 result) {
        listener.onSuccess(result);
    }
}
