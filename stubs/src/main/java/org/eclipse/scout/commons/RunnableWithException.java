// Stand-in for the framework class org.eclipse.scout.commons.RunnableWithException (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

/**
 * A piece of work that returns a value and may throw anything.
 */
public interface RunnableWithException<T> {

  T run() throws Throwable;
}
