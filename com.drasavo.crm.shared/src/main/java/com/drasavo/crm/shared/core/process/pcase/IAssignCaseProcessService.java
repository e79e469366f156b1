/*
 * Service contract for case assignment: load takes a parameter and a lock flag, and the two store
 * calls take and return form data. The check that tests a user against a case declares no
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.service.IService;

public interface IAssignCaseProcessService extends IService {
  AbstractFormData load(AssignCaseFormParam param, boolean acquireLock) throws ProcessingException;

  AbstractFormData storeResponsible(AbstractFormData inputFormData, boolean force) throws ProcessingException;

  AbstractFormData storeProcess(AbstractFormData inputFormData) throws ProcessingException;

  boolean isUserOrUserTeamResponsableForCase(UserKey userKey, CaseKey caseKey);
}
