package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * load fills the form before store performs the merge.
 */
public interface IMergeProjectActivitiesProcessService extends IService {

  MergeProjectActivitiesFormData load(MergeProjectActivitiesFormData formData) throws ProcessingException;

  MergeProjectActivitiesFormData store(MergeProjectActivitiesFormData formData) throws ProcessingException;
}
