/*
 * Declares only load, taking and returning LimiteFormData; no store is offered.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILimitProcessService extends IService {

  LimiteFormData load(LimiteFormData formData) throws ProcessingException;
}
