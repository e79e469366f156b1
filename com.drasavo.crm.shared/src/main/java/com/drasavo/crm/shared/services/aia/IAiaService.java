/*
 * Service contract with one operation that processes XML files and reports failure as a
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.aia;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAiaService extends IService {

  void processXmlFiles() throws ProcessingException;
}
