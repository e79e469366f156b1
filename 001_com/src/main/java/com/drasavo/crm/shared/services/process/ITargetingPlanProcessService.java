package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for targeting plans.
 */
public interface ITargetingPlanProcessService extends IService{
  TargetingPlanFormData create(TargetingPlanFormData formData) throws ProcessingException;
  TargetingPlanFormData load(TargetingPlanFormData formData) throws ProcessingException;
  TargetingPlanFormData store(TargetingPlanFormData formData) throws ProcessingException;
  /**
   * Removes by plan numbers and returns nothing.
   */
  void remove(Long[] nr) throws ProcessingException;
}
