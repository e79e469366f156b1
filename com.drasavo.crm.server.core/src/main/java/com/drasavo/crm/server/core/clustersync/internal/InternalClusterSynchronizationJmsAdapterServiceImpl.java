/*
 * Connects this server node to the other cluster nodes over JMS, both to receive and to send
 * cluster messages. register looks up a connection factory and a destination by JNDI name and
 * opens a long-lived consumer whose selector drops this node's own messages. Outgoing content is
 * wrapped in a serializable message, created on a session owned by a per-transaction member, and
 * buffered there until that member's commitPhase2 sends it. Sync counts as enabled only when both
 * the connection-factory and destination names are set; otherwise register, unregister and the
 * publish and request methods return at once. m_connection and m_consumer are filled by register
 * and closed by unregister, so register must run first.
 */
package com.drasavo.crm.server.core.clustersync.internal;

import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.ConfigProperty;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.AbstractTransactionMember;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.server.transaction.ITransactionMember;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@SuppressWarnings("deprecation")
public class InternalClusterSynchronizationJmsAdapterServiceImpl extends AbstractService implements IClusterSynchronizationJmsAdapterService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(InternalClusterSynchronizationJmsAdapterServiceImpl.class);

  /**
   * JMS string property name under which the message content's toString is stored, only while
   * trace logging is on, so commitPhase2 can log it after sending.
   */
  private static final String JMS_PROPERTY_TRACE_MESSAGE_CONTENT = "traceMessageContent";

  private String m_connectionFactory;
  private String m_destination;
  private String m_jndiInitialContextFactory;
  private String m_jndiProviderUrl;
  private String m_jndiUrlPkgPrefixes;
  private String m_jndiProperties;
  private String m_securityPrincipal;
  private String m_securityCredentials;
  /**
   * Set only after register fully succeeds and read by unregister; both stay null when sync is
   * disabled or register failed.
   */
  private Connection m_connection;
  private MessageConsumer m_consumer;

  public InternalClusterSynchronizationJmsAdapterServiceImpl() {
    // Copies each getConfigured value into its field once; since every default is null, the
    // service is disabled unless a subclass overrides these methods or the setters are called
    // later.
    initConfig();
  }

  /*
   * Configuration
   */

  @ConfigProperty(ConfigProperty.STRING)
  @Order(10)
  protected String getConfiguredConnectionFactory() {
    // Returning null here (or for the destination) makes isEnabled false.
    return null;
  }

  @ConfigProperty(ConfigProperty.STRING)
  @Order(20)
  protected String getConfiguredDestination() {
    return null;
  }

  @ConfigProperty(ConfigProperty.STRING)
  @Order(30)
  protected String getConfiguredJndiInitialContextFactory() {
    return null;
  }

  @ConfigProperty(ConfigProperty.STRING)
  @Order(40)
  protected String getConfiguredJndiProviderUrl() {
    return null;
  }

  @ConfigProperty(ConfigProperty.STRING)
  @Order(50)
  protected String getConfiguredJndiUrlPkgPrefixes() {
    return null;
  }

  @ConfigProperty(ConfigProperty.STRING)
  @Order(60)
  protected String getConfiguredSecurityPrincipal() {
    return null;
  }

  @ConfigProperty(ConfigProperty.STRING)
  @Order(70)
  protected String getConfiguredSecurityCredentials() {
    return null;
  }

  @ConfigProperty(ConfigProperty.STRING)
  @Order(80)
  protected String getConfiguredJndiProperties() {
    // Path of a properties file whose entries seed the JNDI environment in lookup; read again on
    // every lookup.
    return null;
  }

  public String getJndiProperties() {
    return m_jndiProperties;
  }

  public void setJndiProperties(String jndiProperties) {
    m_jndiProperties = jndiProperties;
  }

  public String getJndiInitialContextFactory() {
    return m_jndiInitialContextFactory;
  }

  public void setJndiInitialContextFactory(String jndiInitialContextFactory) {
    m_jndiInitialContextFactory = jndiInitialContextFactory;
  }

  public String getJndiProviderUrl() {
    return m_jndiProviderUrl;
  }

  public void setJndiProviderUrl(String jndiProviderUrl) {
    m_jndiProviderUrl = jndiProviderUrl;
  }

  public String getJndiUrlPkgPrefixes() {
    return m_jndiUrlPkgPrefixes;
  }

  public void setJndiUrlPkgPrefixes(String jndiUrlPkgPrefixes) {
    m_jndiUrlPkgPrefixes = jndiUrlPkgPrefixes;
  }

  public String getSecurityPrincipal() {
    return m_securityPrincipal;
  }

  public void setSecurityPrincipal(String securityPrincipal) {
    m_securityPrincipal = securityPrincipal;
  }

  public String getSecurityCredentials() {
    return m_securityCredentials;
  }

  public void setSecurityCredentials(String securityCredentials) {
    m_securityCredentials = securityCredentials;
  }

  public String getConnectionFactory() {
    return m_connectionFactory;
  }

  public void setConnectionFactory(String connectionFactory) {
    m_connectionFactory = connectionFactory;
  }

  public String getDestination() {
    return m_destination;
  }

  public void setDestination(String destination) {
    m_destination = destination;
  }

  /**
   * isEnabled and lookup read the fields, not the getConfigured methods, so setters called after
   * construction take effect.
   */
  protected void initConfig() {
    setJndiInitialContextFactory(getConfiguredJndiInitialContextFactory());
    setJndiProviderUrl(getConfiguredJndiProviderUrl());
    setJndiUrlPkgPrefixes(getConfiguredJndiUrlPkgPrefixes());
    setSecurityPrincipal(getConfiguredSecurityPrincipal());
    setSecurityCredentials(getConfiguredSecurityCredentials());
    setDestination(getConfiguredDestination());
    setConnectionFactory(getConfiguredConnectionFactory());
    setJndiProperties(getConfiguredJndiProperties());
  }

  /*
   * JMS
   */

  private ConnectionFactory lookupConnectionFactory() throws ProcessingException {
    return lookup(getConnectionFactory(), ConnectionFactory.class);
  }

  private Destination lookupDestination() throws ProcessingException {
    return lookup(getDestination(), Destination.class);
  }

  /**
   * looks up a jndi resource with name (even a path) and checks type
   *
   * @param name
   * @param type
   *          may be null to avoid check
   * @return
   * @throws ProcessingException
   */
  @SuppressWarnings("unchecked")
  protected <T> T lookup(String name, Class<T> type) throws ProcessingException {
    // The file is loaded first and the explicit settings are put afterwards, so they override the
    // same keys; e.g. a file providing a provider URL loses to a non-blank getJndiProviderUrl.
    Properties env = new Properties();
    if (StringUtility.hasText(getJndiProperties())) {
      try (FileInputStream in = new FileInputStream(getJndiProperties())) {
        env.load(in);
      }
      catch (Exception e) {
        throw new ProcessingException("JNDI properties could not be loaded", e);
      }
    }
    if (StringUtility.hasText(getJndiInitialContextFactory())) {
      env.put(Context.INITIAL_CONTEXT_FACTORY, getJndiInitialContextFactory());
    }
    if (StringUtility.hasText(getJndiProviderUrl())) {
      env.put(Context.PROVIDER_URL, getJndiProviderUrl());
    }
    if (StringUtility.hasText(getJndiUrlPkgPrefixes())) {
      env.put(Context.URL_PKG_PREFIXES, getJndiUrlPkgPrefixes());
    }
    // Principal and credentials are tested only for null, not for text, so an empty string is
    // still put into the environment.
    if (getSecurityPrincipal() != null) {
      env.put(Context.SECURITY_PRINCIPAL, getSecurityPrincipal());
    }
    if (getSecurityCredentials() != null) {
      env.put(Context.SECURITY_CREDENTIALS, getSecurityCredentials());
    }
    Context ctx = null;
    try {
      // With an empty environment the no-argument InitialContext falls back to the JVM's default
      // JNDI settings, such as system properties and jndi.properties resources.
      if (env.size() > 0) {
        ctx = new InitialContext(env);
      }
      else {
        ctx = new InitialContext();
      }
      Object o = ctx.lookup(name);
      // A null result is returned without any type check, so callers get null rather than an
      // exception.
      if (o == null) {
        return null;
      }
      //check type
      if (type != null && !type.isAssignableFrom(o.getClass())) {
        throw new ProcessingException("Resolved object has unexpected type: expected '" + type + "', but has '" + o.getClass() + "'.");
      }
      return (T) o;
    }
    catch (NamingException e) {
      throw new ProcessingException("Error while looking up JNDI resource '" + name + "'", e);
    }
  }

  /**
   * @return true, if cluster synchronization is enabled.
   */
  @Override
  public boolean isEnabled() {
    // cluster sync is enabled, if connection factory and destination are configured
    if (getConnectionFactory() != null && getDestination() != null) {
      return true;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void register() throws ProcessingException {
    // Disabled is not an error here: it is logged at info level and no connection is made.
    if (!isEnabled()) {
      LOG.info("Cluster synchronization is not enabled");
      return;
    }
    try {
      ConnectionFactory connectionFactory = lookupConnectionFactory();
      Connection con = connectionFactory.createConnection();
      // JMS allows a client ID only right after the connection is created and before any other use
      // of it, so this call must stay first.
      con.setClientID(createClientId(true));
      // With auto-acknowledge, each received message is acknowledged once the listener returns
      // from onMessage.
      Session session = con.createSession(false /*not transactional*/, Session.AUTO_ACKNOWLEDGE);
      // The selector built by createJmsMessageFilter makes the provider skip messages this node
      // sent itself.
      MessageConsumer consumer = session.createConsumer(lookupDestination(), createJmsMessageFilter());
      consumer.setMessageListener(createMessageListener());
      // The listener is attached before start, so no message is delivered before a listener
      // exists.
      con.start();
      con.setExceptionListener(new ExceptionListener() {
        @Override
        public void onException(JMSException e) {
          LOG.error("unexpected JMSException", e);
        }
      });
      // Fields are assigned only after every step above succeeded, so unregister never sees a
      // half-built consumer.
      m_consumer = consumer;
      m_connection = con;
      LOG.info("Cluster synchronization is enabled and JMS message listener is registered");
      // Publishes this instance as the active cluster sync service; unregister clears it only if
      // it is still this instance.
      Activator.getDefault().getClusterSynchronizationInfo().setClusterSyncService(this);
    }
    catch (JMSException e) {
      throw new ProcessingException("Error while createing and registering JMS message listener", e);
    }
  }

  protected MessageListener createMessageListener() {
    return new ClusterSynchronizationMessageListener();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void unregister() throws ProcessingException {
    if (!isEnabled()) {
      LOG.trace("Cluster synchronization is not enabled");
      return;
    }
    // Compared by identity, so a different service registered later is not removed.
    if (Activator.getDefault().getClusterSynchronizationInfo().getClusterSyncService() == this) {
      Activator.getDefault().getClusterSynchronizationInfo().setClusterSyncService(null);
    }

    // The consumer is closed before the connection; a close error is thrown and the later steps
    // are skipped.
    if (m_consumer == null) {
      LOG.info("JMS consumer was already null");
    }
    else {
      try {
        m_consumer.close();
      }
      catch (JMSException e) {
        throw new ProcessingException("Error while closing JMS consumer", e);
      }
    }

    if (m_connection == null) {
      LOG.info("JMS connection was already null");
    }
    else {
      try {
        m_connection.close();
      }
      catch (JMSException e) {
        throw new ProcessingException("Error while closing JMS connection", e);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void publishServerCacheStatus(List<ClusterServiceStatus> statusList) throws ProcessingException {
    if (!isEnabled()) {
      LOG.trace("Cluster synchronization is not enabled");
      return;
    }
    // publish service status message to topic
    PublishServerStatusMessage msg = new PublishServerStatusMessage();
    msg.setStatusList(statusList);
    sendMessage(msg);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void requestServerCacheStatus() throws ProcessingException {
    if (!isEnabled()) {
      LOG.trace("Cluster synchronization is not enabled");
      return;
    }
    // The content is a plain String and needs no wrapper type.
    sendMessage("requestServerCacheStatus");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void publishClusterNotification(IClusterNotification notification) throws ProcessingException {
    if (!isEnabled()) {
      LOG.trace("Cluster synchronization is not enabled");
      return;
    }
    if (notification == null) {
      return;
    }
    // The flag is true while this thread is handling a notification received from another node, so
    // it is not sent back out to the cluster.
    if (ClusterSynchronizationThreadLocal.get()) {
      //no new event, we were notified
      return;
    }
    // if node Id is empty, do not send the events
    String changedClusterNodeId = (SERVICES.getService(IClusterSynchronizationProcessService.class)).getClusterNodeId();
    if (StringUtility.isNullOrEmpty(changedClusterNodeId)) {
      return;
    }
    PutClusterNotificationMessage msg = new PutClusterNotificationMessage();
    msg.setNotification(notification);
    sendMessage(msg);
  }

  protected void sendMessage(Serializable msgContent) throws ProcessingException {
    if (LOG.isTraceEnabled()) {
      LOG.trace("sending message to jms: msgContent={0}", msgContent);
    }
    // Nothing is sent here: the message is only added to the current transaction's member and
    // leaves later in commitPhase2.
    P_ClusterSynchronizationTransaction transaction = getTransaction();
    // The message is built on the member's session, the same one whose producer sends it.
    Message msg = SERVICES.getService(IClusterSynchronizationJmsService.class).createJmsMessage(transaction.getSession(), msgContent);
    try {
      if (LOG.isTraceEnabled()) {
        // add manual message content string property for easy tracing
        msg.setStringProperty(JMS_PROPERTY_TRACE_MESSAGE_CONTENT, msgContent.toString());
      }
      transaction.addMessage(msg);
    }
    catch (JMSException e) {
      throw new ProcessingException("Error while sending jms message: jmsMessage=" + msg + ", msgContent=" + msgContent, e);
    }
  }

  /**
   * Create JMS client id shown in JMS container
   *
   * @return
   */
  protected String createClientId(boolean consumer) {
    // The version is optional; any failure to read it only logs a warning and leaves it out of the
    // ID.
    String serverVersion = null;
    try {
      serverVersion = Platform.getProduct().getDefiningBundle().getVersion().toString();
    }
    catch (Exception e) {
      LOG.warn("Cannot determine server version", e);
    }
    StringBuilder sb = new StringBuilder();
    sb.append("CRM ");
    if (consumer) {
      sb.append("consumer ");
    }
    else {
      sb.append("producer ");
    }
    if (serverVersion != null) {
      sb.append(serverVersion).append(" ");
    }
    sb.append("nodeId=").append((SERVICES.getService(IClusterSynchronizationProcessService.class)).getClusterNodeId()).append(" ");
    // A new number is taken on each call, so a node's consumer and each transaction's producer get
    // distinct client IDs, since a JMS provider refuses a client ID already in use; the result
    // looks like "CRM producer <version> nodeId=<id> messageNr=<n> registered at <timestamp>".
    sb.append("messageNr=").append(Activator.getDefault().getClusterSynchronizationInfo().getNewJMSMessageNr()).append(" ");
    sb.append("registered at ");
    sb.append(DateUtility.format(new Date(), "yyyy-MM-dd HH:mm:ss,SSS"));
    return sb.toString();
  }

  /**
   * Create JMS message filter for JMS default selector
   *
   * @return
   */
  protected String createJmsMessageFilter() {
    //skip messages from the current node
    return "(originNodeId<> '" + (SERVICES.getService(IClusterSynchronizationProcessService.class)).getClusterNodeId() + "')";
  }

  /**
   * One member per transaction, keyed by the class's simple name: the first send in a transaction
   * opens a connection, session and producer, and later sends reuse them. A member of another type
   * under that key is logged and then fails at the cast with ClassCastException.
   */
  protected P_ClusterSynchronizationTransaction getTransaction() throws ProcessingException {
    ITransaction transaction = ThreadContext.getTransaction();
    String transactionMemberId = P_ClusterSynchronizationTransaction.class.getSimpleName();
    ITransactionMember member = transaction.getMember(transactionMemberId);
    if (member == null) {
      member = new P_ClusterSynchronizationTransaction(transactionMemberId, createClientId(false), lookupConnectionFactory(), lookupDestination());
      transaction.registerMember(member);
    }
    if (!(member instanceof P_ClusterSynchronizationTransaction)) {
      LOG.error("Invalid transaction member '" + member + "'");
    }
    return (P_ClusterSynchronizationTransaction) member;
  }

  /**
   * Buffers the messages of one server transaction and sends them after commit; it owns its own
   * connection and session, separate from the consumer's, and closes them in release.
   */
  protected static class P_ClusterSynchronizationTransaction extends AbstractTransactionMember {

    private final Connection m_connection;
    private final Session m_session;
    private final MessageProducer m_producer;
    private final List<Message> m_messages;

    public P_ClusterSynchronizationTransaction(String transactionId, String clientId, ConnectionFactory connectionFactory, Destination destination) throws ProcessingException {
      super(transactionId);
      m_messages = new ArrayList<Message>();
      try {
        m_connection = connectionFactory.createConnection();
        // Set right after creation, as JMS requires for a client ID.
        m_connection.setClientID(clientId);

        // Not transacted, so each send in commitPhase2 takes effect alone and a failure leaves
        // earlier sends in place.
        m_session = m_connection.createSession(false /*transacted*/, Session.AUTO_ACKNOWLEDGE);
        m_producer = m_session.createProducer(destination);
      }
      catch (JMSException e) {
        throw new ProcessingException("Error creating cluster synchronization transaction.", e);
      }
    }

    public Session getSession() {
      return m_session;
    }

    public void addMessage(Message m) throws JMSException {
      // Properties are applied when the message is buffered, before commit, so the later send
      // carries them.
      SERVICES.getService(IClusterSynchronizationJmsService.class).applyJmsMessageProperties(m);
      m_messages.add(m);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rollback() {
      // ignore the rollback
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean commitPhase1() {
      //always call commitPhase2 even if no messages are in the queue
      return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void commitPhase2() {
      // Messages go out in the order they were added; a failed send is logged and the loop goes on
      // to the next.
      for (Message msg : m_messages) {
        try {
          m_producer.send(msg);
          if (LOG.isTraceEnabled()) {
            LOG.trace("jms message has been sent: jmsMessageId={0}, messageContent={1}, jmsMessage={2}", msg.getJMSMessageID(), msg.getStringProperty(JMS_PROPERTY_TRACE_MESSAGE_CONTENT), msg);
          }
        }
        catch (Throwable t) {
          LOG.error("Could not push jms message to topic. jmsMessage=" + msg, t);
        }
        finally {
          // In finally, so the count includes failed attempts; e.g. three buffered messages with
          // one failing still add three.
          Activator.getDefault().getClusterSynchronizationInfo().incrementSentJmsMessageCount();
        }
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean needsCommit() {
      // A transaction that published nothing reports no work.
      return !m_messages.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
      try {
        // The session is closed before the connection; any error is logged rather than thrown, so
        // release does not fail the transaction's cleanup.
        m_session.close();
        m_connection.close();
      }
      catch (Throwable t) {
        LOG.error("Error during release of cluster synchronization transaction.", t);
      }
    }
  }

}
