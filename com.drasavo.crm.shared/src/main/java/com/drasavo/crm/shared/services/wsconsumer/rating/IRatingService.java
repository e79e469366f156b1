/*
 * Declares the Scout service that fetches rating data: hit lists, details and scores for an
 * application case, and for KFP, payment mutations and limit mutations. Callers fill one of the
 * Rrs* input beans or an IRrsParameterBean. Results come back as RrsGetHitlistOutput,
 * RrsScoreAndDetailsOutput, RrsDetails or RrsScore. Every method can throw ProcessingException.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.IRrsParameterBean;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.CheckApplicationStepFormData;

/**
 * Rating service
 */
public interface IRatingService extends IService {

  RrsGetHitlistOutput getRatingHitList(RrsGetHitlistInput input) throws ProcessingException;

  /**
   * Same lookup as the single-argument overload, but it also receives the check-application step
   * form data.
   */
  RrsScoreAndDetailsOutput getRatingDetails(RrsGetDetailsInput input, CheckApplicationStepFormData formData) throws ProcessingException;

  RrsScoreAndDetailsOutput getRatingDetails(RrsGetDetailsInput input) throws ProcessingException;

  /**
   * Unlike getRatingDetails, there is no overload of this method without form data.
   */
  RrsScoreAndDetailsOutput getRatingScores(RrsGetScoresInput input, CheckApplicationStepFormData formData) throws ProcessingException;

  /**
   * Takes the payment-mutation input subtype, which adds the previous payment type to the base
   * hit-list fields.
   */
  RrsGetHitlistOutput getPaymentMutationHitList(RrsGetPaymentMutationHitlistInput rrsGetPaymentMutationHitlistInput, IRrsParameterBean rrsParameterBean) throws ProcessingException;

  /**
   * Limit mutations use the plain hit-list input; no subtype exists for them.
   */
  RrsGetHitlistOutput getLimitMutationHitList(RrsGetHitlistInput rrsGetLimitMutationHitlistInput, IRrsParameterBean rrsParameterBean) throws ProcessingException;

  RrsGetHitlistOutput getKfpHitList(RrsGetHitlistInput rrsGetHitlistInput, IRrsParameterBean rrsParameterBean) throws ProcessingException;

  RrsDetails getKfpDetails(IRrsParameterBean rrsParameterBean) throws ProcessingException;

  RrsScore getKfpScore(IRrsParameterBean rrsParameterBean) throws ProcessingException;

  RrsScore getPaymentMutationScore(IRrsParameterBean rrsParameterBean) throws ProcessingException;

  RrsDetails getPaymentMutationDetails(IRrsParameterBean rrsParameterBean) throws ProcessingException;

  RrsDetails getLimitMutationDetails(IRrsParameterBean rrsParameterBean) throws ProcessingException;

  /**
   * This is the only score method that also takes a transaction number.
   */
  RrsScore getLimitMutationScore(IRrsParameterBean rrsParameterBean, Long transactionNumber) throws ProcessingException;
}
