/*
 * Three user roles with codes 1 to 3, which getValue returns boxed.
 */
package app.mpos.sdk.model.api.enums;

public enum UserGroup {
    Administrator(1),
    Manager(2),
    Sales(3);

    public final int value;

    UserGroup(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
