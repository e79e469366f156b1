/*
 * Downloader contract: execute() may throw ProcessingException, and listeners are registered as
 * ISicFileDownloaderServiceListener, a type the loader service also implements.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic.file.downloader;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISicFileDownloaderService extends IService {

  void execute() throws ProcessingException;

  void addNewServiceListener(ISicFileDownloaderServiceListener serviceListener);

}
