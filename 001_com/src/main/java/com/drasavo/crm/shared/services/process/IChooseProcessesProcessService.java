package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for the process selection step; the case lists are returned as untyped rows.
 */
public interface IChooseProcessesProcessService extends IService {

  Object[][] getOpenCases(ChooseProcessStepFormData formData) throws ProcessingException;

  /**
   * Returns the most recently closed cases, in contrast to getOpenCases.
   */
  Object[][] getLastClosedCases(ChooseProcessStepFormData formData) throws ProcessingException;

  ChooseProcessStepFormData load(ChooseProcessStepFormData formData) throws ProcessingException;

}
