// Stand-in for the framework class org.eclipse.scout.commons.holders.BooleanHolder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

public class BooleanHolder extends Holder<Boolean> {
  private static final long serialVersionUID = 1L;

  public BooleanHolder() {
    super(Boolean.class);
  }

  public BooleanHolder(Boolean value) {
    super(Boolean.class, value);
  }
}
