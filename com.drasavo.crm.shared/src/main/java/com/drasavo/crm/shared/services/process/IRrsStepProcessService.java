/*
 * Declares per-case load and store for three kinds of rating step data. Each call takes the step
 * data and a case number and returns step data of the same type. There are also calls to touch a
 * sub-step and to fill rating web-service inputs from workflow data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.AbstractRrsStepData;
import com.drasavo.crm.shared.services.workflow.RrsIdentificationStepData;
import com.drasavo.crm.shared.services.workflow.RrsParameterStepData;
import com.drasavo.crm.shared.services.workflow.RrsResultStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetDetailsInput;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetScoresInput;

public interface IRrsStepProcessService extends IService {

  /**
   * load and store are overloaded by step data type, so the static type of the first argument
   * picks the method. A bare null there is ambiguous and will not compile.
   */
  RrsParameterStepData load(RrsParameterStepData currentData, Long caseNr) throws ProcessingException;

  RrsParameterStepData store(RrsParameterStepData currentData, Long caseNr) throws ProcessingException;

  RrsIdentificationStepData load(RrsIdentificationStepData result, Long caseNr) throws ProcessingException;

  RrsIdentificationStepData store(RrsIdentificationStepData result, Long caseNr) throws ProcessingException;

  RrsResultStepData store(RrsResultStepData result, Long caseNr) throws ProcessingException;

  RrsResultStepData load(RrsResultStepData result, Long caseNr) throws ProcessingException;

  /**
   * Takes step data with a wildcard type parameter, one RrsSubStep value and the case number, and
   * returns nothing.
   */
  void touchSubStep(AbstractRrsStepData<?> rrsStepData, AbstractRrsStepData.RrsSubStep subStep, Long caseNr) throws ProcessingException;

  /**
   * Takes workflow data and an RrsGetScoresInput, and returns an RrsGetScoresInput.
   */
  public RrsGetScoresInput populateVaseData(AbstractZalvovioCRMWorkflowData workflowData, RrsGetScoresInput rrsGetScoresInput) throws ProcessingException;

  /**
   * Takes workflow data and an RrsGetDetailsInput, and returns an RrsGetDetailsInput of the same
   * type.
   */
  public RrsGetDetailsInput populateWorkflowSpecificRrsInput(AbstractZalvovioCRMWorkflowData workflowData, RrsGetDetailsInput input) throws ProcessingException;
}
