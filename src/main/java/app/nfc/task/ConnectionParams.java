/*
 * Immutable pair of a profile identifier and a bdkLabel, set once by the constructor and readable
 * through the public final fields or the matching getters.
 */
package app.nfc.task;

public final class ConnectionParams {

    public final String profileUniqueIdentifier;
    public final String bdkLabel;

    public ConnectionParams(String profileUniqueIdentifier, String bdkLabel) {
        this.profileUniqueIdentifier = profileUniqueIdentifier;
        this.bdkLabel = bdkLabel;
    }

    public String getProfileUniqueIdentifier() {
        return profileUniqueIdentifier;
    }

    public String getBdkLabel() {
        return bdkLabel;
    }
}
