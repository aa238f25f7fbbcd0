/*
 * Holds service keys and the server address in public static, non-final fields with matching
 * getters; each getter returns whatever was last assigned to its field.
 */
package app.security.checks;

/**
 * Keys and addresses of the services the app calls, set for the build or the run.
 */
public final class ApiConstants {

    /**
     * Keys start empty and the server address defaults to the local host, and each getter returns
     * these defaults until its field is assigned.
     */
    public static String apiKey = "";
    public static String apiToken = "";
    public static String serverUrl = "http://localhost:8080/";
    public static String attestationKey = "";
    public static String geocodingKey = "";
    public static String placesKey = "";
    public static String timeZoneKey = "";

    public ApiConstants() {
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static String getApiToken() {
        return apiToken;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getAttestationKey() {
        return attestationKey;
    }

    public static String getGeocodingKey() {
        return geocodingKey;
    }

    public static String getPlacesKey() {
        return placesKey;
    }

    public static String getTimeZoneKey() {
        return timeZoneKey;
    }
}
