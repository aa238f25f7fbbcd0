/*
 * Hosts the login screens in one fragment container and routes between them. onCreate runs a
 * reflective startup check, marks the window secure, builds the component provider and injects the
 * navigation and app-state objects. It then sizes layout values, picks the first fragment from the
 * launch intent, and registers two broadcast receivers that onDestroy unregisters. Errors reported
 * through onFlowState show a dialog only once the activity is at least started; otherwise the
 * error waits in pendingError and onResume replays it. Back presses are swallowed while the
 * current fragment reports itself ready.
 */
package com.mirelor.mpos2.login;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.di.DialogFactory;
import app.di.NavigationState;
import app.di.Readiness;
import app.core.ui.ErrorCode;
import app.core.ui.BaseFragmentActivity;
import app.core.ui.BaseScreenFragment;
import app.core.model.SplashScreenFragment;
import app.core.model.ComponentProvider;
import app.client.core.model.StartFragment;
import app.core.model.AppState;

import app.util.text.StringHelper;
import app.util.text.codec.StringDecryptor;
import app.log.AppLog;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.MposApplication;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

public class LoginActivity extends BaseFragmentActivity {


    /**
     * Holds an error that arrived while the activity was below STARTED; onResume hands it back to
     * onFlowState, which clears it after showing the dialog.
     */
    public ErrorCode pendingError = null;

    @Inject
    public NavigationState sessionController;
    @Inject
    public AppState loginController;


    /**
     * Only intents whose action equals the first compared string are handled, and the state extra
     * defaults to 1 when it is absent.
     */
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (StringHelper.decode("", 67, 13).equals(action)) {
                int state = intent.getIntExtra(Utils$1.indexOf(15, ""), 1);
                String result = "";
                switch (state) {
                    // State 1 logs and then calls logoutAndRestart with this activity; states 2 to
                    // 4 only log, and any other value does nothing.
                    case 1: {
                        result = DebouncingOnClickListener$1.endsWith(6, 71, "");
                        AppLog.logDebug(this, result);

                        MposApplication.logoutAndRestart(LoginActivity.this);
                    }
                    break;
                    case 2: {
                        result = Utils$1.indexOf(66, "");
                        AppLog.logDebug(this, result);

                    }
                    break;
                    case 3: {
                        result = ColorGenerator$1.lastIndexOf("", 989, 18);
                        AppLog.logDebug(this, result);

                    }
                    break;
                    case 4: {
                        result = Constants$1.valueOf(-29, "");
                        AppLog.logDebug(this, result);

                    }
                    break;
                }
            }
        }
    };


    /**
     * The intent is stored in the navigation state only when its boolean flag extra is true; a
     * missing extra counts as false. Both launch and onNewIntent go through here.
     */
    public final void processIntent(Intent intent) {
        if (intent.getBooleanExtra(Utils$1.indexOf(5, ""), false)) {
            sessionController.setIntent(intent);
        }
    }

    @Override
    @Deprecated
    public void setTitle2(String title) {
        // doNothing
    }

    @Override
    public void setTitleRes(int resId) {
        // doNothing
    }

    @Override
    public void onFlowStart() {
        // doNothing
    }

    @Override
    public void onFlowState(ErrorCode errorCode) {
        // An error that arrives after onStop, when the state is CREATED, is stored instead of
        // shown and is shown on the next onResume.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            pendingError = errorCode;
            return;
        }
        final Dialog dialog = DialogFactory.createDialog(this);
        final Button ok = dialog.findViewById(R.id.base_primary_button);
        ok.setVisibility(View.VISIBLE);
        // Whatever the error code, tapping the button opens SignUpFragment and then closes the
        // dialog.
        ok.setOnClickListener((p1) -> {
            navigateTo(new SignUpFragment(), false);
            dialog.dismiss();
        });
        dialog.show();
        // Cleared only after show, so a replayed error is shown once and not again on the
        // following resume.
        pendingError = null;
    }

    @Override
    public void onSessionEnd() {
        // doNothing
    }


    /**
     * With cancelAllowed true, a current fragment that implements Readiness and reports isReady()
     * swallows the back press; in every other case, including cancelAllowed false or no fragment,
     * default back handling runs.
     */
    public void dispatchBackPressed(boolean cancelAllowed) {
        if (cancelAllowed) {
            final Fragment f = getCurrentFragment();
            if (f instanceof Readiness) {
                if (((Readiness) f).isReady()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        dispatchBackPressed(true);
    }


    /**
     * With the first flag set, the error-code extra (default 0) becomes the next state and
     * SignInFragment is shown, unless that state is ATTESTATION_FAILED. Without the first flag,
     * the second flag leads to the start screen, and otherwise SplashScreenFragment is shown. Both
     * resetToStart paths return before navigateTo.
     */
    public final void handleLaunchIntent(Intent intent) {
        processIntent(intent);
        BaseScreenFragment newFragment;
        if (intent.getBooleanExtra(Constants$1.valueOf(46, ""), false)) {
            loginController.nextState = ErrorCode.forValue(intent.getIntExtra(ButterKnife$1.concat("", 48), 0));
            if (loginController.nextState == ErrorCode.ATTESTATION_FAILED) {
                resetToStart();
                return;
            }
            newFragment = new SignInFragment();
        } else {
            if (intent.getBooleanExtra(Constants$1.valueOf(5, ""), false)) {
                resetToStart();
                return;
            }
            newFragment = new SplashScreenFragment();
        }

        navigateTo(newFragment, false);
    }


    /**
     * Example: heightPixels 2000, status bar 50, header 200 and card 600 give a window height of
     * 1950, stepIndex 1750, stepCount 1150 and flags 1350.
     */
    public final void configureLayoutSizes() {
        final Resources res = getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        final int windowHeight = dm.heightPixels - res.getDimensionPixelSize(R.dimen.status_bar_height);
        sessionController.stepIndex = windowHeight - res.getDimensionPixelSize(R.dimen.header_height);
        sessionController.stepCount = this.sessionController.stepIndex - res.getDimensionPixelSize(R.dimen.cardview_signup);
        sessionController.flags = windowHeight - res.getDimensionPixelSize(R.dimen.cardview_signup);
    }

    /**
     * Ends the presenter's flow, starts MainActivity with NEW_TASK and CLEAR_TOP and no transition
     * animation, and finishes this activity so back does not return to login.
     */
    public void openMainActivity() {
        presenter.finishFlow();
        final Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public BroadcastReceiver terminalReceiver;
    /**
     * A matching result extra reports TERMINAL_NOT_ACTIVATED through onFlowState, so the same
     * deferral rules apply. A missing extra simply fails to match, because equals is called on the
     * constant string.
     */
    public final BroadcastReceiver createTerminalReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String result = intent.getStringExtra(ViewCollections$1.substring("",62));
                if (TextDrawable$2.split("",6, 6).equals(result)) {
                    onFlowState(ErrorCode.TERMINAL_NOT_ACTIVATED);
                }
            }
        };
    }


    /**
     * The intent carries only an action and a category, with no data or component; startActivity
     * throws ActivityNotFoundException if nothing on the device resolves it.
     */
    public void openSupportPage() {
        Intent callIntent = new Intent();
        callIntent.setAction(ColorGenerator$1.lastIndexOf("", 3, 4));
        callIntent.addCategory(StringDecryptor.decode(65, 23, ""));
        startActivity(callIntent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // start is refused when the reflective check reports true or cannot be run
        boolean blocked;
        try {
            blocked = (Boolean) Class.forName(ColorGenerator$1.lastIndexOf("",-4, 35)).getMethod(
                    TextDrawable$2.split("",3, 107)).invoke(null);
        } catch (Exception e) {
            blocked = true;
        }
        if (blocked) {
            // A null result fails the unboxing and a non-Boolean one fails the cast, both inside
            // the try, so they also count as blocked. Throwing here skips super.onCreate, so the
            // activity never gets a layout.
            InternalError message = new InternalError();
            message.setStackTrace(new StackTraceElement[0]);
            throw message;
        }


        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and keeps the window content out of recent-apps
        // thumbnails and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_login);

        this.presenter = new ComponentProvider();
        presenter.showMainMenu();

        // Injection must precede advance, configureLayoutSizes and handleLaunchIntent, since all
        // three use sessionController.
        ComponentProvider.getComponent().inject(this);
        this.sessionController.advance();

        configureLayoutSizes();
        handleLaunchIntent(getIntent());

        IntentFilter filter = new IntentFilter(ButterKnife$1.concat
                        ("",4));
        // statusReceiver listens for system broadcasts, while terminalReceiver only sees
        // broadcasts sent through LocalBroadcastManager inside this process.
        registerReceiver(statusReceiver, filter);

        terminalReceiver = createTerminalReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(terminalReceiver,
                new IntentFilter(DebouncingOnClickListener$1.endsWith(3, 33, "")));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.statusReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(terminalReceiver);

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    /**
     * Advances the navigation state, clears the back stack and then shows StartFragment.
     */
    public final void resetToStart() {
        this.sessionController.advance();
        popBackStack();
        navigateTo(new StartFragment());
    }


    @Override
    public void onPause() {
        super.onPause();
        // While login is not completed and processIntent has saved an intent, that intent is
        // passed to DialogFactory.handleIntent on each pause.
        if (!this.loginController.completed && this.sessionController.getIntent() != null) {
            DialogFactory.handleIntent(this.sessionController.getIntent());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Replays an error that was deferred while the activity was below STARTED.
        if (pendingError != null) {
            onFlowState(pendingError);
        }
    }


    /**
     * Returns null when frame_container is empty; dispatchBackPressed then treats it as not ready.
     */
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
