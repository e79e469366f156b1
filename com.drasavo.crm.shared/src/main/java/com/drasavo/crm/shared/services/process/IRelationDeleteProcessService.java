/*
 * Extends the generic workflow service bound to RelationDeleteFormData with a workflow uid lookup,
 * load and store, and a person-account relation delete.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflow.GenericWorkflowData;

public interface IRelationDeleteProcessService extends IGenericWorkflowProcessService<RelationDeleteFormData> {
  Long getRelationDeleteWorflowUid() throws ProcessingException;

  RelationDeleteFormData load(RelationDeleteFormData formData) throws ProcessingException;

  RelationDeleteFormData store(RelationDeleteFormData formData) throws ProcessingException;

  /**
   * Works on GenericWorkflowData instead of the RelationDeleteFormData type bound to the generic
   * workflow interface.
   */
  GenericWorkflowData deletePersonAccountRelation(GenericWorkflowData formData) throws ProcessingException;
}
