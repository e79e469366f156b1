/*
 * Declares form calls for InterestFormData and overloaded remove and assignInterest that take
 * either one interest id or an array.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IInterestProcessService extends IService {

  InterestFormData prepareCreate(InterestFormData formData) throws ProcessingException;

  InterestFormData create(InterestFormData formData) throws ProcessingException;

  InterestFormData load(InterestFormData formData) throws ProcessingException;

  InterestFormData store(InterestFormData formData) throws ProcessingException;

  /**
   * Overloaded on Long versus Long[]; a null literal as the first argument matches both and does
   * not compile without a cast.
   */
  int remove(Long interestId, Long[] id) throws ProcessingException;

  int remove(Long[] interestId, Long[] id) throws ProcessingException;

  int assignInterest(Long[] id, Long interestId) throws ProcessingException;

  int assignInterest(Long[] id, Long[] interestId) throws ProcessingException;
}
