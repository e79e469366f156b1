/*
 * Declares a lunch registration service with load and store on RegisterForLunchFormData and a
 * remove keyed by arrays of years and employee numbers that returns an int.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRegisterForLunchProcessService extends IService {

  RegisterForLunchFormData load(RegisterForLunchFormData formData) throws ProcessingException;

  RegisterForLunchFormData store(RegisterForLunchFormData formData) throws ProcessingException;

  int remove(Long[] years, Long[] employeeNrs) throws ProcessingException;

}
