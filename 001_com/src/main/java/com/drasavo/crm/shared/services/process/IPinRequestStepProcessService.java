package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Only prepareCreate is offered for this step form; there is no create or store.
 */
public interface IPinRequestStepProcessService extends IService {

  PinRequestStepFormData prepareCreate(PinRequestStepFormData formData) throws ProcessingException;

}
