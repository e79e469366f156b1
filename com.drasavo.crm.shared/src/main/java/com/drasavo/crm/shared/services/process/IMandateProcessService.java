/*
 * Declares load, store and remove for mandates.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMandateProcessService extends IService {

  MandateFormData load(MandateFormData formData) throws ProcessingException;

  MandateFormData store(MandateFormData formData) throws ProcessingException;

  /**
   * Parameter order is id, contactId, organisationId, unlike IFunctionProcessService.remove; all
   * three are Long[].
   */
  int remove(Long[] id, Long[] contactId, Long[] organisationId) throws ProcessingException;
}
