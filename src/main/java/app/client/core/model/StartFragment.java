/*
 * Builds the start screen: its primary button opens the sign-up screen through the flow activity,
 * and its secondary button starts a support call.
 */
package app.client.core.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.core.model.ComponentProvider;
import app.core.ui.BaseScreenFragment;
import app.di.DialogFactory;

import com.mirelor.mpos2.login.SignUpFragment;
import com.samsung.android.spaytouch.R;

/**
 * First screen when the terminal has to be signed up again: it leads to the sign-up, or to a
 * call to support.
 */
public class StartFragment extends BaseScreenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is ignored; this method returns its own inflated layout
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        // Goes through the component that ComponentProvider builds lazily, so this call creates
        // that component if none exists yet.
        ComponentProvider.getComponent().inject(this);

        Button signUp = view.findViewById(R.id.base_primary_button);
        signUp.setText(R.string.continue_button);
        signUp.setOnClickListener(v -> requireFlowActivity().navigateTo(new SignUpFragment(), false));

        Button call = view.findViewById(R.id.base_secondary_button);
        call.setText(R.string.call_us);
        call.setOnClickListener(v -> DialogFactory.callSupport(requireContext()));
        return view;
    }
}
