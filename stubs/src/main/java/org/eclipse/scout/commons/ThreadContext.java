// Stand-in for the framework class org.eclipse.scout.commons.ThreadContext (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Objects bound to the current thread, one per type. The locale is the one of {@link LocaleThreadLocal}.
 */
public final class ThreadContext {
  private static final ThreadLocal<Map<Class<?>, Object>> s_map = ThreadLocal.withInitial(HashMap::new);

  private ThreadContext() {
  }

  /**
   * @return the object of that type bound to this thread, or null.
   */
  @SuppressWarnings("unchecked")
  public static <T> T get(Class<T> type) {
    if (type == Locale.class) {
      return (T) LocaleThreadLocal.getExplicit();
    }
    return (T) s_map.get().get(type);
  }

  /**
   * Binds the object to this thread under its class.
   */
  public static void put(Object o) {
    if (o == null) {
      return;
    }
    if (o instanceof Locale) {
      LocaleThreadLocal.set((Locale) o);
      return;
    }
    s_map.get().put(o.getClass(), o);
  }

  public static void clear(Class<?> type) {
    if (type == Locale.class) {
      LocaleThreadLocal.set(null);
      return;
    }
    s_map.get().remove(type);
  }
}
