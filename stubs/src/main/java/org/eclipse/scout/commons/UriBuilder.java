// Stand-in for the framework class org.eclipse.scout.commons.UriBuilder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Builds a URL from a text.
 */
public class UriBuilder {
  private final String m_uri;

  public UriBuilder(String uri) {
    m_uri = uri;
  }

  public URL createURL() throws ProcessingException {
    try {
      return new URL(m_uri);
    }
    catch (MalformedURLException e) {
      throw new ProcessingException("invalid URL: " + m_uri, e);
    }
  }
}
