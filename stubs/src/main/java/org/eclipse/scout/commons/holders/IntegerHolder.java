// Stand-in for the framework class org.eclipse.scout.commons.holders.IntegerHolder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

public class IntegerHolder extends Holder<Integer> {
  private static final long serialVersionUID = 1L;

  public IntegerHolder() {
    super(Integer.class);
  }

  public IntegerHolder(Integer value) {
    super(Integer.class, value);
  }
}
