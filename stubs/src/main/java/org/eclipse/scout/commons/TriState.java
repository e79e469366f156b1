// Stand-in for the framework class org.eclipse.scout.commons.TriState (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

/**
 * A boolean with a third state "undefined".
 */
public enum TriState {
  UNDEFINED, TRUE, FALSE;

  /**
   * @return 1 for TRUE, 0 for FALSE, null for UNDEFINED.
   */
  public Integer getIntegerValue() {
    return this == TRUE ? Integer.valueOf(1) : (this == FALSE ? Integer.valueOf(0) : null);
  }

  /**
   * @return TRUE/FALSE for a boolean or a text "true"/"false" (also 1/0), UNDEFINED for null or anything else.
   */
  public static TriState parseTriState(Object value) {
    if (value instanceof TriState) {
      return (TriState) value;
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue() ? TRUE : FALSE;
    }
    if (value instanceof Number) {
      return ((Number) value).intValue() == 0 ? FALSE : TRUE;
    }
    if (value != null) {
      String s = value.toString().trim();
      if (s.equalsIgnoreCase("true") || s.equals("1")) {
        return TRUE;
      }
      if (s.equalsIgnoreCase("false") || s.equals("0")) {
        return FALSE;
      }
    }
    return UNDEFINED;
  }
}
