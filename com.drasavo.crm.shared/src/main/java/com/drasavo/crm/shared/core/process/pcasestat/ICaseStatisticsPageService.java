/*
 * Service contract that builds statistics matrices from search form data: one for cases and one
 * for entry communication. Each matrix carries axis labels and cell values.
 */
package com.drasavo.crm.shared.core.process.pcasestat;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICaseStatisticsPageService extends IService {
  CaseStatisticsMatrixData getStatisticsMatrixData(AbstractFormData formData) throws ProcessingException;

  EntryCommunicationStatisticsMatrixData getEntryCommunicationStatisticsMatrixData(AbstractFormData formData) throws ProcessingException;
}
