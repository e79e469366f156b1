/*
 * Contract for CPM index templates. It offers load and store pairs for the score and parameter
 * tables, plus prepareCreate, create, load and store on CPMIndexTemplateFormData, and a remove
 * that works on index ids instead of form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMIndexTemplateProcessService extends IService {

  CPMIndexTemplateFormData loadScoreTable(CPMIndexTemplateFormData formData) throws ProcessingException;

  CPMIndexTemplateFormData storeScoreTable(CPMIndexTemplateFormData formData) throws ProcessingException;

  CPMIndexTemplateFormData loadParameterTable(CPMIndexTemplateFormData formData) throws ProcessingException;

  CPMIndexTemplateFormData storeParameterTable(CPMIndexTemplateFormData formData) throws ProcessingException;

  CPMIndexTemplateFormData prepareCreate(CPMIndexTemplateFormData formData) throws ProcessingException;

  CPMIndexTemplateFormData create(CPMIndexTemplateFormData formData) throws ProcessingException;

  CPMIndexTemplateFormData load(CPMIndexTemplateFormData formData) throws ProcessingException;

  CPMIndexTemplateFormData store(CPMIndexTemplateFormData formData) throws ProcessingException;

  /**
   * Varargs lets one call pass several ids, one or none, and it returns an int where the other CPM
   * remove methods return void.
   */
  int remove(Long... indexIds) throws ProcessingException;

}
