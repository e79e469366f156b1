/*
 * Declares the full lifecycle for action form data: prepareCreate, create, load, store and remove.
 * It also declares separate load and store methods for the reactions and documents tables held on
 * the same form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IActionProcessService extends IService {
  ActionFormData prepareCreate(ActionFormData formData) throws ProcessingException;

  ActionFormData create(ActionFormData formData) throws ProcessingException;

  ActionFormData load(ActionFormData formData) throws ProcessingException;

  ActionFormData store(ActionFormData formData) throws ProcessingException;

  /**
   * Varargs parameter: a call with no ids passes an empty array, not null, and the int result is
   * returned to the caller.
   */
  int remove(Long... ids) throws ProcessingException;

  ActionFormData loadReactionsTable(ActionFormData formData) throws ProcessingException;

  ActionFormData storeReactionsTable(ActionFormData formData) throws ProcessingException;

  ActionFormData loadDocumentsTable(ActionFormData formData) throws ProcessingException;

  ActionFormData storeDocumentsTable(ActionFormData formData) throws ProcessingException;
}
