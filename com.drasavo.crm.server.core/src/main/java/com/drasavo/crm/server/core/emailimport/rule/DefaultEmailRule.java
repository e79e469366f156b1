/*
 * Runs a configured list of email operations for one rule. init loads the rule's operation rows
 * ordered by sortcode, turns each into config beans and asks the email server domain for an
 * operation object. run then checks the rule's filter for a message, executes those operations in
 * order and logs the run afterwards. A failing operation stops the sequence and its exception
 * propagates to the caller.
 */
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.emailimport.BsiUcEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.BsiUcEmailRuleOperation_aliased;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.emailimport.IEmailServerDomain;
import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailCaseOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class DefaultEmailRule extends AbstractEmailRule {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DefaultEmailRule.class);
  private List<IEmailRuleOperation> m_operationList;

  public DefaultEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
  }

  /**
   * Has to be called before run; without it m_operationList stays null, and run executes no
   * operations while still returning 1 for matching emails.
   */
  @Override
  public void init(EmailMessageKey[] messageKeys) {
    super.init(messageKeys);
    // find all operations for this rule
    if (LOG.isDebugEnabled()) {
      LOG.debug("load operationList");
    }
    m_operationList = new ArrayList<IEmailRuleOperation>();
    CoreBinds binds = new CoreBinds();
    BsiUcEmailRuleOperation_aliased emailRuleOperation = new BsiUcEmailRuleOperation_aliased("ero");
    for (BsiUcEmailRuleOperation ero : binds.applyQueryParameters(JPA.createSQL92Query(BsiUcEmailRuleOperation.class, QL.select(
        emailRuleOperation.ALIAS)
        .from(emailRuleOperation.TABLE)
        .where(QL.eq(emailRuleOperation.emailRuleUid, binds.setUid(getEmailRuleUid())))
        .orderBy(emailRuleOperation.sortcode))).list()) {
      Uid emailOperationUid = ero.getEmailOperationUid();
      Uid teamUid = ero.getTeamUid();
      Uid teamRoleUid = ero.getTeamRoleUid();
      Uid processUid = null;
      try {
        // A process that cannot be resolved is logged only at debug level and leaves processUid
        // null, so the operation is still built without a process.
        processUid = SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId(ero.getPrimaryProcessId());
      }
      catch (ProcessingException e) {
        LOG.debug("could not get processUid - " + e.getMessage());
      }
      Uid emailTemplateUid = ero.getEmailTemplateUid();
      Uid emailTypeUid = ero.getEmailTypeUid();
      ServiceLineKey serviceLineKey = ero.getServiceLineKey();
      String forwardEmailAddress = ero.getForwardEmailAddress();
      String forwardEmailSubject = ero.getForwardEmailSubject();
      Uid choosePerson = ero.getChoosePersonUid();

      EmailCaseOperationConfigBean caseBean = new EmailCaseOperationConfigBean(processUid, teamUid, teamRoleUid, serviceLineKey, choosePerson);
      EmailRuleOperationConfigBean configBean = new EmailRuleOperationConfigBean(emailOperationUid, getEmailRuleUid(), emailTemplateUid, emailTypeUid, forwardEmailAddress, forwardEmailSubject, caseBean);

      // Operation configurations the domain cannot map come back null and are dropped, and the
      // remaining operations keep their sortcode order.
      IEmailRuleOperation rule = DomainRegistry.getDomain(IEmailServerDomain.class).getEmailRuleOperation(configBean);
      if (rule != null) {
        m_operationList.add(rule);
      }
    }
  }

  @Override
  public int run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    logDebugRunStart(emailMessage.getEmailMessageKey());
    int result = 0;
    if (checkRunForEmail(emailMessage)) {
      result = runOperations(emailMessage, automated);
      logRun(emailMessage.getEmailMessageKey(), automated);
    }
    logDebugRunEnd(result);
    return result;
  }

  private int runOperations(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug("start runOperations()");
    }
    int result = 0;
    if (m_operationList != null && m_operationList.size() > 0) {
      for (IEmailRuleOperation operation : m_operationList) {
        try {
          // Operations run one after another with the same email and automated flag, and their
          // results are not collected.
          operation.run(emailMessage, automated);
        }
        catch (ProcessingException e) {
          LOG.error("could not execute operation '" + CoreUtility.getCodeText(operation.getEmailRuleOperationUid()) + "' for rule '" + getEmailRuleName() + "' on email " + emailMessage.getEmailMessageKey(), e);
          // Rethrowing skips the remaining operations; operations that already ran are not undone
          // here.
          throw e;
        }
      }
    }
    // An empty operation list still counts as a successful run.
    result = 1;
    if (LOG.isDebugEnabled()) {
      LOG.debug("end runOperations()");
    }
    return result;
  }
}
