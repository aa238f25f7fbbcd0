/*
 * Null checks that return their argument on success, so they can sit inside assignments. The plain
 * checks throw NullPointerException, while checkNotNullState throws IllegalStateException starting
 * with the class's canonical name, and checkBuilderRequirement only delegates to it.
 */
package app.lazy;

import butterknife.ButterKnife$1;

public final class Preconditions {
	public static <T> T checkNotNull(T value) {
		if (value == null) {
			throw new NullPointerException();
		}
		return value;
	}

	public static <T> T checkNotNull(T value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}

	public static <T> void checkNotNullState(T argument, Class<T> clazz) {
		if (argument == null) {
			throw new IllegalStateException(clazz.getCanonicalName() + ButterKnife$1.concat("", 98));
		}
	}

	public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
		checkNotNullState(requirement, clazz);
	}
}
