/*
 * Declares an administration service for related reasons with load and store on
 * RelatedReasonsAdministrationFormData and a delete keyed by one reason number that returns an
 * int.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRelatedReasonsAdministrationProcessService extends IService {

  RelatedReasonsAdministrationFormData load(RelatedReasonsAdministrationFormData formData) throws ProcessingException;

  RelatedReasonsAdministrationFormData store(RelatedReasonsAdministrationFormData formData) throws ProcessingException;

  int deleteRelatedReason(Long reasonNr) throws ProcessingException;

}
