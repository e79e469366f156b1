/*
 * Authenticates servlet requests with SPNEGO/Kerberos, handled by the superclass, or with Basic
 * and session-cached credentials, handled by a local authenticator. In form-auth mode it passes
 * requests through without challenging. init reads the realm and KDC list before the superclass
 * initializes, so the generated krb5 and JAAS login texts can use them, and compiles the optional
 * GET path patterns. doFilter first tries principals cached on the session, then dispatches on the
 * Authorization header prefix, and authenticated requests continue down the chain wrapped with
 * their principal. Failures and unsupported headers get a 401 with WWW-Authenticate challenges.
 */
package com.drasavo.crm.securityfilter;

import com.drasavo.crm.securityfilter.internal.SecureHttpServletRequestWrapper;

import java.io.IOException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sourceforge.spnego.SpnegoAuthenticatorWithCache;
import net.sourceforge.spnego.SpnegoHttpFilterWithCache;

import org.ietf.jgss.GSSException;

public class HybridSecurityFilter extends SpnegoHttpFilterWithCache {

  static final Logger LOGGER = Logger.getLogger(HybridSecurityFilter.class.getName());

  // filter parameter names:

  private static final String AUTOCONFIG_REALM_PARAM = "spnego.autoconfig.realm";

  private static final String AUTOCONFIG_KDC_PARAM = "spnego.autoconfig.kdc";

  public static final String URL_PARAM = "com.drasavo.crm.auth.url";

  private static final String JAAS_LOGIN_CLASS_PARAM = "com.drasavo.crm.jaas.login.class";

  private static final String FORM_AUTH_PARAM = "com.drasavo.crm.auth.formAuth";

  private static final String SPNEGO_GET_PATH_INCLUDES_PARAM = "com.drasavo.crm.spnego.get.path.includes";

  /**
   * Suffix appended to the Basic challenge; it stays empty until init sets it, e.g. realm
   * EXAMPLE.COM gives ' realm="EXAMPLE.COM"' and the header value 'Basic realm="EXAMPLE.COM"'.
   */
  private String m_realmBasicHeaderValue = "";

  // kerberos/spnego auto-config
  private String m_realm = null;

  // kerberos/spnego auto-config
  private List<String/* KDC */> m_kdc = null;

  /**
   * When true, doFilter never challenges and only forwards requests, wrapping those whose
   * container principal is a CoreUserPrincipal.
   */
  boolean m_formAuth = false;

  /**
   * Created in init and disposed in destroy; used for Basic credentials and for principals cached
   * on the session.
   */
  private transient CoreUserAuthenticatorWithCache m_localAuthenticator;

  /**
   * Compiled from the path-includes parameter; stays null when it is absent or yields no valid
   * pattern, and then no GET request is offered Negotiate.
   */
  private Pattern[] m_spnegoGetPathIncludePatterns;

  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
    // Any failure, including the IllegalArgumentExceptions below, is rethrown wrapped in a
    // ServletException, so the container sees init fail.
    try {
      // parse kerberos/spnego auto-config

      // spnego
      m_realm = filterConfig.getInitParameter(AUTOCONFIG_REALM_PARAM);
      // The realm must be known before super.init, since createKrb5FileContent writes it into
      // default_realm and the realm sections.
      if (m_realm == null || m_realm.trim().length() == 0) {
        throw new IllegalArgumentException("init parameter '" + AUTOCONFIG_REALM_PARAM + "' is not set");
      }
      // Comma-separated KDC list, e.g. 'kdc1,kdc2' gives two entries; StringTokenizer yields no
      // empty tokens, so in effect the check below rejects whitespace-only entries.
      StringTokenizer st = new StringTokenizer(filterConfig.getInitParameter(AUTOCONFIG_KDC_PARAM), ",");
      m_kdc = new ArrayList<String/* KDC */>(st.countTokens());
      while (st.hasMoreElements()) {
        String kdc = st.nextToken();
        if (kdc == null || kdc.trim().length() == 0) {
          throw new IllegalArgumentException("init parameter '" + AUTOCONFIG_KDC_PARAM + "' has invalid value in list");
        }
        m_kdc.add(kdc);
      }
      // superclass initialization; uses the krb5/login file content built below
      super.init(filterConfig);
      if (!(m_realm == null || "".equals(m_realm))) {
        m_realmBasicHeaderValue = new StringBuilder(" realm=\"").append(m_realm).append('"').toString();
      }
      // parseBoolean treats an absent parameter or any value other than 'true' (case-insensitive)
      // as false.
      m_formAuth = Boolean.parseBoolean(filterConfig.getInitParameter(FORM_AUTH_PARAM));
      m_localAuthenticator = new CoreUserAuthenticatorWithCache(filterConfig);

      // spnego get optimization
      String spnegoGetPathIncludes = filterConfig.getInitParameter(SPNEGO_GET_PATH_INCLUDES_PARAM);
      if (spnegoGetPathIncludes != null) {
        m_spnegoGetPathIncludePatterns = parseFilterPatterns(spnegoGetPathIncludes);
      }
    }
    catch (Throwable t) {
      throw new ServletException(t);
    }
  }

  @Override
  public void destroy() {
    super.destroy();
    // The null check lets destroy run after a failed init, or a second time, without error.
    if (m_localAuthenticator != null) {
      m_localAuthenticator.dispose();
      m_localAuthenticator = null;
    }
  }

  public boolean isFormAuth() {
    return m_formAuth;
  }

  @Override
  public void doFilter(ServletRequest in, ServletResponse out, FilterChain chain) throws IOException, ServletException {
    if (in instanceof SecureHttpServletRequestWrapper) {
      // this request has already been seen and authenticated
      chain.doFilter(in, out);
      return;
    }
    HttpServletRequest httpRequest = (HttpServletRequest) in;
    HttpServletResponse httpResponse = (HttpServletResponse) out;
    // Form mode never sends a challenge or 401; unauthenticated requests continue unwrapped.
    if (isFormAuth()) {
      LOGGER.fine("perform form authentication");
      // check if the application has called httpRequest.login
      Principal principal = httpRequest.getUserPrincipal();
      if (principal instanceof CoreUserPrincipal) {
        chain.doFilter(new SecureHttpServletRequestWrapper(httpRequest, principal), httpResponse);
      }
      else {
        chain.doFilter(httpRequest, httpResponse);
      }
      return;
    }
    // getSession(false) avoids creating a session for requests that do not already have one.
    HttpSession session = httpRequest.getSession(false);
    if (session != null) {
      // if already authenticated before, re-authenticate using the principal that was cached on the session
      if (session.getAttribute(CoreUserAuthenticatorWithCache.CACHE_KEY) != null) {
        try {
          // A false result (no principal, or a non-authentication error) falls through to header
          // processing below rather than ending the request.
          if (doLocalPrincipalFilter(httpRequest, httpResponse, chain)) {
            return;
          }
        }
        catch (AuthenticationException ae) {
          handleAuthenticationException(ae, httpRequest, httpResponse);
          return;
        }
      }
      else if (session.getAttribute(SpnegoAuthenticatorWithCache.CACHE_KEY) != null) {
        try {
          // Same fall-through to header processing when the superclass does not report success.
          if (super.doFilterWithSuccessAnswer(httpRequest, httpResponse, chain)) {
            return;
          }
        }
        catch (GSSException e) {
          LOGGER.log(Level.WARNING, "doFilter() caught exception, unable to authenticate using spnego / sso switch to basic auth", e);
          // offerSupportedAuthenticationTypes already sets 401, so a GSS failure ends the request
          // with a fresh challenge.
          offerSupportedAuthenticationTypes(httpRequest, httpResponse);
          httpResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
          return;
        }
      }
    }
    String authzHeader = httpRequest.getHeader(SecurityFilterUtility.AUTH_HEADER_NAME);
    // A missing header or any scheme other than the Basic or Negotiate prefix gets the challenge
    // and 401, and the chain is not called.
    if (!isAuthenticationTypeSupported(authzHeader)) {
      LOGGER.fine(new StringBuilder("Unsupported Authentication: '").append(authzHeader).append("'").toString());
      offerSupportedAuthenticationTypes(httpRequest, httpResponse);
      return;
    }
    if (authzHeader.startsWith("Negotiate")) {
      super.doFilter(httpRequest, httpResponse, chain);
    }
    else if (authzHeader.startsWith(SecurityFilterUtility.BASIC_REQUEST_PREFIX)) {
      try {
        // Basic credentials go to the local authenticator first; if it yields no principal or
        // fails with something other than AuthenticationException, the superclass gets the
        // request.
        if (doLocalPrincipalFilter(httpRequest, httpResponse, chain)) {
          return;
        }
      }
      catch (AuthenticationException ae) {
        handleAuthenticationException(ae, httpRequest, httpResponse);
        return;
      }
      super.doFilter(httpRequest, httpResponse, chain);
    }
  }

  private void handleAuthenticationException(AuthenticationException e, HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
    LOGGER.log(Level.FINE, new StringBuilder("authentication failure: HTTP status ").append(e.getServletStatusCode()).toString());
    offerSupportedAuthenticationTypes(httpRequest, httpResponse);
    // Set after the challenge so the exception's status code replaces the 401 written by
    // offerSupportedAuthenticationTypes.
    httpResponse.setStatus(e.getServletStatusCode());
  }

  private boolean isAuthenticationTypeSupported(String authzHeader) {
    // The prefix checks are case-sensitive, so 'basic ...' or 'negotiate ...' counts as
    // unsupported.
    if ((authzHeader == null) || !(authzHeader.startsWith(SecurityFilterUtility.BASIC_REQUEST_PREFIX)
        || authzHeader.startsWith("Negotiate"))) {
      return false;
    }
    else {
      return true;
    }
  }

  /**
   * offer SPNEGO or basic authentication
   */
  private void offerSupportedAuthenticationTypes(HttpServletRequest req, HttpServletResponse resp) {
    List<String> authHeaders = new ArrayList<String>(2);
    // Non-GET requests always get Negotiate offered, GET requests only when their path info
    // matches a configured pattern; Basic is always offered, last.
    if (!"GET".equals(req.getMethod()) || offerSpnegoForGetRequest(req)) {
      authHeaders.add("Negotiate");
    }
    authHeaders.add(new StringBuilder(SecurityFilterUtility.BASIC_REQUEST_PREFIX).append(m_realmBasicHeaderValue).toString());
    // setHeader replaces any earlier WWW-Authenticate value and addHeader appends the rest, so the
    // response carries one header per scheme in list order.
    resp.setHeader("WWW-Authenticate", authHeaders.get(0));
    for (int i = 1; i < authHeaders.size(); i++) {
      resp.addHeader("WWW-Authenticate", authHeaders.get(i));
    }
    resp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
    LOGGER.fine(new StringBuilder("Offering authentication types [Negotiate, Basic")
        .append(m_realmBasicHeaderValue)
        .append("] with HTTP status ")
        .append(HttpServletResponse.SC_UNAUTHORIZED)
        .toString());
  }

  /**
   * Decides whether SPNEGO negotiation is offered for a GET request. <br>
   * Only GET requests whose path info matches one of the patterns configured with
   * {@link #SPNEGO_GET_PATH_INCLUDES_PARAM} get a SPNEGO offering. Without configured patterns no GET request does.
   *
   * @param req
   *          the request
   * @return true: offer to use SPNEGO, false: do not offer to use SPNEGO
   */
  protected boolean offerSpnegoForGetRequest(HttpServletRequest req) {
    if (m_spnegoGetPathIncludePatterns == null || m_spnegoGetPathIncludePatterns.length == 0) {
      return false;
    }

    String pathInfo = req.getPathInfo();
    if (pathInfo == null) {
      return false;
    }
    for (Pattern pattern : m_spnegoGetPathIncludePatterns) {
      if (pattern.matcher(pathInfo).matches()) {
        return true;
      }
    }
    return false;
  }

  private boolean doLocalPrincipalFilter(ServletRequest in, ServletResponse out, FilterChain chain) throws AuthenticationException, IOException, ServletException {
    CoreUserPrincipal principal;
    try {
      // AuthenticationException is rethrown for the caller to turn into a status response; every
      // other Throwable is swallowed and reported as not handled (false).
      principal = m_localAuthenticator.authenticate((HttpServletRequest) in);
    }
    catch (AuthenticationException ae) {
      throw ae;
    }
    catch (Throwable e) {
      return false;
    }
    if (principal == null) {
      return false;
    }
    // The wrapper carries the principal and lets doFilter skip authentication if the same request
    // passes this filter again.
    chain.doFilter(new SecureHttpServletRequestWrapper((HttpServletRequest) in, principal), out);
    return true;
  }

  @Override
  protected String createLoginFileContent(WriteableFilterConfig writeableConfig, String fileContent) throws Exception {
    // Both parameters are checked before the superclass content is built, so a missing one fails
    // init with the parameter named.
    String jaasLoginClass = writeableConfig.getInitParameter(JAAS_LOGIN_CLASS_PARAM);
    if (jaasLoginClass == null || jaasLoginClass.trim().length() == 0) {
      throw new IllegalArgumentException("init parameter '" + JAAS_LOGIN_CLASS_PARAM + "' is not set");
    }
    String url = writeableConfig.getInitParameter(URL_PARAM);
    if (url == null || url.trim().length() == 0) {
      throw new IllegalArgumentException("init parameter '" + URL_PARAM + "' is not set");
    }
    fileContent = super.createLoginFileContent(writeableConfig, fileContent);
    StringBuffer loginFileContent = new StringBuffer(fileContent);
    // core JAAS login module
    loginFileContent.append("coreJAASLogin {\n");
    loginFileContent.append("  ").append(jaasLoginClass).append(" required\n");
    loginFileContent.append("  ").append(URL_PARAM).append("=\"").append(url).append("\"\n");
    loginFileContent.append("  debug=false;\n");
    loginFileContent.append("};\n");
    loginFileContent.append("\n");
    return loginFileContent.toString();
  }

  /**
   * Builds krb5 configuration text on top of the given config from m_realm and m_kdc, so it relies
   * on init having parsed both before super.init. The realm name also serves as default domain and
   * as the '.realm' domain mapping, and each KDC becomes one 'kdc =' line in configured order.
   */
  protected String createKrb5FileContent(WriteableFilterConfig writeableConfig, String config) {
    StringBuffer krb5FileContent = new StringBuffer(config);
    krb5FileContent.append("[libdefaults]\n");
    krb5FileContent.append(new StringBuilder("    default_realm = ").append(m_realm).append("\n").toString());
    krb5FileContent.append("    default_tkt_enctypes = aes128-cts rc4-hmac des3-cbc-sha1 des-cbc-md5 des-cbc-crc\n");
    krb5FileContent.append("    default_tgs_enctypes = aes128-cts rc4-hmac des3-cbc-sha1 des-cbc-md5 des-cbc-crc\n");
    krb5FileContent.append("    permitted_enctypes   = aes128-cts rc4-hmac des3-cbc-sha1 des-cbc-md5 des-cbc-crc\n");
    // A limit of 1 byte means Kerberos messages are sent over TCP rather than UDP.
    krb5FileContent.append("    udp_preference_limit = 1\n");
    krb5FileContent.append("\n");
    krb5FileContent.append("[realms]\n");
    krb5FileContent.append(new StringBuilder("    ").append(m_realm).append(" = {\n").toString());
    for (String kdc : m_kdc) {
      krb5FileContent.append(new StringBuilder("        kdc = ").append(kdc).append("\n").toString());
    }
    krb5FileContent.append(new StringBuilder("    default_domain = ").append(m_realm).append("\n").toString());
    krb5FileContent.append("    }\n");
    krb5FileContent.append("[domain_realm]\n");
    krb5FileContent.append(new StringBuilder("    .").append(m_realm).append(" = ").append(m_realm).append("\n").toString());
    krb5FileContent.append("\n");
    return krb5FileContent.toString();
  }

  /**
   * Delimited patterns such as "*, foo?bar, *baz*, "<br>
   * Parts are delimited by ",". Wildcards are <code>*</code> and <code>?</code>.
   *
   * @param filter
   *          Null or delimited patterns such as "*, foo?bar, *baz*, "
   * @return null if there is no valid pattern in param filter, else pattern array.
   */
  protected Pattern[] parseFilterPatterns(String filter) {
    if (filter == null) {
      return null;
    }
    List<Pattern> patterns = new ArrayList<Pattern>();
    for (String filterPattern : filter.split(",")) {
      filterPattern = filterPattern.trim();
      if (filterPattern.length() > 0) {
        try {
          filterPattern = toRegexPattern(filterPattern);
          Pattern pattern = Pattern.compile(filterPattern);
          patterns.add(pattern);
        }
        catch (Exception e) {
          System.err.println(new StringBuilder("invalid filter pattern: ").append(e).toString());
        }
      }
    }
    // Returns null rather than an empty array when nothing compiled; offerSpnegoForGetRequest
    // treats both the same.
    if (patterns.isEmpty()) {
      return null;
    }
    return patterns.toArray(new Pattern[patterns.size()]);
  }

  /**
   * @param value
   *          Pattern with <code>*</code>,<code>?</code> and optional <code>regex:</code> part.
   * @return regular expression string, might be null if param value is null.
   */
  protected String toRegexPattern(String value) {
    if (value == null) {
      return null;
    }
    String pattern = value.trim();
    // "regex:" prefix: the rest is used as a regular expression as is
    if (pattern.startsWith("regex:")) {
      return pattern.substring("regex:".length());
    }
    // Order matters: literal dots are escaped first, because the '*' replacement adds dots that
    // must stay wildcards. Example: '*.jsp' becomes '*\.jsp', then '.*\.jsp', and 'a?c' becomes
    // 'a.c'. Other regex characters pass through unescaped.
    pattern = pattern.replaceAll("[.]", "\\\\.");
    pattern = pattern.replaceAll("[*]", ".*");
    pattern = pattern.replaceAll("[?]", ".");
    return pattern;
  }
}
