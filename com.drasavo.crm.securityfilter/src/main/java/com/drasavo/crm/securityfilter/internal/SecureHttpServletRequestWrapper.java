package com.drasavo.crm.securityfilter.internal;

import java.security.Principal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Hands the principal that a security filter established to everything behind the filter. The
 * filters also use the type to recognise a request that was already authenticated.
 */
public class SecureHttpServletRequestWrapper extends HttpServletRequestWrapper {
  private final Principal m_principal;

  /**
   * The principal may be null; the wrapper then reports no user.
   */
  public SecureHttpServletRequestWrapper(HttpServletRequest request, Principal principal) {
    super(request);
    m_principal = principal;
  }

  @Override
  public Principal getUserPrincipal() {
    return m_principal;
  }

  @Override
  public String getRemoteUser() {
    // The remote user always follows the principal, so both getters always agree.
    return m_principal != null ? m_principal.getName() : null;
  }
}
