/*
 * Onboarding progress states with integer codes from PROCESSING (1) to ERROR (5); there is no
 * lookup from a code back to a state.
 */
package app.model.onboarding;

public enum OnboardingStatus {
    PROCESSING(1),
    DELAYED(2),
    COMPLETED(3),
    FAILED(4),
    ERROR(5);

    public final int state;

    OnboardingStatus(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
