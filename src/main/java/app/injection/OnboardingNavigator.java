/*
 * Switches the onboarding screen shown in the fragment container to match an OnboardingStep, and
 * sets the toolbar's back button, help button, title and background for it. navigateToStep maps
 * each step to a fragment class, a factory, a title and flags, then hands off to showStepFragment.
 * showStepFragment does nothing if a fragment of that class is already shown, returns to an
 * existing back-stack entry when one matches, and otherwise replaces the container. Each fragment
 * it adds is tagged and put on the back stack under its simple class name, and the later lookups
 * rely on that name. The returned step is the one now shown.
 */
package app.injection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.onboarding.OnboardingStep;

import butterknife.internal.Constants$1;

import util.text.crypto.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.onboarding.AccountSetupFragment;
import com.mirelor.mpos2.onboarding.BoardCompletedFragment;
import com.mirelor.mpos2.onboarding.BoardDelayedFragment;
import com.mirelor.mpos2.onboarding.BoardFailedFragment;
import com.mirelor.mpos2.onboarding.BoardProcessingFragment;
import com.mirelor.mpos2.onboarding.ConfirmIdentityFragment;
import com.mirelor.mpos2.onboarding.DocumentsSignatureFragment;
import com.mirelor.mpos2.onboarding.DocumentsWelcomeFragment;
import com.mirelor.mpos2.onboarding.EmailValidationFragment;
import com.mirelor.mpos2.onboarding.QuizQuestionsFragment;
import com.mirelor.mpos2.onboarding.QuizWelcomeFragment;
import com.mirelor.mpos2.onboarding.StoreSetupBankInfoFragment;
import com.mirelor.mpos2.onboarding.StoreSetupBusinessInfoFragment;
import com.mirelor.mpos2.onboarding.StoreSetupPersonalInfoFragment;
import com.mirelor.mpos2.onboarding.StoreSetupWelcomeFragment;
import com.samsung.android.spaytouch.R;

public final class OnboardingNavigator {
    /**
     * Supplies a new fragment only when no fragment of the target type is shown and none can be
     * restored from the back stack.
     */
    public interface FragmentFactory {
        Fragment newInstance();
    }

    public static Fragment getCurrentFragment(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentById(R.id.fragment_container);
    }

    /**
     * Returns the step to treat as current: currentStep unchanged when step is null or equal to
     * it, otherwise step. For NONE nothing is shown or changed.
     */
    public static OnboardingStep navigateToStep(FragmentManager fragmentManager, Toolbar toolbar, OnboardingStep currentStep, OnboardingStep step) {
        if (step == null || (currentStep != null && currentStep.equals(step))) {
            return currentStep;
        }

        switch (step) {
            case NONE:
                return step;
            case ACCOUNT_SETUP:
                // Flags are passed in the order back, help, top bar; only ACCOUNT_SETUP and
                // EMAIL_VERIFICATION show the back button.
                return showStepFragment(fragmentManager, toolbar, currentStep, step, true, true, true, R.string.create_account, null, AccountSetupFragment.class, AccountSetupFragment::newInstance);
            case EMAIL_VERIFICATION:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, true, true, true, R.string.verify_your_email, null, EmailValidationFragment.class, EmailValidationFragment::newInstance);
            case STORE_SETUP_WELCOME:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.continue_registration, null, StoreSetupWelcomeFragment.class, StoreSetupWelcomeFragment::newInstance);
            case STORE_SETUP_PERSONAL:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.who_you_are, null, StoreSetupPersonalInfoFragment.class, StoreSetupPersonalInfoFragment::newInstance);
            case STORE_SETUP_BUSINESS:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.how_you_use_the_app, null, StoreSetupBusinessInfoFragment.class, StoreSetupBusinessInfoFragment::newInstance);
            case STORE_SETUP_BANK:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.where_we_put_your_money, null, StoreSetupBankInfoFragment.class, StoreSetupBankInfoFragment::newInstance);
            case CREDIT_QUIZ_WELCOME:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.confirm_your_identity, null, QuizWelcomeFragment.class, QuizWelcomeFragment::newInstance);
            case CONFIRM_IDENTITY: {
                Bundle identityArguments = new Bundle();
                String argumentKey;
                boolean fromQuizWelcome;
                // The boolean argument records whether this step was reached from
                // CREDIT_QUIZ_WELCOME; the key string comes from a helper call in each branch.
                if (currentStep != null && currentStep.equals(OnboardingStep.CREDIT_QUIZ_WELCOME)) {
                    argumentKey = BuildConfig$1.equals(513, 58, "");
                    fromQuizWelcome = true;
                } else {
                    argumentKey = ColorGenerator$1.lastIndexOf("", 3, 58);
                    fromQuizWelcome = false;
                }
                identityArguments.putBoolean(argumentKey, fromQuizWelcome);

                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.confirm_your_identity, identityArguments, ConfirmIdentityFragment.class, ConfirmIdentityFragment::newInstance);
            }
            case CREDIT_QUIZ:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.confirm_your_identity, null, QuizQuestionsFragment.class, QuizQuestionsFragment::newInstance);
            case DOC_WELCOME:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.sign_agreement, null, DocumentsWelcomeFragment.class, DocumentsWelcomeFragment::newInstance);
            // Both document steps share one fragment, so moving from DOC_SIGNATURE_PENDING to
            // DOC_SIGNED leaves the screen and toolbar untouched and only the returned step
            // changes.
            case DOC_SIGNATURE_PENDING:
            case DOC_SIGNED:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.sign_agreement, null, DocumentsSignatureFragment.class, DocumentsSignatureFragment::newInstance);
            case BOARD_PROCESSING:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.application_in_progress, null, BoardProcessingFragment.class, BoardProcessingFragment::newInstance);
            case BOARD_DELAYED:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, false, R.string.application_in_progress, null, BoardDelayedFragment.class, BoardDelayedFragment::newInstance);
            case BOARD_COMPLETED:
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, true, true, R.string.application_approved, null, BoardCompletedFragment.class, BoardCompletedFragment::newInstance);
            case BOARD_FAILED:
                // BOARD_FAILED is the only step that hides the help button.
                return showStepFragment(fragmentManager, toolbar, currentStep, step, false, false, true, R.string.application_on_hold, null, BoardFailedFragment.class, BoardFailedFragment::newInstance);
            default:
                // Reached only by enum constants not listed above; the message wraps the step name
                // in helper-produced text.
                throw new UnsupportedOperationException(Constants$1.valueOf(47, "") + step + StringDecryptor.decode(84, 188, ""));
        }
    }

    public static OnboardingStep showStepFragment(FragmentManager fragmentManager, Toolbar toolbar, OnboardingStep currentStep, OnboardingStep step, boolean backVisible, boolean helpVisible, boolean topBarVisible, int titleResId, Bundle arguments, Class<? extends Fragment> fragmentType, FragmentFactory fragmentFactory) {
        // isInstance on a null current fragment is false, so an empty container always gets a
        // fragment.
        if (!fragmentType.isInstance(getCurrentFragment(fragmentManager))) {
            // When topBarVisible is true the bottom_stroke drawable is used, otherwise the
            // background_contrast color is used as the background.
            toolbar.setBackground(ContextCompat.getDrawable(toolbar.getContext(), topBarVisible ? R.drawable.bottom_stroke : R.color.background_contrast));
            toolbar.findViewById(R.id.toolbar_back_button).setVisibility(backVisible ? View.VISIBLE : View.GONE);
            ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(titleResId);
            toolbar.findViewById(R.id.toolbar_help_button).setVisibility(helpVisible ? View.VISIBLE : View.GONE);

            // With flags 0 this pops the entries above the one named after the fragment class,
            // leaving that entry's fragment on top; it returns false when no such entry exists. A
            // restored fragment keeps the arguments it was created with, so a Bundle passed now is
            // not applied.
            if (fragmentManager.popBackStackImmediate(fragmentType.getSimpleName(), 0)) {
                return step;
            }

            // Moving to an earlier step clears the back stack first
            if (currentStep != null && currentStep.isAfter(step)) {
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name it pops
                // every entry, so the new fragment becomes the only one on the stack.
                fragmentManager.popBackStackImmediate(null, 1);
            }

            Fragment fragment = fragmentFactory.newInstance();
            // arguments is null for every step except CONFIRM_IDENTITY.
            fragment.setArguments(arguments);
            // The tag and back-stack name must match what popBackStackImmediate above searches
            // for. commit() schedules the transaction, so getCurrentFragment can still return the
            // old fragment until it runs.
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragmentType.getSimpleName())
                    .addToBackStack(fragmentType.getSimpleName())
                    .commit();
        }
        return step;
    }
}
