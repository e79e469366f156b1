/*
 * Declares a Scout service of repair calls keyed by case number, for recreating a BAM mutation and
 * closing a case.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * emergency utilities to recover runtime problems
 */
public interface IEmergencyUtilityProcessService extends IService {

  void reCreateBAMMutation(Long caseNr) throws ProcessingException;

  void closeCase(Long caseNr) throws ProcessingException;

  /**
   * This closeCase overload also takes a cancel message.
   */
  void closeCase(Long caseNr, String cancelMessage) throws ProcessingException;

}
