/*
 * Wraps one value and derives equality, hash code and string form from it, so instances can be
 * compared by content and used as map keys.
 */
package app.api.paging;

public abstract class ValueHolder<T> {

    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so two different subclasses holding the same value are
        // unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ValueHolder<?> other = (ValueHolder<?>) o;
        return value != null ? value.equals(other.value) : other.value == null;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which stays consistent with equals treating two null values as
        // equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
