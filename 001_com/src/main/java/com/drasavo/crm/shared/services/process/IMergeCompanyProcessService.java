package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Merging is done by a single store call.
 */
public interface IMergeCompanyProcessService extends IService {

  MergeCompanyFormData store(MergeCompanyFormData formData) throws ProcessingException;
}
