/*
 * Declares a single load call that takes and returns company duplicate form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyDuplicateProcessService extends IService {

  CompanyDuplicateFormData load(CompanyDuplicateFormData formData) throws ProcessingException;

}
