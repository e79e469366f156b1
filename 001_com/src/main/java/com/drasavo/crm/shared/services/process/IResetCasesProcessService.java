package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Offers create only; the form data has no load, store or remove.
 */
public interface IResetCasesProcessService extends IService {

  ResetCasesFormData create(ResetCasesFormData formData) throws ProcessingException;

}
