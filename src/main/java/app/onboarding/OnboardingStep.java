/*
 * Onboarding steps in declaration order, which isAfter and isBefore compare by ordinal.
 */
package app.onboarding;

import app.model.onboarding.OnboardingStatus;

public enum OnboardingStep {
    NONE,
    ACCOUNT_SETUP,
    EMAIL_VERIFICATION,
    STORE_SETUP_WELCOME,
    STORE_SETUP_PERSONAL,
    STORE_SETUP_BUSINESS,
    STORE_SETUP_BANK,
    CREDIT_QUIZ_WELCOME,
    CONFIRM_IDENTITY,
    CREDIT_QUIZ,
    DOC_WELCOME,
    DOC_SIGNATURE_PENDING,
    DOC_SIGNED,
    BOARD_PROCESSING,
    BOARD_DELAYED,
    BOARD_COMPLETED,
    BOARD_FAILED;

    /**
     * The comparison is strict: BOARD_DELAYED.isAfter(DOC_SIGNED) is true, and a step compared
     * with itself is neither after nor before.
     */
    public boolean isAfter(OnboardingStep step) {
        return compareTo(step) > 0;
    }

    public boolean isBefore(OnboardingStep step) {
        return compareTo(step) < 0;
    }

    /**
     * Maps the four board statuses to their steps and any other status to NONE. A null status
     * throws NullPointerException at the switch.
     */
    public static OnboardingStep from(OnboardingStatus status) {
        switch (status) {
            case PROCESSING:
                return BOARD_PROCESSING;
            case DELAYED:
                return BOARD_DELAYED;
            case COMPLETED:
                return BOARD_COMPLETED;
            case FAILED:
                return BOARD_FAILED;
            default:
                return NONE;
        }
    }
}
