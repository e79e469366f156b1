/*
 * Loader listener with one callback, onNewSicFileLoaded, which, unlike the downloader callback,
 * declares no checked exception.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic.file.loader;

import com.drasavo.crm.shared.services.process.zalvovio.sic.file.ISicFileServiceListener;

public interface ISicFileLoaderServiceListener extends ISicFileServiceListener {

  void onNewSicFileLoaded();

}
