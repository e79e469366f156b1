/*
 * Declares only load and store for SchedulerFormData, each returning form data of the same type.
 * There are no create or remove operations.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISchedulerProcessService extends IService {

  SchedulerFormData load(SchedulerFormData formData) throws ProcessingException;

  SchedulerFormData store(SchedulerFormData formData) throws ProcessingException;

}
