package nfc.apdu;

/**
 * Stand-in for the card reader SDK's ResponseHandler (the reader is a device, not served here):
 * receives the secure element's events (HCI event bytes: type, code, data).
 */
public interface ResponseHandler {
    void onResponse(byte[] response);
}
