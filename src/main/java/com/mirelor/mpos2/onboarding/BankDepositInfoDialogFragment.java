/*
 * Shows a full-screen information page about bank deposits, with a toolbar title and a single call
 * button. The views are bound in onCreateView, the title and button label are then set in code,
 * and onDestroyView releases the bindings.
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
import butterknife.internal.DebouncingOnClickListener$1;

import com.mirelor.mpos2.base.BaseFullScreenFragment;
import com.samsung.android.spaytouch.R;

public class BankDepositInfoDialogFragment extends BaseFullScreenFragment {

    public Unbinder unbinder;

    @BindView(R.id.base_primary_button) public Button mBtnCallNow;
    @BindView(R.id.toolbar_title) public TextView toolbarTitle;

    public static BankDepositInfoDialogFragment newInstance() {
        return new BankDepositInfoDialogFragment();
    }

    public final void setCallNowLabel() {
        mBtnCallNow.setText(R.string.call_us);
    }

    /**
     * Builds an intent whose data is the URI parsed from the support_phone_number_call string and
     * starts it through startActivity.
     */
    @OnClick(R.id.base_primary_button)
    public void onBtnCallNow() {
        Intent phoneIntent = new Intent(DebouncingOnClickListener$1.endsWith(2867, 36,
                ""));
        phoneIntent.setData(Uri.parse(getString(R.string.support_phone_number_call)));
        startActivity(phoneIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.dialog_fragment_bank_deposit_info, container, false);
        // The title and label calls below need the bound fields, so binding must come first.
        unbinder = ButterKnife.bind(this, rootView);
        toolbarTitle.setText(R.string.dialog_bank_info_toolbar);
        setCallNowLabel();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
