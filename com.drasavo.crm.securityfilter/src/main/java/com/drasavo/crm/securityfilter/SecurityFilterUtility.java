/*
 * Holds HTTP authentication header names and builds Basic Authorization header values.
 */
package com.drasavo.crm.securityfilter;

import com.drasavo.crm.securityfilter.internal.Base64Utility;

import java.io.UnsupportedEncodingException;

public final class SecurityFilterUtility {

  public static final String AUTH_HEADER_NAME = "Authorization";

  public static final String AUTHORIZED_HEADER_NAME = "Authorized";

  public static final String BASIC_REQUEST_PREFIX = "Basic";

  public static final String BASIC_REQUEST_CHARSET = "ISO-8859-1";

  /**
   * 'user' with password 'pw' gives 'user:pw', encoded as ISO-8859-1 bytes, Base64-encoded and
   * prefixed with 'Basic '.
   */
  public static String createBasicAuthRequest(String username, char[] password) throws UnsupportedEncodingException {
    StringBuffer cred = new StringBuffer(username).append(":").append(password);
    String encodedCred = Base64Utility.encode(cred.toString().getBytes(BASIC_REQUEST_CHARSET));
    return new StringBuffer(BASIC_REQUEST_PREFIX).append(" ").append(encodedCred).toString();
  }
}
