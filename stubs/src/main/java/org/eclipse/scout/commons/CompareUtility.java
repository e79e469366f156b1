// Stand-in for the framework class org.eclipse.scout.commons.CompareUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.Arrays;

public final class CompareUtility {

  private CompareUtility() {
  }

  /**
   * Null-safe equality; arrays are compared by their elements.
   */
  public static boolean equals(Object a, Object b) {
    if (a == b) {
      return true;
    }
    if (a == null || b == null) {
      return false;
    }
    if (a instanceof Object[] && b instanceof Object[]) {
      return Arrays.deepEquals((Object[]) a, (Object[]) b);
    }
    if (a.getClass().isArray() && b.getClass().isArray()) {
      return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }
    return a.equals(b);
  }

  public static boolean notEquals(Object a, Object b) {
    return !equals(a, b);
  }

  /**
   * @return true if value equals one of the candidates.
   */
  public static boolean isOneOf(Object value, Object... candidates) {
    if (candidates == null) {
      return false;
    }
    for (Object c : candidates) {
      if (equals(value, c)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Null-safe order of two comparable values; null comes first.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> int compareTo(T a, T b) {
    if (a == null) {
      return b == null ? 0 : -1;
    }
    if (b == null) {
      return 1;
    }
    return ((Comparable) a).compareTo(b);
  }
}
