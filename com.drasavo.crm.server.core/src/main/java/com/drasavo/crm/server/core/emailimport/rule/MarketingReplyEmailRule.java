/*
 * Email rule registered under the fixed FilterMarketingReplyEmailsCode UID. Its run only logs
 * start and end and reports DID_NOT_RUN for every message, so it never returns NEED_RERUN.
 */
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MarketingReplyEmailRule extends AbstractEmailRule {

  public MarketingReplyEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    // Only the name argument is used; the UID, a stop-after-rule flag of true and null filter form
    // data are fixed.
    super(EmailRuleCodeType.FilterMarketingReplyEmailsCode.UID, emailRuleName, true, null);
  }

  @Override
  public int run(EmailHeaderData emailMessage, boolean dryRun) throws ProcessingException {
    logDebugRunStart(emailMessage.getEmailMessageKey());
    int result = DID_NOT_RUN;

    logDebugRunEnd(result);
    return result;
  }

}
