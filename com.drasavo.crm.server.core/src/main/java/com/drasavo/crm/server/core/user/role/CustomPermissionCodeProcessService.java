/*
 * Front service for custom permission codes: it checks access, then delegates the work to
 * ICustomPermissionCodeBaseService. prepareCreate, create and store throw a VetoException before
 * any delegation when their check fails, while load performs no check. create and store answer
 * with a fresh form data that carries only the code uid and child uid of the saved record.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.role.CreatePermissionPermission;
import com.drasavo.crm.shared.core.user.role.CustomPermissionCodeFormData;
import com.drasavo.crm.shared.core.user.role.CustomPermissionCodeFormParam;
import com.drasavo.crm.shared.core.user.role.ICustomPermissionCodeProcessService;
import com.drasavo.crm.shared.core.user.role.UpdatePermissionPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomPermissionCodeProcessService extends AbstractService implements ICustomPermissionCodeProcessService {

  @Override
  public AbstractFormData prepareCreate(CustomPermissionCodeFormParam param) throws ProcessingException {
    // Creation rights are checked against the partition given in the parameter, before any form
    // data is built.
    if (!CoreAccess.check(new CreatePermissionPermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(CustomPermissionCodeFormData.class);
    SERVICES.getService(ICustomPermissionCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    CustomPermissionCodeFormData codeFormData = (CustomPermissionCodeFormData) formData;
    // Here the check uses the owner field of the submitted form, which may differ from the
    // partition checked in prepareCreate.
    if (!CoreAccess.check(new CreatePermissionPermission(codeFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ICustomPermissionCodeBaseService.class).create(codeFormData);
    // The returned form data is new, so other field values from the request are not echoed back.
    CodeFormData newFormData = (CodeFormData) DomainRegistry.newFormData(CustomPermissionCodeFormData.class);
    newFormData.setCodeUid(codeFormData.getCodeUid());
    newFormData.setChildUid(codeFormData.getChildUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(CustomPermissionCodeFormParam param) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CustomPermissionCodeFormData.class);
    SERVICES.getService(ICustomPermissionCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    CustomPermissionCodeFormData codeFormData = (CustomPermissionCodeFormData) formData;
    // Updates are authorized per code through its code uid, whereas create checks the owner.
    if (!CoreAccess.check(new UpdatePermissionPermission(codeFormData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ICustomPermissionCodeBaseService.class).store(codeFormData);
    CodeFormData newFormData = (CodeFormData) DomainRegistry.newFormData(CustomPermissionCodeFormData.class);
    newFormData.setCodeUid(codeFormData.getCodeUid());
    newFormData.setChildUid(codeFormData.getChildUid());
    return newFormData;
  }

}
