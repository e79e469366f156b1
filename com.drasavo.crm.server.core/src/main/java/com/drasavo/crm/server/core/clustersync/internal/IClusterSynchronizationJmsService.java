/*
 * Contract for building and unpacking cluster-synchronization JMS messages. The property keys
 * carry the sending node and user, and the operation string asks receiving nodes for their cache
 * status.
 */
package com.drasavo.crm.server.core.clustersync.internal;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IClusterSynchronizationJmsService {

  public static final String PROP_ORIGIN_NODE_ID = "originNodeId";
  public static final String PROP_ORIGIN_USER_ID = "originUserId";

  public static final String OP_REQUEST_SERVER_CACHE_STATUS = "requestServerCacheStatus";

  Message createJmsMessage(Session session, Serializable content) throws ProcessingException;

  /**
   * The listener treats a null result as an empty message or unsupported type.
   */
  Serializable extractMessageContent(Message message) throws ProcessingException;

  void applyJmsMessageProperties(Message message) throws JMSException;

}
