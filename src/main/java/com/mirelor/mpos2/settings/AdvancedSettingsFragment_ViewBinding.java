/*
 * Binds the advanced settings fragment's views. The constructor looks up each required view in the
 * source hierarchy, stores it in the fragment's fields, and attaches debounced click listeners
 * that call back into the fragment. The binding keeps its own references to the four clickable
 * views so that unbind can remove their listeners. Unbind works once per binding: the first call
 * clears target, so a second call throws IllegalStateException.
 */
package com.mirelor.mpos2.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.runtime.strings.StringHelper;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class AdvancedSettingsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    public AdvancedSettingsFragment target;

    /**
     * This and the next three view fields are kept apart from the fragment's fields so unbind can
     * still reach the views to clear listeners after nulling the fragment's references.
     */
    public View powerToggleView;

    public View timeoutToggleView;

    public View settleButtonView;

    public View timePickerView;

    public AdvancedSettingsFragment_ViewBinding(final AdvancedSettingsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id and casts in one step, and throws if the view is
        // missing or has the wrong type; the string argument goes into that exception's message.
        target.m_AppVersion = Utils.findRequiredViewAsType(source, R.id.app_version, Constants$1.valueOf(9, ""), TextView.class);
        target.m_SettlementTime = Utils.findRequiredViewAsType(source, R.id.settlement_time, Constants$1.valueOf(4, ""), TextView.class);
        // Clickable views are first found as a plain View so one reference can be cast into the
        // fragment field and also receive a listener.
        view = Utils.findRequiredView(source, R.id.advanced_settings_power_checkbox, TextDrawable$2.split("", 1767, 118));
        target.m_PowerSettingsToggle = Utils.castView(view, R.id.advanced_settings_power_checkbox, Utils$1.indexOf(-89, ""), CheckBox.class);
        powerToggleView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap normally
        // triggers the fragment callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnPowerSettingsToggleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.advanced_settings_timeout_checkbox, DebouncingOnClickListener$1.endsWith(1911, 66, ""));
        target.m_ScreenTimeoutCheckbox = Utils.castView(view, R.id.advanced_settings_timeout_checkbox, ColorGenerator$1.lastIndexOf("", 1681, 33), CheckBox.class);
        timeoutToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnTimeoutToggleClicked();
            }
        });
        target.mVersionInfo = Utils.findRequiredViewAsType(source, R.id.versionInfo, StringHelper.decode("", 36, 6), TextView.class);
        view = Utils.findRequiredView(source, R.id.base_primary_button, ViewCollections$1.substring("", 5));
        target.settleNowButton = Utils.castView(view, R.id.base_primary_button, ButterKnife$1.concat("", 6), Button.class);
        settleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettleClicked();
            }
        });
        target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, Utils$1.indexOf(-7, ""));
        view = Utils.findRequiredView(source, R.id.manual_time_picker, StringHelper.decode("", 51, 4));
        // The time picker is stored as a plain View without a cast, unlike the other clickable
        // views.
        target.mSettlementTimePicker = view;
        timePickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettleTimeManualClick();
            }
        });
    }

    @Override
    public void unbind() {
        AdvancedSettingsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(TextDrawable$2.split("", -64, 56));
        } else {
            // Cleared first so any later unbind call fails at the null check above.
            this.target = null;

            target.m_AppVersion = null;
            target.m_SettlementTime = null;
            target.m_PowerSettingsToggle = null;
            target.m_ScreenTimeoutCheckbox = null;
            target.mVersionInfo = null;
            target.settleNowButton = null;
            target.mBottomBar = null;
            target.mSettlementTimePicker = null;

            // Listeners are removed from the views themselves; each anonymous listener captures
            // the fragment, so leaving one attached would keep the fragment reachable through the
            // view tree.
            powerToggleView.setOnClickListener(null);
            powerToggleView = null;
            timeoutToggleView.setOnClickListener(null);
            timeoutToggleView = null;
            settleButtonView.setOnClickListener(null);
            settleButtonView = null;
            timePickerView.setOnClickListener(null);
            timePickerView = null;
        }
    }
}
