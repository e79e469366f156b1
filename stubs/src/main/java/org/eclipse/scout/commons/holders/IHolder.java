// Stand-in for the framework class org.eclipse.scout.commons.holders.IHolder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

/**
 * Holds one value of a given type (in- and out-parameter of calls, form data fields).
 */
public interface IHolder<T> {

  T getValue();

  void setValue(T value);

  Class<T> getHolderType();
}
