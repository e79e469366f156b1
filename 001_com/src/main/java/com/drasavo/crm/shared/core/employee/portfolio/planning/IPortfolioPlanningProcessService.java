package com.drasavo.crm.shared.core.employee.portfolio.planning;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Date;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.service.IService;

public interface IPortfolioPlanningProcessService extends IService {
  Object[][] loadPersonsActivityMapData(PortfolioKey portfolioKey, EmployeeKey[] personKeyList, Date startDate, Date endDate) throws ProcessingException;

  Object[][] loadPersonsResourceTableData(PortfolioKey portfolioKey, Date startDate, Date endDate) throws ProcessingException;

  Object[][] loadPortfoliosActivityMapData(PortfolioKey[] portfolioKeyList, Date startDate, Date endDate) throws ProcessingException;

  Object[][] loadPortfoliosResourceTableData(AbstractFormData formData) throws ProcessingException;
}
