/*
 * Contract for one rule operation applied to an imported email; run reports success, and the two
 * getters identify the owning rule and operation.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IEmailRuleOperation {

  boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException;

  Uid getEmailRuleUid();

  Uid getEmailRuleOperationUid();

}
