/*
 * Declares prepareCreate, create, load and store for FraudStepHistoryFormData; unlike the fraud
 * step services it extends IService directly, so it has no workflow save or id-based load.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IFraudStepHistoryProcessService extends IService {

  FraudStepHistoryFormData prepareCreate(FraudStepHistoryFormData formData) throws ProcessingException;

  FraudStepHistoryFormData create(FraudStepHistoryFormData formData) throws ProcessingException;

  FraudStepHistoryFormData load(FraudStepHistoryFormData formData) throws ProcessingException;

  FraudStepHistoryFormData store(FraudStepHistoryFormData formData) throws ProcessingException;
}
