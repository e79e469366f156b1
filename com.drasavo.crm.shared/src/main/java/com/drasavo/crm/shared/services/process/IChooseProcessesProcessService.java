/*
 * Declares a process-choosing step's calls: load for its form data, plus two queries that return
 * open and last closed cases as rows.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IChooseProcessesProcessService extends IService {

  /**
   * Rows are Object[][], so callers index columns by position.
   */
  Object[][] getOpenCases(ChooseProcessStepFormData formData) throws ProcessingException;

  Object[][] getLastClosedCases(ChooseProcessStepFormData formData) throws ProcessingException;

  ChooseProcessStepFormData load(ChooseProcessStepFormData formData) throws ProcessingException;

}
