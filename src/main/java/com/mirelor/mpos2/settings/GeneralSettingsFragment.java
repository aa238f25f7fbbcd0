/*
 * Shows and edits general terminal settings: the terminal name, the manual entry, PIN and tip
 * switches, and three tip percentage spinners. onCreateView binds views, injects dependencies,
 * fills the spinners and creates the presenter, whose stored values then arrive as EventBus events
 * handled on the main thread. Each time the fragment pauses, saveSettings reads the widgets back
 * into the presenter and ends with submitChanges. The tip handlers select entries in the spinner
 * adapters, so they rely on setupTipAdapters having run.
 */
package com.mirelor.mpos2.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.di.InputViews;
import app.di.KeyboardUtils;
import app.settings3.InjectionLifecycle;
import app.settings3.TerminalSettingsPresenter;
import app.core.ui.BaseScreenFragment;
import app.ui.spinner.PairSpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import androidx.core.util.Pair;

import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralSettingsFragment extends BaseScreenFragment {

    /**
     * Choices offered in each tip spinner, in display order; each value becomes a key and label
     * pair, such as 15 and "15%".
     */
    public static final int[] tipPercentages = { 5, 10, 12, 15, 18, 20, 25 };

    @BindView(R.id.terminal_name)
    public EditText terminalName;

    @BindView(R.id.manual_entry_switch)
    public SwitchCompat m_ManualEntrySwitch;

    @BindView(R.id.enable_tip_switch)
    public SwitchCompat m_EnableTipSwitch;
    @BindView(R.id.pin_switch)
    public SwitchCompat m_EnablePinSwitch;

    @BindView(R.id.tip_1)
    public Spinner m_Tip1;
    @BindView(R.id.tip_2)
    public Spinner m_Tip2;
    @BindView(R.id.tip_3)
    public Spinner m_Tip3;
    @BindView(R.id.general_settings_tips_card)
    public View tipSettingsLayout;

    @BindView(R.id.manual_entry_layout)
    public View m_ManualEntry;
    @BindView(R.id.manual_entry_text)
    public TextView m_ManualEntryText;

    @BindView(R.id.terminal_id)
    public TextView m_TerminalId;

    @BindView(R.id.merchant_id)
    public TextView merchantID;

    public TerminalSettingsPresenter settingsHelper;
    public Unbinder unbinder;

    public PairSpinnerAdapter<Integer, String> tip1Adapter;
    public PairSpinnerAdapter<Integer, String> tip2Adapter;
    public PairSpinnerAdapter<Integer, String> tip3Adapter;

    /**
     * Taken from the last tip event and passed back unchanged to updateTips on save; no widget
     * here edits it.
     */
    public int tipMode;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_general_settings, container, false);
        // Binding must come before setupTipAdapters and the setText calls below, which use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        InjectionLifecycle.getComponent().inject(this);
        setupTipAdapters();

        // A new presenter is created each time the view is created, replacing any earlier one.
        settingsHelper = new TerminalSettingsPresenter();
        merchantID.setText(settingsHelper.readName());
        m_TerminalId.setText(settingsHelper.readCode());

        // Initial card visibility comes from the presenter's stored tip flag, before any tip event
        // updates it.
        setTipSettingsVisible(settingsHelper.tips.tipsEnabled);
        requireFlowActivity().onFlowStart();

        return view;
    }

    /**
     * Detaches and re-attaches this fragment when it becomes visible so its views are refreshed.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Detaching and re-attaching rebuilds the view, so onCreateView runs again and rereads the
        // presenter; this is skipped when no fragment manager is available.
        if (visible && (getFragmentManager() != null)) {
            getFragmentManager().beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding throws if it is unbound twice.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps edits when the user leaves the tab or the screen.
        saveSettings();
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        settingsHelper.save();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGeneralSettings(TerminalSettingsPresenter.GeneralSettingsEvent event) {
        // The event's success flag picks between the saved message and the error message.
        Toast.makeText(requireContext(),
                event.success ? R.string.settings_saved
                        : R.string.general_settings_error,
                Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMerchantConfig(TerminalSettingsPresenter.ForceSettleEvent event) {
        // The manual entry switch follows the ForceSettleEvent flag.
        setSwitchChecked(m_ManualEntrySwitch, event.enabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPinConfig(TerminalSettingsPresenter.ReminderEvent event) {
        // The event's contents are ignored; the manual entry row and its text are only ever made
        // visible in this class, never hidden.
        m_ManualEntry.setVisibility( View.VISIBLE );
        m_ManualEntryText.setVisibility( View.VISIBLE );
    }

    /**
     * An overload with the same name; EventBus picks the handler by event type, so AutoSettleEvent
     * drives the PIN switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPinConfig(TerminalSettingsPresenter.AutoSettleEvent event) {
        setSwitchChecked(m_EnablePinSwitch, event.enabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSetTerminalName(TerminalSettingsPresenter.TerminalNameEvent pEvent) {
        terminalName.setText( pEvent.name );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTipConfig(TerminalSettingsPresenter.TipsSettingsEvent event) {
        tipMode = event.defaultIndex;
        setSwitchChecked(m_EnableTipSwitch, event.tipsEnabled);
        setTipSettingsVisible(event.tipsEnabled);
        // Each spinner moves to the entry whose key equals the event's percentage, with
        // onTipChanged as the callback.
        InputViews.selectForKey(m_Tip1, tip1Adapter, event.option1Percent, this::onTipChanged);
        InputViews.selectForKey(m_Tip2, tip2Adapter, event.option2Percent, this::onTipChanged);
        InputViews.selectForKey(m_Tip3, tip3Adapter, event.option3Percent, this::onTipChanged);
    }

    /**
     * Reads the adapter key at the spinner's selected position and falls back to defaultVal when
     * that key is null; for example, the first spinner yields 10 when no key comes back.
     */
    public final int getSelectedTipValue(Spinner tipSpinner, PairSpinnerAdapter<Integer, String> adapter,
                                   int defaultVal) {
        Integer tipValue = adapter.getKeyAt(tipSpinner.getSelectedItemPosition());
        return tipValue != null ? tipValue : defaultVal;
    }

    public final void setSwitchChecked(SwitchCompat sw, boolean isChecked) {
        sw.setChecked(isChecked);
    }

    /**
     * Takes a Boolean so that a null flag counts as false and hides the card instead of failing on
     * unboxing.
     */
    public final void setTipSettingsVisible(Boolean visible) {
        tipSettingsLayout.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    @OnCheckedChanged(R.id.enable_tip_switch)
    public void onChecked(boolean checked) {
        setTipSettingsVisible(checked);
    }

    /**
     * Empty: spinner selections are only collected when saveSettings reads them.
     */
    public final void onTipChanged() {
    }

    public final void saveSettings() {
        // The defaults 10, 15 and 20 apply only when a spinner reports no key.
        settingsHelper.updateTips(tipMode, m_EnableTipSwitch.isChecked(),
                getSelectedTipValue(m_Tip1, tip1Adapter, 10),
                getSelectedTipValue(m_Tip2, tip2Adapter, 15),
                getSelectedTipValue(m_Tip3, tip3Adapter, 20));
        settingsHelper.setGeneralEnabled(m_ManualEntrySwitch.isChecked());
        settingsHelper.setPendingName( terminalName.getText().toString() );
        settingsHelper.setAutoSettle(m_EnablePinSwitch.isChecked());
        // All setters run first so that submitChanges sees the full set of pending values.
        settingsHelper.submitChanges();
    }

    public final void setupTipAdapters() {
        tip1Adapter = new PairSpinnerAdapter<>(requireContext(),
                R.layout.mw_spinner_item);
        m_Tip1.setAdapter(tip1Adapter);
        tip2Adapter = new PairSpinnerAdapter<>(requireContext(),
                R.layout.mw_spinner_item);
        m_Tip2.setAdapter(tip2Adapter);
        tip3Adapter = new PairSpinnerAdapter<>(requireContext(),
                R.layout.mw_spinner_item);
        m_Tip3.setAdapter(tip3Adapter);
        // The same list is given to all three adapters, so they offer identical choices.
        List<Pair<Integer, String>> items = new ArrayList<>();
        for (int item : tipPercentages) {
            items.add(new Pair<>(item, item + "%"));
        }
        tip1Adapter.setItems(items);
        tip2Adapter.setItems(items);
        tip3Adapter.setItems(items);
    }
}
