package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflow.cardtermination.CardTerminationStepData;
import com.drasavo.crm.shared.services.workflow.cardtermination.CardTerminationWorkflowData;

/**
 * Contract for one card termination workflow step; implementations receive both workflow and step
 * data per call.
 */
public interface IAbstractCardTerminationService {

  /**
   * Method called when executing the step
   *
   * @param worflowData
   * @param stepData
   * @throws ProcessingException
   */
  void executeBusinessLogic(CardTerminationWorkflowData worflowData, CardTerminationStepData stepData) throws ProcessingException;
}
