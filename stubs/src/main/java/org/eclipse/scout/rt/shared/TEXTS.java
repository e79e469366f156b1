/*
 * Stand-in for the framework's text access point, written from the project's callers: asks the shared text provider.
 */
package org.eclipse.scout.rt.shared;

public final class TEXTS {

  private TEXTS() {
  }

  public static String get(String key, String... messageArguments) {
    return ScoutTexts.getInstance().getText(key, messageArguments);
  }
}
