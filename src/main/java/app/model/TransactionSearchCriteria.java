/*
 * Adds nothing of its own; all its state and behaviour come from TransactionEvents.
 */
package app.model;

public class TransactionSearchCriteria extends TransactionEvents {
}
