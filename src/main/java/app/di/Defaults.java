/*
 * Holds one constant that is null, so unboxing it to int throws NullPointerException.
 */
package app.di;

public final class Defaults {
  public static final Integer EMPTY_INTEGER = null;
}
