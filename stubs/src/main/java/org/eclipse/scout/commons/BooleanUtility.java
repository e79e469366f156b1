// Stand-in for the framework class org.eclipse.scout.commons.BooleanUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

public final class BooleanUtility {

  private BooleanUtility() {
  }

  /**
   * @return the value, false for null.
   */
  public static boolean nvl(Boolean b) {
    return nvl(b, false);
  }

  public static boolean nvl(Boolean b, boolean valueWhenNull) {
    return b != null ? b.booleanValue() : valueWhenNull;
  }
}
