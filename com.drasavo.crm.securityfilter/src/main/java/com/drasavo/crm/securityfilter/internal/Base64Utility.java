package com.drasavo.crm.securityfilter.internal;

import java.util.Base64;

/**
 * Base64 for the credentials of HTTP Basic authentication.
 */
public final class Base64Utility {

  private Base64Utility() {
  }

  public static String encode(byte[] data) {
    return Base64.getEncoder().encodeToString(data);
  }

  /**
   * @throws IllegalArgumentException
   *           if the text is not valid Base64
   */
  public static byte[] decode(String text) {
    // Only surrounding whitespace is trimmed; the basic decoder rejects any whitespace or line
    // break inside the text.
    return Base64.getDecoder().decode(text.trim());
  }
}
