/*
 * Processes imported emails stored in BsiEmailMessage. It loads the pending message headers and
 * the active email rules, runs the rules in sort order against each message, and writes a final
 * status per message. The batch entry points all go through the four-argument processEmails, which
 * calls loadEmailMessageList, loadEmailRules and then processEmailsInternal. The manual entry
 * points (runEmailRule, runEmailRuleOperation, createEntryCommunicationFromEmail) reuse the same
 * loaders without the status filter. The other methods are single-step helpers used around that
 * flow: they write columns on the email row, link it to cases, case frames and communications,
 * store its raw content as a document, record bounce reactions and append to the email log.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseFrameRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.DefaultEmailRule;
import com.drasavo.crm.server.core.emailimport.rule.IEmailRule;
import com.drasavo.crm.server.core.marketing.action.IAssignReactionBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.processframe.BsiCaseFrameItem;
import com.drasavo.crm.server.core.processframe.BsiCaseFrameItem_aliased;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.ArchiveEmailPermission;
import com.drasavo.crm.shared.core.emailimport.BounceRulesCodeType;
import com.drasavo.crm.shared.core.emailimport.DefaultTeamParameter;
import com.drasavo.crm.shared.core.emailimport.DeleteEmailPermission;
import com.drasavo.crm.shared.core.emailimport.EmailCaseOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleExecutionFormData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationFormData;
import com.drasavo.crm.shared.core.emailimport.EmailStatusCodeType;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonStepData;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.profiler.shared.Profiler;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessEmailSupportService extends AbstractService implements IProcessEmailSupportServerService {
  /**
   * Used for debug tracing and for warnings when an email log entry cannot be written; job-level
   * errors go to the scheduler service instead.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessEmailSupportService.class);

  /**
   * Batch entry point with no size limit: count 0 makes loadEmailMessageList skip setMaxResults,
   * so every New or Unprocessed email is loaded.
   */
  @Override
  public void processEmails(IJobRunDesc jobRunDesc, boolean automated) throws ProcessingException {
    processEmails(jobRunDesc, 0, automated);
  }

  /**
   * Processes at most count emails in the New or Unprocessed state; checkStatus is fixed to true
   * here so emails in other states are never picked up by the job.
   */
  @Override
  public void processEmails(IJobRunDesc jobRunDesc, int count, boolean automated) throws ProcessingException {
    processEmails(jobRunDesc, count, automated, true);
  }

  /**
   * Core driver shared by the batch and key-based entry points. Emails are loaded before the
   * rules, and loadEmailRules receives no email keys here, so each rule is initialised with an
   * empty key array.
   */
  protected void processEmails(IJobRunDesc jobRunDesc, int count, boolean automated, boolean checkStatus, EmailMessageKey... keys) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("start processEmails(count=").append(count)
          .append("; automated=").append(automated)
          .append("; checkStatus=").append(checkStatus)
          .append("; keys=").append(Arrays.toString(keys))
          .append(")").toString());
    }

    List<EmailHeaderData> emailList = loadEmailMessageList(count, checkStatus, keys);

    // The null rule uid loads every active rule, ordered by sort code; this order decides which
    // rule can stop the chain for an email.
    List<IEmailRule> ruleList = loadEmailRules(jobRunDesc, null);

    // Rule execution runs only when both lists are non-empty; otherwise nothing is written, so no
    // email status changes at all.
    if (ruleList.size() > 0 && emailList.size() > 0) {
      processEmailsInternal(jobRunDesc, ruleList, emailList, automated);
    }
    else {
      if (LOG.isDebugEnabled()) {
        LOG.debug(new StringBuilder("no emails processed because no rules or no emails were found. ruleList.size() = ").append(ruleList.size()).append(" / emailList.size() = ").append(emailList.size()).toString());
      }
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug("end processEmails");
    }
  }

  /**
   * Reprocesses exactly the given emails without a job context, as a manual run and without the
   * New/Unprocessed filter. An email already in a processed state is still run through the rules,
   * but setStatus will not change its stored status.
   */
  public void processEmails(EmailMessageKey... emailMessageKey) throws ProcessingException {
    processEmails(null, 0, false, false, emailMessageKey);
  }

  /**
   * Runs the rules per email and derives that email's status from the results. Each email is
   * handled on its own: a failing rule marks only that email Failed and the loop moves on to the
   * next email. The InProgress status is written before any rule runs, so a crash mid-run leaves
   * the email in InProgress rather than New.
   */
  protected void processEmailsInternal(IJobRunDesc jobRunDesc, List<IEmailRule> ruleList, List<EmailHeaderData> emailMessageList, boolean automated)
      throws ProcessingException {
    Profiler proccessEmailsProfiler = Profiler.beginTask("ProcessEmailSupportService.processEmailsInternal(...)");

    if (LOG.isDebugEnabled()) {
      LOG.debug("start processEmailsInternal");
    }
    for (EmailHeaderData emailMessage : emailMessageList) {
      Profiler singleEmailProfiler = Profiler.beginTask(new StringBuilder("ProcessEmailSupportService.processEmailsInternal(...) process single email: ").append(emailMessage.getSubject()).toString());

      if (LOG.isDebugEnabled()) {
        LOG.debug(new StringBuilder("start processing email ").append(emailMessage.getEmailMessageKey()).toString());
      }

      // set status "In Progress"
      try {
        setStatus(jobRunDesc, emailMessage.getEmailMessageKey(), EmailStatusCodeType.InProgressCode.UID);
      }
      catch (ProcessingException e) {
        SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, new StringBuilder("could not set status to ").append(CoreUtility.getCodeText(EmailStatusCodeType.InProgressCode.UID)).append(" on email ").append(emailMessage.getEmailMessageKey()).toString(), e);
      }

      // Start from the success status that matches the run mode. The checks after the rule loop
      // may replace it with Failed, New or Unprocessed.
      Uid statusUid = automated ? EmailStatusCodeType.ProcessedAutomaticCode.UID : EmailStatusCodeType.ProcessedManualCode.UID;
      // Counts rules whose run returned 1; zero after the loop means no rule applied to this
      // email.
      int nrOfRulesRun = 0;
      boolean rerunNeeded = false;
      try {
        for (IEmailRule rule : ruleList) {
          try {
            int runResult = 0;
            // Rules limited to other partitions are skipped entirely and count neither as run nor
            // as failed.
            if (rule.isRuleValidForPartition(emailMessage.getPartitionUid())) {
              Profiler ruleRunProfiler = Profiler.beginTask(new StringBuilder("ProcessEmailSupportService.processEmailsInternal(...) rule.run(...) ").append(rule.getEmailRuleName()).toString());
              runResult = rule.run(emailMessage, automated);
              ruleRunProfiler.endTask();
            }
            else {
              continue;
            }
            // 1: rule was run
            if (runResult == 1) {
              nrOfRulesRun++;
            }
            if (runResult == 1 && rule.stopExectionAfterRule()) {
              if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("stopped execution for email ").append(emailMessage.getEmailMessageKey()).append(" after rule ").append(rule.getEmailRuleName()).toString());
              }
              break;
            }
            // 2: rerun is needed
            if (runResult == 2) {
              if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("stopped execution for email ").append(emailMessage.getEmailMessageKey()).append(" after rule ").append(rule.getEmailRuleName()).append(" because rerun is needed").toString());
              }
              rerunNeeded = true;
              break;// break for loop, but set status to NEW
            }
          }
          catch (ProcessingException e) {
            logEmailMessageInternal(new EmailMessageKey[]{emailMessage.getEmailMessageKey()}, rule.getEmailRuleUid(), null, new StringBuilder(String.valueOf(TEXTS.get("ErrorOccured"))).append(":\n").append(e.toString()).toString(), automated);
            SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, new StringBuilder("failed to execute rule ").append(rule.getEmailRuleUid()).toString(), e);
            throw e;
          }
        }

      }
      catch (ProcessingException e) {
        statusUid = EmailStatusCodeType.FailedCode.UID;
      }

      // Precedence of the final status: New for a rerun, then Failed, then Unprocessed when no
      // rule applied, otherwise the processed status chosen by run mode. A rerun and Failed cannot
      // both occur, since the loop breaks right after rerunNeeded is set.
      if (rerunNeeded) {
        statusUid = EmailStatusCodeType.NewCode.UID;
      }
      else if (nrOfRulesRun == 0 && !EmailStatusCodeType.FailedCode.UID.equals(statusUid)) {
        // Wenn keine regel fuer das mail passt, dann bleibt der status UNPROCESSED
        // Wenn ein Fehler aufgetreten ist, und vorher schon ergebnisse aufgetreten sind (nrOfRulesRun==n), dann wird FAILED gesetzt.
        statusUid = EmailStatusCodeType.UnprocessedCode.UID;
      }

      // set the final status of the email
      try {
        // As with InProgress, a failed final write is logged to the job but does not stop the
        // remaining emails.
        setStatus(jobRunDesc, emailMessage.getEmailMessageKey(), statusUid);
      }
      catch (ProcessingException e) {
        SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, new StringBuilder("could not set status to ").append(CoreUtility.getCodeText(statusUid)).append(" on email ").append(emailMessage.getEmailMessageKey()).toString(), e);
      }

      if (LOG.isDebugEnabled()) {
        LOG.debug(new StringBuilder("end processing email ").append(emailMessage).toString());
      }
      singleEmailProfiler.endTask();
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug("end processEmailsInternal");
    }

    proccessEmailsProfiler.endTask();
  }

  /**
   * Writes a status with a conditional update, so an email already in ProcessedAutomatic or
   * ProcessedManual keeps that status. Both the InProgress write and the final write for such an
   * email therefore update no rows.
   */
  protected void setStatus(IJobRunDesc jobRunDesc, EmailMessageKey emailMessageKey, Uid statusUid) throws ProcessingException {
    // Without a key there is no row to update, so the problem is reported to the job log instead
    // of throwing.
    if (emailMessageKey == null) {
      SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, new StringBuilder("could not write status ").append(statusUid).append(" because no emailMessageNr is provided").toString());
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiEmailMessage")
            .set("statusUid", binds.setUid(statusUid))
            .where(
                QL.eq("key", binds.setEmailMessageKey(emailMessageKey)),
                // do not change status of emails already processed:
                QL.ne("statusUid", binds.setUid(EmailStatusCodeType.ProcessedAutomaticCode.UID)),
                QL.ne("statusUid", binds.setUid(EmailStatusCodeType.ProcessedManualCode.UID)))))
        .executeUpdate();
  }

  /**
   * Loads header fields only, not the raw message, as EmailHeaderData objects for the rules. count
   * above 0 caps the number of rows; 0 or below means no cap. checkStatus limits the result to New
   * and Unprocessed emails, and non-empty keys limit it to those emails; with neither, every
   * stored email is returned.
   */
  protected List<EmailHeaderData> loadEmailMessageList(int count, boolean checkStatus, EmailMessageKey... specificEmailMessageKey) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("start loadEmailMessageList(count = ").append(count).append(")").toString());
    }

    List<EmailHeaderData> emailMessageList = new ArrayList<EmailHeaderData>();
    CoreBinds binds = new CoreBinds();
    // The constant 1 = 1 condition keeps the where clause valid when both optional filters are
    // absent; each absent filter is passed as null. Column order here must match the row indexes
    // read below.
    HQuery<Object[]> query = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("key",
            "headerFrom",
            "headerTo",
            "headerCc",
            "headerSubject",
            "msgSize",
            "evtCreate",
            "partitionUid")
            .from("BsiEmailMessage")
            .where(
                QL.eq(1L, 1L),
                checkStatus ? QL.in("statusUid", binds.setList(new Uid[]{EmailStatusCodeType.NewCode.UID, EmailStatusCodeType.UnprocessedCode.UID})) : null,
                specificEmailMessageKey != null && specificEmailMessageKey.length > 0 ? QL.in("key", binds.setList(specificEmailMessageKey)) : null)));

    if (count > 0) {
      query = query.setMaxResults(count);
    }

    // Rows are mapped by position: index 0 is the key, 1–4 the header texts, 5 the size, 6 the
    // creation time used as received date, 7 the partition.
    Object[][] data = query.arrayResult();
    for (Object[] row : data) {
      EmailMessageKey emailMessageKey = (EmailMessageKey) row[0];
      String from = TypeCastUtility.castValue(row[1], String.class);
      String to = TypeCastUtility.castValue(row[2], String.class);
      String cc = TypeCastUtility.castValue(row[3], String.class);
      String subject = TypeCastUtility.castValue(row[4], String.class);
      Long size = TypeCastUtility.castValue(row[5], Long.class);
      Date received = TypeCastUtility.castValue(row[6], Date.class);
      Uid partitionUid = TypeCastUtility.castValue(row[7], Uid.class);

      emailMessageList.add(new EmailHeaderData(emailMessageKey, from, to, cc, subject, size, received, partitionUid));
    }

    // The key list is built only when debug logging is on, so normal runs do not pay for the
    // string building.
    if (LOG.isDebugEnabled()) {
      StringBuilder msgNrs = new StringBuilder();
      for (EmailHeaderData headerData : emailMessageList) {
        if (msgNrs.toString().length() > 0) {
          msgNrs.append(", ");
        }
        msgNrs.append(headerData.getEmailMessageKey());
      }
      LOG.debug(new StringBuilder("loaded emailMessageList: ").append(msgNrs.toString()).toString());
    }

    return emailMessageList;
  }

  /**
   * Builds the executable rule objects from the active rule configuration, sorted by sort code; a
   * missing sort code is coalesced to "-1". A non-null specificEmailRuleUid restricts the result
   * to that one rule. The rule name is the code text in the session language. emailMessageKey is
   * handed to each rule's init, so callers processing specific emails can pass them on.
   */
  protected List<IEmailRule> loadEmailRules(IJobRunDesc jobRunDesc, Uid specificEmailRuleUid, EmailMessageKey... emailMessageKey) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug("start loadEmailRules()");
    }

    List<IEmailRule> emailRuleList = new ArrayList<IEmailRule>();

    BsiUc_aliased uc = new BsiUc_aliased("u");
    BsiUcEmailRule_aliased emailRuleTable = new BsiUcEmailRule_aliased("e");
    Uid sessionLanguageUid = AbstractCoreServerSession.get().getLanguageUid();
    CoreBinds binds = new CoreBinds();
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(emailRuleTable.key,
            bsiutl_.ucText(emailRuleTable.key, binds.setUid(sessionLanguageUid)),
            emailRuleTable.stopRunning
            )
            .from(emailRuleTable.TABLE)
            .joinImplicit(emailRuleTable.joinUc, uc.ALIAS)
            .where(QL.eq(uc.active, 1L),
                specificEmailRuleUid != null ? QL.eq(emailRuleTable.key, binds.setUid(specificEmailRuleUid)) : null)
            .orderBy(QL.coalesce(uc.sortcode, "-1"))))
        .arrayResult();
    for (Object[] row : data) {
      Uid emailRuleUid = (Uid) row[0];
      String emailRuleName = TypeCastUtility.castValue(row[1], String.class);
      boolean stopExecution = (Boolean) TypeCastUtility.castValue(row[2], boolean.class);

      // Each rule's stored condition form data is deserialised, and the email domain turns uid,
      // name, stop flag and conditions into the concrete IEmailRule implementation.
      BsiUcEmailRule ucEmailRule = JPA.get(BsiUcEmailRule.class, emailRuleUid);
      AbstractFormData filterConditionFormData = (AbstractFormData) CoreUtility.convertToObject(ucEmailRule.getConditionFormData(), AbstractFormData.class);
      IEmailServerDomain domain = DomainRegistry.getDomain(IEmailServerDomain.class);
      IEmailRule emailRule = domain.getEmailRule(emailRuleUid, emailRuleName, stopExecution, filterConditionFormData);
      // A DefaultEmailRule without conditions is left out of the list and reported to the job log.
      // A null rule is reported the same way. Only the rules that remain are initialised and
      // returned, so a misconfigured rule is skipped without aborting the run.
      if (emailRule instanceof DefaultEmailRule && filterConditionFormData == null) {
        SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, new StringBuilder("filterConditionFormData is empty for emailRule [").append(emailRuleUid).append(" - ").append(emailRuleName).append("]. Edit the config and save it with at least one condition.").toString());
      }
      else if (emailRule != null) {
        emailRule.init(emailMessageKey);
        emailRuleList.add(emailRule);
      }
      else {
        SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, new StringBuilder("Could not load email rule for emailRuleUid [").append(emailRuleUid).append(" - ").append(emailRuleName).append("]").toString());
      }
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("end loadEmailRules - return ").append(emailRuleList.size()).append(" rules").toString());
    }

    return emailRuleList;
  }

  @Override
  public void copyEmailContentToCommunication(CommunicationKey communicationKey, EmailMessageKey emailMessageKey, String subject) throws ProcessingException {
    if (emailMessageKey == null) {
      return;
    }
    SERVICES.getService(ICommunicationBaseService.class).copyEmailContentToCommunicationNotes(communicationKey, emailMessageKey);

    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased("em");
    HQuery<byte[]> query = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class,
        QL.select(emailMessage.email)
            .from(emailMessage.TABLE)
            .where(QL.eq(emailMessage.key, binds.setEmailMessageKey(emailMessageKey)))));

    DocumentData doc = new DocumentData();
    doc.setItemKey(communicationKey);
    doc.setName(CoreUtility.cleanStringForFileName((subject == null ? "Email" : subject) + ".eml"));
    doc.setDocumentTypeUid(DocumentTypeCodeType.DocumentInDatabaseCode.UID);
    doc.setContent(query.uniqueResult());
    doc.setFileExtension("eml");

    SERVICES.getService(IDocumentBaseService.class).create(doc, false);
  }

  /**
   * Logs which rule and operation were applied to an email, with no free-text message.
   */
  @Override
  public void logEmailMessageOperation(EmailMessageKey emailMessageKey, Uid emailRuleUid, Uid emailRuleOperationUid, boolean automated) throws ProcessingException {
    logEmailMessageInternal(new EmailMessageKey[]{emailMessageKey}, emailRuleUid, emailRuleOperationUid, null, automated);
  }

  @Override
  public void logEmailMessage(EmailMessageKey emailMessageKey, String message, boolean automated) throws ProcessingException {
    logEmailMessageInternal(new EmailMessageKey[]{emailMessageKey}, null, null, message, automated);
  }

  public void logEmailMessage(EmailMessageKey[] emailMessageKeys, String message, boolean automated) throws ProcessingException {
    logEmailMessageInternal(emailMessageKeys, null, null, message, automated);
  }

  /**
   * Appends one BsiEmailMessageLog row per key. Each row gets the database timestamp and the
   * current session user. Rule and operation uids and the message may each be null, depending on
   * which public log method was called.
   */
  public void logEmailMessageInternal(EmailMessageKey[] emailMessageKeys, Uid emailRuleUid, Uid emailRuleOperationUid, String message, boolean automated) throws ProcessingException {
    for (EmailMessageKey emailMessageKey : emailMessageKeys) {
      BsiEmailMessageLog em = ServerDomainRegistry.newJPAEntity(BsiEmailMessageLog.class);
      em.setEvtCreate(JPA.databaseTimestamp());
      em.setEmailMessageKey(emailMessageKey);
      em.setUserKey(AbstractCoreServerSession.get().getUserKey());
      em.setEmailRuleUid(emailRuleUid);
      em.setEmailOperationUid(emailRuleOperationUid);
      em.setManualProcessing(automated);
      em.setTextLob(message);
      JPA.persist(em);
    }
  }

  /**
   * Requires the archive permission for the current partition and vetoes otherwise. Keys without a
   * stored email are skipped. Log write failures are only warned about, so the status change is
   * not rolled back by this method.
   */
  public void archiveEmails(EmailMessageKey[] emailMessageKeys) throws ProcessingException {
    if (!CoreAccess.check(new ArchiveEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    for (EmailMessageKey emailMessageKey : emailMessageKeys) {
      BsiEmailMessage em = JPA.get(BsiEmailMessage.class, emailMessageKey);
      if (em != null) {
        em.setStatusUid(EmailStatusCodeType.ArchiviertCode.UID);
      }
    }
    try {
      for (EmailMessageKey emailKey : emailMessageKeys) {
        logEmailMessage(emailKey, TEXTS.get("EmailLogArchived"), false);
      }
    }
    catch (ProcessingException e) {
      LOG.warn("could not write log", e);
    }
  }

  /**
   * Requires the delete permission for the current partition. It then issues three bulk deletes:
   * attachments, then messages, then log rows, each matched by the same key list. binds.clear()
   * between statements resets the bind parameters so each query binds only its own list.
   */
  public void deleteEmails(EmailMessageKey[] emailMessageKeys) throws ProcessingException {
    if (!CoreAccess.check(new DeleteEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiEmailMessageAttachment")
            .where(QL.in("emailMessageKey", binds.setList(emailMessageKeys)))))
        .executeUpdate();
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiEmailMessage")
            .where(QL.in("key", binds.setList(emailMessageKeys)))))
        .executeUpdate();
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiEmailMessageLog")
            .where(QL.in("emailMessageKey", binds.setList(emailMessageKeys)))))
        .executeUpdate();
  }

  @Override
  public byte[] getContentForEmail(EmailMessageKey emailMessageKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased("em");
    HQuery<byte[]> query = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class,
        QL.select(emailMessage.email)
            .from(emailMessage.TABLE)
            .where(QL.eq(emailMessage.key, binds.setEmailMessageKey(emailMessageKey)))));
    return query.uniqueResult();
  }

  /**
   * Runs the one rule selected in the form, or every active rule if none is selected, against the
   * emails listed in the form, as a manual run without the status filter. If the form carries an
   * empty key array, the key filter is dropped and every stored email is loaded. The form data is
   * returned unchanged.
   */
  public AbstractFormData runEmailRule(AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleExecutionFormData formData = (EmailRuleExecutionFormData) abstractFormData;

    List<IEmailRule> ruleList = loadEmailRules(null, formData.getEmailRule().getValue(), formData.getEmailMessageKeys());

    List<EmailHeaderData> emailList = loadEmailMessageList(0, false, formData.getEmailMessageKeys());

    if (ruleList.size() > 0 && emailList.size() > 0) {
      processEmailsInternal(null, ruleList, emailList, false);
    }
    else {
      if (LOG.isDebugEnabled()) {
        LOG.debug(new StringBuilder("no emails processed because no rules or no emails were found. ruleList.size() = ").append(ruleList.size()).append(" / emailList.size() = ").append(emailList.size()).toString());
      }
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug("end processEmails");
    }

    return formData;
  }

  /**
   * Runs a single rule operation built from the form against the given emails, without a rule
   * condition and without touching email status. Unlike rule processing, a failing email is logged
   * and the loop continues with the next one.
   */
  public void runEmailRuleOperation(AbstractFormData abstractFormData, EmailMessageKey... emailMessageKeys) throws ProcessingException {
    EmailRuleOperationFormData formData = (EmailRuleOperationFormData) abstractFormData;

    Uid ruleUid = formData.getEmailRuleUid();
    Uid operationUid = formData.getOperation().getValue();
    Uid teamUid = formData.getTeam().getValue();
    Uid teamRoleUid = formData.getTeamRole().getValue();
    Uid processUid = null;
    // The process field holds an array; only its first entry is used, and a null or empty array
    // leaves processUid null.
    if (formData.getProcessBox().getProcess().getValue() != null) {
      if (formData.getProcessBox().getProcess().getValue().length > 0) {
        processUid = formData.getProcessBox().getProcess().getValue()[0];
      }
    }
    Uid templateUid = formData.getTemplateUid();
    Uid typeUid = formData.getType().getValue();
    String email = formData.getEmailAddress().getValue();
    String subject = formData.getSubject().getValue();
    ServiceLineKey serviceLineKey = formData.getServiceLine().getValue();
    Uid choosePersonUid = formData.getChoosePersonType().getValue();

    // The case-related settings go into their own bean, which is nested in the operation config.
    // The email domain resolves the config to a concrete operation and may return null.
    EmailCaseOperationConfigBean caseBean = new EmailCaseOperationConfigBean(processUid, teamUid, teamRoleUid, serviceLineKey, choosePersonUid);
    EmailRuleOperationConfigBean configBean = new EmailRuleOperationConfigBean(operationUid, ruleUid, templateUid, typeUid, email, subject, caseBean);
    IEmailRuleOperation operation = DomainRegistry.getDomain(IEmailServerDomain.class).getEmailRuleOperation(configBean);

    List<EmailHeaderData> emailList = loadEmailMessageList(0, false, emailMessageKeys);

    if (operation != null && emailList.size() > 0) {
      for (EmailHeaderData emailMessage : emailList) {

        try {
          operation.run(emailMessage, false);
        }
        catch (ProcessingException e) {
          LOG.error(new StringBuilder("could not execute operation '").append(CoreUtility.getCodeText(operation.getEmailRuleOperationUid())).append("' on email ").append(emailMessage.getEmailMessageKey()).toString(), e);
        }
      }
    }
    else {
      if (LOG.isDebugEnabled()) {
        LOG.debug(new StringBuilder("no emails processed because no operation or no emails were found. operation = ").append((Object) formData.getOperation().getValue()).append(" / emailList.size() = ").append(emailList.size()).toString());
      }
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug("end runEmailRuleOperation");
    }
  }

  @Override
  public void connectAllCommunicationsWithCase(CaseStepKey caseStepKey, EmailMessageKey emailMessageKey) throws ProcessingException {
    if (caseStepKey == null || emailMessageKey == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiCommunication")
            .set("caseStepKey", binds.setCaseStepKey(caseStepKey))
            .where(
                QL.isNotNull("caseStepKey"),
                QL.eq("emailMessageKey", binds.setEmailMessageKey(emailMessageKey))))).executeUpdate();
  }

  /**
   * Creates a new default case from a stored email, in a fixed order. First the case is prepared
   * with the Email input channel and the default team as responsible. Next the raw email is
   * parsed, and if parsing returns null the method ends before anything is stored. The parsed mail
   * then becomes a contact-center communication on the case, with the sender address as the case
   * email. The case is stored, and only then are the email and its communications linked, because
   * the case key and step key exist only after store.
   */
  public void createCaseFromEmail(EmailMessageKey emailMessageKey) throws ProcessingException {
    if (emailMessageKey == null) {
      return;
    }
    IProcessWizardSupportService proSrv = SERVICES.getService(IProcessWizardSupportService.class);
    CaseData caseData = proSrv.createDefaultCase(null);
    caseData.setInputChannelUid(MessageChannelCodeType.EmailCode.UID);
    if (caseData.getCurrentCaseStepData() != null) {
      caseData.getCurrentCaseStepData().setResponsibility(CaseResponsibilityDescriptor.team(PARAMETERS.getValue(DefaultTeamParameter.class), null));
    }
    // Email helper calls go through the registered service rather than this instance, so any
    // service registered for the interface handles them.
    IProcessEmailSupportService emaSrv = SERVICES.getService(IProcessEmailSupportService.class);

    byte[] content = emaSrv.getContentForEmail(emailMessageKey);
    MimeMessage msg = MailUtility.createMessageFromBytes(content);
    if (msg == null) {
      return;
    }
    IEmailDomain eMaDo = DomainRegistry.getDomain(IEmailDomain.class);
    PIMMail pimMail = eMaDo.mimeMessage2PimMail(msg, true);
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setPIMItem(pimMail);
    param.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    caseData.addCommunicationToStore(param);
    if (pimMail.getSender() != null) {
      caseData.setEmail(pimMail.getSender().getEmail());
    }

    caseData = proSrv.store(caseData);
    emaSrv.connectEmailToCase(emailMessageKey, caseData.getCaseKey());
    CaseStepKey caseStepKey = caseData.getCurrentCaseStepData().getCaseStepKey();
    if (caseStepKey != null) {
      emaSrv.connectAllCommunicationsWithCase(caseStepKey, emailMessageKey);
    }
    // The case number is written into the log text; a failing log write is only warned about,
    // since the case already exists at this point.
    try {
      logEmailMessage(emailMessageKey, TEXTS.get("EmailLogNewCase", caseData.getCaseNo()), false);
    }
    catch (ProcessingException e) {
      LOG.warn("could not write log", e);
    }
  }

  /**
   * Detaches an email from a case by removing the communication created from it. The case
   * semaphore is held for the whole check-and-remove sequence and released in finally, even when a
   * veto is thrown. Removal is vetoed for a missing or new-entry case, for a current step that is
   * missing, has no definition or is the person-search step, and for a case with only one step.
   */
  public void removeConnectedEmailFromCase(EmailMessageKey emailMessageKey, CaseKey caseKey) throws ProcessingException {
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    SemaphoreToken token = semaphoreService.acquire(caseKey);
    try {
      BsiCase caseData = JPA.get(BsiCase.class, caseKey);
      if (caseData == null || caseData.getStatusUid() == ProcessStatusCodeType.NewEntryCode.UID) {
        throw new VetoException(TEXTS.get("RemoveEmailFromCaseNotPossible"));
      }

      BsiCaseStep bsiCaseStep = JPA.get(BsiCaseStep.class, caseData.getCurrentCaseStepKey());
      if (bsiCaseStep == null ||
          bsiCaseStep.getStepDefinitionKey() == null ||
          CompareUtility.equals(bsiCaseStep.getStepDefinitionKey(), ProcessSearchPersonStepData.DEFINITION_KEY)) {
        throw new VetoException(TEXTS.get("RemoveEmailFromCaseNotPossible"));
      }

      BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("cs");
      CoreBinds binds = new CoreBinds();
      // number of steps of the case
      Long count = binds.applyQueryParameters(JPA.createSQL92Query(Long.class,
          QL.select(QL.count("1"))
              .from(caseStep.TABLE)
              .where(QL.eq(caseStep.caseKey, binds.setCaseKey(caseKey)))))
          .uniqueResult();
      if (TypeCastUtility.castValue(count, int.class).intValue() > 1) {
        binds = new CoreBinds();
        // Expects at most one communication per email key; if none is found, nothing is removed,
        // but the log entry is still written.
        CommunicationKey communicationKey = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
            QL.select("key")
                .from("BsiCommunication")
                .where(QL.eq("emailMessageKey", binds.setEmailMessageKey(emailMessageKey)))))
            .uniqueResult();
        if (communicationKey != null) {
          SERVICES.getService(ICommunicationProcessService.class).remove(new CommunicationKey[]{communicationKey});
        }
      }

      else {
        throw new VetoException(TEXTS.get("RemoveEmailFromCaseNotPossible"));
      }

      try {
        logEmailMessage(emailMessageKey, TEXTS.get("EmailLogRemovedConnectedCase", caseData.getCaseNo()), false);
      }
      catch (ProcessingException e) {
        LOG.warn("could not write log", e);
      }
    }
    finally {
      semaphoreService.release(token);
    }
  }

  @Override
  public void setBounceReaction(MimeMessage email, CommunicationKey communicationKey) throws ProcessingException {
    String bodyPlain = MailUtility.getPlainText(email);
    Uid bounceReasonUid = BounceRulesCodeType.UnknownBounceReasonCode.UID;
    for (ICode<Uid> bounceCode : CODES.getCodeType(BounceRulesCodeType.class).getCodes()) {
      if (StringUtility.hasText(bounceCode.getExtKey())) {
        Pattern extKeyPattern = Pattern.compile(Pattern.quote(bounceCode.getExtKey()), 10);
        if (extKeyPattern.matcher(bodyPlain).find()) {
          bounceReasonUid = bounceCode.getId();
          break;
        }
      }
    }

    // The reaction table is loaded into one form data before the bounce reason is stored and into
    // a second one after. The time machine entry is built from the difference between the two, so
    // the order of these calls must be kept.
    BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);
    AbstractFormData oldFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    CommunicationFormParam oldParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    oldParam.setCommunicationKey(communicationKey);
    oldParam.setActionKey(communication.getActionKey());

    ICommunicationObjectFacade oldCommFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, oldFormData);
    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(oldParam, oldCommFacade.getReactionItems());
    // The bounce reason is stored as a smartfield reaction attribute for the current user, with
    // the timestamp truncated to whole seconds.
    SERVICES.getService(IAssignReactionBaseService.class).storeReaction(communicationKey, communication.getActionKey(), AttributeFieldTypeCodeType.SmartfieldCode.UID, CommunicationReactionAttributeCodeType.BounceReasonCode.UID, AbstractCoreServerSession.get().getUserKey(), DateUtility.truncDateToSecond(new Date()), bounceReasonUid.unwrap(), null, null, null, null, null);
    AbstractFormData newFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    CommunicationFormParam newParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    newParam.setCommunicationKey(communicationKey);
    newParam.setActionKey(communication.getActionKey());

    ICommunicationObjectFacade newCommFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, newFormData);
    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(newParam, newCommFacade.getReactionItems());

    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, communicationKey, true);
  }

  @Override
  public void connectEmailToCase(EmailMessageKey emailMessageKey, CaseKey caseKey) throws ProcessingException {
    if (emailMessageKey == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiEmailMessage")
            .set("caseKey", binds.setCaseKey(caseKey))
            .where(QL.eq("key", binds.setEmailMessageKey(emailMessageKey)))))
        .executeUpdate();
  }

  @Override
  public void connectEmailToCaseFrame(EmailMessageKey emailMessageKey, CaseFrameKey caseFrameKey) throws ProcessingException {
    if (emailMessageKey == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiEmailMessage")
            .set("caseFrameKey", binds.setCaseFrameKey(caseFrameKey))
            .where(QL.eq("key", binds.setEmailMessageKey(emailMessageKey)))))
        .executeUpdate();
  }

  @Override
  public void setEmailMessageType(EmailMessageKey emailMessageKey, Uid typeUid) throws ProcessingException {
    if (emailMessageKey == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiEmailMessage")
            .set("typeUid", binds.setUid(typeUid))
            .where(QL.eq("key", binds.setEmailMessageKey(emailMessageKey)))))
        .executeUpdate();
  }

  @Override
  public void connectCaseToCaseFrameForEmail(EmailMessageKey emailMessageKey) throws ProcessingException {
    if (emailMessageKey == null) {
      return;
    }
    BsiEmailMessage em = JPA.get(BsiEmailMessage.class, emailMessageKey);
    if (em == null) {
      return;
    }
    CaseKey caseKey = em.getCaseKey();
    CaseFrameKey caseFrameKey = em.getCaseFrameKey();
    if (caseFrameKey == null || caseKey == null) {
      return;
    }
    CaseFrameItemKey caseFrameItemKey = CaseFrameItemKey.createEx(caseFrameKey, caseKey);
    BsiCaseFrameItem caseFrameItem = JPA.get(BsiCaseFrameItem.class, caseFrameItemKey);
    if (caseFrameItem == null) {
      BsiCaseFrameItem cfj = ServerDomainRegistry.newJPAEntity(BsiCaseFrameItem.class);
      cfj.setCompositeKey(caseFrameItemKey);
      cfj.setMaster(false);
      JPA.persistOrOverwrite(cfj);
    }

  }

  @Override
  public CommunicationKey getCommunicationKey(EmailMessageKey emailMessageKey, CaseKey caseKey, CaseFrameKey caseFrameKey) throws ProcessingException {
    if (emailMessageKey == null) {
      return null;
    }
    CoreBinds binds = new CoreBinds();
    BsiCommunication_aliased communication = new BsiCommunication_aliased("c");
    if (caseKey != null) {
      BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("cs");
      return binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
          QL.select(QL.max(communication.key))
              .from(communication.TABLE)
              .joinImplicit(communication.joinCaseStep, caseStep.ALIAS)
              .where(
                  QL.eq(communication.emailMessageKey, binds.setEmailMessageKey(emailMessageKey)),
                  QL.eq(caseStep.caseKey, binds.setCaseKey(caseKey)))))
          .uniqueResult();

    }
    if (caseFrameKey != null) {
      BsiCaseFrameItem_aliased caseFrameItem = new BsiCaseFrameItem_aliased("cfj");
      return binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
          QL.select(QL.max(communication.key))
              .from(communication.TABLE)
              .join(caseFrameItem.TABLE, QL.eq(communication.key, caseFrameItem.itemKey))
              .where(
                  QL.eq(communication.emailMessageKey, binds.setEmailMessageKey(emailMessageKey)),
                  QL.eq(caseFrameItem.caseFrameKey, binds.setCaseFrameKey(caseFrameKey)))))
          .uniqueResult();

    }
    // Reached only when both caseKey and caseFrameKey are null.
    return binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
        QL.select(QL.max(communication.key))
            .from(communication.TABLE)
            .where(QL.eq(communication.emailMessageKey, binds.setEmailMessageKey(emailMessageKey)))))
        .uniqueResult();
  }

  /**
   * Creates a case frame for one email by running CreateCaseFrameRuleOperation directly, as a
   * manual run and without the status filter. The resulting key is then read back from the email
   * row instead of from the operation. If the email does not exist, the operation is skipped and
   * the read-back finds no key. With assignToCurrentUser, the case frame's responsibility is set
   * to the current session user.
   */
  public CaseFrameKey createEntryCommunicationFromEmail(EmailMessageKey emailMessageKey, boolean assignToCurrentUser) throws ProcessingException {
    if (emailMessageKey == null) {
      return null;
    }
    EmailRuleOperationConfigBean configBean = new EmailRuleOperationConfigBean(EmailRuleOperationCodeType.CreateCaseFrameCode.UID);
    CreateCaseFrameRuleOperation operation = new CreateCaseFrameRuleOperation(configBean);
    List<EmailHeaderData> emailList = loadEmailMessageList(0, false, emailMessageKey);
    if (!emailList.isEmpty()) {
      operation.run(emailList.get(0), false);
    }
    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased("em");
    HQuery<CaseFrameKey> query = binds.applyQueryParameters(JPA.createSQL92Query(CaseFrameKey.class,
        QL.select(emailMessage.caseFrameKey)
            .from(emailMessage.TABLE)
            .where(QL.eq(emailMessage.key, binds.setEmailMessageKey(emailMessageKey)))));
    CaseFrameKey caseFrameKey = query.uniqueResult();
    if (assignToCurrentUser && caseFrameKey != null) {
      CoreBinds updateBinds = new CoreBinds();
      updateBinds.applyQueryParameters(JPA.createSQL92Query(
          QL.update("BsiCaseFrame")
              .set("responsibleUid", updateBinds.setUid(ProcessResponsibleCodeType.User.UID))
              .set("responsibleUserKey", updateBinds.setUserKey(AbstractCoreServerSession.get().getUserKey()))
              .where(QL.eq("key", updateBinds.setCaseFrameKey(caseFrameKey)))))
          .executeUpdate();

    }
    return caseFrameKey;
  }

  @Override
  public void fillLanguageUidAndPartitionUidViaEmail(EmailMessageKey emailMessageKey, CaseFrameParam param) throws ProcessingException {
    if (emailMessageKey == null || param == null) {
      return;
    }
    BsiEmailMessage emailMessage = JPA.get(BsiEmailMessage.class, emailMessageKey);
    if (emailMessage == null) {
      return;
    }
    param.setPartitionUid(emailMessage.getPartitionUid());
    param.setLanguageUid(emailMessage.getLanguageUid());
  }

  @Override
  public void setEmailMessageLanguageUid(EmailMessageKey emailMessageKey, Uid languageUid) throws ProcessingException {
    if (emailMessageKey == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiEmailMessage")
        .set("languageUid", binds.setUid(languageUid))
        .where(QL.eq("key", binds.setEmailMessageKey(emailMessageKey))))).executeUpdate();
  }

}
