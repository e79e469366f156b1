/*
 * Declares a Scout service for document sets with prepareCreate, create, load, store and delete
 * calls.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDocumentSetProcessService extends IService {
  DocumentSetFormData prepareCreate(DocumentSetFormData formData) throws ProcessingException;

  /**
   * Create and store return nothing, so the caller keeps working with its own form data object.
   */
  void create(DocumentSetFormData formData) throws ProcessingException;

  DocumentSetFormData load(DocumentSetFormData formData) throws ProcessingException;

  void store(DocumentSetFormData formData) throws ProcessingException;

  int delete(Long[] documentSetNrs) throws ProcessingException;
}
