/*
 * Stand-in for the framework's text access point, written from the project's callers: asks the shared text provider.
 */
package org.eclipse.scout.rt.shared;

import java.util.Locale;

public final class TEXTS {

  private TEXTS() {
  }

  public static String get(String key, String... messageArguments) {
    return ScoutTexts.getInstance().getText(key, messageArguments);
  }

  public static String get(Locale locale, String key, String... messageArguments) {
    return ScoutTexts.getInstance().getText(locale, key, messageArguments);
  }
}
