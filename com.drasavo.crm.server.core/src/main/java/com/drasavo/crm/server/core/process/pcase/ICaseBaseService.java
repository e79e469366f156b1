/*
 * Server service for case-level helpers; of its three methods only getEmailAccountForCase declares
 * ProcessingException, so the other two throw no checked exception.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ICaseBaseService extends IServerService {

  void notifyCaseSilent(CaseKey key);

  String getStepResponsibleDisplayText(BsiCaseStep step);

  EmailAccountKey getEmailAccountForCase(CaseKey caseKey) throws ProcessingException;
}
