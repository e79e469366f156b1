/*
 * Extends the generic workflow service contract, typed to OpportunityManagerFormData, with four
 * operations: prepareCreate, create, load and store.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IOpportunityManagerProcessService extends IGenericWorkflowProcessService<OpportunityManagerFormData> {

  /**
   * Each of the four operations takes OpportunityManagerFormData, returns
   * OpportunityManagerFormData and may throw ProcessingException.
   */
  OpportunityManagerFormData prepareCreate(OpportunityManagerFormData formData) throws ProcessingException;

  OpportunityManagerFormData create(OpportunityManagerFormData formData) throws ProcessingException;

  OpportunityManagerFormData load(OpportunityManagerFormData formData) throws ProcessingException;

  OpportunityManagerFormData store(OpportunityManagerFormData formData) throws ProcessingException;

}
