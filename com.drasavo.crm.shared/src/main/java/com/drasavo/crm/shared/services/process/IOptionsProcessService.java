/*
 * Declares a Scout service contract for options form data with load and store operations.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IOptionsProcessService extends IService {

  OptionsFormData load(OptionsFormData formData) throws ProcessingException;

  /**
   * Unlike load and store, takes no input and still returns OptionsFormData.
   */
  OptionsFormData getCachedData() throws ProcessingException;

  OptionsFormData store(OptionsFormData formData) throws ProcessingException;

}
