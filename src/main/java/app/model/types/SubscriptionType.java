/*
 * Subscription kinds, RECEIPTS or REPORTS, with no numeric codes.
 */
package app.model.types;

public enum SubscriptionType {
    RECEIPTS,
    REPORTS
}
