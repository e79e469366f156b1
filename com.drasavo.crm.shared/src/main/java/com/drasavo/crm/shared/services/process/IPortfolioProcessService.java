/*
 * Declares a portfolio service with the form lifecycle on PortfolioFormData, separate load and
 * store calls for its projects table, and a varargs remove that returns an int.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPortfolioProcessService extends IService {

  PortfolioFormData prepareCreate(PortfolioFormData formData) throws ProcessingException;

  PortfolioFormData create(PortfolioFormData formData) throws ProcessingException;

  PortfolioFormData load(PortfolioFormData formData) throws ProcessingException;

  PortfolioFormData store(PortfolioFormData formData) throws ProcessingException;

  /**
   * The projects table travels in the same PortfolioFormData but is loaded and stored through
   * calls separate from the main load and store.
   */
  PortfolioFormData loadProjectsTable(PortfolioFormData formData) throws ProcessingException;

  PortfolioFormData storeProjectsTable(PortfolioFormData formData) throws ProcessingException;

  int remove(Long... portfolioNrs) throws ProcessingException;

}
