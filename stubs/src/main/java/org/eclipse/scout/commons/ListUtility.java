// Stand-in for the framework class org.eclipse.scout.commons.ListUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ListUtility {

  private ListUtility() {
  }

  /**
   * @return the elements separated by ", ".
   */
  public static String format(Collection<?> c) {
    return format(c, ", ");
  }

  public static String format(Collection<?> c, String delimiter) {
    StringBuilder b = new StringBuilder();
    if (c != null) {
      for (Object o : c) {
        if (b.length() > 0 && delimiter != null) {
          b.append(delimiter);
        }
        b.append(o);
      }
    }
    return b.toString();
  }

  /**
   * @return the comma-separated elements of s, trimmed, empty ones left out.
   */
  public static List<Object> parse(String s) {
    List<Object> list = new ArrayList<Object>();
    if (s != null) {
      for (String t : s.split(",")) {
        t = t.trim();
        if (!t.isEmpty()) {
          list.add(t);
        }
      }
    }
    return list;
  }

  public static boolean containsAny(Collection<?> c, Collection<?> values) {
    if (c == null || values == null) {
      return false;
    }
    for (Object v : values) {
      if (c.contains(v)) {
        return true;
      }
    }
    return false;
  }

  public static boolean containsAny(Collection<?> c, Object... values) {
    return values != null && containsAny(c, Arrays.asList(values));
  }

  /**
   * @return the elements of all collections, in order.
   */
  @SafeVarargs
  public static <T> List<T> combine(Collection<? extends T>... collections) {
    List<T> list = new ArrayList<T>();
    for (Collection<? extends T> c : collections) {
      if (c != null) {
        list.addAll(c);
      }
    }
    return list;
  }

  /**
   * @return the one distinct non-null element of the array, or null if there is none or more than one.
   */
  @SuppressWarnings("unchecked")
  public static <T> T getUnique(Object[] a) {
    if (a == null) {
      return null;
    }
    Set<Object> set = new LinkedHashSet<Object>();
    for (Object o : a) {
      if (o != null) {
        set.add(o);
      }
    }
    return set.size() == 1 ? (T) set.iterator().next() : null;
  }
}
