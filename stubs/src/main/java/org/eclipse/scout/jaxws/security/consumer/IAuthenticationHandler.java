// Stand-in for the framework interface org.eclipse.scout.jaxws.security.consumer.IAuthenticationHandler (no registry serves it); only the members callers use.
package org.eclipse.scout.jaxws.security.consumer;

import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Adds the credentials of a web service client to its outgoing messages.
 */
public interface IAuthenticationHandler extends SOAPHandler<SOAPMessageContext> {

  /**
   * Sends no credentials.
   */
  class NONE implements IAuthenticationHandler {

    @Override
    public Set<QName> getHeaders() {
      return Collections.emptySet();
    }

    @Override
    public boolean handleMessage(SOAPMessageContext context) {
      return true;
    }

    @Override
    public boolean handleFault(SOAPMessageContext context) {
      return true;
    }

    @Override
    public void close(MessageContext context) {
    }
  }
}
