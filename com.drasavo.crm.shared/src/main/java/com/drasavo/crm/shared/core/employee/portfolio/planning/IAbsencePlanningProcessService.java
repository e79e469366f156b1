/*
 * Server service for absence planning. Its four loads each return rows as a two-dimensional Object
 * array, giving activity map or resource table data for persons or for portfolios. Each takes the
 * parameter plus a form data and may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAbsencePlanningProcessService extends IService {
  Object[][] loadPersonsActivityMapData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPersonsResourceTableData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosActivityMapData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosResourceTableData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException;
}
