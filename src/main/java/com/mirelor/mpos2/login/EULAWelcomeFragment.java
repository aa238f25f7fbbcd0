/*
 * Full-screen merchant agreement screen whose Agree button removes it from the back stack. Views
 * are bound in onCreateView and filled in on every onStart, so the title, icon, button labels and
 * visibility are reapplied whenever the screen becomes visible again.
 */
package com.mirelor.mpos2.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirelor.mpos2.base.BaseFullScreenFragment;
import com.samsung.android.spaytouch.R;

public class EULAWelcomeFragment extends BaseFullScreenFragment {
    public Unbinder unbinder;

    @BindView(R.id.base_primary_button)
    public Button m_PrimaryButton;
    @BindView(R.id.base_secondary_button)
    public Button m_SecondaryButton;
    @BindView(R.id.toolbar_title)
    public TextView m_toolbarTitle;
    @BindView(R.id.toolbar_close_button)
    public ImageView m_closeButton;

    /**
     * Finishing the agreement means popping this screen off the back stack.
     */
    public void finishAgreement() {
        popBackStack();
    }

    public void popBackStack() {
        // popBackStackImmediate pops synchronously; requireFragmentManager throws if the fragment
        // is not attached.
        requireFragmentManager().popBackStackImmediate();
    }

    public void populateViews() {
        m_toolbarTitle.setText(R.string.merchant_agreement);
        m_closeButton.setImageResource(R.drawable.ic_back_button);
        // Visibility and labels are set in code each time onStart runs, not left to the layout.
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.agree_button);
        m_SecondaryButton.setVisibility(View.VISIBLE);
        m_SecondaryButton.setText(R.string.close);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.eula_fragment, container, false);

        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        populateViews();
    }

    /**
     * The binding class wires this button to OnAgreeClick through a debounced listener.
     */
    @OnClick(R.id.base_primary_button)
    public void OnAgreeClick() {
        finishAgreement();
    }
}
