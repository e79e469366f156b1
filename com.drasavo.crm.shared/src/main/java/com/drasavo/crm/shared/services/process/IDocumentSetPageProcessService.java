/*
 * Declares a Scout service for the pages of a document set. Delete removes pages of one document
 * by page number, load returns form data and store returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDocumentSetPageProcessService extends IService {
  void delete(Long documentNr, Long[] pageNrs) throws ProcessingException;

  DocumentSetPageFormData load(DocumentSetPageFormData formData) throws ProcessingException;

  void store(DocumentSetPageFormData formData) throws ProcessingException;
}
