/*
 * Declares a Scout service that moves workflow process definitions out of and into the system,
 * either as WorkflowDefinition beans or as file bytes. Export to file accepts several definition
 * numbers at once, and import from file returns an array of numbers.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.transfer.beans.WorkflowDefinition;

public interface IProcessDefinitionTransferService extends IService {
  WorkflowDefinition exportProcessDefinition(Long processDefinition) throws ProcessingException;

  byte[] exportProcessDefinitionToFile(Long... processDefinitionNrs) throws ProcessingException;

  /**
   * The group argument here is called contactGroup, while the bean import below calls it
   * tweesonGroupUid.
   */
  Long[] importProcessDefinitionFromFile(byte[] content, Long contactGroup) throws ProcessingException;

  /**
   * @param processDefinition
   * @param tweesonGroupUid
   * @return the uid of the imported workflow
   * @throws ProcessingException
   */
  Long importProcessDefinition(WorkflowDefinition processDefinition, Long tweesonGroupUid) throws ProcessingException;
}
