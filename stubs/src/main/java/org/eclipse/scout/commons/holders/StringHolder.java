// Stand-in for the framework class org.eclipse.scout.commons.holders.StringHolder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

public class StringHolder extends Holder<String> {
  private static final long serialVersionUID = 1L;

  public StringHolder() {
    super(String.class);
  }

  public StringHolder(String value) {
    super(String.class, value);
  }
}
