/*
 * Binds ValueHolder to Integer so a single integer can be used as a typed result. The constructor
 * only hands the value to the superclass.
 */
package app.model;

import app.api.paging.ValueHolder;

public class IntegerResult extends ValueHolder<Integer> {

	public IntegerResult(Integer value) {
		super(value);
	}
}
