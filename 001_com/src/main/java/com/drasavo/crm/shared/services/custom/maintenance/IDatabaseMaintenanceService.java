package com.drasavo.crm.shared.services.custom.maintenance;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface IDatabaseMaintenanceService extends IService {

  void refreshPersonTokens() throws ProcessingException;

  void refreshCompanyTokens() throws ProcessingException;

  void refreshCompanyCti() throws ProcessingException;

  void gatherOrsSchemaStats() throws ProcessingException;

  /**
   * Takes a job by name string, so a mistyped name compiles and can only fail at run time.
   */
  void invokeManuallyAsJob(String jobName) throws ProcessingException;

}
