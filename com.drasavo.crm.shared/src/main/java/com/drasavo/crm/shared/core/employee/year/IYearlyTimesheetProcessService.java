/*
 * Service contract for the yearly timesheet form: prepareCreate and create for new entries, load
 * and store for existing ones, and remove for deletion by EmployeeYearKey.
 */
package com.drasavo.crm.shared.core.employee.year;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IYearlyTimesheetProcessService extends IService {
  AbstractFormData prepareCreate(YearlyTimesheetFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formDataSrc) throws ProcessingException;

  AbstractFormData load(YearlyTimesheetFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formDataSrc) throws ProcessingException;

  /**
   * The varargs parameter lets one call take several keys.
   */
  int remove(EmployeeYearKey... keys) throws ProcessingException;
}
