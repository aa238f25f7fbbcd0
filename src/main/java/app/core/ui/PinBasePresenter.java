package app.core.ui;

/**
 * PIN change as steps: the old PIN is checked, then a new PIN is entered and confirmed. Each full
 * PIN reaches verifyPin, which acts on the current step.
 */
public abstract class PinBasePresenter extends PinPresenter {

    public enum PinStep {
        OLD_PIN,
        NEW_PIN,
        CONFIRM_PIN
    }

    public PinStep step = PinStep.OLD_PIN;
    public String oldPin = "";
    public String newPin = "";

    public void startPinFlow() {
        requestOldPin();
    }

    public void requestOldPin() {
        this.oldPin = "";
        this.pin = "";
        this.step = PinStep.OLD_PIN;
        this.uiBus.post(new EnterOldPinEvent());
    }

    public void requestNewPin() {
        this.newPin = "";
        this.pin = "";
        this.step = PinStep.NEW_PIN;
        this.uiBus.post(new EnterNewPinEvent());
    }

    public void promptConfirmPin() {
        this.newPin = this.pin;
        this.pin = "";
        this.step = PinStep.CONFIRM_PIN;
        this.uiBus.post(new ConfirmNewPinEvent());
    }

    @Override
    public void verifyPin() {
        switch (step) {
            case OLD_PIN:
                this.oldPin = this.pin;
                refreshPinState();
                break;

            case NEW_PIN:
                promptConfirmPin();
                break;

            case CONFIRM_PIN:
                confirmNewPin();
                break;
        }
    }

    /**
     * Checks the old PIN with the server; the answer arrives in OnCheckPin.
     */
    public void refreshPinState() {
        this.retryPending = true;
    }

    /**
     * The server accepted the old PIN.
     */
    @Override
    public void onPinVerified() {
        if (step == PinStep.OLD_PIN) {
            onOldPinVerified();
            requestNewPin();
        }
    }

    public void onOldPinVerified() {
        this.retryPending = false;
    }

    /**
     * The server refused the old PIN.
     */
    @Override
    public void onInvalidPassword() {
        this.pin = "";
        resetPinState();
    }

    public void resetPinState() {
        this.uiBus.post(new InvalidOldPinEvent());
        requestOldPin();
    }

    /**
     * The second entry must equal the first; otherwise both are entered again.
     */
    public void confirmNewPin() {
        if (newPin.equals(pin)) {
            submitPinChange();
        } else {
            this.uiBus.post(new DifferentPinEvent());
            requestNewPin();
        }
    }

    /**
     * Sends the confirmed new PIN. Each flow sends it its own way.
     */
    public void submitPinChange() {
    }

    public static class EnterOldPinEvent {
    }

    public static class ShowOldPinEvent extends EnterOldPinEvent {
    }

    public static class PromptOldPinEvent extends EnterOldPinEvent {
    }

    public static class InvalidOldPinEvent {
    }

    public static class InvalidPinEvent extends InvalidOldPinEvent {
    }

    public static class CheckingPinEvent {
    }

    public static class EnterNewPinEvent {
    }

    public static class PromptNewPinEvent extends EnterNewPinEvent {
    }

    public static class ConfirmNewPinEvent {
    }

    public static class DifferentPinEvent {
    }

    public static class ResetPinEvent extends DifferentPinEvent {
    }

    public static class PinMismatchEvent extends DifferentPinEvent {
    }

    public static class RequestInProgressEvent {
    }

    public static class ConfirmPinEvent extends RequestInProgressEvent {
    }

    public static class GoToMainActivityEvent {
    }

    public static class PinChangedEvent extends GoToMainActivityEvent {
    }

    public static class SetupPaymentAcceptanceEvent {
    }

    public static class NotReadyEvent extends SetupPaymentAcceptanceEvent {
    }
}
