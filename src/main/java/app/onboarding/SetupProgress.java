/*
 * Gson model of onboarding progress, holding an attestation string, the current user's email and
 * an OnboardingStep under the JSON keys given by each SerializedName.
 */
package app.onboarding;

import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

public class SetupProgress {
    @SerializedName("attestation")
    public String attestation;
    @SerializedName("current_user_email")
    public String currentUserEmail;

    public OnboardingStep getStep() {
        return step;
    }

    public void setStep(OnboardingStep step) {
        this.step = step;
    }

    @SerializedName("step") public OnboardingStep step;

    public SetupProgress(String attestation, String currentUserEmail,
                         OnboardingStep step) {
        this.attestation = attestation;
        this.currentUserEmail = currentUserEmail;
        this.step = step;
    }

    /**
     * Because a no-argument constructor exists, Gson calls it, so a JSON object without a step key
     * yields NONE rather than null.
     */
    public SetupProgress() {
        this(null, null, OnboardingStep.NONE);
    }

    public void setCurrentUserEmail(String currentUserEmail) {
        this.currentUserEmail = currentUserEmail;
    }

    @Override
    public String toString() {
        // Builds the text from the simple class name, fixed labels and the email, step and
        // attestation values; null fields appear as "null".
        return SetupProgress.class.getSimpleName() +
                TextDrawable$2.split("", 1209, 100) + currentUserEmail + "" +
                TextDrawable$2.split("", 6, 123) + step +
                DebouncingOnClickListener$1.endsWith(4, 41, "") + attestation +
                "";
    }
}
