/*
 * Declares one call that takes an uploaded RemoteFile for import and returns nothing, failing with
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IImportSICProcessService extends IService {
  
  void importSICData(RemoteFile file) throws ProcessingException;
}
