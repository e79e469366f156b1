package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.file.RemoteFile;

/**
 * Imports SIC data from a RemoteFile.
 */
public interface IImportSICProcessService extends IService {
  
  void importSICData(RemoteFile file) throws ProcessingException;
}
