/*
 * Declares prepareCreate, create, load and store for RuleFormData. It also declares a bulk remove
 * by rule numbers that returns an int, and execute for a single rule.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRuleProcessService extends IService {

  RuleFormData prepareCreate(RuleFormData formData) throws ProcessingException;

  RuleFormData create(RuleFormData formData) throws ProcessingException;

  RuleFormData load(RuleFormData formData) throws ProcessingException;

  RuleFormData store(RuleFormData formData) throws ProcessingException;

  int remove(Long[] ruleNrs) throws ProcessingException;

  /**
   * Takes one rule number and returns a boolean result.
   */
  boolean execute(Long ruleNr) throws ProcessingException;
}
