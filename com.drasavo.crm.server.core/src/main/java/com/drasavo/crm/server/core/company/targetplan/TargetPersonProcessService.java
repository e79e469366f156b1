/*
 * Gates every target person operation behind a target plan permission before delegating to
 * ITargetPersonBaseService. Reading needs ReadTargetPlanPermission. Preparing, creating, storing
 * and removing need UpdateTargetPlanPermission, and a refused check throws a VetoException with a
 * translated message. Where a new form is needed, it is created through DomainRegistry, filled by
 * the base service, and returned.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPersonProcessService;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.TargetPersonFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPersonFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.UpdateTargetPlanPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TargetPersonProcessService extends AbstractService implements ITargetPersonProcessService {

  @Override
  public AbstractFormData prepareCreate(TargetPersonFormParam param) throws ProcessingException {
    // The create permission is checked against the plan named in the parameter, before any form
    // data is built.
    if (!CoreAccess.check(new UpdateTargetPlanPermission(param.getTargetPlanKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    TargetPersonFormData formData = DomainRegistry.newFormData(TargetPersonFormData.class);
    SERVICES.getService(ITargetPersonBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    TargetPersonFormData formData = (TargetPersonFormData) abstractFormData;
    // The permission check uses the target plan key carried in the submitted form data, not a
    // separately loaded value.
    if (!CoreAccess.check(new UpdateTargetPlanPermission(formData.getTargetPlanKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(ITargetPersonBaseService.class).create(abstractFormData);

    return formData;
  }

  @Override
  public AbstractFormData load(TargetPersonFormParam param) throws ProcessingException {
    // Only read permission on the plan is required to open an existing assignment.
    if (!CoreAccess.check(new ReadTargetPlanPermission(param.getTargetPlanKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    TargetPersonFormData formData = DomainRegistry.newFormData(TargetPersonFormData.class);
    SERVICES.getService(ITargetPersonBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    TargetPersonFormData formData = (TargetPersonFormData) abstractFormData;
    // Store only changes ratings, but it still needs update permission on the plan.
    if (!CoreAccess.check(new UpdateTargetPlanPermission(formData.getTargetPlanKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ITargetPersonBaseService.class).store(abstractFormData);

    return formData;
  }

  @Override
  public int remove(TargetPlanKey[] targetKeys, PersonKey[] personKeys, Uid[] roleUids) throws ProcessingException {
    // A null or empty target key array returns 0 before any permission check or delete runs. The
    // person and role arrays are not checked here.
    if (targetKeys == null || targetKeys.length == 0) {
      return 0;
    }
    // When getUnique yields a key, permission is checked for that single plan. When it yields
    // null, a class-level quick check against the current partition is used instead.
    TargetPlanKey tmpTargetKey = CoreServerUtility.getUnique(targetKeys);
    if (tmpTargetKey != null) {
      if (!CoreAccess.check(new UpdateTargetPlanPermission(tmpTargetKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(UpdateTargetPlanPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    // The base service deletes with independent IN lists, so the count returned covers every
    // matching combination of plan, person and role.
    return SERVICES.getService(ITargetPersonBaseService.class).remove(targetKeys, personKeys, roleUids);
  }
}
