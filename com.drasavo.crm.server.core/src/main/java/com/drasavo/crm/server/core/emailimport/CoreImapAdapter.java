/*
 * Imports messages from an IMAP mailbox into the CRM, using a mapping table keyed by message id so
 * that a message already stored is not stored again when a later move fails. The public entry
 * point resets the connection once it has been open too long and loads all messages. The Message[]
 * overload then filters out deleted and already-mapped messages under per-id locks and hands the
 * rest to the list overload. That overload stores each message and its mapping in a server job,
 * moves it to the fetched folder and drops the mapping; failures send the message to the crashed
 * folder instead. The static lock map is shared by all instances.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.sourcesystem.IMappingObjectFacade;
import com.drasavo.crm.shared.core.configuration.sourcesystem.IMappingProcessService;
import com.drasavo.crm.shared.core.configuration.sourcesystem.MappingFormData;
import com.drasavo.crm.shared.core.configuration.sourcesystem.MappingFormParam;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemCodeType;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessage;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import javax.mail.FetchProfile;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessageRemovedException;
import javax.mail.MessagingException;
import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.profiler.shared.Profiler;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.services.common.imap.ImapAdapter;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class CoreImapAdapter extends ImapAdapter {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreImapAdapter.class);

  /**
   * Maps message ids to monitor objects shared by every adapter instance in the JVM. Every read
   * and write goes through the static synchronized methods getLockObject, createLockObject and
   * removeAllLockObjects, so access is serialized on the class monitor. Entries live from
   * createAllEmailsList until removeAllLockObjects within one run of the Message[] overload.
   */
  private static HashMap<String, Object> s_LockObjectsMap = new HashMap<String, Object>();

  /**
   * Destination for successfully stored messages (moveToFetched).
   */
  private String m_fetchedFolderName;
  /**
   * Destination for both moveToTooBig and moveToNotProcessed, so every failed message ends up
   * here.
   */
  private String m_crashedFolderName;

  private EmailAccountKey m_emailAccountKey;

  /**
   * Partition passed to the email service when storing; the mapping lookup uses PartitionUid.get()
   * instead.
   */
  private Uid m_partitionUid;

  /**
   * Read from imap.resetConnectionAfterMinutes; zero or negative (default -1) disables the
   * periodic reset.
   */
  private int m_resetConnectionAfterMinutes;
  /**
   * Construction time or time of the last reset; the reset interval is measured from here.
   */
  private Date m_lastReset;

  /**
   * When true, a message whose move fails is deleted permanently from the server; read from
   * imap.move.deleteMessageOnMoveFailure, default false.
   */
  private boolean m_deleteMessageOnMoveFailure;

  public CoreImapAdapter() {
    // Delegates with null host and credentials and port 0.
    this(null, 0, null, null);
  }

  public CoreImapAdapter(String host, int port, String username, String password) {
    super(host, port, username, password);
    m_resetConnectionAfterMinutes = CoreServerUtility.readAndParseIntegerConfig("imap.resetConnectionAfterMinutes", -1);
    m_lastReset = new Date();
    m_deleteMessageOnMoveFailure = CoreServerUtility.readAndParseBooleanConfig("imap.move.deleteMessageOnMoveFailure", false);
  }

  /**
   * Returns the monitor registered by createLockObject for msgId. For an id without an entry it
   * returns a new object that is not stored, so synchronizing on it excludes no other caller.
   */
  public static synchronized Object getLockObject(String msgId) {
    Object o = s_LockObjectsMap.get(msgId);
    if (o == null) {
      o = new Object();
    }
    return o;
  }

  public String getFetchedFolderName() {
    return m_fetchedFolderName;
  }

  public void setFetchedFolderName(String folder) {
    this.m_fetchedFolderName = folder;
  }

  public String getCrashedFolderName() {
    return m_crashedFolderName;
  }

  public void setCrashedFolderName(String folder) {
    m_crashedFolderName = folder;
  }

  /**
   * Stores each prepared message in list order, counting only messages handled without exception.
   * With fetchLimit 2, the method returns once two messages have succeeded, even if failures came
   * before them; zero or less means no limit. The interrupted flag is checked before each message.
   * A message whose handling throws is logged and moved to the crashed folder, and the loop
   * continues.
   */
  public void handleIncomingMessages(IJobRunDesc jobRunDesc, ArrayList<EmailMessage> emails, int fetchLimit, boolean automated, boolean moveAsync, BooleanHolder interruptedFlag) {
    final Profiler profiler = Profiler.beginTask("CoreImapAdapter.handleIncomingMessages(...)");
    try {
      int count = 0;
      if (LOG.isDebugEnabled()) {
        LOG.debug("Start queue count: " + emails.size());
      }

      for (EmailMessage m : emails) {
        if (fetchLimit > 0) {
          if (count >= fetchLimit) {
            return;
          }
        }
        if (interruptedFlag.getValue()) {
          SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "interruptedFlag=true: cancel email fetching");
          return;
        }
        final Profiler singleMailProfiler = Profiler.beginTask("CoreImapAdapter.handleIncomingMessages(...): handle mail: " + getSubjectForLog(m));

        try {
          String msgId = m.getMessageId();
          // Same key shape as in sourceMappingAlreadyExists: IMAP source system, the email-message
          // attribute, and the message id as external key.
          SourceMappingKey sourceMappingKey = SourceMappingKey.createEx(
              SourceSystemCodeType.IMAPCode.UID,
              AttributeMappingKey.create(EmailMessageKey.DESCRIPTOR.getKeyId()),
              msgId);
          handleSingleMessage(jobRunDesc, m, automated, moveAsync, sourceMappingKey);
          count++;
        }
        catch (ProcessingException e) {
          // A failed message does not increment count, so it does not use up the fetch limit.
          logExceptionAndMoveMessage(jobRunDesc, m, e);
        }
        catch (MessagingException e) {
          logExceptionAndMoveMessage(jobRunDesc, m, e);
        }
        finally {
          singleMailProfiler.endTask();
        }
      }
    }
    finally {
      // Runs on every exit, including the limit and interrupt returns, so the connection opened by
      // resetConnectionIfNeeded is closed after each run; a failure to close is only logged.
      try {
        closeConnection();
      }
      catch (Exception e) {
        SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "CoreImapAdapter: unable to close m_fetchAdapter", e);
      }
      profiler.endTask();
      LOG.debug(getClass().getSimpleName() + " finally");
    }
  }

  /**
   * Builds the mapping key for msgId and loads its mapping row in the current partition. Returns
   * the key when the row points to a stored item (non-null item domain key) and null otherwise,
   * which callers read as not yet fetched.
   */
  private SourceMappingKey sourceMappingAlreadyExists(String msgId) throws ProcessingException {
    // Check existing mapping

    SourceMappingKey sourceMappingKey = SourceMappingKey.createEx(
        SourceSystemCodeType.IMAPCode.UID,
        AttributeMappingKey.create(EmailMessageKey.DESCRIPTOR.getKeyId()),
        msgId);

    MappingFormParam param = DomainRegistry.newFormParam(MappingFormParam.class, PartitionUid.get());
    param.setSourceMappingKey(sourceMappingKey);
    IMappingObjectFacade existingMapping = DomainRegistry.newObjectFacade(IMappingObjectFacade.class,
        SERVICES.getService(IMappingProcessService.class).load(param));
    if (existingMapping.getItemDomainKey() != null) {
      return sourceMappingKey;
    }
    else {
      return null;
    }
  }

  /**
   * Stores one message and records its mapping inside the runTransaction of a synchronously run
   * server job. Afterwards, unless moves are asynchronous, the message is moved to the fetched
   * folder and the mapping is removed in a second job. The mapping thus lives only while the
   * message is stored but still in the source folder. If the move fails or is deferred, the next
   * run finds the mapping and retries the move instead of storing a second copy.
   */
  private void handleSingleMessage(final IJobRunDesc jobRunDesc, final EmailMessage msg, final boolean automated, boolean moveAsync, final SourceMappingKey sourceMappingKey) throws MessagingException, ProcessingException {

    final IMappingProcessService mapSvc = SERVICES.getService(IMappingProcessService.class);

    ServerJob job = new ServerJob("store message job", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {

        IEmailSupportServerService emailSvc = SERVICES.getService(IEmailSupportServerService.class);
        try {
          // The source label is host and username joined by " - ".
          EmailMessageKey emailKey = emailSvc.readAndStoreIncomingMessage(jobRunDesc, msg, getHost() + " - " + getUsername(), getPartitionUid(), automated);

          // Write mapping
          AbstractFormData mfd = DomainRegistry.newFormData(MappingFormData.class);
          IMappingObjectFacade facade = DomainRegistry.newObjectFacade(IMappingObjectFacade.class, mfd);

          facade.setUcSourceMappingKey(sourceMappingKey);
          facade.setSystemUid(sourceMappingKey.getSystemUid());
          facade.setAttributeMappingKey(sourceMappingKey.getAttributeMappingKey());
          facade.setExtKey(msg.getMessageId());
          facade.setItemDomainKey(emailKey);
          mapSvc.create(mfd);

        }
        catch (ProcessingException e) {
          // On a storage failure the message goes to the crashed folder. Returning CANCEL_STATUS
          // makes the outer code skip the fetched-folder move and log an error instead.
          boolean moved = logExceptionAndMoveMessage(jobRunDesc, msg, e);
          if (msg.getMessageId() != null && moved) {
            // Remove mapping only if exception occurred so that email can be fetched next time.
            try {
              mapSvc.remove(sourceMappingKey);
            }
            catch (ProcessingException e1) {
              SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Could not remove IMAP message from mapping with message ID " + msg.getMessageId(), e1);
            }
          }
          return Status.CANCEL_STATUS;
        }

        return Status.OK_STATUS;
      }
    };
    IStatus jobResult = job.runNow(null);
    if (jobResult.isOK()) {
      if (LOG.isDebugEnabled()) {
        LOG.debug("store message job finished for email: " + msg.getSenderAddress() + " " + msg.getSubjectText());
      }
      // With moveAsync the message stays in the source folder and its mapping is kept, so a later
      // run treats it as already fetched.
      if (!moveAsync) {
        final Profiler moveProfiler = Profiler.beginTask("Move single Msg");
        // The mapping is removed only after a confirmed move; after a failed move it stays as the
        // marker that prevents a duplicate import.
        if (moveMessageWithTimeout(jobRunDesc, msg, MoveAction.moveToFetched)) {
          new ServerJob("delete message sourceMappingKey job", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

            @Override
            protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
              try {
                mapSvc.remove(sourceMappingKey);
              }
              catch (ProcessingException e) {
                SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Could not delete message sourceMappingKey " + (sourceMappingKey == null ? "[null]" : sourceMappingKey) + " from mapping with message ID " + msg.getMessageId(), e);
                return Status.CANCEL_STATUS;
              }

              return Status.OK_STATUS;
            }
          }.runNow(null);
        }

        moveProfiler.endTask();
      }
    }
    else {
      // Reached for any non-OK result, including the CANCEL_STATUS returned after a handled
      // storage failure.
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Error while storing email", jobResult.getException());
    }
  }

  /**
   * Never throws: an unreadable subject becomes a fixed marker text, so log and profiler labels
   * cannot abort processing.
   */
  private String getSubjectForLog(EmailMessage m) {
    try {
      return m.getSubjectText();
    }
    catch (MessagingException e) {
      return "#ERROR: could not get subject#";
    }
  }

  /**
   * Runs moveMessage in a super-user job and waits at most 60000 ms (one minute) for it. A null
   * result means the job had not finished in time. That, or any non-OK result, cancels the job,
   * logs an error and returns false. An interrupt while waiting is ignored and falls through to
   * the same result check. The MessagingException handler covers reading the message id for the
   * log texts.
   */
  private boolean moveMessageWithTimeout(final IJobRunDesc jobRunDesc, final EmailMessage mail, final MoveAction action) {

    final Profiler profiler = Profiler.beginTask("CoreImapAdapter.moveMessageWithTimeout()");
    try {
      if (LOG.isDebugEnabled()) {
        LOG.debug("Procesing moving message action: " + action);
      }
      ServerJob job = null;
      try {
        job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("IMAP Move Job", new ISuperUserJobFactory.JobRunnableWithProgress() {

          @Override
          public IStatus run(IProgressMonitor monitor) throws Exception {
            if (moveMessage(jobRunDesc, mail, action)) {
              return Status.OK_STATUS;
            }
            else {
              // Status with a null message; only its non-OK severity matters to the caller.
              return new Status(IStatus.ERROR, "unknownId", null);
            }
          }
        });
      }
      catch (ProcessingException e2) {
        SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, "IMAP JOB: Could not create move message job for message " + mail.getMessageId());
        return false;
      }

      job.schedule();
      try {
        job.join(60000);
      }
      catch (InterruptedException e) {
        // nop
      }

      if (job.getResult() == null || !job.getResult().isOK()) {
        job.cancel();
        SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, "IMAP JOB: Could not move email " + mail.getMessageId());
        return false;
      }
      return true;
    }
    catch (MessagingException e2) {
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "IMAP JOB execution error: " + e2.getMessage(), e2);
      return false;
    }
    finally {
      profiler.endTask();
    }
  }

  /**
   * Entry point for one fetch run: ensures a connection, reads all messages through the inherited
   * no-argument getAllMessages(), and hands them to the Message[] overload. A NullPointerException
   * is logged here and rethrown unchanged.
   */
  public void handleIncomingMessages(IJobRunDesc jobRunDesc, int fetchLimit, boolean automated, boolean moveAsync, BooleanHolder interruptedFlag) throws ProcessingException {
    Profiler timer = Profiler.beginTask("fetching emails for: " + getHost() + ":" + getUsername());
    try {
      resetConnectionIfNeeded();

      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "start fetching emails for: " + getHost() + ":" + getUsername());

      Profiler getAllMessagesProfiler = Profiler.beginTask("getAllMessages() for " + getUsername() + "@" + getHost());
      Message[] allMessages = getAllMessages();
      getAllMessagesProfiler.endTask();

      handleIncomingMessages(jobRunDesc, allMessages, fetchLimit, automated, moveAsync, interruptedFlag);
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "finished fetching emails for: " + getHost() + ":" + getUsername());
    }
    catch (NullPointerException npe) {
      LOG.error("NPE", npe);
      throw npe;
    }
    finally {
      timer.endTask();
    }
  }

  /**
   * Fetches all {@link Message}s of the given folder.
   * 
   * @return all {@link Message}s of the given folder, or an empty array if the folder was not found.
   */
  public Message[] getAllMessages(String folderName) throws ProcessingException {
    Message[] messages = new Message[0];
    Folder folder = null;

    try {
      folder = findFolder(folderName);
      if (folder != null) {
        messages = folder.getMessages();
        // Prefetches the ENVELOPE headers of all messages in bulk, so later reads of ids, subjects
        // and senders do not each go back to the server.
        Profiler fetchEnvProfiler = Profiler.beginTask("fetch ENVELOPE for all messages");
        FetchProfile fp = new FetchProfile();
        fp.add(FetchProfile.Item.ENVELOPE);
        folder.fetch(messages, fp);
        fetchEnvProfiler.endTask();
      }
    }
    catch (javax.mail.MessagingException e) {
      // Wraps the JavaMail failure so that callers deal only with ProcessingException.
      throw new ProcessingException(e.getMessage(), e);
    }
    return messages;
  }

  /**
   * Treats a message as deleted when the server has removed it, when it is expunged, and also when
   * the check itself fails. In the last case the message is only skipped for this run, without
   * being moved.
   */
  boolean isMessageDeleted(IJobRunDesc jobRunDesc, EmailMessage msg) {
    final Profiler deletedCheckProfiler = Profiler.beginTask("deleted check");
    try {
      msg.getOriginalMessage().getFlags(); // fails with MessageRemovedException if the message is gone on the server
      return msg.getOriginalMessage().isExpunged();
    }
    catch (MessageRemovedException e) {
      return true;
    }
    catch (MessagingException e) {
      SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "Could not check, whether email was deleted. Return true, so that this email will be skipped for this run.");
      return true;
    }
    finally {
      deletedCheckProfiler.endTask();
    }
  }

  /**
   * Filters the messages down to those still to be stored, then passes them on. Lock objects for
   * all ids are registered first, and each id is then checked under its lock for server deletion
   * and for an existing mapping. Already-mapped messages are only moved when moves are
   * synchronous, and they lose their mapping after a confirmed move. New messages are collected
   * until fetchLimit is reached: with fetchLimit 2 the loop stops right after the second new
   * message, however many were skipped. Null or empty input returns at once.
   */
  public void handleIncomingMessages(IJobRunDesc jobRunDesc, Message[] messages, int fetchLimit, boolean automated, boolean moveAsync, BooleanHolder interruptedFlag) {
    if (messages == null || messages.length == 0) {
      return;
    }

    final Profiler convertAllTimer = Profiler.beginTask("convertAll messages javax.mail --> com.drasavo.crm.shared.core.emailimport.EmailMessage");
    // create all lock objects first
    ArrayList<EmailMessage> allEmails = createAllEmailsList(jobRunDesc, messages);

    ArrayList<EmailMessage> newEmails = new ArrayList<>();

    // Acquires a database connection for the current session before the mapping lookups in the
    // loop.
    JPA.acquireDBConnectionInCurrentSession();

    for (EmailMessage msg : allEmails) {
      String msgId = null;
      try {
        msgId = msg.getMessageId();
      }
      catch (MessagingException e) {
        // Without an id the message can be neither locked nor mapped, so it is moved to the
        // crashed folder.
        logExceptionAndMoveMessage(jobRunDesc, msg, e);
        continue;
      }
      // While the id's entry exists in the shared map, other threads synchronizing on the same id
      // wait here until the deletion and mapping checks are done.
      synchronized (getLockObject(msgId)) {
        // check if message is marked for deletion
        if (isMessageDeleted(jobRunDesc, msg)) {
          LOG.debug("Message was deleted on server and is skipped for this run.");
          continue;
        } // check if already processed (mapping table)
        final Profiler checkAlreadyProcessedProfiler = Profiler.beginTask("check if message already processed");
        try {

          SourceMappingKey sourceMappingKey = sourceMappingAlreadyExists(msgId);
          if (sourceMappingKey != null) {
            SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "email already fetched: " + getSubjectForLog(msg) + "; msgId: " + msgId);

            // The mapping is dropped only after a confirmed move, since it marks the message as
            // stored while it remains in the source folder.
            if (!moveAsync && moveMessageWithTimeout(jobRunDesc, msg, MoveAction.moveToFetched)) {
              SERVICES.getService(IMappingProcessService.class).remove(sourceMappingKey); // delete mapping
            }
            continue;
          }
          SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "email not yet fetched: " + getSubjectForLog(msg) + "; msgId: " + msgId);
        }
        catch (ProcessingException e) {
          // could not get or remove mapping entry
          // ignore this email and continue with next one (it will be reloaded the next time)
          SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "could not check or remove existing mapping for msgId:" + msgId, e);
          // The message is not added to newEmails, so it is left in place for the next run.
          continue;
        }
        finally {
          checkAlreadyProcessedProfiler.endTask();
        }
      }

      final Profiler convertOneTimer = Profiler.beginTask("convert ONE messages javax.mail --> com.drasavo.crm.shared.core.emailimport.EmailMessage");
      // The message is wrapped again from the original JavaMail message with the flag true,
      // whereas the wrappers from the lock phase were built with false.
      newEmails.add(new EmailMessage(msg.getOriginalMessage(), AbstractCoreServerSession.get().getUserPersonKey(), true));
      convertOneTimer.endTask();

      // The limit counts only new messages; zero or less means unlimited.
      if (fetchLimit > 0) {
        if (newEmails.size() >= fetchLimit) {
          break;
        }
      }
    }
    // Releases the lock entries of every listed email, skipped ones included, before storage
    // starts, so the storing phase runs without these locks.
    removeAllLockObjects(jobRunDesc, allEmails);
    convertAllTimer.endTask();
    handleIncomingMessages(jobRunDesc, newEmails, fetchLimit, automated, moveAsync, interruptedFlag);
  }

  /**
   * Wraps every JavaMail message and registers a lock object for its id. Messages already removed
   * on the server are dropped quietly. Any other failure reading the id is logged, and that
   * message is moved to the crashed folder. The MessageRemovedException handler must come before
   * the MessagingException one because it is a subclass.
   */
  private ArrayList<EmailMessage> createAllEmailsList(IJobRunDesc jobRunDesc, Message[] messages) {
    ArrayList<EmailMessage> list = new ArrayList<>();
    for (Message msg : messages) {
      EmailMessage emailMessage = new EmailMessage(msg, AbstractCoreServerSession.get().getUserPersonKey(), false);
      try {
        createLockObject(emailMessage.getMessageId());
      }
      catch (MessageRemovedException e) {
        // message was deleted on the server: skip it for this run
        LOG.debug("Message was deleted on server and is skipped for this run.");
        continue;
      }
      catch (MessagingException e) {
        logExceptionAndMoveMessage(jobRunDesc, emailMessage, e);
        continue;
      }
      list.add(emailMessage);
    }
    return list;
  }

  /**
   * Removes the map entry for each email's id under the class monitor. An email whose id can no
   * longer be read leaves its entry in the map and is only logged as a warning.
   */
  private synchronized static void removeAllLockObjects(IJobRunDesc jobRunDesc, Collection<EmailMessage> emailMessages) {
    for (EmailMessage emailMsg : emailMessages) {
      try {
        String msgId = emailMsg.getMessageId();
        s_LockObjectsMap.remove(msgId);
      }
      catch (MessagingException e) {
        SERVICES.getService(ISchedulerBaseService.class).logJobExceptionAsWarning(jobRunDesc, "Could not get msgId, no lockObject is removed.", e);
      }
    }
  }

  /**
   * Keeps an entry that already exists, so every thread registering the same id shares the first
   * monitor created for it.
   */
  private synchronized static void createLockObject(String msgId) {
    if (!s_LockObjectsMap.containsKey(msgId)) {
      s_LockObjectsMap.put(msgId, new Object());
    }
  }

  /**
   * Moves one message to the folder chosen by action: moveToFetched goes to the fetched folder,
   * and moveToTooBig and every other action go to the crashed folder. Returns true only when the
   * move threw no ProcessingException. On failure it logs with the case key, if any, and tries a
   * permanent delete when m_deleteMessageOnMoveFailure is set; the result is false either way.
   */
  boolean moveMessage(IJobRunDesc jobRunDesc, EmailMessage mail, MoveAction action) {
    String subject = getSubjectForLog(mail);
    try {
      if (LOG.isDebugEnabled()) {
        LOG.debug("start move message; action: " + action + "; mail: " + subject);
      }
      switch (action) {
        case moveToFetched:
          moveMessages(m_fetchedFolderName, new Message[]{mail.getOriginalMessage()});
          break;
        case moveToTooBig:
          moveMessages(m_crashedFolderName, new Message[]{mail.getOriginalMessage()});
          LOG.debug("The message is too big, moved to the too big folder");
          break;
        default:
          moveMessages(m_crashedFolderName, new Message[]{mail.getOriginalMessage()});
      }
      if (LOG.isDebugEnabled()) {
        LOG.debug("moving message done; action: " + action + "; mail: " + subject);
      }
      return true;
    }
    catch (ProcessingException e) {
      CaseKey caseKey = mail.getCaseKey();
      // Empty without a case key, otherwise "/" followed by the key text.
      String caseNrsText = "";
      if (caseKey != null) {
        caseNrsText += "/" + caseKey.toString();
      }
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "The message could not be moved (move action : " + action + ", fetchMessage subject: " + subject + ", caseNrs: " + caseNrsText + "). Original exception message: " + e.getMessage(), e);
      if (m_deleteMessageOnMoveFailure) {
        try {
          deleteMessagesPermanently(new Message[]{mail.getOriginalMessage()});
          SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "Message was deleted.");
        }
        catch (ProcessingException end) {
          SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Message [" + subject + "]could not be deleted after Move failure. Original exception message: " + end.getMessage(), end);
        }
      }
      return false;
    }
  }

  /**
   * Returns whether the move to the crashed folder succeeded; handleSingleMessage uses this to
   * decide whether to remove the mapping.
   */
  private boolean logExceptionAndMoveMessage(IJobRunDesc jobRunDesc, EmailMessage m, Exception e) {
    SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, e.getMessage(), e);
    return moveMessageWithTimeout(jobRunDesc, m, MoveAction.moveToNotProcessed);
  }

  public EmailAccountKey getEmailAccountKey() {
    return m_emailAccountKey;
  }

  public void setEmailAccountKey(EmailAccountKey emailAccountKey) {
    m_emailAccountKey = emailAccountKey;
  }

  /**
   * Closes the connection once it has been open longer than the configured minutes and restarts
   * the timer, then calls connect() in every case. With 30 minutes the threshold is 30 * 60 * 1000
   * = 1,800,000 ms, so a run 31 minutes after the last reset closes first. A value of zero or less
   * skips the reset.
   */
  protected void resetConnectionIfNeeded() throws ProcessingException {
    if (m_resetConnectionAfterMinutes > 0 && new Date().getTime() - m_lastReset.getTime() > (m_resetConnectionAfterMinutes * 60 * 1000)) {
      LOG.info("Connection to " + getHost() + ":" + getUsername() + " was open for more than " + m_resetConnectionAfterMinutes + " minutes. Resetting...");
      closeConnection();
      m_lastReset = new Date();
    }
    connect();
  }

  /**
   * Delegates unchanged to the superclass; getAllMessages(String) treats a null result as a
   * missing folder.
   */
  @Override
  public Folder findFolder(String name) throws ProcessingException {
    return super.findFolder(name);
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  /**
   * Selects the move target in moveMessage: only moveToFetched uses the fetched folder, and the
   * other two share the crashed folder.
   */
  enum MoveAction {
    moveToFetched, moveToTooBig, moveToNotProcessed
  }

}
