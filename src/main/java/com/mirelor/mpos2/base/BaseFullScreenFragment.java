/*
 * DialogFragment base that shows its content as a full-screen dialog with no title, using the
 * AppTheme_NoActionBar theme.
 */
package com.mirelor.mpos2.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import com.samsung.android.spaytouch.R;

/**
 * Dialog that covers the whole screen. Its optional toolbar close button dismisses it.
 */
public abstract class BaseFullScreenFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it runs before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_NoActionBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog and its window exist by onStart, so the size is set here. Without
                // this the dialog would keep its default window size.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * This handler is attached only when a subclass binds its view with Butter Knife; this class
     * does no binding itself.
     */
    @OnClick(R.id.toolbar_close_button)
    public void onClickClose() {
        dismiss();
    }
}
