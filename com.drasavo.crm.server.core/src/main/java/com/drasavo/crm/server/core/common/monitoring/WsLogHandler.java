/*
 * Writes each SOAP message of a web service client as text to the plug-in's webservice logger:
 * normal messages at INFO and faults at WARNING. If the plug-in or its logger is missing, or
 * logging is off, it does nothing.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.Activator;

import java.io.ByteArrayOutputStream;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * SOAP handler of web service clients that writes every outbound and inbound message (and fault)
 * to the plug-in's {@link WebserviceLogger}, when one is set and logging is switched on. It never
 * stops the message.
 */
public class WsLogHandler implements SOAPHandler<SOAPMessageContext> {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(WsLogHandler.class);

  @Override
  public boolean handleMessage(SOAPMessageContext context) {
    log(context, Level.INFO);
    // Returning true lets the message go on to the next handler unchanged.
    return true;
  }

  @Override
  public boolean handleFault(SOAPMessageContext context) {
    log(context, Level.WARNING);
    return true;
  }

  @Override
  public void close(MessageContext context) {
  }

  @Override
  public Set<QName> getHeaders() {
    // Returns null, so the handler claims to understand no SOAP header.
    return null;
  }

  protected void log(SOAPMessageContext context, Level level) {
    Activator activator = Activator.getDefault();
    // Activator.getDefault can be null, for example when the plug-in is not active, and then
    // nothing is logged.
    WebserviceLogger logger = (activator != null ? activator.getWebserviceLogger() : null);
    if (logger == null || !logger.isLogging()) {
      return;
    }
    try {
      // If the direction property is missing, outbound is null and the message is labelled
      // "inbound".
      Boolean outbound = (Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // The whole message is written into memory before it is logged, so large messages take as
      // much memory again.
      context.getMessage().writeTo(out);
      // The bytes are decoded as UTF-8 whatever encoding the message uses.
      logger.log((Boolean.TRUE.equals(outbound) ? "outbound" : "inbound") + " message: " + out.toString("UTF-8"), level);
    }
    catch (Exception e) {
      // Any failure while writing or logging is only logged here, so the web service call itself
      // goes on.
      LOG.warn("could not log webservice message", e);
    }
  }
}
