/*
 * Declares one call that takes an ImageDocument of ImageDocumentPage and returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.documents.model.ImageDocument;
import com.drasavo.crm.shared.documents.model.ImageDocumentPage;

public interface ITifWriterService extends IService{
  /**
   * Returns void, so nothing comes back to the caller here; only a ProcessingException can signal
   * failure.
   */
  void saveTiffImageIO(ImageDocument<ImageDocumentPage> doc) throws ProcessingException;
}
