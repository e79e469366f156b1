/*
 * Server entry point for moving project activities to another business: it guards each call with
 * permission checks and delegates to IMoveProjectActivityBaseService. Both load and store return
 * empty form data, with no checks and no delegation, when no activity keys are given. store
 * requires update permission on every selected activity and create permission on the target
 * business. It then copies only the moved count into fresh form data for the caller.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.CreateProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.IMoveProjectActivityProcessService;
import com.drasavo.crm.shared.core.employee.activity.MoveProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.MoveProjectActivityFormParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.activity.UpdateMoveProjectActivityPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MoveProjectActivityProcessService extends AbstractService implements IMoveProjectActivityProcessService {

  @Override
  public AbstractFormData load(MoveProjectActivityFormParam param) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(MoveProjectActivityFormData.class);
    ProjectActivityKey[] keys = param.getProjectActivityKeys();

    // This guard also protects the base service's load, which reads keys[0] without checking the
    // array.
    if (keys == null || keys.length == 0) {
      return formData;
    }

    // Check Permission
    if (!CoreAccess.check(new UpdateMoveProjectActivityPermission(param.getProjectActivityKeys()[0]))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IMoveProjectActivityBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    MoveProjectActivityFormData formData = (MoveProjectActivityFormData) abstractFormData;
    MoveProjectActivityFormData retFormData = DomainRegistry.newFormData(MoveProjectActivityFormData.class);
    ProjectActivityKey[] keys = formData.getActivityKeys();

    if (keys == null || keys.length == 0) {
      return retFormData;
    }

    // Check Permission
    for (ProjectActivityKey key : keys) {
      if (!CoreAccess.check(new UpdateMoveProjectActivityPermission(key))) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
      }
    }

    // The target business is checked with the create permission, so updating the activities is not
    // enough without that right on the business that receives them.
    if (!CoreAccess.check(new CreateProjectActivityPermission(formData.getNewBusiness().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IMoveProjectActivityBaseService.class).store(formData);
    // Only the moved count goes back to the caller. For example, if two of five activities were
    // skipped, the returned form data holds 3 and nothing else.
    retFormData.setMovedProjectCount(formData.getMovedProjectCount());
    return retFormData;
  }
}
