/*
 * Server service for portfolio planning, with fixed keys that mark special rows.
 * PortfolioKey.create maps 0 to null, so ABSENCE_PORTFOLIO_KEY is itself null and a row without a
 * portfolio carries the same value as the absence portfolio. The total row uses portfolio -1,
 * which create keeps as a real key. The loads return rows as Object arrays: persons of one
 * portfolio, and portfolios of a list, each over a date range; the resource table load reads its
 * criteria from form data.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Date;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.service.IService;

public interface IPortfolioPlanningProcessService extends IService {
  /**
   * the portfolio absences are booked on (rows without portfolio count as absence)
   */
  PortfolioKey ABSENCE_PORTFOLIO_KEY = PortfolioKey.create(0L);
  /**
   * the portfolio of the total row
   */
  PortfolioKey TOTAL_PORTFOLIO_KEY = PortfolioKey.create(-1L);
  /**
   * the employee of the total row
   */
  EmployeeKey TOTAL_EMPLOYEE_KEY = EmployeeKey.create(-1L);

  Object[][] loadPersonsActivityMapData(PortfolioKey portfolioKey, EmployeeKey[] personKeyList, Date startDate, Date endDate) throws ProcessingException;

  Object[][] loadPersonsResourceTableData(PortfolioKey portfolioKey, Date startDate, Date endDate) throws ProcessingException;

  Object[][] loadPortfoliosActivityMapData(PortfolioKey[] portfolioKeyList, Date startDate, Date endDate) throws ProcessingException;

  Object[][] loadPortfoliosResourceTableData(AbstractFormData formData) throws ProcessingException;
}
