package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Lunch registration load and store, with removal by years and employees.
 */
public interface IRegisterForLunchProcessService extends IService {

  RegisterForLunchFormData load(RegisterForLunchFormData formData) throws ProcessingException;

  RegisterForLunchFormData store(RegisterForLunchFormData formData) throws ProcessingException;

  /**
   * Two parallel arrays, years and employee numbers. Returns an int.
   */
  int remove(Long[] years, Long[] employeeNrs) throws ProcessingException;

}
