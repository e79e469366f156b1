// Stand-in for the framework class org.eclipse.scout.commons.holders.DateHolder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

public class DateHolder extends Holder<java.util.Date> {
  private static final long serialVersionUID = 1L;

  public DateHolder() {
    super(java.util.Date.class);
  }
}
