/*
 * Declares create, load and store for target analysis form data, each returning a
 * TargetAnalysisFormData, plus a remove call.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITargetAnalysisProcessService extends IService{
  TargetAnalysisFormData create(TargetAnalysisFormData formData) throws ProcessingException;
  TargetAnalysisFormData load(TargetAnalysisFormData formData) throws ProcessingException;
  TargetAnalysisFormData store(TargetAnalysisFormData formData) throws ProcessingException;
  /**
   * Removal takes the whole form data and returns nothing rather than a count.
   */
  void remove(TargetAnalysisFormData formData) throws ProcessingException;
}
