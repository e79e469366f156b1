package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.crm.shared.documents.model.ImageDocument;
import com.drasavo.crm.shared.documents.model.ImageDocumentPage;

/**
 * Saves an image document whose pages are of type ImageDocumentPage.
 */
public interface ITifWriterService extends IService{
  void saveTiffImageIO(ImageDocument<ImageDocumentPage> doc) throws ProcessingException;
}
