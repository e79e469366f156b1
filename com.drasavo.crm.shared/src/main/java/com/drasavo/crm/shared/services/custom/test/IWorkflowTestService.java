/*
 * Scout service contract for workflow maintenance, in which step data is loaded into an
 * EditStepDataFormData and stored back from it, with the store call returning an int.
 */
package com.drasavo.crm.shared.services.custom.test;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.EditStepDataFormData;

public interface IWorkflowTestService extends IService {
  void fixWorkflows() throws ProcessingException;

  Object[][] loadRunningWorkflows() throws ProcessingException;

  EditStepDataFormData loadStepData(EditStepDataFormData formData) throws ProcessingException;

  int storeStepData(EditStepDataFormData formData) throws ProcessingException;

  public String prepareBas() throws ProcessingException;
}
