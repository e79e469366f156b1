/*
 * Declares the server-side service behind the yearly timesheet form: it prepares and creates a
 * record, loads and stores form data, and removes employee-year rows by their composite keys.
 */
package com.drasavo.crm.server.core.employee.year;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.year.EmployeeYearKey;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IYearlyTimesheetBaseService extends IServerService {

  void prepareCreate(YearlyTimesheetFormParam formparam, AbstractFormData formdata);

  void create(AbstractFormData formdata) throws ProcessingException;

  void load(YearlyTimesheetFormParam formparam, AbstractFormData formdata);

  void store(AbstractFormData formdata);

  int remove(EmployeeYearKey... employeeyearkeys);

}
