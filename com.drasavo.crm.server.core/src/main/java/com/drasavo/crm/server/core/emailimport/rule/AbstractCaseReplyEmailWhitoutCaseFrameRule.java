/*
 * For an email whose subject names a case, this rule optionally reopens the case if finished,
 * locks it, and turns the stored raw email into a done communication record on the case's current
 * step, with the email attached as an .eml file. The lock is always released in a finally block,
 * and the email is connected to the case only after a successful create. The three-argument
 * execRuleOperation here does not override the inherited two-argument one, which stays abstract.
 */
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * abstract email rule which, for the case found by the caseNo in the subject,
 * creates a communication with the email attached as .eml file and connects
 * the email to the case
 */
public abstract class AbstractCaseReplyEmailWhitoutCaseFrameRule extends AbstractCaseReplyEmailRule {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractCaseReplyEmailWhitoutCaseFrameRule.class);

  /**
   * Arguments are passed unchanged to the base rule, which also loads the partitions where this
   * rule is inactive.
   */
  public AbstractCaseReplyEmailWhitoutCaseFrameRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
  }

  /**
   * @return 0 = did not run, 1 = did run, 2 = need rerun
   */
  protected int execRuleOperation(EmailHeaderData emailMessage, CaseKey caseKey, boolean reopenCase) throws ProcessingException {
    // Stays 0 when the case is still finished at the check below, e.g. finished and reopenCase is
    // false.
    int result = 0;
    if (LOG.isDebugEnabled()) {
      LOG.debug("Procesing caseNr: " + caseKey);
    }

    CaseData displayData = null;
    try {
      IProcessWizardSupportService procSvc = SERVICES.getService(IProcessWizardSupportService.class);
      // Reopening happens only when asked for and only for a finished case, so an open case is
      // never reopened.
      if (reopenCase && procSvc.isCaseFinished(caseKey)) {
        procSvc.reopenCase(caseKey, false);
      }

      // Checked again after the optional reopen, so a finished case that was not reopened is
      // skipped without locking.
      if (!procSvc.isCaseFinished(caseKey)) {
        // lock
        displayData = procSvc.loadAndLock(caseKey);
        // A missing semaphore means the lock was not granted; the VetoException is caught below
        // and turns into result 2.
        if (displayData.getSemaphore() == null) {
          throw new VetoException("No lock for case");
        }
        // load currentCaseStepKey
        procSvc.updateReminderDate(caseKey, null);
        // The step key comes from the data loaded under the lock, so the communication attaches to
        // the case's current step.
        CaseStepKey caseStepKey = displayData.getCurrentCaseStepData().getCaseStepKey();

        // communication
        CommunicationFormParam communicationParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
        // The same bytes are parsed into the PIM mail and stored unchanged as the .eml attachment.
        byte[] content = SERVICES.getService(IProcessEmailSupportService.class).getContentForEmail(emailMessage.getEmailMessageKey());
        // parse the email content
        final MimeMessage msg = MailUtility.createMessageFromBytes(content, Session.getInstance(DomainRegistry.getDomain(IEmailDomain.class).getInitMailProperties()));

        // set communication
        communicationParam.setPIMItem(DomainRegistry.getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));
        communicationParam.setCaseStepKey(caseStepKey);
        communicationParam.setCaseKeys(new CaseKey[]{caseKey});
        communicationParam.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
        communicationParam.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
        communicationParam.setMessageChannelUid(MessageChannelCodeType.EmailCode.UID);
        communicationParam.setEmailMessageKey(emailMessage.getEmailMessageKey());

        // add mail as eml attachment
        communicationParam.addAttachment(CoreFileUtility.toValidFilename(emailMessage.getSubject() + ".eml"), DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);

        // create
        AbstractFormData communicationFormData = DomainRegistry.newFormData(CommunicationFormData.class);
        // prepareCreate fills the form data from the parameter object, and create then persists
        // it, so the two calls must stay in this order.
        SERVICES.getService(ICommunicationBaseService.class).prepareCreate(communicationParam, communicationFormData);
        SERVICES.getService(ICommunicationBaseService.class).create(communicationFormData);

        // Reached only after create returns; any non-veto ProcessingException before this
        // propagates to the caller.
        result = 1;
      }
    }
    catch (VetoException e) {
      LOG.warn("The lock for one of the referenenced cases in the subject (caseNr: " + caseKey
          + ", subject: " + emailMessage.getSubject() + "), "
          + "could not be acquired. Rerun needed. "
          + "Status will be left set to new");
      // 2 tells the caller to run this email again later; per the log text, its status is left as
      // new.
      result = 2;
    }
    finally {
      // displayData is null when the lock call was never reached or threw, so there is nothing to
      // release in that case.
      if (displayData != null && displayData.getSemaphore() != null) {
        SERVICES.getService(ISemaphoreBaseService.class).release(displayData.getSemaphore());
      }
    }
    // Set as reply
    if (caseKey != null && result == 1) {
      // Runs after the lock is released and only on success, so a vetoed or skipped email is not
      // marked as a reply.
      SERVICES.getService(IProcessEmailSupportService.class).connectEmailToCase(emailMessage.getEmailMessageKey(), caseKey);
    }
    return result;
  }

}
