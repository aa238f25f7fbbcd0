/*
 * Full-screen fragment telling the user to call support, with one primary button that starts a
 * call intent. onCreateView inflates the layout and binds views through ButterKnife, then sets the
 * toolbar title and button label. onDestroyView releases the binding, and onResume logs a screen
 * view to the app's tracker.
 */
package com.mirelor.mpos2.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.Constants$1;

import app.text.codec.extra.StringDecryptor;

import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.base.BaseFullScreenFragment;
import com.samsung.android.spaytouch.R;

/**
 * Full-screen dialog asking the user to contact support.
 */
public class InvalidOwnershipDialogFragment extends BaseFullScreenFragment {

    @BindView(R.id.base_primary_button)
    public Button mBtnCallNow;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    public Unbinder unbinder;

    /**
     * Instantiate this fragment.
     *
     * @return A new instance of {@link InvalidOwnershipDialogFragment}
     */
    public static InvalidOwnershipDialogFragment newInstance() {
        return new InvalidOwnershipDialogFragment();
    }

    /**
     * Only valid after ButterKnife.bind has run, because mBtnCallNow is null until then;
     * onCreateView calls it right after binding.
     */
    public final void updateCallButtonText() {
        mBtnCallNow.setText(R.string.call_us);
    }

    /**
     * Starts an intent with the support phone number when the call button is clicked.
     */
    @OnClick(R.id.base_primary_button)
    public void onBtnCallNow() {
        Intent intent = new Intent(Constants$1.valueOf(2279, ""));
        // The intent's data is the support number string resource parsed as a URI.
        intent.setData(Uri.parse(getString(R.string.support_phone_number_call)));
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_invalid_ownership, container, false);

        // Stored so onDestroyView can release the bound views; binding must come before the two
        // setText calls below.
        unbinder = ButterKnife.bind(this, view);
        toolbarTitle.setText(R.string.please_call_us);
        updateCallButtonText();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch them past this point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs it again.
        MposApplication.appComponent.getTracker().logScreen(StringDecryptor.decode(65, 23, ""));
    }
}
