/*
 * Implements the four portfolio planning reads of IPortfolioPlanningProcessService by forwarding
 * each call with its arguments unchanged to the IPortfolioPlanningBaseService that the Scout
 * SERVICES registry returns. Each method returns the base service's rows as they are. It adds no
 * checks or transformation of its own, so the results and errors are those of the base service.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPortfolioPlanningProcessService;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class PortfolioPlanningProcessService extends AbstractPlanningProcessService implements IPortfolioPlanningProcessService {

  @Override
  public Object[][] loadPersonsActivityMapData(PortfolioKey portfolioKey, EmployeeKey[] personKeyList, Date startDate, Date endDate) throws ProcessingException {
    // Looks the base service up again on every call instead of holding it in a field; a
    // ProcessingException from it reaches the caller unchanged.
    return SERVICES.getService(IPortfolioPlanningBaseService.class).loadPersonsActivityMapData(portfolioKey, personKeyList, startDate, endDate);
  }

  @Override
  public Object[][] loadPersonsResourceTableData(PortfolioKey portfolioKey, Date startDate, Date endDate) throws ProcessingException {
    return SERVICES.getService(IPortfolioPlanningBaseService.class).loadPersonsResourceTableData(portfolioKey, startDate, endDate);
  }

  @Override
  public Object[][] loadPortfoliosActivityMapData(PortfolioKey[] portfolioKeyList, Date startDate, Date endDate) throws ProcessingException {
    return SERVICES.getService(IPortfolioPlanningBaseService.class).loadPortfoliosActivityMapData(portfolioKeyList, startDate, endDate);
  }

  @Override
  public Object[][] loadPortfoliosResourceTableData(AbstractFormData formData) throws ProcessingException {
    return SERVICES.getService(IPortfolioPlanningBaseService.class).loadPortfoliosResourceTableData(formData);
  }

}
