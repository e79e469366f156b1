/*
 * Declares the interaction form calls, its response table, and linking of reactions and workflows
 * to interaction ids.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.custom.ManualWorkflow;

import java.util.ArrayList;

public interface IInteractionProcessService extends IService {

  InteractionFormData loadResponseTable(InteractionFormData formData) throws ProcessingException;

  InteractionFormData storeResponseTable(InteractionFormData formData) throws ProcessingException;

  InteractionFormData prepareCreate(InteractionFormData formData) throws ProcessingException;

  InteractionFormData create(InteractionFormData formData) throws ProcessingException;

  InteractionFormData load(InteractionFormData formData) throws ProcessingException;

  InteractionFormData store(InteractionFormData formData) throws ProcessingException;

  int remove(Long[] id) throws ProcessingException;

  /**
   * Takes reactionId before id, the reverse of assignReactions; both are Long[], so a swapped call
   * still compiles.
   */
  int removeReactions(Long[] reactionId, Long[] id) throws ProcessingException;

  int assignReactions(Long[] id, Long[] reactionId) throws ProcessingException;
  
  /**
   * Unlike the reaction calls it returns ManualWorkflow objects rather than an int, with
   * multipleSelection supplied by the caller.
   */
  ArrayList<ManualWorkflow> assignWorkflows(Long[] id, Long[] templateId, boolean multipleSelection) throws ProcessingException;
}
