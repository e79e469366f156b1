/*
 * Declares a service for project products with the form lifecycle on ProjectProductFormData, a
 * remove over project and product number arrays, and a transfer into the installed base keyed by
 * one project number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProjectProductProcessService extends IService {

  ProjectProductFormData prepareCreate(ProjectProductFormData formData) throws ProcessingException;

  ProjectProductFormData create(ProjectProductFormData formData) throws ProcessingException;

  ProjectProductFormData load(ProjectProductFormData formData) throws ProcessingException;

  ProjectProductFormData store(ProjectProductFormData formData) throws ProcessingException;

  /**
   * Takes the project and product numbers as two separate arrays and returns an int.
   */
  int remove(Long[] projectNrs, Long[] productNrs) throws ProcessingException;

  void transferProductsIntoInstalledBase(Long projectNr) throws ProcessingException;

}
