/*
 * Mutable result of a bee check: device name, bee state and info, and an update state whose only
 * value is UP_TO_DATE.
 */
package app.device;

public final class Profile2 {

    public String name;
    public BeeState beeState;
    public String beeInfo;
    public UpdateState updateState;

    public enum BeeState {
        BEE_INSTALLED,
        BEE_NOT_INSTALLED,
        SE_NOT_ACCESSIBLE
    }

    public enum UpdateState {
        UP_TO_DATE
    }
}
