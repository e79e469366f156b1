/*
 * Defines the server-side contract that AbsencePlanningProcessService calls after its permission
 * check. Each method takes the absence form parameters and form data and returns Object[][] rows
 * for an activity map or a resource table, of persons or of portfolios.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.AbsencePlanningFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IAbsencePlanningBaseService extends IServerService {

  /**
   * AbsencePlanningProcessService calls this with null form data.
   */
  Object[][] loadPersonsActivityMapData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPersonsResourceTableData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosActivityMapData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosResourceTableData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException;
}
