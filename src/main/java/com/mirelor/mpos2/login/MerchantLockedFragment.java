/*
 * Fills the base error screen for a suspended merchant account, showing two buttons, a toolbar
 * title and a message, all from resources. The primary button starts a support call through
 * DialogFactory.
 */
package com.mirelor.mpos2.login;

import android.view.View;

import butterknife.OnClick;

import app.di.DialogFactory;

import com.mirelor.mpos2.base.BaseErrorFragment;
import com.samsung.android.spaytouch.R;

public class MerchantLockedFragment extends BaseErrorFragment {
	
	@Override
	public void initViews() {
		m_PrimaryButton.setText(R.string.call_us);
		m_PrimaryButton.setVisibility(View.VISIBLE);
		
		m_SecondaryButton.setText(R.string.close);
		m_SecondaryButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void initContent() {
		m_toolbarTitle.setText(R.string.merchant_locked_header);
		m_errorTitle.setText(R.string.your_merchant_account_is_suspended);
		m_errorBody.setText(R.string.for_more_information_call_us_and_have_you_merchant_id_handy);
	}

	/**
	 * requireContext throws if the fragment is no longer attached when the click arrives.
	 */
	@OnClick(R.id.base_primary_button)
	public void onCallNowButtonClick() {
		DialogFactory.callSupport(requireContext());		
	}
}
