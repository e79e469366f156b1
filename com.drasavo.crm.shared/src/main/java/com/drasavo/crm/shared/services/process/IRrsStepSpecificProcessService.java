/*
 * Declares per-case load and store for three kinds of step data from the globallimitmutation
 * package: configuration, identification and result. Each call returns step data of the same type
 * it was given.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.globallimitmutation.RrsConfigurationSpecificStepData;
import com.drasavo.crm.shared.services.workflow.globallimitmutation.RrsIdentificationSpecificStepData;
import com.drasavo.crm.shared.services.workflow.globallimitmutation.RrsResultSpecificStepData;

public interface IRrsStepSpecificProcessService extends IService {

  /**
   * Both load and store are overloaded across three step data types, so the compile-time type of
   * the first argument picks the method. A bare null is ambiguous and needs a cast.
   */
  RrsConfigurationSpecificStepData load(RrsConfigurationSpecificStepData currentData, Long caseNr) throws ProcessingException;

  RrsConfigurationSpecificStepData store(RrsConfigurationSpecificStepData currentData, Long caseNr) throws ProcessingException;

  RrsIdentificationSpecificStepData load(RrsIdentificationSpecificStepData result, Long caseNr) throws ProcessingException;

  RrsIdentificationSpecificStepData store(RrsIdentificationSpecificStepData result, Long caseNr) throws ProcessingException;

  RrsResultSpecificStepData store(RrsResultSpecificStepData result, Long caseNr) throws ProcessingException;

  RrsResultSpecificStepData load(RrsResultSpecificStepData result, Long caseNr) throws ProcessingException;

}
