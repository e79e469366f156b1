package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface IOptionsProcessService extends IService {

  OptionsFormData load(OptionsFormData formData) throws ProcessingException;

  /**
   * Returns options data without being given form data, unlike load.
   */
  OptionsFormData getCachedData() throws ProcessingException;

  OptionsFormData store(OptionsFormData formData) throws ProcessingException;

}
