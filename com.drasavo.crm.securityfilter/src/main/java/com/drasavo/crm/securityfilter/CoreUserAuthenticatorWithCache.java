/*
 * Puts a per-session cache in front of the remote Basic check. A principal accepted by the parent
 * is stored in the HTTP session with its creation time and reused for five minutes. After that,
 * the next request is checked remotely again.
 */
package com.drasavo.crm.securityfilter;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class CoreUserAuthenticatorWithCache extends CoreUserAuthenticator {
  public static final String CACHE_KEY = CachedPrincipalRef.class.getName();
  /**
   * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
   */
  private long m_cacheTimeout = 1000L * 60 * 5;

  public CoreUserAuthenticatorWithCache(FilterConfig config) throws Exception {
    super(config);
  }

  @Override
  public CoreUserPrincipal authenticate(HttpServletRequest req) throws IOException, InterruptedException, AuthenticationException {
    // getSession(false) means failed or header-less requests create no session; one is created
    // only after success.
    HttpSession session = req.getSession(false);
    if (session != null) {
      CachedPrincipalRef ref = (CachedPrincipalRef) session.getAttribute(CACHE_KEY);
      CoreUserPrincipal p = (ref != null ? ref.principal : null);
      if (p == null || ref == null || ref.timespamp + m_cacheTimeout < System.currentTimeMillis()) {
        session.setAttribute(CACHE_KEY, null);
        p = null;
      }
      if (p != null) {
        return p;
      }
    }
    CoreUserPrincipal p = super.authenticate(req);
    if (p != null) {
      session = req.getSession(true);
      synchronized (session) {
        session.setAttribute(CACHE_KEY, new CachedPrincipalRef(p));
      }
    }
    return p;
  }

  private static final class CachedPrincipalRef implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The principal is transient, so after session serialization it reads back as null and the
     * entry is treated as expired.
     */
    final transient CoreUserPrincipal principal;
    final long timespamp;

    CachedPrincipalRef(CoreUserPrincipal principal) {
      this.principal = principal;
      timespamp = System.currentTimeMillis();
    }
  }
}
