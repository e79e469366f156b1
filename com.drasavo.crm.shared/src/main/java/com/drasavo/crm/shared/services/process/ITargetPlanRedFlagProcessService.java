/*
 * Declares the target plan red flag service. Its contacts and tasks tables have their own loaders,
 * and the form has prepareCreate, create, load, store and remove. Every call except remove works
 * on and returns a TargetPlanRedFlagFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITargetPlanRedFlagProcessService extends IService{
  TargetPlanRedFlagFormData loadContactsTable(TargetPlanRedFlagFormData formData) throws ProcessingException;
  TargetPlanRedFlagFormData loadTasksTable(TargetPlanRedFlagFormData formData) throws ProcessingException;
  TargetPlanRedFlagFormData create(TargetPlanRedFlagFormData formData) throws ProcessingException;
  TargetPlanRedFlagFormData prepareCreate(TargetPlanRedFlagFormData formData) throws ProcessingException;
  TargetPlanRedFlagFormData load(TargetPlanRedFlagFormData formData) throws ProcessingException;
  TargetPlanRedFlagFormData store(TargetPlanRedFlagFormData formData) throws ProcessingException;
  /**
   * Takes the form data and returns void, so no removal count comes back.
   */
  void remove(TargetPlanRedFlagFormData formData) throws ProcessingException;
}
