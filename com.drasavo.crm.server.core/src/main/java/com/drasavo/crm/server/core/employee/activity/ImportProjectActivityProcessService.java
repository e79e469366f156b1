/*
 * Server entry point for importing an activity group into a business. Both methods first check
 * CreateImportActivityGroupPermission for the business key and veto with a translated message if
 * it fails. After the check they create form data through the domain registry where needed and
 * delegate the work to IImportProjectActivityBaseService.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.CreateImportActivityGroupPermission;
import com.drasavo.crm.shared.core.employee.activity.IImportProjectActivityProcessService;
import com.drasavo.crm.shared.core.employee.activity.ImportProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.ImportProjectActivityFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ImportProjectActivityProcessService extends AbstractService implements IImportProjectActivityProcessService {

  @Override
  public AbstractFormData prepareCreate(ImportProjectActivityFormParam param) throws ProcessingException {

    // The business key comes from the parameter here and from the form data in create, so each
    // call is checked on its own.
    if (!CoreAccess.check(new CreateImportActivityGroupPermission(param.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(ImportProjectActivityFormData.class);

    IImportProjectActivityBaseService importProjectActivityService = SERVICES.getService(IImportProjectActivityBaseService.class);
    importProjectActivityService.prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    ImportProjectActivityFormData formData = (ImportProjectActivityFormData) abstractFormData;

    if (!CoreAccess.check(new CreateImportActivityGroupPermission(formData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    IImportProjectActivityBaseService importProjectActivityService = SERVICES.getService(IImportProjectActivityBaseService.class);
    importProjectActivityService.create(formData);

    // Returns a fresh, empty form data, not the submitted one.
    AbstractFormData retFormData = DomainRegistry.newFormData(ImportProjectActivityFormData.class);
    return retFormData;
  }

}
