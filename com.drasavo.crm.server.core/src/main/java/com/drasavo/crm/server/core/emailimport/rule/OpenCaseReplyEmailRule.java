/*
 * Email rule registered under the fixed FilterOpenCaseReplyEmailsCode UID that takes its run logic
 * from the case-reply base class and only chooses the flag passed to the shared operation.
 */
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class OpenCaseReplyEmailRule extends AbstractCaseReplyEmailWhitoutCaseFrameRule {

  public OpenCaseReplyEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    // The given UID, stop flag and filter form data are ignored, so the stop-after-rule flag is
    // always true and no filter condition is set.
    super(EmailRuleCodeType.FilterOpenCaseReplyEmailsCode.UID, emailRuleName, true, null);
  }

  @Override
  protected int execRuleOperation(EmailHeaderData emailMessage, CaseKey caseKey) throws ProcessingException {
    // Delegates to the inherited three-argument overload with false as its last argument.
    return execRuleOperation(emailMessage, caseKey, false);
  }

}
