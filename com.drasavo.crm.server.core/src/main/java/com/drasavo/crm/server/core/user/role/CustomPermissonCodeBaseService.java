/*
 * Persists custom permission codes through the generic code base service and refreshes the
 * CustomPermissionCodeType cache itself. prepareCreate and load delegate unchanged.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.user.role.CustomPermissionCodeFormParam;
import com.drasavo.crm.shared.core.user.role.CustomPermissionCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomPermissonCodeBaseService extends AbstractService implements ICustomPermissionCodeBaseService {

  @Override
  public void prepareCreate(CustomPermissionCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    // The generic call runs with its code type reload turned off. Pending changes are flushed to
    // the database first, and only then is this one code type reloaded.
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    JPA.flush();
    CODES.reloadCodeType(CustomPermissionCodeType.class);
  }

  @Override
  public void load(CustomPermissionCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).load(param, formData);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    // Uses the same order as create: a generic store without reload, a flush, then a reload of
    // this code type only.
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    JPA.flush();
    CODES.reloadCodeType(CustomPermissionCodeType.class);
  }

}
