/*
 * Ties configuration done at init to authentication done per request. init wraps the container
 * config so that parameters can be added, writes a JAAS login configuration when form mode is on,
 * and builds the caching authenticator from the wrapped config. That authenticator needs the realm
 * and URL parameters in either mode. doFilter either defers to the container principal or runs the
 * Basic check, and turns each outcome into a wrapped request or an error status.
 */
package com.drasavo.crm.securityfilter;

import com.drasavo.crm.securityfilter.internal.SecureHttpServletRequestWrapper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.Principal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Checks Basic credentials against the configured URL, with results cached per session. In form
 * mode, requests whose container principal is a CoreUserPrincipal are passed on with it, any other
 * request is passed on as it is, so that the application can log the user in.
 */
public class CoreUserSecurityFilter implements Filter {
  private static Logger LOG = Logger.getLogger(CoreUserSecurityFilter.class.getName());
  private static final String FORM_AUTH_PARAM = "com.drasavo.crm.auth.formAuth";
  private static final String JAAS_LOGIN_CLASS_PARAM = "com.drasavo.crm.jaas.login.class";
  public static final String URL_PARAM = "com.drasavo.crm.auth.url";

  /**
   * Created in init and cleared in destroy; doFilter assumes init has completed.
   */
  protected transient CoreUserAuthenticatorWithCache m_authenticator;
  /**
   * Set only by autoConfigLoginModule from the formAuth parameter; an absent value, or any value
   * other than "true" ignoring case, means false.
   */
  boolean m_formAuth = false;

  public boolean isFormAuth() {
    return m_formAuth;
  }

  @Override
  public void init(FilterConfig config) throws ServletException {
    try {
      WriteableFilterConfig writeableConfig = new WriteableFilterConfig(config);

      // Runs before the authenticator is built, so the login.conf path it stores is visible
      // through the config handed on.
      autoConfigLoginModule(writeableConfig);
      config = writeableConfig;
      m_authenticator = new CoreUserAuthenticatorWithCache(config);
    }
    catch (Throwable t) {
      // Any failure, including a missing realm or URL parameter, aborts filter startup.
      throw new ServletException(t);
    }
  }

  @Override
  public void destroy() {
    if (m_authenticator != null) {
      m_authenticator.dispose();
      m_authenticator = null;
    }
  }

  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
    // prevent double authentication
    if (request instanceof SecureHttpServletRequestWrapper) {
      // A request already wrapped by a filter of this package was authenticated earlier in the
      // chain, so it passes unchanged.
      chain.doFilter(request, response);
      return;
    }

    CoreUserPrincipal principal;
    HttpServletRequest req = (HttpServletRequest) request;
    HttpServletResponse res = (HttpServletResponse) response;

    if (isFormAuth()) {
      LOG.fine("perform form authentication");
      Principal principal2 = req.getUserPrincipal();
      // The check is by type, so a principal from any other login module is not exposed through
      // the wrapper.
      if (principal2 instanceof CoreUserPrincipal) {
        chain.doFilter(new SecureHttpServletRequestWrapper(req, principal2), res);
      }
      else {
        chain.doFilter(req, res);
      }
      return;
    }

    try {
      principal = m_authenticator.authenticate(req);
    }
    catch (AuthenticationException ae) {
      // The remote service answered with an unexpected status; that same status is returned
      // together with a Basic challenge.
      setAuthErrorStatus(res, ae.getServletStatusCode());
      return;
    }
    catch (Throwable t) {
      LOG.log(Level.SEVERE, "HTTP Authorization Header=" + (req.getHeader("Authorization") != null ? "***" : null), t);
      // Other failures, such as an unreachable URL, give 500 without a challenge.
      res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      return;
    }
    if (principal == null) {
      // A missing or non-Basic header, or rejected credentials, gives 401 with a challenge so the
      // client can retry with a login.
      setAuthErrorStatus(res, HttpServletResponse.SC_UNAUTHORIZED);
      return;
    }
    chain.doFilter(new SecureHttpServletRequestWrapper(req, principal), res);
  }

  private void setAuthErrorStatus(HttpServletResponse res, int servletResponseCode) throws IOException {
    // For example, realm Sales produces the header value Basic realm="Sales".
    res.setHeader("WWW-Authenticate", "Basic realm=\"" + m_authenticator.getRealm() + "\"");
    res.sendError(servletResponseCode);
  }

  /**
   * creates login module configuration and sets system property to that
   * 
   * @param writeableConfig
   * @throws Exception
   */
  protected void autoConfigLoginModule(WriteableFilterConfig writeableConfig) throws Exception {
    try {
      // Without form mode, no JAAS file is written and the config is left unchanged.
      m_formAuth = Boolean.parseBoolean(writeableConfig.getInitParameter(FORM_AUTH_PARAM));
      if (!m_formAuth) {
        return;
      }

      String jaasLoginClass = writeableConfig.getInitParameter(JAAS_LOGIN_CLASS_PARAM);
      if (jaasLoginClass == null || jaasLoginClass.trim()
                                                  .length() == 0) {
        throw new IllegalArgumentException("init parameter '" + JAAS_LOGIN_CLASS_PARAM + "' is not set");
      }

      String url = writeableConfig.getInitParameter(URL_PARAM);
      if (url == null || url.trim()
                            .length() == 0) {
        throw new IllegalArgumentException("init parameter '" + URL_PARAM + "' is not set");
      }

      // For class x.Y and URL u, this produces the entry coreJAASLogin { x.Y required
      // com.drasavo.crm.auth.url="u" debug=false; };
      StringBuffer loginFileContent = new StringBuffer();
      loginFileContent.append("coreJAASLogin {\n");
      loginFileContent.append("  ")
                      .append(jaasLoginClass)
                      .append(" required\n");
      loginFileContent.append("  ")
                      .append(URL_PARAM)
                      .append("=\"")
                      .append(url)
                      .append("\"\n");
      loginFileContent.append("  debug=false;\n");
      loginFileContent.append("};\n");
      loginFileContent.append("\n");
      // createTempFile only reserves a unique name; deleting that file and creating a directory
      // with the same name gives a fresh folder for login.conf.
      File dir = File.createTempFile("dir", "login");
      dir.delete();
      dir.mkdirs();
      dir.deleteOnExit();
      File loginConfFile = new File(dir, "login.conf");
      // createNewFile returns false if the file already exists, which stops startup instead of
      // reusing the existing file.
      if (!loginConfFile.createNewFile()) {
        throw new ServletException("unable to create login.conf");
      }
      // Stored in the wrapper so that code reading this filter config can find the file.
      writeableConfig.put("spnego.login.conf", loginConfFile.getCanonicalPath());
      // This system property applies to the whole JVM, so every LoginContext in the process that
      // uses the default configuration reads this file.
      System.setProperty("java.security.auth.login.config", loginConfFile.getCanonicalPath());
      FileWriter writer = null;
      try {
        writer = new FileWriter(loginConfFile);
        writer.append(loginFileContent.toString());
      }
      finally {
        if (writer != null) {
          writer.close();
        }
      }
      return;
    }
    catch (Throwable e) {
      throw new ServletException("Cannot install login-module configuration! " + e.getMessage());
    }
  }

  /**
   * FilterConfig decorator that layers local parameters over the container's parameters, which
   * cannot be changed.
   */
  public static final class WriteableFilterConfig implements FilterConfig {

    private final FilterConfig m_config;
    private final HashMap<String, String> m_localMap = new HashMap<String, String>();

    public WriteableFilterConfig(FilterConfig config) {
      this.m_config = config;
    }

    @Override
    public String getFilterName() {
      return m_config.getFilterName();
    }

    @Override
    public ServletContext getServletContext() {
      return m_config.getServletContext();
    }

    @Override
    public String getInitParameter(String name) {
      // A local entry wins over a container parameter of the same name, even when its value is
      // null.
      if (m_localMap.containsKey(name)) {
        return m_localMap.get(name);
      }
      return m_config.getInitParameter(name);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Enumeration<String> getInitParameterNames() {
      // collect keys
      HashSet<String> names = new HashSet<String>();
      Enumeration<String> e = m_config.getInitParameterNames();
      while (e.hasMoreElements()) {
        names.add(e.nextElement());
      }
      // The set merges the names, so a container parameter that is overridden locally is listed
      // once.
      names.addAll(m_localMap.keySet());
      return Collections.enumeration(names);
    }

    /**
     * Private to the wrapper yet callable by the enclosing filter; null or blank keys are ignored
     * without notice.
     */
    private void put(String key, String value) {
      if (key == null || key.trim()
                            .length() == 0) {
        return;
      }
      m_localMap.put(key, value);
    }
  }
}
