/*
 * Static UI helpers in which every popup dialog except the progress ones starts from one base
 * dialog on a shared layout, which the other builders relabel or extend. Progress dialogs, toasts,
 * notifications and the support dialer are built alongside. Text and amount helpers format values
 * for display, and a group of preference flags records provisioning and setup through prefs(). Two
 * static fields carry process-wide state: the external request waiting to be answered, and the
 * activity most recently resumed.
 */
package app.di;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.auth.TransactionBuilder;
import app.api.SdkManager;
import app.history.money.Money;
import app.log.AppLog;
import app.model.SequenceId;
import app.model.WelteRel;
import app.model.enums.TransactionType;
import app.settings.AppSettings;
import app.util.PreferenceStore;

import com.google.android.material.snackbar.Snackbar;
import com.mirelor.mpos2.MposApplication;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Builds the app's popups, progress dialogs and toasts, formats amounts for display and keeps
 * the small flags of the login, provisioning and external request flows.
 */
public final class DialogFactory {

    /**
     * Preference keys read and written by the provisioning flag helpers below; renaming one loses
     * the value already stored under the old key.
     */
    public static final String KEY_PROVISIONED = "provisioned";
    public static final String KEY_SETUP_DONE = "setup_done";
    public static final String KEY_UPDATED = "bee_updated";
    public static final String KEY_SERIAL = "provisioned_serial";
    public static final String KEY_SERIAL_CONFIG = "provisioned_config";
    public static final String KEY_PROFILE = "profile_token";
    /**
     * Extra names that launchIntent adds to the answer it sends back for an external request.
     */
    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_REFERENCE = "reference";
    public static final String EXTRA_TRANSACTION_ID = "transaction_id";
    /**
     * Id of the single notification channel that showNotification registers and posts to.
     */
    public static final String NOTIFICATION_CHANNEL = "provisioning";
    /**
     * Group id that makes a user an admin in isAdmin.
     */
    public static final int ADMIN_GROUP_ID = 1;

    /**
     * External request stored by handleIntent until launchIntent answers it or handlePendingExtras
     * drops it; being static, it outlives any one screen.
     */
    public static Intent pendingRequest;
    /**
     * Last activity passed to onActivityResumed, cleared by onActivityPaused only when that same
     * activity pauses.
     */
    public static Activity currentActivity;

    public DialogFactory() {
    }

    // --- Popups ---

    public static Dialog create(Context context, int title, int message) {
        return createDialog(context, title, message);
    }

    public static Dialog createDialog(Context context) {
        return createDialog(context, R.string.network_error_header, R.string.popup_try_again);
    }

    public static Dialog createDialog(Context context, int title, int message) {
        return createDialog(context, context.getString(title), context.getString(message));
    }

    /**
     * Base of the popups: title and message go into the shared layout, an empty title hides the
     * header, the primary button starts hidden and both buttons only dismiss. Variants below show
     * the primary button or change labels and listeners on the returned dialog, which is not yet
     * shown.
     */
    public static Dialog createDialog(Context context, CharSequence title, CharSequence message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_elavon_error);
        TextView header = dialog.findViewById(R.id.popup_header);
        header.setText(title);
        header.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView text = dialog.findViewById(R.id.popup_text);
        text.setText(message);
        Button primary = dialog.findViewById(R.id.base_primary_button);
        primary.setVisibility(View.GONE);
        primary.setOnClickListener(v -> dialog.dismiss());
        Button secondary = dialog.findViewById(R.id.base_secondary_button);
        secondary.setText(R.string.ok);
        secondary.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public static Dialog createDialog(Context context, String title, String message, int button) {
        return createButtonDialog(context, title, message, button);
    }

    /**
     * Same base popup with the secondary button relabelled from a string resource; its click still
     * only dismisses.
     */
    public static Dialog createButtonDialog(Context context, String title, String message, int button) {
        Dialog dialog = createDialog(context, title, message);
        Button secondary = dialog.findViewById(R.id.base_secondary_button);
        secondary.setText(button);
        return dialog;
    }

    public static Dialog buildDialog(Context context, String title, String message, int button) {
        return createButtonDialog(context, title, message, button);
    }

    public static Dialog createMessageDialog(Context context, int title, int message) {
        return createDialog(context, title, message);
    }

    public static Dialog createMessageDialog(Context context, CharSequence title, CharSequence message) {
        return createDialog(context, title, message);
    }

    public static Dialog createMessageDialog(Context context, String title, String message, int button) {
        return createButtonDialog(context, title, message, button);
    }

    public static Dialog createTextDialog(Context context, String title, String message) {
        return createDialog(context, title, message);
    }

    public static Dialog createTitledDialog(Context context, String title, Spanned message) {
        return createDialog(context, title, message);
    }

    /**
     * Reveals the primary button, which keeps the base listener and so only dismisses.
     */
    public static Dialog createHelpDialog(Context context, int title, int message) {
        Dialog dialog = createDialog(context, title, message);
        dialog.findViewById(R.id.base_primary_button).setVisibility(View.VISIBLE);
        return dialog;
    }

    public static Dialog createErrorDialog(Context context) {
        return createDialog(context, R.string.provisioning_other_error_header, R.string.provisioning_other_error_body);
    }

    public static Dialog createGenericErrorDialog(Context context) {
        return createErrorDialog(context);
    }

    public static Dialog createUnhandledErrorDialog(Context context) {
        return createErrorDialog(context);
    }

    public static Dialog createAlternateErrorDialog(Context context) {
        return createDialog(context, R.string.error_elavon_title, R.string.error_elavon_message);
    }

    /**
     * The network error text has a format placeholder that is filled with the support number
     * resource; only the secondary button label changes, and its listener is still the base
     * dismiss.
     */
    public static Dialog createNoInternetDialog(Context context) {
        Dialog dialog = createDialog(context, context.getString(R.string.network_error_header),
                String.format(context.getString(R.string.network_error_with_call), context.getString(R.string.help_number)));
        Button secondary = dialog.findViewById(R.id.base_secondary_button);
        secondary.setText(R.string.popup_try_again);
        return dialog;
    }

    public static Dialog createNetworkErrorDialog(Context context) {
        return createNoInternetDialog(context);
    }

    public static Dialog createNoConnectionDialog(Context context) {
        return createNoInternetDialog(context);
    }

    /**
     * Shows the primary button as a call action that opens the dialer through callSupport; the
     * secondary button still dismisses.
     */
    public static Dialog createTerminalDeactivatedDialog(final Context context) {
        Dialog dialog = createDialog(context, context.getString(R.string.provisioning_other_error_header),
                context.getString(R.string.for_more_information_call_us_and_have_you_merchant_id_handy));
        Button primary = dialog.findViewById(R.id.base_primary_button);
        primary.setVisibility(View.VISIBLE);
        primary.setText(R.string.call_now);
        primary.setOnClickListener(v -> callSupport(context));
        return dialog;
    }

    /**
     * Long-duration snackbar anchored to the given view; the caller must show it.
     */
    public static Snackbar createSnackbar(Context context, String message, View parent) {
        return Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
    }

    // --- Progress ---

    public static ProgressDialog createProgressDialog(Context context) {
        return createProgressDialog(context, R.string.loading_dialog);
    }

    public static ProgressDialog createProgressDialog(Context context, int message) {
        return createProgressDialog(context, context.getString(message));
    }

    /**
     * Indeterminate and not cancelable, so back presses and outside taps cannot close it; the
     * caller must dismiss it when the work ends.
     */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        return dialog;
    }

    public static ProgressDialog createLoadingDialog(Context context) {
        return createProgressDialog(context);
    }

    public static ProgressDialog createProcessingDialog(Context context) {
        return createProgressDialog(context);
    }

    // --- Toasts and notifications ---

    public static Toast showToast(Context context, String text, int yOffset) {
        // Shows the toast at once near the top centre, yOffset pixels down, and returns it so the
        // caller can cancel it early.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
        return toast;
    }

    public static Toast showDialog(Context context, int text, int yOffset) {
        return showToast(context, context.getString(text), yOffset);
    }

    public static void showNotification(Context context, int id, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted when the notification service is unavailable.
        if (manager == null) {
            return;
        }
        // Re-creating a channel whose id already exists does not duplicate it, so registering on
        // every call is harmless; the channel takes the notification title as its visible name. A
        // later call with the same id replaces the shown notification, and auto-cancel removes it
        // when tapped.
        manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, title,
                NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }

    /**
     * Shows the popup immediately; the primary button dismisses it and opens the system NFC
     * settings, and a device without that settings screen only gets a log entry.
     */
    public static void showNfcDialog(final Activity activity) {
        Dialog dialog = createDialog(activity, R.string.nfc_off, R.string.merchant_registration_error_info);
        Button primary = dialog.findViewById(R.id.base_primary_button);
        primary.setVisibility(View.VISIBLE);
        primary.setText(R.string.ok);
        primary.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            } catch (ActivityNotFoundException e) {
                AppLog.logError(DialogFactory.class, e.getMessage(), e);
            }
        });
        dialog.show();
    }

    public static void showNfcDeadDialog(Activity activity) {
        showNfcDialog(activity);
    }

    public static void handleNfcDead(Activity activity) {
        showNfcDialog(activity);
    }

    // --- Support ---

    public static void callSupport(Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.help_number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.logError(DialogFactory.class, e.getMessage(), e);
        }
    }

    public static void dialCustomerSupport(Context context) {
        callSupport(context);
    }

    // --- Text ---

    public static CharSequence highlight(String message, String part) {
        // Bolds the first occurrence of part in message, and an empty, null or missing part leaves
        // the text unstyled. For example, "Hello Bob" with part "Bob" bolds characters 6 to 9.
        SpannableString text = new SpannableString(message);
        int start = TextUtils.isEmpty(part) ? -1 : message.indexOf(part);
        if (start >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static CharSequence highlightPhone(String message, String phone) {
        return highlight(message, phone);
    }

    public static CharSequence formatMessage(String message, String recipient) {
        return highlight(message, recipient);
    }

    /**
     * Builds up to two uppercase initials from whitespace-separated words, so "north wind river"
     * gives "NW". Trimming first keeps leading spaces from producing an empty first word, and a
     * blank name gives an empty string.
     */
    public static String toPlaceholderText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }

    public static void bindIcon(ImageView icon, String title) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // Keeps the low 24 bits of the title's hash as the colour and forces full alpha, so a
        // title always maps to the same opaque colour; a null title gives black.
        drawable.setColor(0xFF000000 | ((title == null ? 0 : title.hashCode()) & 0x00FFFFFF));
        icon.setImageDrawable(drawable);
        icon.setContentDescription(toPlaceholderText(title));
    }

    // --- Amounts ---

    public static String formatAmount(BigDecimal amount) {
        // Currency formatting follows the default locale, so symbol and decimals vary by device;
        // null formats as zero.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        return format.format(amount == null ? BigDecimal.ZERO : amount);
    }

    public static String formatAmount(Money amount) {
        return formatAmount(amount == null ? null : amount.getAmount());
    }

    public static String formatAmount(BigDecimal amount, TransactionType type) {
        return formatTransactionAmount(amount, type);
    }

    /**
     * Formats the absolute value and prefixes a minus only for a non-zero refund. Under a US
     * locale, -12.50 or 12.50 as a refund shows as -$12.50 and a zero refund as $0.00, while other
     * types never show a sign.
     */
    public static String formatTransactionAmount(BigDecimal amount, TransactionType type) {
        BigDecimal value = amount == null ? BigDecimal.ZERO : amount.abs();
        String text = formatAmount(value);
        return type == TransactionType.Refund && value.signum() != 0 ? "-" + text : text;
    }

    public static String formatMoney(BigDecimal amount, TransactionType type) {
        return formatTransactionAmount(amount, type);
    }

    public static String formatText(BigDecimal amount, TransactionType type) {
        // Negative amounts are routed to formatTransactionAmount, which drops the sign unless the
        // type is a refund; zero and positive amounts are formatted as they are, and null as zero.
        return amount != null && amount.signum() < 0 ? formatTransactionAmount(amount, type) : formatAmount(amount == null ? BigDecimal.ZERO : amount);
    }

    public static String formatText(String label, TransactionType type) {
        // Falls back to the enum constant's name when the label is empty, and to an empty string
        // when the type is also null.
        return TextUtils.isEmpty(label) ? (type == null ? "" : type.name()) : label;
    }

    /**
     * True only when the amount is strictly above the configured rate value. A null amount, a null
     * limit or a settings read that throws OperationApplicationException all give false, and the
     * last is also logged.
     */
    public static boolean isHvtAllowed(Money amount) {
        if (amount == null) {
            return false;
        }
        try {
            BigDecimal limit = AppSettings.getInstance().getRateValue();
            return limit != null && amount.getAmount().compareTo(limit) > 0;
        } catch (OperationApplicationException e) {
            AppLog.logError(DialogFactory.class, e.getMessage(), e);
            return false;
        }
    }

    /**
     * Checksum over a digit string: from the rightmost digit, every second digit is doubled, with
     * 9 subtracted when it exceeds 9, and the number passes when the sum ends in 0. For "18", 8
     * plus doubled 1 gives 10, valid; "19" gives 11, invalid. Any non-digit such as a space or
     * dash fails, and number must not be null.
     */
    public static boolean isValidNumber(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * Packs the first three dot-separated parts into one int, three decimal digits each, so
     * versions compare as plain integers: "1.2.3" gives 1002003 and "2.10b" gives 2010000.
     * Non-digits are stripped from each part, a part with no digits counts as 0, and parts above
     * 999 are capped, so the result stays below 1000000000.
     */
    public static int compareVersions(String version) {
        int value = 0;
        if (TextUtils.isEmpty(version)) {
            return value;
        }
        String[] parts = version.trim().split("\\.");
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    part = Integer.parseInt(parts[i].replaceAll("\\D", ""));
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            value = value * 1000 + Math.min(part, 999);
        }
        return value;
    }

    // --- Tabs ---

    public static void setTabPosition(SmartTabLayout tabs, int position) {
        highlightTab(tabs, position);
    }

    public static void selectTab(SmartTabLayout tabs, int position) {
        highlightTab(tabs, position);
    }

    /**
     * Walks the tabs from index 0 until getTabAt returns null and marks only the tab at position
     * as selected; an out-of-range position leaves every tab deselected.
     */
    public static void highlightTab(SmartTabLayout tabs, int position) {
        for (int i = 0; ; i++) {
            View tab = tabs.getTabAt(i);
            if (tab == null) {
                break;
            }
            tab.setSelected(i == position);
        }
    }

    // --- Users ---

    public static boolean isActiveUser(WelteRel user) {
        // Null lock and delete flags count as false, so a user is active unless either one is
        // explicitly true.
        return user != null && !Boolean.TRUE.equals(user.locked) && !Boolean.TRUE.equals(user.isDeleted);
    }

    /**
     * Each link of the group id chain is null-checked before its value is compared with
     * ADMIN_GROUP_ID.
     */
    public static boolean isAdmin(WelteRel user) {
        return user != null && user.mposGroupId != null && user.mposGroupId.value != null
                && user.mposGroupId.value == ADMIN_GROUP_ID;
    }

    public static boolean isAdminUser(WelteRel user) {
        return isAdmin(user);
    }

    /**
     * Returns the first admin in list order, or the first user when none is an admin; null or
     * empty input gives null.
     */
    public static WelteRel findAdminUser(List<WelteRel> users) {
        if (users == null) {
            return null;
        }
        for (WelteRel user : users) {
            if (isAdmin(user)) {
                return user;
            }
        }
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Null or empty lists give null rather than throwing.
     */
    public static WelteRel getLastUser(List<WelteRel> users) {
        return users == null || users.isEmpty() ? null : users.get(users.size() - 1);
    }

    public static String groupName(SequenceId groupId) {
        // A missing group id or value becomes an empty string rather than "null".
        return groupId == null || groupId.value == null ? "" : String.valueOf(groupId.value);
    }

    public static String getGroupName(SequenceId groupId) {
        return groupName(groupId);
    }

    /**
     * Needs both an available store and a non-empty stored token.
     */
    public static boolean isPasswordStored() {
        return SdkManager.getPrefs() != null && !TextUtils.isEmpty(SdkManager.getStoredToken());
    }

    // --- Provisioning flags ---

    public static PreferenceStore prefs() {
        // Prefers the store held by SdkManager and falls back to one for the application instance;
        // the choice is made again on every call, so the helpers below use whichever store is
        // available at that moment.
        return SdkManager.getPrefs() != null ? SdkManager.getPrefs()
                : PreferenceStore.get(MposApplication.getInstance());
    }

    public static void storeSerial(String serialNumber, String config) {
        // Serial and config are written separately, and isSerialStored checks only the serial.
        prefs().putString(KEY_SERIAL, serialNumber);
        prefs().putString(KEY_SERIAL_CONFIG, config);
    }

    public static boolean isSerialStored() {
        return !TextUtils.isEmpty(prefs().getString(KEY_SERIAL, null));
    }

    public static boolean isProvisioned() {
        // Absent flags read as false, so a fresh install is neither provisioned, set up nor
        // updated.
        return prefs().getBoolean(KEY_PROVISIONED, false);
    }

    public static void setProvisioned(boolean provisioned) {
        prefs().putBoolean(KEY_PROVISIONED, provisioned);
    }

    public static void setSetupDone(boolean setupDone) {
        prefs().putBoolean(KEY_SETUP_DONE, setupDone);
    }

    public static boolean isInstalled() {
        // Reads the flag that setSetupDone writes.
        return prefs().getBoolean(KEY_SETUP_DONE, false);
    }

    public static boolean isUpdated() {
        return prefs().getBoolean(KEY_UPDATED, false);
    }

    public static void setUpdated(boolean updated) {
        prefs().putBoolean(KEY_UPDATED, updated);
    }

    public static void updateProfile(String token, String previous) {
        // Writes only a non-null token that differs from previous, so a null token never clears
        // the stored one.
        if (token != null && !token.equals(previous)) {
            prefs().putString(KEY_PROFILE, token);
        }
    }

    // --- External requests ---

    public static boolean isPending() {
        return pendingRequest != null;
    }

    public static void handleIntent(Intent intent) {
        // Replaces any earlier pending request; isPending reports it until it is answered or
        // dropped.
        pendingRequest = intent;
    }

    public static void showIntent(Intent intent) {
        handleIntent(intent);
    }

    public static void handlePendingExtras(Intent intent) {
        // Reference comparison: only the very same Intent instance clears the request, so an older
        // intent cannot drop a newer one.
        if (intent == pendingRequest) {
            pendingRequest = null;
        }
    }

    /**
     * Answers the request with a copy of its intent carrying the amount and the transaction's
     * reference and id, then starts it from the application context, which needs NEW_TASK. The
     * amount is written in plain notation, so 1E+1 becomes "10". The pending request is cleared
     * even when no activity can receive the answer.
     */
    public static void launchIntent(Intent request, BigDecimal amount, TransactionBuilder transaction) {
        Intent result = new Intent(request);
        if (amount != null) {
            result.putExtra(EXTRA_AMOUNT, amount.toPlainString());
        }
        if (transaction != null) {
            result.putExtra(EXTRA_REFERENCE, transaction.reference);
            result.putExtra(EXTRA_TRANSACTION_ID, transaction.id);
        }
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MposApplication.getInstance().startActivity(result);
        } catch (ActivityNotFoundException e) {
            AppLog.logError(DialogFactory.class, e.getMessage(), e);
        }
        pendingRequest = null;
    }

    // --- Activity state ---

    public static void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public static void onActivityPaused(Activity activity) {
        // Only the current activity clears the field, so a late pause from an older activity does
        // not erase a newer resumed one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public static void onMainBackPressed(Activity activity) {
        // Sends the whole task to the background instead of finishing the activity, so the app
        // keeps its state.
        activity.moveTaskToBack(true);
    }
}
