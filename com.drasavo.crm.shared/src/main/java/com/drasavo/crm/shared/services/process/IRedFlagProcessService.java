/*
 * Declares the red flag service: loads for the contacts and tasks tables, the form lifecycle on
 * RedFlagFormData with two creation calls, and an array-based remove that returns an int.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRedFlagProcessService extends IService {

  RedFlagFormData loadContactsTable(RedFlagFormData formData) throws ProcessingException;

  RedFlagFormData loadTasksTable(RedFlagFormData formData) throws ProcessingException;

  RedFlagFormData prepareCreate(RedFlagFormData formData) throws ProcessingException;

  /**
   * Both create and createFinally take and return RedFlagFormData; the contract alone does not fix
   * how they relate to each other.
   */
  RedFlagFormData create(RedFlagFormData formData) throws ProcessingException;

  RedFlagFormData createFinally(RedFlagFormData formData) throws ProcessingException;

  RedFlagFormData load(RedFlagFormData formData) throws ProcessingException;

  RedFlagFormData store(RedFlagFormData formData) throws ProcessingException;

  int remove(Long[] redFlagNrs) throws ProcessingException;

}
