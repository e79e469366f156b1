/*
 * Authenticates requests by the X.509 client certificate the container attached to them. The
 * certificate's validity period is checked, a user name is cut out of its subject DN with a
 * configurable regex, and the request goes on wrapped with that name as principal. Any failure
 * ends the request with status 500.
 */
package com.drasavo.crm.securityfilter;

import com.drasavo.crm.securityfilter.internal.SecureHttpServletRequestWrapper;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ClientCertificateSecurityFilter implements Filter {

  private static Logger LOG = Logger.getLogger(ClientCertificateSecurityFilter.class.getName());
  /**
   * Init parameter names that override the regex and its replacement; an absent parameter keeps
   * the default below.
   */
  private static final String USERNAME_REGEX = "com.drasavo.crm.securityfilter.clientcertificatececurityfilter.username_regex";
  private static final String USERNAME_REPLACEMENT = "com.drasavo.crm.securityfilter.clientcertificatececurityfilter.username_replacment";
  /**
   * The default captures a CN value; the leading greedy .* makes the last CN= in the DN win.
   */
  private String m_userNameRegEx = ".*[cC][nN]=([^,]*).*";
  private String m_userNameReplacement = "$1";

  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
    if (filterConfig.getInitParameter(USERNAME_REGEX) != null) {
      m_userNameRegEx = filterConfig.getInitParameter(USERNAME_REGEX);
    }

    if (filterConfig.getInitParameter(USERNAME_REPLACEMENT) != null) {
      m_userNameReplacement = filterConfig.getInitParameter(USERNAME_REPLACEMENT);
    }
  }

  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
    CoreUserPrincipal principal;
    HttpServletRequest req = (HttpServletRequest) request;
    HttpServletResponse res = (HttpServletResponse) response;

    try {
      principal = authenticate(req);
    }
    catch (Throwable t) {
      // Only whether an Authorization header exists is logged, masked as ***.
      LOG.log(Level.SEVERE, "HTTP Authorization Header=" + (req.getHeader("Authorization") != null ? "***" : null), t);
      res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      return;
    }
    // authenticate returns null for a missing, expired or not yet valid certificate, so these also
    // end in 500 rather than 401.
    if (principal == null) {
      res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      return;
    }
    chain.doFilter(new SecureHttpServletRequestWrapper(req, principal), res);

  }

  @Override
  public void destroy() {
  }

  protected X509Certificate extractCertificate(HttpServletRequest req) throws Exception {
    // The servlet container stores the client chain under this standard attribute; element 0 is
    // the client's own certificate.
    X509Certificate[] certs = (X509Certificate[]) req.getAttribute("javax.servlet.request.X509Certificate");
    if (certs != null && certs.length > 0) {
      return certs[0];
    }
    else {
      throw new Exception("No X.509 client certificate found in request");
    }
  }

  protected CoreUserPrincipal authenticate(HttpServletRequest req) {
    try {
      X509Certificate certificate = extractCertificate(req);

      // Throws an exception, if the certificate is not (yet) valid.
      certificate.checkValidity();

      String username = extractUserName(certificate);
      return new CoreUserPrincipal(username);
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  protected String extractUserName(X509Certificate certificate) {
    String name = certificate.getSubjectDN()
                             .getName();
    LOG.log(Level.INFO, name);
    // A comma is appended so the last attribute also ends with one. For example, "CN=jdoe,
    // OU=Sales" becomes "CN=jdoe, OU=Sales," and the default regex yields "jdoe". If the regex
    // does not match, replaceFirst returns the whole DN with its comma.
    String username = name.concat(",")
                          .replaceFirst(m_userNameRegEx, m_userNameReplacement);
    LOG.log(Level.INFO, username);

    return username;
  }

}
