package app.history.model;

import butterknife.internal.Utils$1;

import app.api.ApiResult;

/**
 * Wrapper for Result object used as intermediate value
 */
public abstract class ValueWrapper<T> {
    /**
     * Container
     */
    public final ApiResult<T> value;
    public final ApiResult<T> result;
    public final ApiResult<T> response;

    /**
     * ValueWrapper constructor
     *
     * @param value wrapped Result object
     */
    public ValueWrapper(ApiResult<T> value) {
        this.value = value;
        this.result = value;
        this.response = value;
    }

    /**
     * Returns a string representation
     *
     * @return string representation
     */
    @Override
    public String toString() {
        return "" + this.getClass().getSimpleName() + Utils$1.indexOf(25, "") + value + "";
    }
}
