/*
 * Declares two overloads that each return a TifDocument, one from a Long id and one from a raw
 * byte array.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.documents.model.tif.TifDocument;

public interface ITifReaderService extends IService{
  TifDocument readTif(Long id) throws ProcessingException;
  /**
   * Takes the TIFF content directly as bytes instead of an id.
   */
  TifDocument readTif(byte[] tif) throws ProcessingException;
}
