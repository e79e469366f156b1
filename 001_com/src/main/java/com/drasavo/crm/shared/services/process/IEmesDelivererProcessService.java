package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Deliverer form service; remove returns form data rather than a count.
 */
public interface IEmesDelivererProcessService extends IService {

  EmesDelivererFormData create(EmesDelivererFormData formData) throws ProcessingException;

  EmesDelivererFormData load(EmesDelivererFormData formData) throws ProcessingException;

  EmesDelivererFormData store(EmesDelivererFormData formData) throws ProcessingException;

  EmesDelivererFormData remove(EmesDelivererFormData formData) throws ProcessingException;
}
