package com.drasavo.crm.shared.core.configuration.code.export;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

/**
 * Service of the code export (implemented by CodeExportService).
 */
public interface ICodeExportService extends IService {
  /**
   * Returns the export of the codes as one remote file.
   */
  RemoteFile getCodeExportData() throws ProcessingException;
}
