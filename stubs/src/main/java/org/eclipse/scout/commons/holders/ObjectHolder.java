// Stand-in for the framework class org.eclipse.scout.commons.holders.ObjectHolder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

public class ObjectHolder extends Holder<Object> {
  private static final long serialVersionUID = 1L;

  public ObjectHolder() {
    super(Object.class);
  }
}
