package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * abstract email rule which searches for the caseNo in the subject and then
 * executes the rule operation for the found case
 */
public abstract class AbstractCaseReplyEmailRule extends AbstractEmailRule {

  /**
   * Filter condition data may be null, in which case the rule applies to every new or unprocessed
   * email.
   */
  public AbstractCaseReplyEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
  }

  @Override
  public int run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    // Only emails in the filtered key list (checkRunForEmail) are acted on.
    logDebugRunStart(emailMessage.getEmailMessageKey());
    // Stays 0 (did not run) when the filter did not select the email, when no case number is in the
    // subject or when it maps to no case.
    int result = 0;
    // locate case using a case no in the subjekt
    CaseKey caseKey = null;
    String szCaseNo = getCaseNoFromEmail(emailMessage);
    if (szCaseNo != null && checkRunForEmail(emailMessage)) {
      // A case number found in the subject can still match no case, and then the rule does
      // nothing.
      caseKey = SERVICES.getService(ICaseProcessService.class).getCaseKeyForCaseNo(szCaseNo);
      if (caseKey != null) {
        // Only the subclass operation can yield 1 or 2; 2 (need rerun) is passed back without
        // logging the run.
        result = execRuleOperation(emailMessage, caseKey);
      }
    }
    // 1 = rule did run
    if (result == 1) {
      logRun(emailMessage.getEmailMessageKey(), automated);
    }
    logDebugRunEnd(result);
    return result;
  }

  /**
   * extract case no from e-mail (if no case no is found, returns null)
   *
   * @param emailMessage
   * @return
   */
  protected String getCaseNoFromEmail(EmailHeaderData emailMessage) {
    // extract case no by pattern of the process caseNo pattern
    return DomainRegistry.getDomain(IProcessDomain.class).getCaseNo(emailMessage.getSubject());
  }

  /**
   * Must return 0 (did not run), 1 (did run) or 2 (need rerun); run logs the operation only on 1.
   */
  protected abstract int execRuleOperation(EmailHeaderData emailMessage, CaseKey caseKey) throws ProcessingException;

}
