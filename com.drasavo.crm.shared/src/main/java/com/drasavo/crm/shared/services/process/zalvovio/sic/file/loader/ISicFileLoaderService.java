/*
 * Loader contract that is itself a downloader listener, so it can be passed to the downloader's
 * addNewServiceListener and receive onNewSicFileDownloaded. Besides execute() and
 * loadLastDownloadedSicFile(), it accepts its own ISicFileLoaderServiceListener instances.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic.file.loader;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.sic.file.downloader.ISicFileDownloaderServiceListener;

public interface ISicFileLoaderService extends IService, ISicFileDownloaderServiceListener {

  void execute() throws ProcessingException;

  void loadLastDownloadedSicFile() throws ProcessingException;

  void addNewServiceListener(ISicFileLoaderServiceListener serviceListener);

}
