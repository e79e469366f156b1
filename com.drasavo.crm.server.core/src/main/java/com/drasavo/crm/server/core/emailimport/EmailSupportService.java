/*
 * Stores incoming mail in a staging table through JPA and keeps two per-account caches of IMAP
 * adapters, one used for fetching and one for moving processed mail. readAndStoreIncomingMessage
 * reads headers, bodies, size, date and attachments from an EmailMessage, shortens some fields,
 * and persists one message entity plus one attachment entity per file before writing a log entry.
 * initAllAdapters rebuilds both adapter maps, and refreshAdapter rebuilds only one account's
 * entries. fetchEmails and the move path look an adapter up by account key and do nothing when
 * there is none. Moving compares each mailbox message id with the message ids recorded in the IMAP
 * source mappings, moves each match in a super-user job, and closes the adapter at the end.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.sourcesystem.IMappingProcessService;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemCodeType;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormData;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormParam;
import com.drasavo.crm.shared.core.emailaccount.IEmailAccountProcessService;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessage;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailStatusCodeType;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.profiler.shared.Profiler;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Both adapter maps stay null until initAllAdapters or a setter runs, and the two lookup methods
 * treat a null map as empty by returning null.
 */
public class EmailSupportService extends AbstractService implements IEmailSupportServerService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(EmailSupportService.class);

  /**
   * Adapters used by fetchEmails, keyed by account key; initAllAdapters clears and refills this
   * map in place when it already exists.
   */
  private Map<EmailAccountKey, CoreImapAdapter> m_fetchEmailImapAdapterMap;
  /**
   * A separate set of adapter instances used only by the move path, which closes the adapter's
   * connection after every run.
   */
  private Map<EmailAccountKey, CoreImapAdapter> m_moveEmailImapAdapterMap;

  public void setFetchEmailImapAdapterMap(Map<EmailAccountKey, CoreImapAdapter> fetchEmailImapAdapterMap) {
    this.m_fetchEmailImapAdapterMap = fetchEmailImapAdapterMap;
  }

  public Map<EmailAccountKey, CoreImapAdapter> getFetchEmailImapAdapterMap() {
    return this.m_fetchEmailImapAdapterMap;
  }

  @Override
  public CoreImapAdapter getFetchEmailImapAdapter(EmailAccountKey emailAccountKey) {
    // Before any map is set this returns null, and fetchEmails treats null as nothing to fetch.
    if (this.m_fetchEmailImapAdapterMap == null) {
      return null;
    }

    return this.m_fetchEmailImapAdapterMap.get(emailAccountKey);
  }

  public void setMoveEmailImapAdapterMap(Map<EmailAccountKey, CoreImapAdapter> moveEmailImapAdapterMap) {
    this.m_moveEmailImapAdapterMap = moveEmailImapAdapterMap;
  }

  public Map<EmailAccountKey, CoreImapAdapter> getMoveEmailImapAdapterMap() {
    return this.m_moveEmailImapAdapterMap;
  }

  @Override
  public CoreImapAdapter getMoveEmailImapAdapter(EmailAccountKey emailAccountKey) {
    if (this.m_moveEmailImapAdapterMap == null) {
      return null;
    }

    return this.m_moveEmailImapAdapterMap.get(emailAccountKey);
  }

  @Override
  public EmailMessageKey readAndStoreIncomingMessage(IJobRunDesc jobRunDesc, EmailMessage message, String imapAccount, Uid partitionUid, boolean automated) throws ProcessingException {
    try {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Save message to stage: " + message.getSubjectText() + "; hash: " + message.getMessageId());

      Profiler getMailDataProfiler = Profiler.beginTask("get email-data");

      // Keeps the account name within storage length: a name of 251 characters is cut to 249, and
      // one of exactly 250 is kept unchanged.
      if (imapAccount != null && imapAccount.length() > 250) {
        imapAccount = imapAccount.substring(0, 249);
      }

      Profiler mimeMessageProfiler = Profiler.beginTask("write email to byte-array");
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] email = null;
      // If the raw message cannot be written, only a warning is logged and email stays null, so
      // the entity is still stored without its raw bytes.
      try {
        message.writeTo(bos);
        email = bos.toByteArray();

        bos.close();
      }
      catch (IOException e) {
        SERVICES.getService(ISchedulerBaseService.class).logJobExceptionAsWarning(jobRunDesc, "Could not extract email content", e);
      }

      bos = null;
      mimeMessageProfiler.endTask();

      Profiler getSenderAdressProfiler = Profiler.beginTask("getSenderAddress()");
      // Sender and subject are limited to 250 characters, To and Cc to 4000; the plain and HTML
      // bodies are stored at full length.
      String headerFrom = StringUtility.substring(message.getSenderAddress(), 0, 250);
      getSenderAdressProfiler.endTask();

      Profiler getToTextProfiler = Profiler.beginTask("getToText()");
      String headerTo = StringUtility.substring(message.getToText(), 0, 4000);
      getToTextProfiler.endTask();

      Profiler getCcTextProfiler = Profiler.beginTask("getCcText()");
      String headerCC = StringUtility.substring(message.getCcText(), 0, 4000);
      getCcTextProfiler.endTask();

      Profiler getSubjectTextProfiler = Profiler.beginTask("getSubjectText()");
      String headerSubject = StringUtility.substring(message.getSubjectText(), 0, 250);
      getSubjectTextProfiler.endTask();

      Profiler getBodyTextProfiler = Profiler.beginTask("getBodyText()");
      String bodyPlain = message.getBodyText();
      getBodyTextProfiler.endTask();

      Profiler getBodyHtmlProfiler = Profiler.beginTask("getBodyHtml()");
      String bodyHtml = message.getBodyHtml();
      getBodyHtmlProfiler.endTask();

      Profiler getAttachmentListProfiler = Profiler.beginTask("get attachments list");
      List<RemoteFile> allAttachments = message.getAttachments();
      getAttachmentListProfiler.endTask();

      Map<String, String> contentIdToFileNameMap = message.getContentIdToFileNameMap();

      // Image source locations in the HTML are processed with the content-id to file-name map;
      // this step is skipped when there is no HTML text.
      if (StringUtility.hasText(bodyHtml)) {
        bodyHtml = CoreHtmlUtility.cleanImageSourceLocations(bodyHtml, contentIdToFileNameMap);
      }
      // With no plain body, plain text is derived from the HTML; nvl turns a null HTML body into
      // an empty string before the conversion.
      if (StringUtility.isNullOrEmpty(bodyPlain)) {
        bodyPlain = CoreHtmlUtility.getPlainText(StringUtility.nvl(bodyHtml, ""));
      }

      Profiler getSizeProfiler = Profiler.beginTask("getSize()");
      Long msgSize = NumberUtility.toLong(message.getSize());
      getSizeProfiler.endTask();

      Uid statusUid = EmailStatusCodeType.NewCode.UID;

      Profiler getDatesProfiler = Profiler.beginTask("getReceivedDate() and getSentDate()");
      // The received date falls back to the sent date and then to the current time, so the
      // creation time set below is never null.
      Date receivedDate = DateUtility.nvl(DateUtility.nvl(message.getReceivedDate(), message.getSentDate()), new Date());
      getDatesProfiler.endTask();

      Profiler identifyPersonProfiler = Profiler.beginTask("identify Person");
      PersonKey uniquePersonKey = null;
      // The person is looked up by the shortened sender address as an email channel value; a null
      // sender leaves the person key null.
      if (headerFrom != null) {
        uniquePersonKey = SERVICES.getService(IPersonProcessService.class).getPersonKeyByChannelValue(headerFrom, AddressChannelCodeType.EmailCode.UID);
      }
      identifyPersonProfiler.endTask();

      getMailDataProfiler.endTask();

      Profiler storeMailProfiler = Profiler.beginTask("Store email with JPA");
      // The entity is persisted right after creation and its key is read afterwards; that key
      // links every attachment and the log entry to this message.
      BsiEmailMessage em = ServerDomainRegistry.newJPAEntity(BsiEmailMessage.class);
      em.setEvtCreate(receivedDate);
      JPA.persist(em);

      EmailMessageKey emailKey = em.getKey();
      em.setHeaderFrom(headerFrom);
      em.setHeaderTo(headerTo);
      em.setHeaderCc(headerCC);
      em.setHeaderSubject(headerSubject);
      em.setBodyPlain(bodyPlain);
      em.setBodyHtml(bodyHtml);
      em.setEmail(email);
      em.setMsgSize(msgSize);
      em.setImapAccount(imapAccount);
      em.setStatusUid(statusUid);
      em.setPartitionUid(partitionUid);
      em.setPersonKey(uniquePersonKey);
      storeMailProfiler.endTask();

      Profiler allAttachementsProfiler = Profiler.beginTask("get and store all attachements");
      for (RemoteFile f : allAttachments) {

        Profiler retrieveAttachementProfiler = Profiler.beginTask("retrieve attachement");
        String extension = null;
        // The extension is the text after the last dot, and only when that dot is not the first
        // character: "report.pdf" gives "pdf", "archive.tar.gz" gives "gz", ".profile" gives null
        // and "name." gives an empty string.
        if (f.getName() != null && f.getName().lastIndexOf(".") > 0) {
          extension = f.getName().substring(f.getName().lastIndexOf(".") + 1);
        }
        byte[] attContent = f.extractData();
        retrieveAttachementProfiler.endTask();

        Profiler storeAttachementProfiler = Profiler.beginTask("store attachement with JPA");
        BsiEmailMessageAttachment ea = ServerDomainRegistry.newJPAEntity(BsiEmailMessageAttachment.class);
        ea.setEmailMessageKey(emailKey);
        ea.setFileName(f.getName());
        ea.setFileContent(attContent);
        ea.setFileExtension(extension);
        // The size comes from the extracted bytes, not from any size the attachment itself
        // declares.
        ea.setFileSize(NumberUtility.toLong(attContent.length));
        ea = (BsiEmailMessageAttachment) JPA.persistOrOverwrite(ea);
        storeAttachementProfiler.endTask();
      }
      allAttachementsProfiler.endTask();

      // A failure to write the log entry is only reported as a job warning, and the stored message
      // key is still returned.
      try {
        SERVICES.getService(IProcessEmailSupportService.class).logEmailMessage(emailKey, TEXTS.get("EmailFetchedFromAccountX", imapAccount), automated);
      }
      catch (ProcessingException e) {
        SERVICES.getService(ISchedulerBaseService.class).logJobExceptionAsWarning(jobRunDesc, "could not write log", e);
      }
      return emailKey;
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not store message into stage", e);
    }
    catch (IOException e) {
      throw new ProcessingException("Could not store message into stage", e);
    }
  }

  @Override
  public void refreshAdapter(EmailAccountKey emailAccountKey) throws ProcessingException {
    refreshAdapter(emailAccountKey, getFetchEmailImapAdapterMap());
    refreshAdapter(emailAccountKey, getMoveEmailImapAdapterMap());
  }

  /**
   * Closes and removes every adapter whose own account key equals the given key. The iterator's
   * remove is used so entries can be dropped during iteration. The adapter is then re-created only
   * if the account is still active and inbound. A null map is left untouched. The key must not be
   * null, because equals is called on it.
   */
  protected void refreshAdapter(EmailAccountKey emailAccountKey, Map<EmailAccountKey, CoreImapAdapter> fetchAdapterMap) throws ProcessingException {
    if (fetchAdapterMap != null) {
      Iterator<CoreImapAdapter> adapterIterator = fetchAdapterMap.values().iterator();
      while (adapterIterator.hasNext()) {
        CoreImapAdapter adapter = adapterIterator.next();
        if (emailAccountKey.equals(adapter.getEmailAccountKey())) {
          adapter.closeConnection();
          adapterIterator.remove();
        }
      }
      initAndAddValidAdapters(fetchAdapterMap, emailAccountKey);
    }
  }

  /**
   * Creates an adapter for each active inbound account, or only for the matching one when key is
   * non-null. An initialization failure is logged and leaves that account without an entry, so
   * later lookups for it return null.
   */
  protected void initAndAddValidAdapters(Map<EmailAccountKey, CoreImapAdapter> adapterMap, EmailAccountKey key) throws ProcessingException {
    for (EmailAccountKey validKey : SERVICES.getService(IEmailAccountBaseService.class).getActiveInboundEmailAccountKeys()) {
      if (key == null || key.equals(validKey)) {
        try {
          adapterMap.put(validKey, initFetchadapter(validKey));
        }
        catch (ProcessingException e) {
          LOG.error("Could not initialize Imap adapter " + validKey, e);
        }
        LOG.info("Adapter " + validKey + " initialized");
      }
    }
  }

  @Override
  public void initAllAdapters() throws ProcessingException {
    setFetchEmailImapAdapterMap(initAdapters(getFetchEmailImapAdapterMap()));
    setMoveEmailImapAdapterMap(initAdapters(getMoveEmailImapAdapterMap()));
  }

  /**
   * Each close is wrapped separately so that one adapter failing to close does not keep the others
   * open. The map is then cleared and refilled with every active inbound account.
   */
  protected Map<EmailAccountKey, CoreImapAdapter> initAdapters(Map<EmailAccountKey, CoreImapAdapter> adapters) throws ProcessingException {
    // close old adapters
    if (adapters == null) {
      adapters = new HashMap<EmailAccountKey, CoreImapAdapter>();
    }
    for (CoreImapAdapter adapter : adapters.values()) {
      try {
        adapter.closeConnection();
      }
      catch (Exception e) {
        LOG.error(e.getMessage(), e);
      }
    }
    adapters.clear();
    initAndAddValidAdapters(adapters, null);
    return adapters;
  }

  /**
   * Loads the account's form data under the current partition and copies its connection and folder
   * settings onto a new adapter. The SSL protocol text is split on spaces, so "p1 p2" becomes two
   * entries.
   */
  protected CoreImapAdapter initFetchadapter(EmailAccountKey emailAccountKey) throws ProcessingException {
    // read formdata of the emailaccount record
    EmailAccountFormParam param = DomainRegistry.newFormParam(EmailAccountFormParam.class, PartitionUid.get());
    param.setEmailAccountKey(emailAccountKey);
    EmailAccountFormData formData = (EmailAccountFormData) SERVICES.getService(IEmailAccountProcessService.class).load(param);

    // transfer formdata to imap adapter
    CoreImapAdapter fetchAdapter = new CoreImapAdapter();

    fetchAdapter.setEmailAccountKey(emailAccountKey);
    fetchAdapter.setUsername(formData.getUser().getValue());
    fetchAdapter.setPassword(formData.getPassword().getValue());
    fetchAdapter.setHost(formData.getHost().getValue());
    fetchAdapter.setPort(formData.getPort().getValue());
    fetchAdapter.setUseSSL(formData.getImaps().getValue());
    fetchAdapter.setSSLProtocols(StringUtility.split(formData.getSslProtocols().getValue(), " "));
    fetchAdapter.setDefaultFolderName(formData.getInbox().getValue());
    fetchAdapter.setCrashedFolderName(formData.getError().getValue());
    fetchAdapter.setFetchedFolderName(formData.getProcessed().getValue());
    fetchAdapter.setPartitionUid(formData.getPartition().getValue());
    // init
    try {
      fetchAdapter.createFolder(formData.getProcessed().getValue());
    }
    catch (ProcessingException e) {
      LOG.error("creating imap folder (fetched folder=" + formData.getProcessed().getValue() + ") did not work. [" + formData.getUser().getValue() + " / " + formData.getHost().getValue() + " / " + formData.getPort().getValue() + "]" + e.getMessage(), e);
    }
    try {
      fetchAdapter.createFolder(formData.getError().getValue());
    }
    catch (ProcessingException e) {
      LOG.error("creating imap folder (crashed folder=" + formData.getError().getValue() + ") did not work. [" + formData.getUser().getValue() + " / " + formData.getHost().getValue() + " / " + formData.getPort().getValue() + "]" + e.getMessage(), e);
    }
    return fetchAdapter;
  }

  @Override
  public void fetchEmails(IJobRunDesc jobRunDesc, EmailAccountKey emailAccountKey, int fetchLimit, boolean automated, boolean moveAsync, BooleanHolder interruptedFlag) throws ProcessingException {
    CoreImapAdapter adapter = getFetchEmailImapAdapter(emailAccountKey);
    if (adapter != null) {
      adapter.handleIncomingMessages(jobRunDesc, fetchLimit, automated, moveAsync, interruptedFlag);
    }
  }

  /**
   * Parses raw bytes with a mail session built from the email domain's properties and credits the
   * message to the current user's person key. It then stores the message as a non-automated import
   * under the account name "Drop" in the current partition, with no job descriptor.
   */
  public EmailMessageKey storeIncomingMessageFromClientDrop(byte[] content) throws ProcessingException {
    Session s = Session.getInstance(DomainRegistry.getDomain(IEmailDomain.class).getInitMailProperties());
    EmailMessage em = new EmailMessage(MailUtility.createMessageFromBytes(content, s), AbstractCoreServerSession.get().getUserPersonKey());
    return this.readAndStoreIncomingMessage(null, em, "Drop", PartitionUid.get(), false);
  }

  @Override
  public void moveFetchedEmails(IJobRunDesc jobRunDesc, EmailAccountKey emailAccountKey, int fetchLimit, BooleanHolder interruptedFlag) throws ProcessingException {
    moveFetchedEmailsInternal(jobRunDesc, emailAccountKey, fetchLimit, interruptedFlag);
  }

  /**
   * Moves every mailbox message that already has an IMAP source mapping into the fetched folder
   * and removes its mapping once the move succeeds. fetchLimit of zero or less means no limit.
   */
  private void moveFetchedEmailsInternal(final IJobRunDesc jobRunDesc, EmailAccountKey emailAccountKey, int fetchLimit, BooleanHolder interruptedFlag) throws ProcessingException {
    final AttributeMappingKey emailMappingKey = AttributeMappingKey.create(EmailMessageKey.DESCRIPTOR.getKeyId());

    IMappingProcessService mappingService = SERVICES.getService(IMappingProcessService.class);
    // Column 0 of the mappings holds the message ids that have already been stored; with no
    // mappings the method returns before it even looks up an adapter.
    Object[][] emails = mappingService.getMappings(SourceSystemCodeType.IMAPCode.UID, emailMappingKey);
    if (emails == null || emails.length == 0) {
      return;
    }

    final List<Object> idList = Arrays.asList(MatrixUtility.getColumn(emails, 0));
    int count = 0;

    final CoreImapAdapter adapter = getMoveEmailImapAdapter(emailAccountKey);
    if (adapter == null) {
      return;
    }

    Profiler movingEmailsForAdapterProfiler = Profiler.beginTask("moving fetched emails for: " + adapter.getHost() + ":" + adapter.getUsername());
    try {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "start moving fetched emails for: " + adapter.getHost() + ":" + adapter.getUsername());
      // count grows for each examined message whose id could be read, whether or not it was moved.
      // With fetchLimit 2 the loop stops before the third such message.
      for (final Message m : adapter.getAllMessages()) {
        if (fetchLimit > 0 && count >= fetchLimit) {
          break;
        }
        // Checked before each message, so a cancel stops the loop between messages and never in
        // the middle of a move.
        if ((Boolean) interruptedFlag.getValue()) {
          SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "interruptedFlag=true: cancel moving e-mails");
          break;
        }

        String msgId = null;
        final EmailMessage msg = new EmailMessage(m, AbstractCoreServerSession.get().getUserPersonKey());
        try {
          msgId = msg.getMessageId();
        }
        catch (MessagingException e) {
          SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Could not get messageId", e);
          continue;
        }

        // Only messages whose id appears in the mappings are moved; the others are counted but
        // stay where they are.
        if (idList.contains(msgId)) {
          Profiler movingEmailProfiler = Profiler.beginTask("moving email: " + msgId);

          // The job takes its own database connection and holds a lock tied to the message id, so
          // it runs one at a time with any other code that locks on the same id. The mapping is
          // removed only when moveMessage reports success, so a failed move keeps the mapping for
          // the next run.
          ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("move consumed mail", new ISuperUserJobFactory.JobRunnableWithProgress() {
            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
              JPA.acquireDBConnectionInCurrentSession();

              synchronized (CoreImapAdapter.getLockObject(msg.getMessageId())) {
                if (adapter.moveMessage(jobRunDesc, msg, CoreImapAdapter.MoveAction.moveToFetched)) {
                  SERVICES.getService(IMappingProcessService.class).remove(new SourceMappingKey[] { SourceMappingKey.createEx(Uid.create(Integer.valueOf(106640), Long.valueOf(341910L)), emailMappingKey, msg.getMessageId()) });
                }
                else {
                  return new Status(IStatus.ERROR, "unknownId", null);
                }
              }
              return Status.OK_STATUS;
            }
          });
          // Waits up to 60 seconds for the job. An interrupt during the wait is swallowed, and a
          // job still running at timeout has a null result, which counts as a failure: an error is
          // logged and the adapter connection is closed.
          job.schedule();
          try {
            job.join(60000L);
          }
          catch (InterruptedException e) {
          }
          if (job.getResult() == null || !job.getResult().isOK()) {
            SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, "IMAP JOB: Could not move email " + msgId);
            adapter.closeConnection();
          }
          movingEmailProfiler.endTask();
        }
        count++;
      }
    }
    catch (ProcessingException e) {
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Could not get messages from imap adapter", e);
    }
    finally {
      try {
        adapter.closeConnection();
      }
      catch (ProcessingException e) {
        SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "unable to close IMAP adapter", e);
      }
    }

    // Logged after the connection is closed, so it also appears when listing the messages failed.
    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "finished moving fetched emails for: " + adapter.getHost() + ":" + adapter.getUsername());
    movingEmailsForAdapterProfiler.endTask();
  }

}
