// Stand-in for the framework class org.eclipse.scout.commons.Base64Utility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.Base64;

public final class Base64Utility {

  private Base64Utility() {
  }

  public static String encode(byte[] data) {
    return data == null ? null : Base64.getEncoder().encodeToString(data);
  }

  /**
   * Decodes Base64 text; line breaks and blanks in it are ignored.
   */
  public static byte[] decode(String s) {
    return s == null ? null : Base64.getMimeDecoder().decode(s);
  }
}
