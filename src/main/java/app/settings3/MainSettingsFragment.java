/*
 * Shows the PIN screen that guards the settings. It injects itself from the shared component and
 * creates a MerchantSettingsPresenter before the base view is built. When that presenter posts
 * MerchantEditEvent after the PIN is verified, the fragment replaces itself with SettingsFragment
 * and hides the keyboard.
 */
package app.settings3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.KeyboardUtils;

import com.mirelor.mpos2.base.BaseLockFragment;
import com.mirelor.mpos2.settings.SettingsFragment;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSettingsFragment extends BaseLockFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The presenter's constructor pulls from the same shared component as this fragment. The
        // fragment and the presenter therefore read their UI bus from the same provider.
        InjectionLifecycle.getComponent().injectMainSettings(this);
        presenter = new MerchantSettingsPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        hideKeypad();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart()
    {
        requireFlowActivity().setTitle(getString(R.string.settings_title));
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // PIN focus is requested after the base resume work has run.
        focusPinInput();
    }

    /**
     * Delivered on the main thread because it replaces the visible fragment. The event comes from
     * MerchantSettingsPresenter.onPinVerified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragmentEvent(MerchantSettingsPresenter.MerchantEditEvent event)
    {
        requireFlowActivity().showFragment(new SettingsFragment());
        KeyboardUtils.hideKeyboard(getActivity());
    }
}
