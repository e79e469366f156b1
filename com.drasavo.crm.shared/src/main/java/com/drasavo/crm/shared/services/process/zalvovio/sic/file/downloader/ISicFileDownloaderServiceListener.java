/*
 * Listener callback onNewSicFileDownloaded, which may throw ProcessingException back to its
 * caller; ISicFileLoaderService extends this type, so a loader is itself such a listener.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic.file.downloader;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.process.zalvovio.sic.file.ISicFileServiceListener;

public interface ISicFileDownloaderServiceListener extends ISicFileServiceListener {

  void onNewSicFileDownloaded() throws ProcessingException;

}
