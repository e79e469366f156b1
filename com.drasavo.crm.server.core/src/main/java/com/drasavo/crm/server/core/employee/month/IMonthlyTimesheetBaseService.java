/*
 * Contract for per-employee monthly timesheet records keyed by employee and month, covering form
 * prepare, create, load and store as well as removal and marking timesheets as delivered.
 * MonthlyTimesheetBaseService implements it and casts each AbstractFormData to
 * MonthlyTimesheetFormData.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMonthlyTimesheetBaseService {

  void prepareCreate(MonthlyTimesheetFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(MonthlyTimesheetFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(EmployeeMonthKey... employeeMonthKeys) throws ProcessingException;

  /**
   * The implementation marks the month before the current one as delivered for each employee and
   * returns how many records it changed.
   */
  int lockCurrentMonth(EmployeeKey... employeeKeys) throws ProcessingException;

  /**
   * Each given key is marked delivered and counted.
   */
  int lock(EmployeeMonthKey... employeeMonthKeys) throws ProcessingException;

}
