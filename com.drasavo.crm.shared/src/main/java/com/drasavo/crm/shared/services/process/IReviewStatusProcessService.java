/*
 * Declares prepareCreate, create, load and store on ReviewStatusFormData, plus bulk remove,
 * confirm, preselect and reject calls that each return an int. It also declares a call that takes
 * a company number and a person number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IReviewStatusProcessService extends IService {

  ReviewStatusFormData prepareCreate(ReviewStatusFormData formData) throws ProcessingException;

  ReviewStatusFormData create(ReviewStatusFormData formData) throws ProcessingException;

  ReviewStatusFormData load(ReviewStatusFormData formData) throws ProcessingException;

  ReviewStatusFormData store(ReviewStatusFormData formData) throws ProcessingException;

  /**
   * The two remove overloads differ only in the type of their first parameter, Long or Long[]. A
   * call that passes a bare null there matches both overloads and will not compile without a cast.
   */
  int remove(Long parentNr, Long[] statusNr) throws ProcessingException;

  int remove(Long[] bankAccountNrs, Long[] reviewStatusKeys) throws ProcessingException;

  int confirm(Long parentNr, Long[] statusNr) throws ProcessingException;

  int preselect(Long parentNr, Long[] statusNr) throws ProcessingException;

  int reject(Long parentNr, Long[] statusNr) throws ProcessingException;

  void copyAddressAndQuantity(Long companyNr, Long personNr) throws ProcessingException;

}
