/*
 * Receives cluster-synchronization messages from JMS and replays their effect on this server node.
 * onMessage sets the context class loader and calls handleJmsMessage, which records the origin
 * node and user in the shared cluster synchronization info and then extracts the payload in a
 * synchronous super-user job. createOrGetServerJobForMsgContent turns the payload into a server
 * job. A PutClusterNotificationMessage is mapped by getClusterNotificationSuRunnable to a typed
 * runnable, while String operations and server-status messages go to one generic job.
 * processJmsMessageInScoutEnvironment then schedules a wrapper job that raises the
 * ClusterSynchronizationThreadLocal flag around the inner job, and most typed runnables pass the
 * origin user and node on to an internal service method.
 */
package com.drasavo.crm.server.core.clustersync.internal;

import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.server.core.common.cache.IPartitionedCacheServerService;
import com.drasavo.crm.server.core.common.cache.PartitionedItemChangedClusterNotification;
import com.drasavo.crm.server.core.common.clientnotification.ClientNotificationClusterNotification;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.file.IClusterSynchronizationCoreRemoteFileService;
import com.drasavo.crm.server.core.common.file.RemoteFileChangedClusterNotification;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.security.AccessControlCacheChangedClusterNotification;
import com.drasavo.crm.server.core.common.security.IClusterSynchronizationAccessControlService;
import com.drasavo.crm.server.core.common.security.IUserMapService;
import com.drasavo.crm.server.core.common.security.UserMapCacheChangedClusterNotification;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory.JobRunnableWithProgress;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.process.cache.IProcessDefinitionCacheServerService;
import com.drasavo.crm.server.core.process.cache.ProcessDefinitionCacheChangedClusterNotification;
import com.drasavo.crm.server.core.scheduler.IClusterSynchronizationSchedulerService;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.ScheduleJobClusterNotification;
import com.drasavo.crm.server.core.scheduler.SchedulerClusterNotification;
import com.drasavo.crm.server.core.scheduler.UnregisterJobClusterNotification;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;

import java.io.Serializable;
import java.util.Date;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.Holder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.SERVICES;

/**
 * Registered as a JMS listener, it keeps no per-message fields, so the origin ids travel with each
 * job and runnable.
 */
public class ClusterSynchronizationMessageListener implements MessageListener {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ClusterSynchronizationMessageListener.class);

  /**
   * The message is acknowledged only when handleJmsMessage returns normally. Any Throwable,
   * including one from acknowledge itself, is logged and swallowed, so the listener never throws
   * and a failed message stays unacknowledged.
   */
  @Override
  public void onMessage(Message message) {
    ClassLoader origClassLoader = Thread.currentThread().getContextClassLoader();
    try {
      if (LOG.isTraceEnabled()) {
        LOG.trace("received jms message: jmsMessageId={0}, jmsMessage={1}", message.getJMSMessageID(), message);
      }
      // The context class loader is switched to this class's loader so that payload extraction and
      // lookups run against this bundle's classes. The finally block restores the caller's loader
      // on success and on failure.
      Thread.currentThread().setContextClassLoader(ClusterSynchronizationMessageListener.class.getClassLoader());
      handleJmsMessage(message);
      //onSuccess
      message.acknowledge();
    }
    catch (Throwable t) {
      LOG.error("Error while receiving jms message: " + message, t);
      //onFailure
    }
    finally {
      Thread.currentThread().setContextClassLoader(origClassLoader);
    }
  }

  /**
   * Steps run in a fixed order: read the origin properties, update the statistics, extract the
   * payload, stop if it is empty, then hand the payload on for processing.
   */
  protected void handleJmsMessage(final Message message) throws JMSException, ProcessingException {

    // An absent property yields "unknown", so the statistics and log lines always get a
    // non-missing id.
    String originNodeId = getStringProperty(message, IClusterSynchronizationJmsService.PROP_ORIGIN_NODE_ID, "unknown");
    String originUserId = getStringProperty(message, IClusterSynchronizationJmsService.PROP_ORIGIN_USER_ID, "unknown");

    if (LOG.isTraceEnabled()) {
      LOG.trace("handle jms message (jmsMessageId={0}) from node '{1}' and user '{2}'", new Object[]{message.getJMSMessageID(), originNodeId, originUserId});
    }

    // Bookkeeping happens before the content check, so messages with no content or an unsupported
    // type still raise the received count and overwrite the last-changed date, user and node.
    Activator.getDefault().getClusterSynchronizationInfo().incrementReceivedJmsMessageCount();
    Activator.getDefault().getClusterSynchronizationInfo().setLastChangedDate(new Date());
    Activator.getDefault().getClusterSynchronizationInfo().setLastChangedUserId(originUserId);
    Activator.getDefault().getClusterSynchronizationInfo().setLastChangedClusterNodeId(originNodeId);

    // The Holder carries the payload out of the anonymous runnable, because the runnable cannot
    // assign a local variable of this method.
    final Holder<Serializable> messageContentHolder = new Holder<Serializable>(Serializable.class);

    // Extraction runs inside a super-user job so that the service lookup and the unpacking happen
    // within a server job context rather than on the bare JMS thread.
    ServerJob serverJob = ServerDomainRegistry.getSuperUserJobFactory()
        .createSuperUserJob("extracting jms message content", new JobRunnableWithProgress() {
          @Override
          public IStatus run(IProgressMonitor monitor) throws Exception {
            IClusterSynchronizationJmsService jmsService = SERVICES.getService(IClusterSynchronizationJmsService.class);
            Serializable messageContent = jmsService.extractMessageContent(message);
            messageContentHolder.setValue(messageContent);
            return Status.OK_STATUS;
          }
        });

    // runNow executes the job before returning, so the holder is filled, or left null, by the time
    // it is checked below.
    serverJob.runNow(null);

    // A null payload ends handling normally. onMessage therefore still acknowledges the message,
    // and it is not retried.
    if (messageContentHolder.getValue() == null) {
      LOG.warn("received either a jms message with no content or an unsupported jms message type: jmsMessageId={0}, jmsMessage={1}", message.getJMSMessageID(), message);
      return;
    }

    if (LOG.isTraceEnabled()) {
      LOG.trace("processing jms message: jmsMessageId={0}, messageContent={1}, jmsMessage={2}", new Object[]{message.getJMSMessageID(), messageContentHolder.getValue(), message});
    }

    // The payload is passed on as an Object, and the dispatch from here on is done only by
    // instanceof checks.
    processJmsMessageInScoutEnvironment(originUserId, originNodeId, messageContentHolder.getValue());
  }

  /**
   * The default is returned only when the property is absent. A property that exists is returned
   * exactly as getStringProperty reports it.
   */
  protected String getStringProperty(Message message, String key, String defaultValue) throws JMSException {
    if (!message.propertyExists(key)) {
      return defaultValue;
    }
    else {
      return message.getStringProperty(key);
    }
  }

  /**
   * Process the message in a scout environment.
   */
  protected void processJmsMessageInScoutEnvironment(String originUserId, final String originNodeId, final Object msgContent) throws ProcessingException {
    // A null job means the notification was missing or of an unknown type; that has already been
    // logged and nothing is scheduled.
    final ServerJob sj = createOrGetServerJobForMsgContent(originUserId, originNodeId, msgContent);
    if (sj != null) {
      // The wrapper is scheduled to run asynchronously, and it runs the inner job with runNow on
      // its own thread. Because of this, the thread-local flag set in the wrapper is visible to
      // every service the inner job calls.
      ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Wrapper for " + sj.getName(), new JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          try {
            // Code called by the inner job can check ClusterSynchronizationThreadLocal.get() to
            // see that it runs because of a received cluster message.
            ClusterSynchronizationThreadLocal.set(true);
            return sj.runNow(null);
          }
          finally {
            // The flag is reset in finally, so the thread does not stay marked after the inner job
            // completes or throws.
            ClusterSynchronizationThreadLocal.set(false);
          }
        }
      }).schedule();
    }
  }

  /**
   * Example: a PutClusterNotificationMessage wrapping a SchedulerClusterNotification becomes a
   * super-user job named "SchedulerNotification" that runs SchedulerNotificationSuRunnable. Any
   * other payload becomes the generic "Processing jms message content" job, which inspects the
   * type only when it runs.
   */
  protected ServerJob createOrGetServerJobForMsgContent(String originUserId, final String originNodeId, final Object msgContent) throws ProcessingException {
    if (msgContent instanceof PutClusterNotificationMessage) {
      // The sender's user and node become the "changed" user and node that the runnables report to
      // the services.
      String changedUserId = originUserId;
      String changedClusterNodeId = originNodeId;
      AbstractNotificationSuRunnable<?> superUserRun = getClusterNotificationSuRunnable(changedUserId, changedClusterNodeId, (PutClusterNotificationMessage) msgContent);
      // getClusterNotificationSuRunnable returns null both for a missing notification and for an
      // unknown type, so both end here with a warning.
      if (superUserRun == null) {
        LOG.warn("cannot process unsupported client notification");
        return null;
      }
      // The runnable's name doubles as the job name, so job listings show the notification kind.
      return ServerDomainRegistry.getSuperUserJobFactory()
          .createSuperUserJob(superUserRun.getName(),
              superUserRun);
    }

    // handle other jms messages
    ServerJob serverJob = ServerDomainRegistry.getSuperUserJobFactory()
        .createSuperUserJob("Processing jms message content", new JobRunnableWithProgress() {
          @Override
          public IStatus run(IProgressMonitor monitor) throws Exception {
            // Every Throwable is caught and logged inside this job, so failures on this generic
            // path never reach the wrapper job.
            try {
              // String payloads are operation names. For example, "requestServerCacheStatus"
              // triggers publishServerCachesStatus, and any other string only logs a warning.
              if (msgContent instanceof String) {
                String operation = (String) msgContent;
                if (CompareUtility.equals(IClusterSynchronizationJmsService.OP_REQUEST_SERVER_CACHE_STATUS, operation)) {
                  publishServerCachesStatus();
                }
                else {
                  LOG.warn("cannot process unsupported String operation: '" + operation + "'");
                }
              }
              else if (msgContent instanceof PublishServerStatusMessage) {
                // Status reported by another node is stored under that sender's node id.
                publishServerStatus(originNodeId, (PublishServerStatusMessage) msgContent);
              }
              else {
                LOG.warn("cannot process unsupported jms message content: '" + msgContent + "'");
              }
            }
            catch (Throwable t) {
              LOG.error("Error while processing jms message content: " + msgContent, t);
            }
            return null;
          }
        });

    return serverJob;
  }

  /**
   * This only asks the process service to publish this node's cache status; building and sending
   * that status happen in the service.
   */
  protected void publishServerCachesStatus() throws ProcessingException {
    if (LOG.isTraceEnabled()) {
      LOG.trace("publishServerCachesStatus");
    }
    SERVICES.getService(IClusterSynchronizationProcessService.class).publishServerCacheStatus();
  }

  /**
   * A chain of instanceof checks picks one runnable per notification type, and the first match
   * wins. A null notification returns null without an error log, while an unrecognised type logs
   * an error and then returns null.
   */
  protected AbstractNotificationSuRunnable<?> getClusterNotificationSuRunnable(String changedUserId, String changedClusterNodeId, PutClusterNotificationMessage msgContent) throws ProcessingException {
    if (LOG.isTraceEnabled()) {
      LOG.trace("getClusterNotificationJob notification: [" + msgContent.getNotification() + "]");
    }
    if (msgContent.getNotification() == null) {
      return null;
    }
    else if (msgContent.getNotification() instanceof AccessControlCacheChangedClusterNotification) {
      AccessControlCacheChangedClusterNotification n = (AccessControlCacheChangedClusterNotification) msgContent.getNotification();
      // The user ids are read from the notification and passed next to it.
      return new AccessControlCacheChangedClusterNotificationSuRunnable(changedUserId, changedClusterNodeId, n, n.getUserIds());
    }
    else if (msgContent.getNotification() instanceof UserMapCacheChangedClusterNotification) {
      UserMapCacheChangedClusterNotification n = (UserMapCacheChangedClusterNotification) msgContent.getNotification();
      return new UserMapCacheChangedClusterNotificationSuRunnable(changedUserId, changedClusterNodeId, n);
    }
    else if (msgContent.getNotification() instanceof RemoteFileChangedClusterNotification) {
      return new RemoteFileChangedNotificationSuRunnable(changedUserId, changedClusterNodeId, (RemoteFileChangedClusterNotification) msgContent.getNotification());
    }
    else if (msgContent.getNotification() instanceof PartitionedItemChangedClusterNotification<?>) {
      // The element type of the partitioned notification is not known at this point, so it is cast
      // with Object as its type argument.
      return new PartitionItemChangedNotificationSuRunnable<Object>(changedUserId, changedClusterNodeId, (PartitionedItemChangedClusterNotification<Object>) msgContent.getNotification());
    }
    else if (msgContent.getNotification() instanceof SchedulerClusterNotification) {
      return new SchedulerNotificationSuRunnable(changedUserId, changedClusterNodeId, (SchedulerClusterNotification) msgContent.getNotification());
    }
    else if (msgContent.getNotification() instanceof ScheduleJobClusterNotification) {
      return new ScheduleJobNotificationSuRunnable(changedUserId, changedClusterNodeId, (ScheduleJobClusterNotification) msgContent.getNotification());
    }
    else if (msgContent.getNotification() instanceof UnregisterJobClusterNotification) {
      return new UnregisterJobNotificationSuRunnable(changedUserId, changedClusterNodeId, (UnregisterJobClusterNotification) msgContent.getNotification());
    }
    else if (msgContent.getNotification() instanceof ClientNotificationClusterNotification) {
      return new ClientNotificationNotificationSuRunnable(changedUserId, changedClusterNodeId, (ClientNotificationClusterNotification) msgContent.getNotification());
    }
    else if (msgContent.getNotification() instanceof ProcessDefinitionCacheChangedClusterNotification) {
      return new ProcessDefinitionCacheChangedNotificationSuRunnable(changedUserId, changedClusterNodeId, (ProcessDefinitionCacheChangedClusterNotification) msgContent.getNotification());
    }
    LOG.error("Unknown cluster notification: " + msgContent.getNotification());
    return null;
  }

  /**
   * A message with a null status list is ignored without logging, and nothing is updated.
   */
  protected void publishServerStatus(String originNodeId, final PublishServerStatusMessage serverStatusMessage) throws ProcessingException {
    if (serverStatusMessage.getStatusList() != null) {
      final IClusterSynchronizationProcessService service = SERVICES.getService(IClusterSynchronizationProcessService.class);
      service.updateForeignClusterNodeStatus(originNodeId, serverStatusMessage.getStatusList());
    }
  }

  /**
   * Base class for per-notification work. It stores the name, the origin ids and the notification
   * for one runnable, and run drives the beforeProcessNotification hook and then
   * processNotification.
   */
  protected abstract class AbstractNotificationSuRunnable<T> implements JobRunnableWithProgress {
    /**
     * The name is used both as the job name and in the error log and ERROR status built by run.
     */
    private final String m_name;
    private final String m_changedUserId;
    private final String m_changedClusterNodeId;
    private final T m_notification;

    public AbstractNotificationSuRunnable(String name, String changedUserId, String changedClusterNodeId, T notification) {
      m_name = name;
      m_changedUserId = changedUserId;
      m_changedClusterNodeId = changedClusterNodeId;
      m_notification = notification;
    }

    public String getName() {
      return m_name;
    }

    public String getChangedClusterNodeId() {
      return m_changedClusterNodeId;
    }

    public String getChangedUserId() {
      return m_changedUserId;
    }

    @Override
    public IStatus run(IProgressMonitor monitor) throws Exception {
      try {
        // The hook and the processing share one try block, so an exception in the hook skips
        // processing and also produces the ERROR status.
        beforeProcessNotification(m_notification);
        return processNotification(m_notification);
      }
      catch (Exception e) {
        LOG.error("[ClusterSynchronizationService." + m_name + "] processing cluster synchronization notification failed: notification=" + m_notification, e);
        // The status uses the bundle id "com.drasavo.crm.server.core" and repeats the runnable name
        // so that the failing notification type can be identified.
        return new Status(IStatus.ERROR, "com.drasavo.crm.server.core", "ClusterSynchronizationService." + m_name, e);
      }
    }

    protected abstract IStatus processNotification(T notification) throws ProcessingException;

    /**
     * No-op by default. Subclasses may override it to prepare before processNotification runs with
     * the same notification.
     */
    protected void beforeProcessNotification(T notification) {
    }
  }

  /**
   * This class only restricts the notification type to IClusterNotification and adds no behaviour.
   */
  protected abstract class AbstractClusterNotificationSuRunnable<T extends IClusterNotification> extends AbstractNotificationSuRunnable<T> {
    public AbstractClusterNotificationSuRunnable(String name, String changedUserId, String changedClusterNodeId, T notification) {
      super(name, changedUserId, changedClusterNodeId, notification);
    }

  }

  protected class ScheduleJobNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<ScheduleJobClusterNotification> {

    public ScheduleJobNotificationSuRunnable(String changedUserId, String changedClusterNodeId, ScheduleJobClusterNotification notification) {
      super("ScheduledJobNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(ScheduleJobClusterNotification notification) throws ProcessingException {
      ISchedulerBaseService schedulerService = SERVICES.getService(ISchedulerBaseService.class);
      // The schedule request is replayed with the job key, run arguments, start user and next run
      // date taken from the notification. The origin user and node are not passed to this call.
      schedulerService.scheduleJobNowInternal(notification.getJobKey(), notification.getJobRunArguments(), notification.getStartUserKey(), notification.getNextRunDate(), false, false);
      return Status.OK_STATUS;
    }
  }

  protected class SchedulerNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<SchedulerClusterNotification> {

    public SchedulerNotificationSuRunnable(String changedUserId, String changedClusterNodeId, SchedulerClusterNotification notification) {
      super("SchedulerNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(SchedulerClusterNotification notification) throws ProcessingException {
      IClusterSynchronizationSchedulerService service = SERVICES.getService(IClusterSynchronizationSchedulerService.class);
      // Receiving this notification restarts the scheduler on this node, and the restart is
      // attributed to the origin user and node.
      service.restartSchedulerInternal(true, false, getChangedUserId(), getChangedClusterNodeId());
      return Status.OK_STATUS;
    }
  }

  protected class UnregisterJobNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<UnregisterJobClusterNotification> {

    public UnregisterJobNotificationSuRunnable(String changedUserId, String changedClusterNodeId, UnregisterJobClusterNotification notification) {
      super("UnregisterJobNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(UnregisterJobClusterNotification notification) throws ProcessingException {
      IJobBaseService jobBaseService = SERVICES.getService(IJobBaseService.class);
      // The job identified by the key in the notification is unregistered on this node.
      jobBaseService.unregisterJobInternal(notification.getJobKey(), false);
      return Status.OK_STATUS;
    }
  }

  protected class AccessControlCacheChangedClusterNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<AccessControlCacheChangedClusterNotification> {

    public AccessControlCacheChangedClusterNotificationSuRunnable(String changedUserId, String changedClusterNodeId, AccessControlCacheChangedClusterNotification notification, String[] userIds) {
      super("AccessControlChangedNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(AccessControlCacheChangedClusterNotification notification) throws ProcessingException {
      // A null id list clears the whole access-control cache. Otherwise only the listed users are
      // cleared; for example, ids {"u1","u2"} clear just those two entries.
      try {
        if (notification.getUserIds() != null) {
          SERVICES.getService(IClusterSynchronizationAccessControlService.class).clearCacheOfUserIdsInternal(getChangedUserId(), getChangedClusterNodeId(), notification.getUserIds());
        }
        else {
          SERVICES.getService(IClusterSynchronizationAccessControlService.class).clearCacheInternal(getChangedUserId(), getChangedClusterNodeId());
        }
        return Status.OK_STATUS;
      }
      catch (Throwable t) {
        LOG.error("Unable to synchronize AccessControlCacheChangedClusterNotification " + notification, t);
        return new Status(IStatus.ERROR, "com.drasavo.crm.server.core", "Unable to synchronize AccessControlCacheChangedClusterNotification " + notification, t);
      }
    }
  }

  protected class UserMapCacheChangedClusterNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<UserMapCacheChangedClusterNotification> {

    public UserMapCacheChangedClusterNotificationSuRunnable(String changedUserId, String changedClusterNodeId, UserMapCacheChangedClusterNotification notification) {
      super("UserMapChangedNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(UserMapCacheChangedClusterNotification notification) throws ProcessingException {
      try {
        // The user map is republished on this node, attributed to the origin user and node.
        SERVICES.getService(IUserMapService.class).publishUserMapInternal(getChangedUserId(), getChangedClusterNodeId());
        return Status.OK_STATUS;
      }
      catch (Throwable t) {
        LOG.error("Unable to synchronize UserMapCacheChangedClusterNotification " + notification, t);
        return new Status(IStatus.ERROR, "com.drasavo.crm.server.core", "Unable to synchronize UserMapCacheChangedClusterNotification " + notification, t);
      }
    }
  }

  protected class RemoteFileChangedNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<RemoteFileChangedClusterNotification> {

    public RemoteFileChangedNotificationSuRunnable(String changedUserId, String changedClusterNodeId, RemoteFileChangedClusterNotification notification) {
      super("RemoteFileChangedChangedNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(RemoteFileChangedClusterNotification notification) throws ProcessingException {
      // The remote file carried in the notification is stored on this node through the internal
      // put.
      SERVICES.getService(IClusterSynchronizationCoreRemoteFileService.class).putRemoteFileInternal(getChangedUserId(), getChangedClusterNodeId(), notification.getRemotefile());
      return Status.OK_STATUS;
    }
  }

  protected class PartitionItemChangedNotificationSuRunnable<S> extends AbstractClusterNotificationSuRunnable<PartitionedItemChangedClusterNotification<S>> {

    public PartitionItemChangedNotificationSuRunnable(String changedUserId, String changedClusterNodeId, PartitionedItemChangedClusterNotification<S> notification) {
      super("PartitionedDataChangedNotificationJob", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(PartitionedItemChangedClusterNotification<S> notification) throws ProcessingException {
      // Every registered partitioned cache service is checked. Only the services whose upper-bound
      // class equals the notification's are reloaded, and if none match the result is still OK.
      IPartitionedCacheServerService[] services = SERVICES.getServices(IPartitionedCacheServerService.class);

      for (IPartitionedCacheServerService<S> service : services) {
        if (notification.getUpperBoundClass().equals(service.getUpperBoundClass())) {
          // The reload goes through the variant named without a cluster synchronization
          // notification, and it reloads only the data classes listed in the notification.
          service.reloadItemsWithoutClusterSynchronizationNotification(getChangedUserId(), getChangedClusterNodeId(), notification.getDataClasses());
        }
      }
      return Status.OK_STATUS;
    }
  }

  protected class ClientNotificationNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<ClientNotificationClusterNotification> {

    public ClientNotificationNotificationSuRunnable(String changedUserId, String changedClusterNodeId, ClientNotificationClusterNotification notification) {
      super("ClientNotificationNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(ClientNotificationClusterNotification notification) throws ProcessingException {
      // The client notification and its filter are handed to the non-cluster-distributed put. The
      // origin ids are not passed to this call.
      SERVICES.getService(ICoreClientNotificationService.class).putNonClusterDistributedNotification(notification.getClientNotification(), notification.getFilter());
      return Status.OK_STATUS;
    }
  }

  protected class ProcessDefinitionCacheChangedNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<ProcessDefinitionCacheChangedClusterNotification> {

    public ProcessDefinitionCacheChangedNotificationSuRunnable(String changedUserId, String changedClusterNodeId, ProcessDefinitionCacheChangedClusterNotification notification) {
      super("ProcessDefinitionCacheNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(ProcessDefinitionCacheChangedClusterNotification notification) throws ProcessingException {
      // The process definitions with the listed uids are removed from this node's cache through
      // the variant named without a cluster synchronization notification.
      SERVICES.getService(IProcessDefinitionCacheServerService.class).removeFromCacheWithoutClusterSynchronizationNotification(getChangedUserId(), getChangedClusterNodeId(), notification.getProcessUids());

      return Status.OK_STATUS;
    }
  }
}
