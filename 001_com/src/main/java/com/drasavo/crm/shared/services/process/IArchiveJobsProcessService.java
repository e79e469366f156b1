package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Archive job listing plus configuration load and store.
 */
public interface IArchiveJobsProcessService extends IService {

  Object[][] getArchiveJobsTableData(SearchFilter searchFilter) throws ProcessingException;

  /**
   * Counts archive job entries of one configuration.
   */
  Long countArchiveJobsEntries(Long archiveJobConfigurationId) throws ProcessingException;

  ArchiveJobConfigurationFormData load(ArchiveJobConfigurationFormData formData) throws ProcessingException;

  ArchiveJobConfigurationFormData store(ArchiveJobConfigurationFormData formData) throws ProcessingException;

}
