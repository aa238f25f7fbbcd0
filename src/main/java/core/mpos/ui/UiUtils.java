package core.mpos.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.di.DialogFactory;
import app.di.InputViews;
import app.model.enums.TransactionType;

import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;

/**
 * Dialogs and display values of the payment screens.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * A message dialog whose primary button closes it; the secondary button stays hidden until the
     * caller shows it.
     */
    public static Dialog createDialog(Context context, String title, String body) {
        final Dialog dialog = DialogFactory.createDialog(context, title, body);
        Button primary = dialog.findViewById(R.id.base_primary_button);
        primary.setVisibility(View.VISIBLE);
        primary.setOnClickListener(v -> dialog.dismiss());
        Button secondary = dialog.findViewById(R.id.base_secondary_button);
        secondary.setVisibility(View.GONE);
        return dialog;
    }

    public static Dialog createDialog(Context context, int title, int body) {
        return createDialog(context, context.getString(title), context.getString(body));
    }

    public static String formatAmount(BigDecimal amount, TransactionType type) {
        return DialogFactory.formatTransactionAmount(amount, type);
    }

    public static String formatDisplayValue(BigDecimal amount) {
        return DialogFactory.formatAmount(amount);
    }

    /**
     * Keeps only the digits of a phone number as typed.
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        return phoneNumber == null ? "" : InputViews.extractDigits(phoneNumber);
    }
}
