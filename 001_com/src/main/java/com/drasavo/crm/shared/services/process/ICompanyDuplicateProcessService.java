package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for the company duplicate view, offering load only.
 */
public interface ICompanyDuplicateProcessService extends IService {

  CompanyDuplicateFormData load(CompanyDuplicateFormData formData) throws ProcessingException;

}
