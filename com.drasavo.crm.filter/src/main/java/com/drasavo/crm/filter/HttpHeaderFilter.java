/*
 * Reads one "header" init parameter holding name:value pairs separated by '|', keeps them in
 * insertion order, and sets each of them on every response before passing control down the chain.
 * init must run first; if the parameter is absent the map stays null and doFilter only forwards
 * the request. destroy clears the map, so later calls add no headers.
 */
package com.drasavo.crm.filter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * This filter will allow you to add customized header elements to the http
 * response.
 */
public class HttpHeaderFilter implements Filter {

  private static Logger LOG = Logger.getLogger(HttpHeaderFilter.class.getName());

  private Map<String, String> m_headersMap;

  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
    String headerParam = filterConfig.getInitParameter("header");
    if (headerParam == null) {
      LOG.log(Level.INFO, "No headers were found in the web.xml (init-param) for the HttpHeaderFilter.");
      return;
    }

    // Insertion order is kept, so headers are logged and set in the order they appear in the
    // parameter.
    m_headersMap = new LinkedHashMap<String, String>();

    if (headerParam.contains("|")) {
      // split takes a regex, so the pipe is escaped; "A:1|B:2" yields "A:1" and "B:2".
      String[] headers = headerParam.split("\\|");
      for (String header : headers) {
        parseHeader(header);
      }
    }
    else {
      parseHeader(headerParam);
    }

    StringBuilder infoString = new StringBuilder();
    infoString.append("The following headers were registered in the HttpHeaderFilter: ");
    Set<Entry<String, String>> headers = m_headersMap.entrySet();
    for (Entry<String, String> item : headers) {
      infoString.append("\n" + item.getKey() + ":" + item.getValue());
    }
    LOG.log(Level.INFO, infoString.toString());
  }

  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {

    if (m_headersMap != null) {

      Set<Entry<String, String>> headers = m_headersMap.entrySet();
      for (Entry<String, String> header : headers) {

        HttpServletResponse httpResponse = (HttpServletResponse) response;
        // setHeader replaces any value already set under the same name.
        httpResponse.setHeader(
            header.getKey(),
            header.getValue());
      }
    }

    chain.doFilter(request, response);
  }

  @Override
  public void destroy() {
    m_headersMap = null;
  }

  private void parseHeader(String header) {
    // The name is the text before the first colon and the value is everything after it, so
    // "X-Test:a:b" gives name "X-Test" and value "a:b". A piece with no colon makes substring
    // throw.
    String headerName = header.substring(0, header.indexOf(":"));

    // With duplicate names, the first one given is kept.
    if (!m_headersMap.containsKey(headerName)) {
      m_headersMap.put(headerName, header.substring(header.indexOf(":") + 1));
    }
  }
}
