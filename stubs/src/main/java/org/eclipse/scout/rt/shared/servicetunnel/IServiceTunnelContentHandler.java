/*
 * Stand-in for the framework's service tunnel content handler (how requests and responses are encoded on the wire),
 * written from the project's callers.
 */
package org.eclipse.scout.rt.shared.servicetunnel;

import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.osgi.framework.Bundle;

public interface IServiceTunnelContentHandler {

  /**
   * @param loaderBundles
   *          bundles that resolve the classes of the payload, in this order
   */
  void initialize(Bundle[] loaderBundles, ClassLoader loader) throws ProcessingException;

  ServiceTunnelRequest readRequest(InputStream in) throws Exception;

  void writeResponse(OutputStream out, ServiceTunnelResponse res) throws Exception;
}
