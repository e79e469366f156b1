package com.drasavo.crm.shared.services.process.zalvovio.sic.file.loader;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.sic.file.downloader.ISicFileDownloaderServiceListener;

/**
 * The loader is itself a downloader listener, so it can be registered on the downloader and be
 * told about each new download.
 */
public interface ISicFileLoaderService extends IService, ISicFileDownloaderServiceListener {

  void execute() throws ProcessingException;

  void loadLastDownloadedSicFile() throws ProcessingException;

  void addNewServiceListener(ISicFileLoaderServiceListener serviceListener);

}
