/*
 * Shows and changes the daily settlement time, starts a settlement on request, and leads the
 * merchant to the system battery and write-settings screens. Clicks go to a SettlementScheduler
 * that is created in onCreateView and asked to refresh on each start. Its results come back as
 * events handled on the main thread, which update the time label, the two checkboxes, toasts or a
 * confirm dialog. A save event triggers another refresh, so the label shows what the scheduler now
 * holds. View fields are bound in onCreateView and released in onDestroyView.
 */
package com.mirelor.mpos2.settings;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.ui.BaseScreenFragment;
import app.di.DialogFactory;
import app.log.AppLog;
import app.settings3.InjectionLifecycle;
import app.settings3.SettlementScheduler;

import com.samsung.android.spaytouch.R;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settlement and device settings: the daily settlement time, settling now, and the power and
 * screen settings the terminal needs to stay ready.
 */
public class AdvancedSettingsFragment extends BaseScreenFragment {
    @BindView(R.id.app_version) public TextView m_AppVersion;
    @BindView(R.id.settlement_time) public TextView m_SettlementTime;
    @BindView(R.id.advanced_settings_power_checkbox) public CheckBox m_PowerSettingsToggle;
    @BindView(R.id.advanced_settings_timeout_checkbox) public CheckBox m_ScreenTimeoutCheckbox;
    @BindView(R.id.versionInfo) public TextView mVersionInfo;
    @BindView(R.id.base_primary_button) public Button settleNowButton;
    @BindView(R.id.bottom_bar) public View mBottomBar;
    @BindView(R.id.manual_time_picker) public View mSettlementTimePicker;

    public Unbinder unbinder;
    public SettlementScheduler presenter;
    /**
     * Starts at the current time and is overwritten by each status event that carries a date; it
     * only sets the time picker's initial hour and minute.
     */
    public Calendar settlementTime = Calendar.getInstance();

    @OnClick(R.id.advanced_settings_power_checkbox)
    public void OnPowerSettingsToggleClicked() {
        // Opens the system list of battery optimization exemptions; the checkbox itself is set
        // from the state reported by the next battery status event.
        openSettings(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    @OnClick(R.id.advanced_settings_timeout_checkbox)
    public void OnTimeoutToggleClicked() {
        // The package URI opens this app's own page for the permission to modify system settings,
        // rather than the general list.
        openSettings(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + requireContext().getPackageName())));
    }

    @OnClick(R.id.base_primary_button)
    public void onSettleClicked() {
        presenter.requestSettlement();
    }

    @OnClick(R.id.manual_time_picker)
    public void onSettleTimeManualClick() {
        // The picked time goes straight to the scheduler, and the label changes only when a later
        // status event arrives. The clock style follows the device's 12 or 24 hour setting.
        new TimePickerDialog(requireContext(), R.style.TimePickerTheme,
                (picker, hour, minute) -> presenter.scheduleSettlement(hour, minute),
                settlementTime.get(Calendar.HOUR_OF_DAY), settlementTime.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(requireContext())).show();
    }

    public final void openSettings(Intent intent) {
        // A device without the requested settings screen throws ActivityNotFoundException; it is
        // logged, so the click does nothing instead of crashing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.logError(AdvancedSettingsFragment.class, e.getMessage(), e);
        }
    }

    public final void showToast(int message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSettlementStatus(SettlementScheduler.SettlementStatusEvent event) {
        // A status with a date updates both the picker's starting time and the label, formatted
        // with the device locale's time format. A status without a date shows the scheduler's
        // message and leaves the picker's starting time as it was.
        if (event.date != null) {
            settlementTime.setTime(event.date);
            m_SettlementTime.setText(DateFormat.getTimeFormat(requireContext()).format(event.date));
        } else {
            m_SettlementTime.setText(event.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSettlementSaved(SettlementScheduler.SettlementSavedEvent event) {
        showToast(event.success ? R.string.settings_saved : R.string.general_settings_error);
        // Reloads the schedule after every save, whether it succeeded or not, so the label matches
        // what is stored.
        presenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBatteryStatus(SettlementScheduler.BatteryStatusEvent event) {
        m_PowerSettingsToggle.setChecked(event.ignoringBatteryOptimizations);
        m_ScreenTimeoutCheckbox.setChecked(event.canWriteSettings);
    }

    /**
     * Other terminals of the merchant are settled too, so the merchant confirms first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPendingSettlement(SettlementScheduler.PendingSettlementEvent event) {
        // Confirming dismisses the dialog and then settles with force; the secondary button only
        // gets its label here.
        Dialog dialog = DialogFactory.createDialog(requireContext(), R.string.settle_now_title, R.string.settle_now_text);
        Button confirm = dialog.findViewById(R.id.base_primary_button);
        confirm.setVisibility(View.VISIBLE);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.settleWithForce();
        });
        Button close = dialog.findViewById(R.id.base_secondary_button);
        close.setText(R.string.close);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBatchSettled(SettlementScheduler.BatchSuccessEvent event) {
        showToast(R.string.settlement_successful);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBatchEmpty(SettlementScheduler.EmptyBatchEvent event) {
        showToast(R.string.ui_settlement_batch_empty);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBatchError(SettlementScheduler.BatchErrorEvent event) {
        showToast(R.string.settlement_failed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_advanced_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs after binding and before the presenter is built, so injected members are
        // in place when the presenter is first used.
        InjectionLifecycle.getComponent().injectAdvancedSettings(this);
        presenter = new SettlementScheduler();

        settleNowButton.setText(R.string.settle_now_title);
        try {
            // The version label is read from the package manager; if the package cannot be found,
            // the error is logged and the label keeps its layout text.
            m_AppVersion.setText(requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.logError(AdvancedSettingsFragment.class, e.getMessage(), e);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks the scheduler for fresh state each time the fragment starts, including on return
        // from the system settings screens opened above.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the destroyed view hierarchy is not held; a second
        // unbind on the same unbinder would throw.
        unbinder.unbind();
    }
}
