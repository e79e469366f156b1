// Stand-in for the framework class org.eclipse.scout.commons.LocaleThreadLocal (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.Locale;

/**
 * The locale of the current thread (of the request it serves).
 */
public final class LocaleThreadLocal {
  private static final ThreadLocal<Locale> s_locale = new ThreadLocal<Locale>();

  private LocaleThreadLocal() {
  }

  /**
   * @return the thread's locale, or the JVM's default locale if none is set.
   */
  public static Locale get() {
    Locale l = s_locale.get();
    return l != null ? l : Locale.getDefault();
  }

  public static void set(Locale locale) {
    if (locale == null) {
      s_locale.remove();
    }
    else {
      s_locale.set(locale);
    }
  }

  static Locale getExplicit() {
    return s_locale.get();
  }
}
