package com.drasavo.crm.securityfilter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import net.sourceforge.spnego.SpnegoProvider;

/**
 * Accepts a user if the external URL answers 200 to Basic credentials. On 401 or a connection
 * error, it tries a SPNEGO login with the same name and password.
 */
public class CoreJAASLoginModule implements LoginModule {
  final static Logger LOGGER = Logger.getLogger(CoreJAASLoginModule.class.getName());
  private Subject m_subject;
  private CallbackHandler m_callbackHandler;
  private Map<String, ?> m_sharedState;
  private Map<String, ?> m_options;

  // configurable options
  private boolean m_debug = false;

  // the authentication status
  private boolean m_succeeded = false;
  private boolean m_commitSucceeded = false;

  // username, password
  private String m_username = null;
  private char[] m_password = null;

  // User implemented
  private CoreUserPrincipal m_userPrincipal = null;
  /**
   * This instance is static, so every committed subject receives the same role principal object.
   */
  private static CoreRolePrincipal s_rolePrincipal = new CoreRolePrincipal();

  /**
   * Initializes the login module. This method is called by the LoginContext
   * after this LoginModule has been instantiated. The purpose of this method is
   * to initialize this LoginModule with the relevant information. If this
   * LoginModule does not understand any of the data stored in sharedState or
   * options parameters, they can be ignored.
   * 
   * @param subject
   *          the Subject to be authenticated.
   * @param callbackHandler
   *          a CallbackHandler for communicating with the end user (prompting
   *          for usernames and passwords, for example).
   * @param sharedState
   *          state shared with other configured LoginModules.
   * @param options
   *          options specified in the login Configuration for this particular
   *          LoginModule.
   */
  @Override
  public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState, Map<String, ?> options) {
    m_subject = subject;
    m_callbackHandler = callbackHandler;
    m_sharedState = sharedState;
    m_options = options;

    // Init options
    m_debug = "true".equalsIgnoreCase((String) options.get("debug"));
  }

  /**
   * Authenticate the user by prompting for a username and password.
   * <p>
   * 
   * @return true if the user is valid for the external authentication url or
   *         for spnego, false otherwise.
   * @exception LoginException
   *              if no callback handler is available or it does not return
   *              the login data.
   */
  @Override
  public boolean login() throws LoginException {
    // Prompt for a username and password.
    if (m_callbackHandler == null) {
      throw new LoginException("Error: no CallbackHandler available to garner authentication information from the user");
    }
    m_succeeded = false;

    // The indexes matter: index 0 is read back as the name and index 1 as the password.
    Callback[] callbacks = new Callback[2];
    callbacks[0] = new NameCallback("username");
    callbacks[1] = new PasswordCallback("password: ", false);

    try {
      // get the information being passed to us
      m_callbackHandler.handle(callbacks);
      m_username = ((NameCallback) callbacks[0]).getName();
      m_password = ((PasswordCallback) callbacks[1]).getPassword();

      // print debugging information
      if (m_debug) {
        StringBuilder sb = new StringBuilder();
        sb.append("username: [");
        sb.append(m_username);
        sb.append("], password: [");
        // The password itself is never logged, only whether it is null or empty.
        if (m_password == null || m_password.length == 0) {
          sb.append("<null or empty>");
        }
        else {
          sb.append("***");
        }
        sb.append("]");
        LOGGER.info(sb.toString());
      }

      if (m_username == null || m_password == null) {
        LOGGER.severe("Callback handler does not return login data properly");
        throw new LoginException("Callback handler does not return login data properly");
      }
      else {
        try {
          // A 401 or a connection failure falls through to SPNEGO. Any other non-200 status raises
          // AuthenticationException, which fails the login without trying SPNEGO.
          if (!isValidExternalUser()) {
            m_succeeded = isValidSpenegoUser();// try spnego user
            return m_succeeded;
          }
          else {
            m_succeeded = true;
            return true;
          }
        }
        catch (AuthenticationException e) {
          return false;
        }
      }
    }
    catch (java.io.IOException ioe) {
      ioe.printStackTrace();
    }
    catch (UnsupportedCallbackException uce) {
      uce.printStackTrace();
    }
    catch (InterruptedException ie) {
      ie.printStackTrace();
    }

    return false;
  }

  /**
   * This method is called if the LoginContext's overall authentication
   * succeeded (the relevant REQUIRED, REQUISITE, SUFFICIENT and OPTIONAL
   * LoginModules succeeded).
   * <p>
   * 
   * Adds a CoreUserPrincipal for the authenticated user and the role principal
   * to the Subject.
   * <p>
   * 
   * @exception LoginException
   *              if the commit fails.
   * @return true if this module's login succeeded, false otherwise.
   */
  @Override
  public boolean commit() throws LoginException {
    if (!m_succeeded) {
      return false;
    }
    // add a Principal (authenticated identity) to the Subject
    m_userPrincipal = new CoreUserPrincipal(m_username);
    // The principal is built from the user name verified by login().
    m_subject.getPrincipals()
             .add(m_userPrincipal);
    LOGGER.info("User principal added:" + m_userPrincipal);
    m_commitSucceeded = true;
    LOGGER.info("Login subject were successfully populated with principals and roles");

    // The role principal is added after the user principal. logout removes both from the subject.
    m_subject.getPrincipals()
             .add(s_rolePrincipal);

    return true;
  }

  /**
   * This method is called if the LoginContext's overall authentication failed.
   * (the relevant REQUIRED, REQUISITE, SUFFICIENT and OPTIONAL LoginModules did
   * not succeed).
   * <p>
   * 
   * If the commit did not succeed, the saved state is cleared; otherwise the
   * user is logged out.
   * <p>
   * 
   * @exception LoginException
   *              if the abort fails.
   * @return true in all cases.
   */
  @Override
  public boolean abort() throws LoginException {
    if (!m_commitSucceeded) {
      // login failed
      m_username = null;
      // This branch drops the password reference without blanking its characters; only logout
      // overwrites them.
      if (m_password != null) {
        m_password = null;
      }
      m_userPrincipal = null;
    }
    else {
      // overall authentication succeeded and commit succeeded,
      // but someone else's commit failed
      logout();
    }

    return true;
  }

  /**
   * Logout the user.
   * <p>
   * 
   * This method removes the Principals that were added by the commit method.
   * <p>
   * 
   * @exception LoginException
   *              if the logout fails.
   * @return true in all cases since this LoginModule should not be ignored.
   */
  @Override
  public boolean logout() throws LoginException {
    m_subject.getPrincipals()
             .remove(m_userPrincipal);
    m_subject.getPrincipals()
             .remove(s_rolePrincipal);
    m_username = null;
    if (m_password != null) {
      // The characters are overwritten before the reference is dropped, so the password no longer
      // sits readable in this array.
      for (int i = 0; i < m_password.length; i++) {
        m_password[i] = ' ';
      }
      m_password = null;
    }
    m_userPrincipal = null;

    return true;
  }

  private boolean isValidExternalUser() throws AuthenticationException, InterruptedException {
    HttpURLConnection con = null;
    int statusCode;
    try {
      // getConnection returns null if it fails. The next call then throws, which the catch below
      // turns into false.
      con = getConnection();
      String basicAuthRequest = SecurityFilterUtility.createBasicAuthRequest(m_username, m_password);
      con.setRequestProperty("Authorization", basicAuthRequest);
      // Caching is disabled so each login is checked against the server again.
      con.setDefaultUseCaches(false);
      con.setUseCaches(false);

      statusCode = con.getResponseCode();
    }
    catch (Exception e) {
      LOGGER.severe("Error when validation user. " + e.getMessage());
      return false;
    }

    switch (statusCode) {
      case HttpURLConnection.HTTP_OK:
        return true;

      case HttpURLConnection.HTTP_UNAUTHORIZED:
        return false;

      default:
        // unexpected status: delay 200ms before failing
        Thread.sleep(200L);
        throw new AuthenticationException(statusCode);
    }
  }

  private boolean isValidSpenegoUser() {
    try {
      // The "spnego-client" entry must exist in the active JAAS configuration. The context logs in
      // and out at once, only to prove the credentials.
      CallbackHandler handler = SpnegoProvider.getUsernamePasswordHandler(m_username, String.valueOf(m_password));
      LoginContext cntxt = new LoginContext("spnego-client", handler);
      cntxt.login();
      cntxt.logout();
      return true;
    }
    catch (LoginException le) {
      // hashCode of a char array is its identity hash, so the logged value does not depend on the
      // password content.
      LOGGER.info(le.getMessage() + ": Login failed. username=" + m_username + "; password.hashCode()=" + m_password.hashCode());
      return false;
    }
  }

  private HttpURLConnection getConnection() throws LoginException {
    HttpURLConnection con = null;
    try {
      URL url = null;
      // The URL comes from the module options. CoreUserSecurityFilter writes it into the generated
      // login.conf under this key.
      if (m_options.get("com.drasavo.crm.auth.url") == null) {
        throw new IllegalArgumentException("Missing init parameter 'com.drasavo.crm.auth.url'");
      }
      url = new URL((String) m_options.get("com.drasavo.crm.auth.url"));
      con = (HttpURLConnection) url.openConnection();
    }
    catch (Exception e) {
      LOGGER.severe("Error when opening url connection" + e);
      e.printStackTrace();
    }

    return con;
  }

}
