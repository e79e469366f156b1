/*
 * Declares the portfolio form operations. prepareCreate and load start from a PortfolioFormParam,
 * while create and store take form data and return form data. remove takes any number of portfolio
 * keys and returns an int. Every operation can throw ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPortfolioProcessService extends IService {
  AbstractFormData prepareCreate(PortfolioFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(PortfolioFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(PortfolioKey... portfolioKey) throws ProcessingException;
}
