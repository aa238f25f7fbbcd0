/*
 * Two terminal status constants, HvtCustomerDeclined and Hvt3DsAuthenticationDeclined, with no
 * numeric codes.
 */
package app.model.status;

public enum TerminalStatus {
    HvtCustomerDeclined,
    Hvt3DsAuthenticationDeclined
}
