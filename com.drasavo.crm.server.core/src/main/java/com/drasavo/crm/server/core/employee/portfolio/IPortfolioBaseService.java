/*
 * Declares the server-side operations behind a portfolio form. prepareCreate and load take a
 * PortfolioFormParam and fill the given form data, while create and store take only form data.
 * remove takes an array of portfolio keys and returns an int, and every method may throw
 * ProcessingException.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioFormParam;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IPortfolioBaseService extends IServerService {
  
  void prepareCreate(PortfolioFormParam portfolioFormParam, AbstractFormData portfolioFormData) throws ProcessingException;
  
  void create(AbstractFormData portfolioFormData) throws ProcessingException;
  
  void load(PortfolioFormParam portfolioFormParam, AbstractFormData portfolioFormData) throws ProcessingException;
  
  void store(AbstractFormData portfolioFormData) throws ProcessingException;
  
  int remove(PortfolioKey[] portfolioKeys) throws ProcessingException;
}
