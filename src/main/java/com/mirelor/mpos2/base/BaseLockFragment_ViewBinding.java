/*
 * Binds the views of a PIN lock layout onto the fields of a BaseLockFragment and connects the
 * hidden PIN field to the fragment. The constructor looks up each view by resource id under the
 * given source view and writes it straight into the target's fields. It then attaches a
 * TextWatcher to the hidden holder that passes every finished edit to onPinChanged. unbind undoes
 * this: it clears the target, nulls each bound field and detaches the watcher, so it must run
 * exactly once per construction.
 */
package com.mirelor.mpos2.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import strings.decoding.text.StringHelper;
import strings.decoding.text.extra.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.keypad.KeypadView;
import com.samsung.android.spaytouch.R;

public class BaseLockFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    public BaseLockFragment target;

    /**
     * Untyped reference to the hidden PIN holder, kept so unbind can detach the watcher from the
     * same view it was added to.
     */
    public View sourceView;

    /**
     * Held because removeTextChangedListener only removes the exact instance that was added, so a
     * new watcher could not be used to detach it.
     */
    public TextWatcher pinTextWatcher;

    public BaseLockFragment_ViewBinding(final BaseLockFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing under source or
        // the view has a different type; the third argument is the description used in that error
        // message.
        target.m_Keypad = Utils.findRequiredViewAsType(source, R.id.keypad, StringHelper.decode("", 4, 6), KeypadView.class);
        target.m_Text = Utils.findRequiredViewAsType(source, R.id.lock_text, StringHelper.decode("", 36, 130), TextView.class);
        target.m_Header = Utils.findRequiredViewAsType(source, R.id.tv_baseLockHeader, ButterKnife$1.concat("", 589), TextView.class);
        target.lockHeaderNoPermission= Utils.findRequiredViewAsType(source, R.id.tv_lock_header_no_permission, Utils$1.indexOf(95, ""), TextView.class);
        target.layoutHeaderNoPermission = Utils.findRequiredViewAsType(source, R.id.layout_no_permission, TextDrawable$2.split("", 8, 97), LinearLayout.class);
        target.m_PrimaryButton = Utils.findRequiredViewAsType(source, R.id.base_primary_button, StringHelper.decode("", 57, 2451), Button.class);
        target.m_SecondaryButton = Utils.findRequiredViewAsType(source, R.id.base_secondary_button, ColorGenerator$1.lastIndexOf("", 2365, 74), Button.class);
        // Bound through findRequiredView without a type, so the fragment receives a plain View
        // here.
        target.forgotPinBottomAction = Utils.findRequiredView(source, R.id.forgotPinBottomAction, ColorGenerator$1.lastIndexOf("", 25, 27));
        target.m_InfoText = Utils.findRequiredViewAsType(source, R.id.base_lock_text_header, DebouncingOnClickListener$1.endsWith(1505, 41, ""), TextView.class);
        target.m_InfoText_note = Utils.findRequiredViewAsType(source, R.id.base_lock_text_note, StringHelper.decode("", 115, 4), TextView.class);
        target.tv_pinEntryErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_pinEntryErrorMessage, ColorGenerator$1.lastIndexOf("", -58, 28), TextView.class);

        target.lyt_accountLockedNote = Utils.findRequiredView(source, R.id.lyt_accountLockedNote, Constants$1.valueOf(18, ""));
        target.include_enterPin = Utils.findRequiredView(source, R.id.include_enterPin, StringDecryptor.decrypt(73, 575, ""));
        // The six PIN EditTexts are only bound; the text watcher goes on the hidden holder below,
        // not on these fields.
        target.editTextPinNumber1 = Utils.findRequiredViewAsType(source, R.id.et_pinNumber1, BuildConfig$1.equals(101, 70, ""), EditText.class);
        target.editTextPinNumber2 = Utils.findRequiredViewAsType(source, R.id.et_pinNumber2, Constants$1.valueOf(2989, ""), EditText.class);
        target.editTextPinNumber3 = Utils.findRequiredViewAsType(source, R.id.et_pinNumber3, ButterKnife$1.concat("", -60), EditText.class);
        target.editTextPinNumber4 = Utils.findRequiredViewAsType(source, R.id.et_pinNumber4, Constants$1.valueOf(6, ""), EditText.class);
        target.editTextPinNumber5 = Utils.findRequiredViewAsType(source, R.id.et_pinNumber5, DebouncingOnClickListener$1.endsWith(385, 44, ""), EditText.class);
        target.editTextPinNumber6 = Utils.findRequiredViewAsType(source, R.id.et_pinNumber6, DebouncingOnClickListener$1.endsWith(3111, 39, ""), EditText.class);
        // Looked up untyped first and cast afterwards so that the same View object can be stored
        // in sourceView for listener removal.
        View view = Utils.findRequiredView(source, R.id.et_hiddenPinHolder, ViewCollections$1.substring("", 5));
        target.hiddenPinHolder = Utils.castView(view, R.id.et_hiddenPinHolder, DebouncingOnClickListener$1.endsWith(3, 93, ""), EditText.class);
        sourceView = view;
        // Only afterTextChanged does any work, passing the whole Editable, so onPinChanged always
        // sees the full current text; after a third character is typed it receives all three
        // characters, not just the new one.
        pinTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                target.onPinChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view).addTextChangedListener(pinTextWatcher);
        target.m_bankLogo = Utils.findRequiredViewAsType(source, R.id.lock_bank_logo, ButterKnife$1.concat("", 70), ImageView.class);
    }

    @Override
    public void unbind() {
        // Local copy lets the fields be cleared after this.target has been set to null.
        BaseLockFragment target = this.target;
        // A null target means unbind already ran for this binding, so a repeated call fails fast
        // instead of touching stale views.
        if (target == null) {
            throw new IllegalStateException(ViewCollections$1.substring("", 561));
        }
        this.target = null;

        target.m_Keypad = null;
        target.m_Text = null;
        target.m_Header = null;
        target.lockHeaderNoPermission = null;
        target.layoutHeaderNoPermission = null;
        target.m_PrimaryButton = null;
        target.m_SecondaryButton = null;
        target.forgotPinBottomAction = null;
        target.m_InfoText = null;
        target.m_InfoText_note = null;
        target.tv_pinEntryErrorMessage = null;
        target.lyt_accountLockedNote = null;
        target.include_enterPin = null;
        target.editTextPinNumber1 = null;
        target.editTextPinNumber2 = null;
        target.editTextPinNumber3 = null;
        target.editTextPinNumber4 = null;
        target.editTextPinNumber5 = null;
        target.editTextPinNumber6 = null;
        target.hiddenPinHolder = null;
        target.m_bankLogo = null;

        ((TextView) sourceView).removeTextChangedListener(pinTextWatcher);
        pinTextWatcher = null;
        sourceView = null;
    }
}
