/*
 * Report kinds; SALES_REPORT is the only constant and has no numeric code.
 */
package app.model.enums;

public enum ReportType {
    SALES_REPORT
}
