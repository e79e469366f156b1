/*
 * Permission gate in front of the assignment base service. load, storeResponsible and storeProcess
 * each check UpdateAssignCasePermission for the current partition and throw a VetoException with a
 * translated message when it is denied. Otherwise they hand the work to IAssignCaseBaseService,
 * which does the locking and the updates. The responsibility query delegates directly, with no
 * permission check.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.pcase.AssignCaseFormData;
import com.drasavo.crm.shared.core.process.pcase.AssignCaseFormParam;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.IAssignCaseProcessService;
import com.drasavo.crm.shared.core.process.pcase.UpdateAssignCasePermission;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AssignCaseProcessService extends AbstractService implements IAssignCaseProcessService {

  @Override
  public AbstractFormData load(AssignCaseFormParam param, boolean acquireLock) throws ProcessingException {
    if (!CoreAccess.check(new UpdateAssignCasePermission(PartitionUid.get()))) {
      // load uses a different message key from the two store methods, so a denied read and a
      // denied write show different texts.
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // The form data is created here through DomainRegistry and filled in place by the base
    // service, which fills in the case and case frame keys and may preselect a team.
    AssignCaseFormData formData = DomainRegistry.newFormData(AssignCaseFormData.class);
    SERVICES.getService(IAssignCaseBaseService.class).load(param, formData, acquireLock);
    return formData;
  }

  @Override
  public AbstractFormData storeResponsible(AbstractFormData inputFormData, boolean force) throws ProcessingException {
    if (!CoreAccess.check(new UpdateAssignCasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The force flag is passed through unchanged. It decides whether locked records are vetoed or
    // updated anyway.
    return SERVICES.getService(IAssignCaseBaseService.class).storeResponsible(inputFormData, force);
  }

  @Override
  public AbstractFormData storeProcess(AbstractFormData inputFormData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateAssignCasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    return SERVICES.getService(IAssignCaseBaseService.class).storeProcess(inputFormData);
  }

  @Override
  public boolean isUserOrUserTeamResponsableForCase(UserKey userKey, CaseKey caseKey) {
    return SERVICES.getService(IAssignCaseBaseService.class).isUserOrUserTeamResponsableForCase(userKey, caseKey);
  }
}
