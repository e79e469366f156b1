// Stand-in for the framework class org.eclipse.scout.commons.LocaleUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.Locale;

public final class LocaleUtility {

  private LocaleUtility() {
  }

  /**
   * @return the locale of a text like "de", "de_CH" or "de_CH_variant" (also with '-'); null for null or blank.
   */
  public static Locale parse(String s) {
    if (s == null || s.trim().isEmpty()) {
      return null;
    }
    String[] p = s.trim().split("[_-]", 3);
    if (p.length == 1) {
      return new Locale(p[0]);
    }
    if (p.length == 2) {
      return new Locale(p[0], p[1]);
    }
    return new Locale(p[0], p[1], p[2]);
  }
}
