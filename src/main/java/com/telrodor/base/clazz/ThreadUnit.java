/*
 * The base workon does nothing, so calling super is harmless.
 */
package com.telrodor.base.clazz;

/** Work run on a worker thread; subclasses override workon and may call super first. */
public class ThreadUnit {

	public void workon(Runnable runnable) {
	}
}
