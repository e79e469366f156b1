package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * The scheduler form can only be loaded and stored; nothing is created or removed here.
 */
public interface ISchedulerProcessService extends IService {

  SchedulerFormData load(SchedulerFormData formData) throws ProcessingException;

  SchedulerFormData store(SchedulerFormData formData) throws ProcessingException;

}
