/*
 * Provider subtype adding no methods; get() remains its only contract.
 */
package app.lazy;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {
}
