/*
 * Validates HTTP Basic credentials by replaying the client's Authorization header against a
 * configured URL and reading the status code: 200 accepts, 401 rejects, and anything else is an
 * error. Realm and URL come from required init parameters.
 */
package com.drasavo.crm.securityfilter;

import com.drasavo.crm.securityfilter.internal.Base64Utility;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;

public class CoreUserAuthenticator {
  private static final String REALM_PARAM = "realm";
  private static final String URL_PARAM = "com.drasavo.crm.auth.url";
  private String m_realm;
  private URL m_url;

  /**
   * Both parameters are mandatory; a malformed URL fails here rather than on the first request.
   */
  public CoreUserAuthenticator(FilterConfig config) throws Exception {
    if (config.getInitParameter(REALM_PARAM) == null) {
      throw new IllegalArgumentException("Missing init parameter '" + REALM_PARAM + "'");
    }
    m_realm = config.getInitParameter(REALM_PARAM);

    if (config.getInitParameter(URL_PARAM) == null) {
      throw new IllegalArgumentException("Missing init parameter '" + URL_PARAM + "'");
    }
    m_url = new URL(config.getInitParameter(URL_PARAM));
  }

  public String getRealm() {
    return m_realm;
  }

  public CoreUserPrincipal authenticate(HttpServletRequest req) throws IOException, InterruptedException, AuthenticationException {
    String header = req.getHeader("Authorization");
    if (header != null && header.matches("Basic .*")) {
      // Skips the six characters "Basic ". The split limit of 2 keeps colons inside the password,
      // so "bob:a:b" gives user "bob".
      String[] parts = new String(Base64Utility.decode(header.substring(6)), "ISO-8859-1").split(":", 2);
      // The principal carries the lowercased name, while the remote check sees the header exactly
      // as sent.
      String user = parts[0].toLowerCase();
      HttpURLConnection connection = (HttpURLConnection) m_url.openConnection();
      connection.setRequestProperty("Authorization", header);
      connection.setDefaultUseCaches(false);
      connection.setUseCaches(false);

      try {
        int statusCode = connection.getResponseCode();
        switch (statusCode) {
          case HttpURLConnection.HTTP_OK:
            return new CoreUserPrincipal(user);

          case HttpURLConnection.HTTP_UNAUTHORIZED:
            return null;

          // Any other status, for example 403 or 500, waits 200 ms and then throws with that
          // status.
          default:
            // unexpected status: delay 200ms before failing
            Thread.sleep(200L);
            throw new AuthenticationException(statusCode);
        }
      }
      finally {
        connection.disconnect();
      }
    }
    // A missing or non-Basic header yields null without any remote call.
    return null;
  }

  public void dispose() {
    m_realm = null;
    m_url = null;
  }

}
