/*
 * Declares create, load and store for target competitor form data, each returning a
 * TargetCompetitorFormData, plus a remove call.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITargetCompetitorProcessService extends IService{
  TargetCompetitorFormData create(TargetCompetitorFormData formData) throws ProcessingException;
  TargetCompetitorFormData load(TargetCompetitorFormData formData) throws ProcessingException;
  TargetCompetitorFormData store(TargetCompetitorFormData formData) throws ProcessingException;
  /**
   * Like remove in the target analysis service, this takes the form data itself and returns void.
   */
  void remove(TargetCompetitorFormData formData) throws ProcessingException;
}
