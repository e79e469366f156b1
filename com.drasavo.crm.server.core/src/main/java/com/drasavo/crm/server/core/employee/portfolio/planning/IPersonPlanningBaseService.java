/*
 * Defines the server-side contract behind PersonPlanningProcessService. loadInfoBox fills the
 * given form data in place, while the four load methods return row matrices for person and
 * portfolio activity maps and resource tables, all driven by PersonPlanningFormParam.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PersonPlanningFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IPersonPlanningBaseService extends IServerService {

  /**
   * Nothing is returned, so results are written into fd, which the process service creates with
   * the employee key already set.
   */
  void loadInfoBox(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPersonsActivityMapData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPersonsResourceTableData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosActivityMapData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;

  Object[][] loadPortfoliosResourceTableData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException;
}
