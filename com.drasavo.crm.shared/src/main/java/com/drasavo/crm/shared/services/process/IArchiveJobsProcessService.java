/*
 * Declares archive-job access: a filtered table read, a count per configuration id, and load and
 * store of a job configuration form.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IArchiveJobsProcessService extends IService {

  Object[][] getArchiveJobsTableData(SearchFilter searchFilter) throws ProcessingException;

  Long countArchiveJobsEntries(Long archiveJobConfigurationId) throws ProcessingException;

  ArchiveJobConfigurationFormData load(ArchiveJobConfigurationFormData formData) throws ProcessingException;

  ArchiveJobConfigurationFormData store(ArchiveJobConfigurationFormData formData) throws ProcessingException;

}
