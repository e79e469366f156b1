/*
 * Service loading duplicate-company form data; T is inferred at each call site, so the caller
 * chooses the form-data type returned.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICompanyDuplicateProcessService extends IService {
  <T extends AbstractFormData> T load(CompanyDuplicateFormParam formParam) throws ProcessingException;
}
