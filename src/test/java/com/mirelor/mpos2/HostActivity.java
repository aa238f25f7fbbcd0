package com.mirelor.mpos2;

import android.os.Bundle;

import app.core.ui.BaseFragmentActivity;
import app.core.ui.ErrorCode;
import app.core.ui.FilterView;

import com.samsung.android.spaytouch.R;

/**
 * Test helper: a plain screen host for the fragments that LoginActivity and MainActivity would
 * open (both refuse their own start). A test sets {@link #flow} to the component holder that the
 * real screen creates (e.g. a ComponentProvider for the login screens) before the host starts.
 */
public class HostActivity extends BaseFragmentActivity {

    public static FilterView flow;

    public ErrorCode flowState;
    public boolean flowStarted;
    public boolean sessionEnded;
    public String title;
    public int titleRes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = flow;
        if (presenter != null) {
            presenter.finishFlow();
            presenter.showMainMenu();
        }
    }

    @Override
    public void onFlowState(ErrorCode state) {
        flowState = state;
    }

    @Override
    public void setTitleRes(int titleResId) {
        titleRes = titleResId;
    }

    @Override
    public void onFlowStart() {
        flowStarted = true;
    }

    @Override
    public void setTitle2(String title) {
        this.title = title;
    }

    @Override
    public void onSessionEnd() {
        sessionEnded = true;
    }
}
