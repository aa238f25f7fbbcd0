/*
 * Binds the general settings fragment's views by id into its public fields and routes the tip
 * switch's checked changes to onChecked. Only the tip switch gets a listener, so its reference is
 * the only one kept for unbind. Unbind clears every bound field and the listener; it throws
 * IllegalStateException on a second call because the first call clears target.
 */
package com.mirelor.mpos2.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.runtime.strings.StringHelper;
import app.runtime.strings.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class GeneralSettingsFragment_ViewBinding implements Unbinder {
    public GeneralSettingsFragment target;

    /**
     * Kept so unbind can detach the listener after the fragment's own field has been nulled.
     */
    public View enableTipSwitchView;

    public GeneralSettingsFragment_ViewBinding(final GeneralSettingsFragment target, View source) {
        this.target = target;

        target.terminalName = Utils.findRequiredViewAsType(source, R.id.terminal_name, ViewCollections$1.substring("", 25), EditText.class);
        target.m_ManualEntrySwitch = Utils.findRequiredViewAsType(source, R.id.manual_entry_switch, ViewCollections$1.substring("", 1763), SwitchCompat.class);
        // Looked up as a plain View first so one reference can be cast into the field and also be
        // given the listener.
        View view = Utils.findRequiredView(source, R.id.enable_tip_switch, Constants$1.valueOf(172, ""));
        target.m_EnableTipSwitch = Utils.castView(view, R.id.enable_tip_switch, Utils$1.indexOf(689, ""), SwitchCompat.class);
        enableTipSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChecked(p1);
            }
        });
        target.m_EnablePinSwitch = Utils.findRequiredViewAsType(source, R.id.pin_switch, Constants$1.valueOf(5, ""), SwitchCompat.class);
        target.m_Tip1 = Utils.findRequiredViewAsType(source, R.id.tip_1, StringHelper.decode("", 79, 6), Spinner.class);
        target.m_Tip2 = Utils.findRequiredViewAsType(source, R.id.tip_2, TextDrawable$2.split("", 59, 96), Spinner.class);
        target.m_Tip3 = Utils.findRequiredViewAsType(source, R.id.tip_3, Constants$1.valueOf(6, ""), Spinner.class);
        // The tip card and the manual entry layout are bound as plain View, since the fragment
        // only changes their visibility.
        target.tipSettingsLayout = Utils.findRequiredView(source, R.id.general_settings_tips_card, Utils$1.indexOf(1029, ""));
        target.m_ManualEntry = Utils.findRequiredView(source, R.id.manual_entry_layout, StringDecryptor.decode(46, 38, ""));
        target.m_ManualEntryText = Utils.findRequiredViewAsType(source, R.id.manual_entry_text, ColorGenerator$1.lastIndexOf("", 6, 99), TextView.class);
        target.m_TerminalId = Utils.findRequiredViewAsType(source, R.id.terminal_id, BuildConfig$1.equals(205, 10, ""), TextView.class);
        target.merchantID = Utils.findRequiredViewAsType(source, R.id.merchant_id, StringHelper.decode("", 66, 6), TextView.class);
    }

    @Override
    public void unbind() {
        GeneralSettingsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(Utils$1.indexOf(-24, ""));
        } else {
            // Cleared before the fields so a repeat call fails at the null check.
            this.target = null;

            target.terminalName = null;
            target.m_ManualEntrySwitch = null;
            target.m_EnableTipSwitch = null;
            target.m_EnablePinSwitch = null;
            target.m_Tip1 = null;
            target.m_Tip2 = null;
            target.m_Tip3 = null;
            target.tipSettingsLayout = null;
            target.m_ManualEntry = null;
            target.m_ManualEntryText = null;
            target.m_TerminalId = null;
            target.merchantID = null;

            ((CompoundButton) enableTipSwitchView).setOnCheckedChangeListener(null);
            enableTipSwitchView = null;
        }
    }
}
