/*
 * Server entry point for the company duplicate form: it creates empty form data of the registered
 * CompanyDuplicateFormData type and has the company duplicate base service fill it from the
 * parameter.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.shared.core.company.CompanyDuplicateFormData;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormParam;
import com.drasavo.crm.shared.core.company.ICompanyDuplicateProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyDuplicateProcessService extends AbstractService implements ICompanyDuplicateProcessService {

  @Override
  public AbstractFormData load(CompanyDuplicateFormParam formParam) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CompanyDuplicateFormData.class);
    // The base service fills the form data in place, so the same object is returned afterwards.
    SERVICES.getService(ICompanyDuplicateBaseService.class).load(formParam, formData);
    return formData;
  }
}
