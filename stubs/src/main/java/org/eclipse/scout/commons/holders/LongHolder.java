// Stand-in for the framework class org.eclipse.scout.commons.holders.LongHolder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

public class LongHolder extends Holder<Long> {
  private static final long serialVersionUID = 1L;

  public LongHolder() {
    super(Long.class);
  }

  public LongHolder(long value) {
    super(Long.class, value);
  }
}
