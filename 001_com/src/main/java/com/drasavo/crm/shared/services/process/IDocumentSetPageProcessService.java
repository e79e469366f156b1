package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Pages of a document set; delete takes the document and the page numbers to drop.
 */
public interface IDocumentSetPageProcessService extends IService {
  void delete(Long documentNr, Long[] pageNrs) throws ProcessingException;

  DocumentSetPageFormData load(DocumentSetPageFormData formData) throws ProcessingException;

  void store(DocumentSetPageFormData formData) throws ProcessingException;
}
