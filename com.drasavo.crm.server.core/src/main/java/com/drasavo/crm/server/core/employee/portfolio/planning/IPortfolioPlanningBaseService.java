/*
 * Defines the contract for portfolio planning matrices. Unlike the other planning base services,
 * three methods take explicit portfolio or employee keys and a from/to date range instead of a
 * parameter object. The portfolio resource table reads everything from form data.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IPortfolioPlanningBaseService extends IServerService {

  Object[][] loadPersonsResourceTableData(PortfolioKey input, Date fromDate, Date toDate) throws ProcessingException;

  Object[][] loadPersonsActivityMapData(PortfolioKey portfolioKey, EmployeeKey[] employeeKeys, Date fromDate, Date toDate) throws ProcessingException;

  /**
   * This method alone takes only form data, with no keys or dates.
   */
  Object[][] loadPortfoliosResourceTableData(AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosActivityMapData(PortfolioKey[] portfolioKeys, Date fromDate, Date toDate) throws ProcessingException;

}
