/*
 * Declares a single store call that takes and returns MergePersonFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMergePersonProcessService extends IService {

  MergePersonFormData store(MergePersonFormData formData) throws ProcessingException;
}
