package org.zkoss.zrss;

/**
 * Holds a value so that it can be passed to prevent copying
 * 
 */
public final class Ref<T> {
	/** The value. */
	public T ref;

	/** Creates a holder for the given value. */
	public Ref(T object) {
		ref = object;
	}

	/**
	 * Leaves the value null until set is called, so callers can use this as an out-parameter.
	 */
	public Ref() {
	}

	/** get the hold ref */
	public T get() {
		return ref;
	}

	/** replace the hold ref */
	public void set(T object) {
		ref = object;
	}

}
