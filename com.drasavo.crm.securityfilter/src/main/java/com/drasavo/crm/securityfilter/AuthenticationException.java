/*
 * Checked exception carrying the HTTP status that the caller should send back when a remote
 * credential check ends unexpectedly.
 */
package com.drasavo.crm.securityfilter;

public class AuthenticationException extends Exception {
  private static final long serialVersionUID = 1L;
  private final int m_servletStatusCode;

  public AuthenticationException(int servletStatusCode) {
    m_servletStatusCode = servletStatusCode;
  }

  public int getServletStatusCode() {
    return m_servletStatusCode;
  }
}
