/*
 * Server maintenance phases, read from ServerConfig's serverMaintenanceStatus field.
 */
package app.model;

public enum MaintenanceState {
    PENDING,
    IN_PROGRESS,
    DONE
}
