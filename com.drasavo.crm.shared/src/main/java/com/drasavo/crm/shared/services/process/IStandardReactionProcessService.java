/*
 * Declares the standard reaction service. Its create, prepareCreate, load and store calls each
 * take and return a StandardReactionFormData, and removal goes by number arrays.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IStandardReactionProcessService extends IService{
  StandardReactionFormData create(StandardReactionFormData formData) throws ProcessingException;
  StandardReactionFormData prepareCreate(StandardReactionFormData formData) throws ProcessingException;
  StandardReactionFormData load(StandardReactionFormData formData) throws ProcessingException;
  StandardReactionFormData store(StandardReactionFormData formData) throws ProcessingException;
  /**
   * Takes nr and subNr as two separate arrays and returns an int; the signature itself does not
   * require the two lengths to match.
   */
  int remove(Long[] nr, Long[] subNr) throws ProcessingException;
}
