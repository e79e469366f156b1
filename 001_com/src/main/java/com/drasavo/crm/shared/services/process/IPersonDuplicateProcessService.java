package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract with a single method that loads the person duplicate form.
 */
public interface IPersonDuplicateProcessService extends IService {

  PersonDuplicateFormData load(PersonDuplicateFormData formData) throws ProcessingException;

}
