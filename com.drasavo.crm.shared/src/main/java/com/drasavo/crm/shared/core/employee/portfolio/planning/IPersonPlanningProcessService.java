/*
 * Server service for person planning. loadInfoBox returns form data for the info box. Four loads
 * return rows as Object arrays, giving activity map or resource table data for persons or
 * portfolios. Every call takes a PersonPlanningFormParam and may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPersonPlanningProcessService extends IService {
  AbstractFormData loadInfoBox(PersonPlanningFormParam input) throws ProcessingException;

  Object[][] loadPersonsActivityMapData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPersonsResourceTableData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosActivityMapData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosResourceTableData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;
}
