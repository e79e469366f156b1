// Stand-in for the framework class org.eclipse.scout.commons.CollectionUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class CollectionUtility {

  private CollectionUtility() {
  }

  @SafeVarargs
  public static <T> HashSet<T> hashSet(T... values) {
    HashSet<T> set = new HashSet<T>();
    if (values != null) {
      for (T v : values) {
        set.add(v);
      }
    }
    return set;
  }

  public static <T> List<T> copyList(Collection<? extends T> c) {
    return c == null ? new ArrayList<T>() : new ArrayList<T>(c);
  }

  public static <T> T firstElement(Collection<T> c) {
    if (c == null || c.isEmpty()) {
      return null;
    }
    return c.iterator().next();
  }

  public static <T> T lastElement(List<T> list) {
    if (list == null || list.isEmpty()) {
      return null;
    }
    return list.get(list.size() - 1);
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] toArray(Collection<? extends T> c, Class<T> componentType) {
    int n = (c == null ? 0 : c.size());
    T[] a = (T[]) Array.newInstance(componentType, n);
    return n == 0 ? a : c.toArray(a);
  }

}
