/*
 * Wraps a Provider so that the delegate is called until one call returns, and that stored result
 * is then served on every later get, which makes the wrapper usable both as a Provider and as a
 * Lazy. of and provider build the wrapper, and they hand back an existing DoubleCheck unchanged so
 * wrappers never nest. get uses double-checked locking over the volatile value field and drops the
 * delegate once a value is stored.
 */
package app.lazy;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import dagger.Lazy;

import javax.inject.Provider;

public final class DoubleCheck<T>
		implements Provider<T>, Lazy<T> {
	/**
	 * A unique marker meaning no value is stored yet. It is compared by identity, so a provider
	 * that returns null still counts as initialized and null is served from then on.
	 */
	public static final Object UNINITIALIZED = new Object();
	public volatile Provider<T> provider;
	public volatile Object value = UNINITIALIZED;

	public DoubleCheck(Provider<T> provider) {
		this.provider = provider;
	}

	// Fails when a different value was already stored while the provider was running.
	public static Object assertSameInstance(Object currentValue, Object newValue) {
		if (((currentValue != UNINITIALIZED) && (!(currentValue instanceof Sentinel))) && (currentValue != newValue)) {
			throw new IllegalStateException(DebouncingOnClickListener$1.endsWith(6, 122, "") + currentValue
					+ ColorGenerator$1.lastIndexOf("", 255, 55) + newValue
					+ ButterKnife$1.concat("", 1295));
		}
		return newValue;
	}

	public static <P extends Provider<T>, T> Provider<T> of(P provider) {
		Preconditions.checkNotNull(provider);
		// Returning an existing DoubleCheck avoids locking twice around the same delegate.
		if ((provider instanceof DoubleCheck)) {
			return ((Provider) provider);
		}
		return new DoubleCheck(provider);
	}

	public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
		return of(delegate);
	}

	@Override
	public T get() {
		// This first read happens outside the lock, so callers return without synchronizing once a
		// value is set. The field is volatile, which makes a stored value visible to other
		// threads.
		Object result = value;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				// The value is read again under the lock because another thread may have stored it
				// between the first read and acquiring the monitor.
				result = value;
				if (result == UNINITIALIZED) {
					result = provider.get();
					// The monitor is reentrant, so provider.get() on this same thread can call
					// back into this get and store a value first. In that case the check throws
					// rather than silently replacing that value.
					assertSameInstance(value, result);
					value = result;
					provider = null;
				}
				return (T) result;
			}
		}
		return (T) result;
	}
}
