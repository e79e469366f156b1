/*
 * Server-side contract for administering monthly work data: loading and storing the admin form,
 * removing entries by month and company, and creating or removing a year.
 * MonthlyTimesheetAdminProcessService checks permissions first and then delegates each call here
 * through the service registry.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetAdminFormParam;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMonthlyTimesheetAdminBaseService extends IServerService {

  void load(MonthlyTimesheetAdminFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Returns a count, and the process service turns a zero result for a single month into a veto.
   */
  int remove(Date[] month, CompanyKey[] companyKeys) throws ProcessingException;

  void prepareCreateNewYear() throws ProcessingException;

  void createNewYear(Long Year) throws ProcessingException;

  /**
   * The process service passes only employee keys that passed the per-employee delete check.
   */
  int removeYear(Integer year, EmployeeKey... employeeKeys) throws ProcessingException;

}
