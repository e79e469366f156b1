/*
 * Converts cluster synchronization payloads to and from JMS messages and tags outgoing messages
 * with their origin. Strings travel as text messages and every other serializable value as a bytes
 * message holding its serialized form, so extraction mirrors creation by checking the message
 * type. JMS failures in both directions are rethrown as ProcessingException carrying the offending
 * content or message.
 */
package com.drasavo.crm.server.core.clustersync.internal;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.common.CoreUtility;

import java.io.Serializable;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ClusterSynchronizationJmsService extends AbstractService implements IClusterSynchronizationJmsService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ClusterSynchronizationJmsService.class);

  @Override
  public Message createJmsMessage(Session jmsSession, Serializable msgContent) throws ProcessingException {
    if (msgContent == null) {
      return null;
    }
    try {
      Message message = null;
      // Strings skip serialization so the receiver gets them back directly through getText.
      if (msgContent instanceof String) {
        TextMessage textMessage = jmsSession.createTextMessage((String) msgContent);
        message = textMessage;
      }
      else {
        BytesMessage bytesMessage = jmsSession.createBytesMessage();
        bytesMessage.writeBytes(CoreUtility.convertToByte(msgContent));
        message = bytesMessage;
      }
      return message;
    }
    catch (JMSException e) {
      throw new ProcessingException("Failed to create a jms message: crmContent=" + msgContent, e);
    }
  }

  @Override
  public Serializable extractMessageContent(Message msg) throws ProcessingException {
    if (msg == null) {
      return null;
    }
    try {
      Serializable msgContent = null;
      if (msg instanceof TextMessage) {
        TextMessage jmsTextMessage = (TextMessage) msg;
        String messageText = jmsTextMessage.getText();
        msgContent = messageText;
      }
      else if (msg instanceof BytesMessage) {
        BytesMessage bytesMessage = (BytesMessage) msg;
        // The length is read first because the buffer must be sized exactly; a length above
        // Integer.MAX_VALUE cannot size a Java array, and an empty or oversized body leaves the
        // content null after the warning.
        long len = bytesMessage.getBodyLength();
        if (len == 0) {
          LOG.warn("received empty BytesMessage");
        }
        else if (len > Integer.MAX_VALUE) {
          LOG.warn("received BytesMessage is too large (length = " + len + ")");
        }
        else {
          byte[] byteArr = new byte[((int) len)];
          bytesMessage.readBytes(byteArr);
          msgContent = CoreUtility.convertToObject(byteArr, null);
        }
      }
      // Messages that are neither text nor bytes fall through to here and yield null.
      return msgContent;
    }
    catch (JMSException e) {
      throw new ProcessingException("Failed to extract message content: jmsMessage=" + msg, e);
    }
  }

  @Override
  public void applyJmsMessageProperties(Message message) throws JMSException {
    // The node id comes from the process service and the user id from the current server session,
    // so this must be called where that session is available.
    message.setStringProperty("originNodeId", (SERVICES.getService(IClusterSynchronizationProcessService.class)).getClusterNodeId());
    message.setStringProperty("originUserId", AbstractCoreServerSession.get().getUserId());
  }
}
