/*
 * Backs a user add or edit form with name and email fields and receipts and reports toggles. Text
 * and toggle callbacks give live feedback as the user types or switches. validate(state) runs the
 * full check against the users held in ManagementState. Errors are shown through InputViews on the
 * field and its error-filter layout, and the failing field is recolored and focused. Any email
 * error switches both toggles off, so a toggle can only stay on while the email is valid.
 */
package com.mirelor.mpos2.base;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import app.core.ui.BaseScreenFragment;
import app.di.InputViews;
import app.di.KeyboardUtils;
import app.model.WelteRel;
import app.user.pin.ManagementState;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public abstract class BaseUserFragment extends BaseScreenFragment {
    @BindView(R.id.toolbar_title)
    public TextView m_ToolbarHeader;

    @BindView(R.id.toolbar_close_button)
    public ImageView m_CloseButton;

    @BindView(R.id.toolbar_save_button)
    public ImageView m_SaveButton;

    //common uses
    @BindView(R.id.spinner)
    public Spinner m_Spinner;

    @BindView(R.id.receipts_toggle)
    public SwitchCompat m_ReceiptsSwitch;

    @BindView(R.id.reports_toggle)
    public SwitchCompat m_ReportsSwitch;

    @BindView(R.id.name)
    public EditText m_EditTextName;

    @BindView(R.id.errorFilter_addUserName)
    public TextInputLayoutWithoutErrorFilter errorFilter_addUserName;

    @BindView(R.id.errorFilter_addUserEmail)
    public TextInputLayoutWithoutErrorFilter errorFilter_addUserEmail;

    @BindView(R.id.email)
    public EditText m_EditTextEmail;

    @BindView(R.id.base_primary_button)
    public Button m_PrimaryButton;

    @BindView(R.id.base_secondary_button)
    public Button m_SecondaryButton;

    @BindView(R.id.bottom_bar)
    public View m_bottomBar;

    @BindView(R.id.reports_layout)
    public View m_ReportsLayout;

    @BindView(R.id.receipts_layout)
    public View m_ReceiptsLayout;

    @BindView(R.id.permissions_text_view)
    public TextView m_PermissionsTextView;

    @BindView(R.id.description)
    public TextView m_Description;

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden when the screen pauses so it does not stay open over whatever
        // appears next.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.email,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnEmailChanged(Editable s) {
        // Only valid input clears an earlier error. Invalid typing does not raise a new error
        // here; that waits for a toggle or for validate.
        boolean isEmailValid = isEmailValid();
        if (isEmailValid) {
            setTextHighlightColor(m_EditTextEmail);
            InputViews.clearError(m_EditTextEmail, errorFilter_addUserEmail);
        }
    }

    @SuppressWarnings("UnusedParameters")
    @OnTextChanged(value = R.id.name,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnNameChanged(Editable s) {
        // The name color is reset on every edit, and a blank name is reported immediately rather
        // than waiting for validate.
        setTextHighlightColor(m_EditTextName);
        if (!isNameFilled()) {
            showNameError(R.string.error_empty_name);
        } else {
            InputViews.clearError(m_EditTextName, errorFilter_addUserName);
        }
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.receipts_toggle)
    public void OnReceiptsClicked(boolean checked) {
        // Turning receipts on with an invalid email shows an error. Turning it off, or turning it
        // on with a valid email, clears the email error.
        if (checked && !isEmailValid()) {
            showEmailError(R.string.error_empty_email);
        } else {
            InputViews.clearError(m_EditTextEmail, errorFilter_addUserEmail);
        }
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.reports_toggle)
    public void OnReportsClicked(boolean checked) {
        // Unlike the receipts toggle, this never clears the email error.
        if (checked && !isEmailValid()) {
            showEmailError(R.string.error_empty_email);
        }
    }

    public final void setTextErrorColor(EditText editText) {
        editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_error));
    }

    public final void setTextHighlightColor(EditText editText) {
        editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_highlight));
    }

    public boolean validate(ManagementState state) {
        clearErrors();

        // Both checks always run, so both fields can show errors at once. The name check runs
        // second, so its requestFocus wins when both fail.
        boolean validEmail = validateEmail(state);
        boolean validName = validateName(state);

        //noinspection SimplifiableIfStatement
        if (validEmail && validName) {
            return true;
        }

        return false;
    }

    /**
     * An entry is skipped when the typed email matches the selected user's own email, or when it
     * differs from the entry's email. For example, with users a@x and b@x while editing a@x:
     * typing "A@X" skips every entry and returns false, and typing b@x matches the second entry
     * and returns true.
     */
    public boolean isEmailDuplicated(ManagementState state) {
        String email = m_EditTextEmail.getText().toString().trim();

        // An empty email never counts as a duplicate.
        if (TextUtils.isEmpty(email)) {
            return false;
        }

        java.util.List<WelteRel> goUsers = state.getUsers();
        for (WelteRel entry : goUsers) {
            if ((state.getSelectedUser() != null &&
                    email.equalsIgnoreCase(state.getSelectedUser().email)) ||
                    !email.equalsIgnoreCase(entry.email.trim())) {
                continue;
            }

            return true;
        }

        return false;
    }

    public void showNameError(int resourceId) {
        InputViews.showError(m_EditTextName, errorFilter_addUserName,  getString(resourceId));
        m_EditTextName.requestFocus();
    }

    public void showEmailError(int resourceId) {
        // The toggles are switched off before the error is shown because unchecking receipts fires
        // OnReceiptsClicked(false), which clears the email error. Reversing these steps would
        // erase the message that is about to be shown.
        m_ReceiptsSwitch.setChecked(false);
        m_ReportsSwitch.setChecked(false);
        InputViews.showError(m_EditTextEmail, errorFilter_addUserEmail, getString(resourceId));
        m_EditTextEmail.requestFocus();
    }

    /**
     * This mirrors the email duplicate check, including skipping every entry while the name still
     * matches the selected user's own name. It has no empty guard, so validateName calls it only
     * after isNameFilled passes.
     */
    public boolean isNameDuplicated(ManagementState state) {
        String newName = m_EditTextName.getText().toString().trim();

        java.util.List<WelteRel> list = state.getUsers();
        for (WelteRel entry : list) {
            if ((state.getSelectedUser() != null &&
                    newName.equalsIgnoreCase(state.getSelectedUser().name)) ||
                    !newName.equalsIgnoreCase(entry.name.trim())) {
                continue;
            }

            return true;
        }

        return false;
    }

    public final boolean validateEmail(ManagementState state) {
        // An empty field passes, because isEmailDuplicated returns false for empty text.
        // Whitespace-only text is not empty at this point, so it goes through the format check.
        if (!m_EditTextEmail.getText().toString().isEmpty()) {
            if (!isEmailValid()) {
                setTextErrorColor(m_EditTextEmail);
                showEmailError(R.string.error_empty_email);
            } else if (isEmailDuplicated(state)) {
                showEmailError(R.string.error_duplicated_email);
                setTextErrorColor(m_EditTextEmail);
            } else {
                return true;
            }
        } else {
            if (!isEmailDuplicated(state)) {
                return true;
            }
            showEmailError(R.string.error_duplicated_email);
            setTextErrorColor(m_EditTextEmail);
        }

        return false;
    }

    public final boolean validateName(ManagementState state) {
        // A blank name is tested before a duplicate, so only one name error is shown.
        if (!isNameFilled()) {
            showNameError(R.string.error_empty_name);
        } else if (isNameDuplicated(state)) {
            showNameError(R.string.error_duplicated_name);
            setTextErrorColor(m_EditTextName);
        } else {
            return true;
        }

        return false;
    }

    public boolean isEmailValid() {
        return InputViews.isValidEmail(m_EditTextEmail.getText().toString());
    }

    public boolean isNameFilled() {
        // Text made only of whitespace counts as empty.
        return !m_EditTextName.getText().toString().trim().isEmpty();
    }

    /**
     * This clears both the field and its error-filter layout through InputViews, whereas
     * clearErrors only resets the EditText's own error.
     */
    public void clearErrorFilters() {
        InputViews.clearError(m_EditTextName, errorFilter_addUserName);
        InputViews.clearError(m_EditTextEmail, errorFilter_addUserEmail);
    }

    public void clearErrors() {
        m_EditTextName.setError(null);
        m_EditTextEmail.setError(null);
    }
}
