/*
 * Gives every request an identity without checking any credentials: each request is wrapped so
 * that downstream code sees one fixed principal named "anonymous".
 */
package com.drasavo.crm.securityfilter;

import com.drasavo.crm.securityfilter.internal.SecureHttpServletRequestWrapper;

import java.io.IOException;
import java.security.Principal;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class AnonymousSecurityFilter implements Filter {
  static final Logger LOGGER = Logger.getLogger(AnonymousSecurityFilter.class.getName());
  public static final String ANONYMOUS_USER_NAME = "anonymous";
  private Principal m_anonymousPrincipal;

  /**
   * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
   */
  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
    // Built once in init and shared by every request; doFilter relies on init having run,
    // otherwise the wrapper receives null.
    m_anonymousPrincipal = new Principal() {
      @Override
      public String getName() {
        return ANONYMOUS_USER_NAME;
      }
    };
  }

  /**
   * @see javax.servlet.Filter#destroy()
   */
  @Override
  public void destroy() {
  }

  /**
   * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest,
   *      javax.servlet.ServletResponse, javax.servlet.FilterChain)
   */
  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
    // No header or session is inspected, so the anonymous identity applies without condition; the
    // cast means only HTTP requests can pass.
    chain.doFilter(new SecureHttpServletRequestWrapper((HttpServletRequest) request, m_anonymousPrincipal), response);
  }
}
