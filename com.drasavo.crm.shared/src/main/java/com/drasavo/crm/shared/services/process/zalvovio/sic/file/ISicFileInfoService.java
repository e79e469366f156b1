/*
 * Service contract for SIC file records. It looks a record up by checksum and fetches the last
 * downloaded record. It persists a newly downloaded record, returning a SicFileInfo. It also sets
 * or resets the loading date of the last downloaded file for a given country number.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic.file;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.sic.datamodel.SicFileInfo;

public interface ISicFileInfoService extends IService {

  SicFileInfo getSicFileInfoByCkecksum(Long checksum) throws ProcessingException;

  SicFileInfo getLastDownloadedSicFileInfo() throws ProcessingException;

  SicFileInfo persistJustDownloadedSicFileInfo(SicFileInfo justDownloadedSicFileInfo) throws ProcessingException;

  void updateLastDownloadedSicFileLoadingDate(Long countryNumber) throws ProcessingException;

  void resetLastDownloadedSicFileLoadingDate(Long countryNumber) throws ProcessingException;

}
