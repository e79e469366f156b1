/*
 * Declares create, load and store for TargetingPlanFormData, plus a remove call that takes an
 * array of numbers.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITargetingPlanProcessService extends IService{
  TargetingPlanFormData create(TargetingPlanFormData formData) throws ProcessingException;
  TargetingPlanFormData load(TargetingPlanFormData formData) throws ProcessingException;
  TargetingPlanFormData store(TargetingPlanFormData formData) throws ProcessingException;
  /**
   * Takes a plain Long array rather than varargs and returns nothing.
   */
  void remove(Long[] nr) throws ProcessingException;
}
