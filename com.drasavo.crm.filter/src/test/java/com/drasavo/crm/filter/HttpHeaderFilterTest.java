/*
 * Checks that a filter given a "header" init parameter of pipe-separated name:value pairs sets
 * those headers on the response and still passes the request on down the chain.
 */
package com.drasavo.crm.filter;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class HttpHeaderFilterTest {

  @Test
  public void testConfiguredHeadersOnResponse() throws Exception {
    FilterConfig config = mock(FilterConfig.class);
    // Three entries split at | and then at the colon, with X-Frame-Options given twice so the
    // duplicate case can be checked below.
    when(config.getInitParameter("header")).thenReturn("X-Frame-Options:DENY|Cache-Control:no-store|X-Frame-Options:SAMEORIGIN");
    HttpServletRequest req = mock(HttpServletRequest.class);
    HttpServletResponse res = mock(HttpServletResponse.class);
    FilterChain chain = mock(FilterChain.class);

    HttpHeaderFilter filter = new HttpHeaderFilter();
    filter.init(config);
    filter.doFilter(req, res, chain);

    verify(res).setHeader("X-Frame-Options", "DENY");
    verify(res).setHeader("Cache-Control", "no-store");
    // the first of two entries with the same name wins
    verify(res, never()).setHeader("X-Frame-Options", "SAMEORIGIN");
    // Setting the headers must not end the request: the chain receives the very request and
    // response mocks handed in.
    verify(chain).doFilter(req, res);
  }
}
