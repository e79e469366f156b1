package com.drasavo.crm.shared.services.process.zalvovio.sic.file.downloader;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Runs a download and tells the registered listeners when a new file arrives.
 */
public interface ISicFileDownloaderService extends IService {

  void execute() throws ProcessingException;

  void addNewServiceListener(ISicFileDownloaderServiceListener serviceListener);

}
