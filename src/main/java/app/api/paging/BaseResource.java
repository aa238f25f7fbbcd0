/*
 * Gives resources a public ID field of whatever type the subclass chooses.
 */
package app.api.paging;

public abstract class BaseResource<T> {

    public T ID;
}
