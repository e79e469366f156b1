/*
 * Declares a Scout service of parameterless maintenance calls for person and company tokens,
 * company Cti data and schema statistics, plus a call that runs a job named by a String.
 */
package com.drasavo.crm.shared.services.custom.maintenance;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDatabaseMaintenanceService extends IService {

  void refreshPersonTokens() throws ProcessingException;

  void refreshCompanyTokens() throws ProcessingException;

  void refreshCompanyCti() throws ProcessingException;

  void gatherOrsSchemaStats() throws ProcessingException;

  void invokeManuallyAsJob(String jobName) throws ProcessingException;

}
