package com.drasavo.crm.shared.core.domain;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * A domain (module) of the application. All domains are registered in {@link DomainRegistry} before
 * any is initialized; initialize registers the domain's contributions.
 */
public interface IDomain {

  int getId();

  void initialize();

  /**
   * @return the display text of an item of this domain
   */
  String getDisplayName(IDomainKey key);

  /**
   * @return the link to an item: "domainkey:" followed by the key's text form
   *         ({@link DomainUtility#exportKey(IDomainKey)}), null for null
   */
  default URL createUrl(IDomainKey key) {
    // Null gives null here, while the other failures below throw IllegalArgumentException.
    if (key == null) {
      return null;
    }
    try {
      // A handler is passed because java.net.URL rejects the unknown "domainkey" protocol without
      // one. The handler lets the URL be built and displayed, but opening it always fails.
      return new URL(null, DomainUtility.KEY_LINK_PREFIX + DomainUtility.exportKey(key), new URLStreamHandler() {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
          throw new IOException("an item link cannot be opened: " + u);
        }
      });
    }
    catch (MalformedURLException | ProcessingException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
