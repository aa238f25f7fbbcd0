/*
 * Mutable wrapper around a nullable Boolean that stays null until assigned.
 */
package app.request.config;

public class BooleanHolder {

    public Boolean value;
}
