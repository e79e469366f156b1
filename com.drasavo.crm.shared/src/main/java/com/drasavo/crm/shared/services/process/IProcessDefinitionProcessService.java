/*
 * Declares a service for process definitions. It offers an active check by number, the form
 * lifecycle on ProcessDefinitionFormData, copy and newVersion from an existing definition number,
 * a varargs remove, and a query that returns Long values.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessDefinitionProcessService extends IService {

  boolean isActive(Long processDefinitionNr) throws ProcessingException;

  ProcessDefinitionFormData create(ProcessDefinitionFormData formData) throws ProcessingException;

  ProcessDefinitionFormData prepareCreate(ProcessDefinitionFormData formData) throws ProcessingException;

  ProcessDefinitionFormData load(ProcessDefinitionFormData formData) throws ProcessingException;

  ProcessDefinitionFormData store(ProcessDefinitionFormData formData) throws ProcessingException;

  /**
   * Both copy and newVersion take only a definition number and return a form data object instead
   * of receiving one.
   */
  ProcessDefinitionFormData copy(Long processDefinitionNr) throws ProcessingException;

  ProcessDefinitionFormData newVersion(Long processDefinitionNr) throws ProcessingException;

  int remove(Long... processDefinitionNrs) throws ProcessingException;

  Long[] countOpenedAndClosedCases(Long processDefinitionNr) throws ProcessingException;

}
