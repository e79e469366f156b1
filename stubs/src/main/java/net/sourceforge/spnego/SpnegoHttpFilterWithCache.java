// Stand-in for SpnegoHttpFilterWithCache of the SPNEGO HTTP filter library (package
// net.sourceforge.spnego), which no registry serves under this package: a servlet filter that lets
// a request through with the Kerberos principal of its "Negotiate" token or "Basic" password (see
// SpnegoAuthenticatorWithCache) and answers 401 otherwise. On init it writes the krb5 and JAAS
// files that subclasses fill in and points the JVM at them.
package net.sourceforge.spnego;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Principal;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginException;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.ietf.jgss.GSSException;

public class SpnegoHttpFilterWithCache implements Filter {
  private static final Logger LOG = Logger.getLogger(SpnegoHttpFilterWithCache.class.getName());
  private SpnegoAuthenticatorWithCache m_authenticator;

  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
    try {
      WriteableFilterConfig config = new WriteableFilterConfig(filterConfig);
      File dir = Files.createTempDirectory("spnego").toFile();
      dir.deleteOnExit();
      String krb5 = createKrb5FileContent(config, "");
      if (krb5.trim().length() > 0) {
        System.setProperty("java.security.krb5.conf", write(new File(dir, "krb5.conf"), krb5));
      }
      System.setProperty("java.security.auth.login.config", write(new File(dir, "login.conf"), createLoginFileContent(config, "")));
      // the JAAS configuration is read again from the file just written
      Configuration.setConfiguration(null);
      m_authenticator = new SpnegoAuthenticatorWithCache(config.getInitParameter("spnego.preauth.username"), config.getInitParameter("spnego.preauth.password"));
    }
    catch (Exception e) {
      throw new ServletException(e);
    }
  }

  @Override
  public void destroy() {
    m_authenticator = null;
  }

  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
    HttpServletRequest req = (HttpServletRequest) request;
    HttpServletResponse res = (HttpServletResponse) response;
    try {
      if (doFilterWithSuccessAnswer(req, res, chain)) {
        return;
      }
    }
    catch (GSSException e) {
      LOG.log(Level.FINE, "SPNEGO authentication failed", e);
    }
    res.setHeader("WWW-Authenticate", "Negotiate");
    res.addHeader("WWW-Authenticate", "Basic");
    res.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
  }

  /**
   * @return true if the request was authenticated and passed down the chain, false if it was not
   *         (nothing is sent then)
   */
  protected boolean doFilterWithSuccessAnswer(HttpServletRequest req, HttpServletResponse res, FilterChain chain) throws GSSException, IOException, ServletException {
    Principal principal;
    try {
      principal = m_authenticator.authenticate(req, res);
    }
    catch (LoginException e) {
      LOG.log(Level.FINE, "Kerberos login failed", e);
      return false;
    }
    if (principal == null) {
      return false;
    }
    final Principal user = principal;
    chain.doFilter(new HttpServletRequestWrapper(req) {
      @Override
      public Principal getUserPrincipal() {
        return user;
      }

      @Override
      public String getRemoteUser() {
        return user.getName();
      }
    }, res);
    return true;
  }

  /**
   * @return the JAAS login configuration: fileContent plus the entries "spnego-client" and
   *         "spnego-server"
   */
  protected String createLoginFileContent(WriteableFilterConfig writeableConfig, String fileContent) throws Exception {
    return fileContent
        + "spnego-client {\n  com.sun.security.auth.module.Krb5LoginModule required;\n};\n\n"
        + "spnego-server {\n  com.sun.security.auth.module.Krb5LoginModule required storeKey=true isInitiator=false;\n};\n\n";
  }

  /**
   * @return the Kerberos configuration; none unless a subclass adds it
   */
  protected String createKrb5FileContent(WriteableFilterConfig writeableConfig, String config) {
    return config;
  }

  private static String write(File file, String content) throws IOException {
    Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    file.deleteOnExit();
    return file.getCanonicalPath();
  }

  /**
   * The filter's configuration as handed to the file builders.
   */
  public static class WriteableFilterConfig implements FilterConfig {
    private final FilterConfig m_config;

    public WriteableFilterConfig(FilterConfig config) {
      m_config = config;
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
      return m_config.getInitParameter(name);
    }

    @Override
    public Enumeration<String> getInitParameterNames() {
      return m_config.getInitParameterNames();
    }
  }
}
