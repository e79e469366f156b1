/*
 * Plain create-case operation that overrides nothing, so channel, communication content and
 * storage all come from AbstractCreateCaseEmailRuleOperation.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;

public class CreateCaseRuleOperation extends AbstractCreateCaseEmailRuleOperation {

  public CreateCaseRuleOperation(EmailRuleOperationConfigBean emailRuleOperationConfigBean) {
    super(emailRuleOperationConfigBean);
  }
}
