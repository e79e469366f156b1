/*
 * Declares the substitution rule service. Load and store handle the whole
 * SubstitutionRuleFormData, the substituted-by table has its own load and store pair, and the
 * substitutes table is only loaded.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISubstitutionRuleProcessService extends IService{
  SubstitutionRuleFormData load(SubstitutionRuleFormData formData) throws ProcessingException;
  SubstitutionRuleFormData store(SubstitutionRuleFormData formData) throws ProcessingException;
  SubstitutionRuleFormData loadSubstitutedByTable(SubstitutionRuleFormData formData) throws ProcessingException;
  SubstitutionRuleFormData storeSubstitutedByTable(SubstitutionRuleFormData formData) throws ProcessingException;
  /**
   * The substitutes table has a load call only; no matching store is declared here.
   */
  SubstitutionRuleFormData loadSubstitutesTable(SubstitutionRuleFormData formData) throws ProcessingException;
}
