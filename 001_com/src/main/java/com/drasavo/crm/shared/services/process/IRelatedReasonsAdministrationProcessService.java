package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Related reasons administration: load, store, and delete by reason number.
 */
public interface IRelatedReasonsAdministrationProcessService extends IService {

  RelatedReasonsAdministrationFormData load(RelatedReasonsAdministrationFormData formData) throws ProcessingException;

  RelatedReasonsAdministrationFormData store(RelatedReasonsAdministrationFormData formData) throws ProcessingException;

  /**
   * Returns an int.
   */
  int deleteRelatedReason(Long reasonNr) throws ProcessingException;

}
