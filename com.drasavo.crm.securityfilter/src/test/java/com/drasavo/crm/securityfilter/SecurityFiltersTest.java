/*
 * Runs each security filter, and the JAAS login module, against a local user-check server that
 * knows one account, alice with password secret. Every filter is initialised through filter() with
 * the same init parameters, and request() builds a POST mock with an optional Authorization
 * header. passedPrincipal() runs a filter and reads the principal of the request the filter handed
 * to the chain. A refused request must be answered on the response and never reach the chain.
 */
package com.drasavo.crm.securityfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.AppConfigurationEntry.LoginModuleControlFlag;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sourceforge.spnego.SpnegoProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import stubs.auth.UserCheckServer;

public class SecurityFiltersTest {
  /**
   * Shared by all tests: started once before the first test and stopped after the last.
   */
  private static UserCheckServer s_userCheck;
  private static String s_authUrl;

  @BeforeClass
  public static void startUserCheck() throws Exception {
    s_userCheck = new UserCheckServer(Collections.singletonMap("alice", "secret"));
    // The returned URL is what the filters and the login module receive as
    // com.drasavo.crm.auth.url.
    s_authUrl = s_userCheck.start(0);
  }

  @AfterClass
  public static void stopUserCheck() {
    s_userCheck.stop();
  }

  @Test
  public void testAnonymousFilter() throws Exception {
    // Even with no Authorization header at all, the anonymous filter lets the request through with
    // a principal named anonymous.
    assertEquals("anonymous", passedPrincipal(filter(new AnonymousSecurityFilter()), request(null)).getName());
  }

  @Test
  public void testClientCertificateFilter() throws Exception {
    Filter filter = filter(new ClientCertificateSecurityFilter());
    X509Certificate cert = mock(X509Certificate.class);
    Principal subject = () -> "CN=jdoe, O=Example";
    when(cert.getSubjectDN()).thenReturn(subject);
    HttpServletRequest good = request(null);
    when(good.getAttribute("javax.servlet.request.X509Certificate")).thenReturn(new X509Certificate[]{cert});
    // Only the CN part of the subject DN becomes the user name, so the principal is jdoe rather
    // than the whole DN.
    assertEquals(new CoreUserPrincipal("jdoe"), passedPrincipal(filter, good));

    HttpServletResponse res = mock(HttpServletResponse.class);
    FilterChain chain = mock(FilterChain.class);
    // This request carries no certificate attribute, so the filter answers 500 and stops.
    filter.doFilter(request(null), res, chain);
    verify(res).sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    verify(chain, never()).doFilter(any(), any());
  }

  @Test
  public void testCoreUserFilter() throws Exception {
    Filter filter = filter(new CoreUserSecurityFilter());
    // The header says Alice, yet the principal must equal alice, because CoreUserPrincipal.equals
    // compares names exactly.
    assertEquals(new CoreUserPrincipal("alice"), passedPrincipal(filter, request(SecurityFilterUtility.createBasicAuthRequest("Alice", "secret".toCharArray()))));

    HttpServletResponse res = mock(HttpServletResponse.class);
    FilterChain chain = mock(FilterChain.class);
    filter.doFilter(request(SecurityFilterUtility.createBasicAuthRequest("alice", "wrong".toCharArray())), res, chain);
    // The challenge uses the realm from the "realm" init parameter (crm), and the 401 goes out
    // through sendError.
    verify(res).setHeader("WWW-Authenticate", "Basic realm=\"crm\"");
    verify(res).sendError(HttpServletResponse.SC_UNAUTHORIZED);
    verify(chain, never()).doFilter(any(), any());
  }

  @Test
  public void testHybridFilter() throws Exception {
    Filter filter = filter(new HybridSecurityFilter());
    // With valid Basic credentials, the hybrid filter accepts the user just like the core-user
    // filter does.
    assertEquals(new CoreUserPrincipal("alice"), passedPrincipal(filter, request(SecurityFilterUtility.createBasicAuthRequest("alice", "secret".toCharArray()))));

    // no credentials: both ways to authenticate are offered
    HttpServletResponse res = mock(HttpServletResponse.class);
    FilterChain chain = mock(FilterChain.class);
    filter.doFilter(request(null), res, chain);
    verify(res).setHeader("WWW-Authenticate", "Negotiate");
    // Negotiate is set and Basic is added, so the response carries two WWW-Authenticate headers;
    // this realm comes from spnego.autoconfig.realm, not from "realm".
    verify(res).addHeader("WWW-Authenticate", "Basic realm=\"EXAMPLE.ORG\"");
    // Here the 401 is only set as status, not sent through sendError as in the core-user test.
    verify(res).setStatus(HttpServletResponse.SC_UNAUTHORIZED);
    verify(chain, never()).doFilter(any(), any());
  }

  @Test
  public void testJaasLoginModule() throws Exception {
    final AppConfigurationEntry entry = new AppConfigurationEntry(CoreJAASLoginModule.class.getName(), LoginModuleControlFlag.REQUIRED,
        Map.of("com.drasavo.crm.auth.url", s_authUrl));
    // Replaces the JVM-wide JAAS configuration; only the name coreJAASLogin resolves to the single
    // REQUIRED entry, and any other name gets null.
    Configuration.setConfiguration(new Configuration() {
      @Override
      public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
        return "coreJAASLogin".equals(name) ? new AppConfigurationEntry[]{entry} : null;
      }
    });
    // The handler answers the module's name and password callbacks with the fixed values.
    LoginContext good = new LoginContext("coreJAASLogin", SpnegoProvider.getUsernamePasswordHandler("alice", "secret"));
    good.login();
    // After a successful login, the subject holds a CoreUserPrincipal for the user.
    assertTrue(good.getSubject().getPrincipals().contains(new CoreUserPrincipal("alice")));
    try {
      new LoginContext("coreJAASLogin", SpnegoProvider.getUsernamePasswordHandler("alice", "wrong")).login();
      // Reached only if login() returns, meaning the wrong password was accepted.
      fail("wrong password accepted");
    }
    catch (LoginException expected) {
      // refused
    }
  }

  /**
   * Supplies every init parameter that any of the tested filters is given, so one helper serves
   * all of them; the mock answers null for any other name.
   */
  private static Filter filter(Filter filter) throws Exception {
    FilterConfig config = mock(FilterConfig.class);
    when(config.getInitParameter("realm")).thenReturn("crm");
    when(config.getInitParameter("com.drasavo.crm.auth.url")).thenReturn(s_authUrl);
    when(config.getInitParameter("com.drasavo.crm.jaas.login.class")).thenReturn(CoreJAASLoginModule.class.getName());
    when(config.getInitParameter("spnego.autoconfig.realm")).thenReturn("EXAMPLE.ORG");
    when(config.getInitParameter("spnego.autoconfig.kdc")).thenReturn("localhost");
    filter.init(config);
    return filter;
  }

  /**
   * A null authorization leaves the header absent, since the mock returns null for it.
   */
  private static HttpServletRequest request(String authorization) {
    HttpServletRequest req = mock(HttpServletRequest.class);
    when(req.getMethod()).thenReturn("POST");
    when(req.getHeader("Authorization")).thenReturn(authorization);
    // A filter that asks for a new session gets a mock session instead of null.
    when(req.getSession(true)).thenReturn(mock(HttpSession.class));
    return req;
  }

  /**
   * @return the principal of the request that the filter passed down the chain
   */
  private static Principal passedPrincipal(Filter filter, HttpServletRequest req) throws Exception {
    HttpServletResponse res = mock(HttpServletResponse.class);
    FilterChain chain = mock(FilterChain.class);
    filter.doFilter(req, res, chain);
    ArgumentCaptor<ServletRequest> passed = ArgumentCaptor.forClass(ServletRequest.class);
    // Fails the test unless the chain was called exactly once with this response; it captures the
    // request that was passed, which may be a wrapper.
    verify(chain).doFilter(passed.capture(), eq(res));
    // Reading the principal from the passed request, not from the original mock, is what shows the
    // filter's authentication.
    return ((HttpServletRequest) passed.getValue()).getUserPrincipal();
  }
}
