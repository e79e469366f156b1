// Stand-in for the framework's QL text base (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

/**
 * A query part that is a CharSequence through its rendered text.
 */
public abstract class AbstractText implements CharSequence {

  @Override
  public abstract String toString();

  @Override
  public int length() {
    return toString().length();
  }

  @Override
  public char charAt(int index) {
    return toString().charAt(index);
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return toString().subSequence(start, end);
  }
}
