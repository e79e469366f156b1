/*
 * Base for e-mail rule operations: it keeps the rule and operation uids taken from a config bean
 * and gives subclasses lookups keyed by an e-mail message key. Each lookup builds its own bind set
 * and one SQL92 query that selects a single value. The value comes from the e-mail message table
 * (assigned case key, raw stored mail) or from communication records (communication key, case step
 * key). logRun records that an operation ran, and both shown subclasses call it at the end of run,
 * once their work has succeeded.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.BsiEmailMessage_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractEmailRuleOperation implements IEmailRuleOperation {


  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractEmailRuleOperation.class);

  /**
   * Both uids are copied once in the constructor and never reassigned; logRun passes them to the
   * log service with every recorded run.
   */
  private Uid m_emailRuleUid;
  private Uid m_emailRuleOperationUid;

  public AbstractEmailRuleOperation(EmailRuleOperationConfigBean configBean) {
    m_emailRuleUid = configBean.getEmailRuleUid();
    m_emailRuleOperationUid = configBean.getEmailRuleOperationUid();
  }

  @Override
  public Uid getEmailRuleUid() {
    return m_emailRuleUid;
  }

  @Override
  public Uid getEmailRuleOperationUid() {
    return m_emailRuleOperationUid;
  }

  protected CaseKey getAssignedCaseKey(EmailMessageKey emailMessageKey) throws ProcessingException {
    // A local CoreBinds per call keeps the bind parameters of one lookup apart from any other; the
    // key is registered through setEmailMessageKey and the returned bind is used in the where
    // clause.
    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased("em");
    HQuery<CaseKey> query = binds.applyQueryParameters(JPA.createSQL92Query(CaseKey.class,
        QL.select(emailMessage.caseKey).from(emailMessage.TABLE).where(QL.eq(emailMessage.key, binds.setEmailMessageKey(emailMessageKey)))));
    return query.uniqueResult();
  }

  protected CommunicationKey getAssignedCommunicationKey(EmailMessageKey emailMessageKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    @SuppressWarnings("hiding")
    CommunicationKey communicationKey = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
        QL.select("key").from("BsiCommunication").where(QL.eq("emailMessageKey", binds.setEmailMessageKey(emailMessageKey))))).uniqueResult();
    return communicationKey;
  }

  protected CaseStepKey getAssignedCaseStepKey(EmailMessageKey emailMessageKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Communication rows of the message are ordered by evtStart descending, so the most recent
    // communication comes first.
    @SuppressWarnings("hiding")
    CaseStepKey caseStepKey = binds.applyQueryParameters(JPA.createSQL92Query(CaseStepKey.class,
        QL.select("caseStepKey").from("BsiCommunication").where(QL.eq("emailMessageKey", binds.setEmailMessageKey(emailMessageKey))).orderBy(QL.desc("evtStart")))).uniqueResult();
    return caseStepKey;
  }

  protected MimeMessage getEmail(EmailMessageKey emailMessageKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased("em");
    HQuery<byte[]> query = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class,
        QL.select(emailMessage.email).from(emailMessage.TABLE).where(QL.eq(emailMessage.key, binds.setEmailMessageKey(emailMessageKey)))));
    byte[] emailContent = query.uniqueResult();

    // When the query yields no bytes the method returns null instead of parsing, so callers must
    // handle a null message.
    if (emailContent == null) {
      return null;
    }

    return MailUtility.createMessageFromBytes(emailContent);
  }

  protected void logRun(EmailMessageKey emailMessageKey, boolean automated) {
    try {
      SERVICES.getService(IProcessEmailSupportService.class).logEmailMessageOperation(emailMessageKey, getEmailRuleUid(), getEmailRuleOperationUid(), automated);
    }
    catch (ProcessingException e) {
      // Failures of the log service are logged and swallowed so that an operation which already
      // did its work is not reported as failed. The key is rendered through exportKey, and if that
      // also throws, a fallback such as EmailMessageKey[null] for a null key, or the unwrapped
      // value in brackets, is used.
      String exportString = null;

      try {
        exportString = DomainUtility.exportKey(emailMessageKey);
      }
      catch (ProcessingException e1) {
        exportString = new StringBuilder(EmailMessageKey.class.getSimpleName()).append("[").append(emailMessageKey == null ? "null" : emailMessageKey.unwrap()).append("]").toString();
      }

      LOG.error(new StringBuilder("could not log rule operation '").append(CoreUtility.getCodeText(getEmailRuleOperationUid())).append("' run for email ").append(exportString).append(
          " into BSI_EMAIL_MESSAGE_LOG").toString(), e);
    }
  }
}
