// Stand-in for SpnegoAuthenticatorWithCache of the SPNEGO HTTP filter library (package
// net.sourceforge.spnego), which no registry serves under this package: it checks a Kerberos
// "Negotiate" token or a Kerberos user name and password, and caches the principal in the session.
package net.sourceforge.spnego;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.util.Base64;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.Oid;

public class SpnegoAuthenticatorWithCache {
  public static final String CACHE_KEY = SpnegoAuthenticatorWithCache.class.getName() + ".principal";
  private static final String SPNEGO_OID = "1.3.6.1.5.5.2";

  private final String m_serverUser;
  private final String m_serverPassword;
  private Subject m_serverSubject;

  public SpnegoAuthenticatorWithCache(String serverUser, String serverPassword) {
    m_serverUser = serverUser;
    m_serverPassword = serverPassword;
  }

  /**
   * @return the principal of the request's Authorization header ("Negotiate" token or "Basic"
   *         Kerberos password), or the one cached in the session; null if there is none or it is
   *         not valid.
   */
  public Principal authenticate(HttpServletRequest req, HttpServletResponse res) throws GSSException, LoginException {
    String header = req.getHeader("Authorization");
    Principal principal = null;
    if (header != null && header.startsWith("Negotiate ")) {
      principal = acceptToken(Base64.getDecoder().decode(header.substring(10).trim()), res);
    }
    else if (header != null && header.startsWith("Basic ")) {
      String[] parts = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.ISO_8859_1).split(":", 2);
      LoginContext context = new LoginContext("spnego-client", SpnegoProvider.getUsernamePasswordHandler(parts[0], parts.length > 1 ? parts[1] : ""));
      context.login();
      context.logout();
      principal = new SpnegoPrincipal(parts[0]);
    }
    else if (req.getSession(false) != null) {
      return (Principal) req.getSession(false).getAttribute(CACHE_KEY);
    }
    if (principal != null) {
      req.getSession(true).setAttribute(CACHE_KEY, principal);
    }
    return principal;
  }

  private Principal acceptToken(final byte[] token, HttpServletResponse res) throws GSSException, LoginException {
    GSSContext context;
    try {
      context = Subject.doAs(getServerSubject(), new PrivilegedExceptionAction<GSSContext>() {
        @Override
        public GSSContext run() throws GSSException {
          GSSManager manager = GSSManager.getInstance();
          GSSCredential credential = manager.createCredential(null, GSSCredential.INDEFINITE_LIFETIME, new Oid(SPNEGO_OID), GSSCredential.ACCEPT_ONLY);
          return manager.createContext(credential);
        }
      });
    }
    catch (java.security.PrivilegedActionException e) {
      throw (GSSException) e.getException();
    }
    try {
      byte[] answer = context.acceptSecContext(token, 0, token.length);
      if (answer != null) {
        res.setHeader("WWW-Authenticate", "Negotiate " + Base64.getEncoder().encodeToString(answer));
      }
      return context.isEstablished() ? new SpnegoPrincipal(context.getSrcName().toString()) : null;
    }
    finally {
      context.dispose();
    }
  }

  private synchronized Subject getServerSubject() throws LoginException {
    if (m_serverSubject == null) {
      LoginContext context = new LoginContext("spnego-server", SpnegoProvider.getUsernamePasswordHandler(m_serverUser, m_serverPassword));
      context.login();
      m_serverSubject = context.getSubject();
    }
    return m_serverSubject;
  }

  private static final class SpnegoPrincipal implements Principal, Serializable {
    private static final long serialVersionUID = 1L;
    private final String m_name;

    SpnegoPrincipal(String name) {
      m_name = name;
    }

    @Override
    public String getName() {
      return m_name;
    }

    @Override
    public String toString() {
      return m_name;
    }
  }
}
