/*
 * Service contract for monthly timesheet administration, each method declared to throw
 * ProcessingException. load and store exchange AbstractFormData, remove takes month and company
 * arrays and returns an int, and year handling is split into prepareCreateNewYear, createNewYear
 * and removeYear.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Date;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.service.IService;

public interface IMonthlyTimesheetAdminProcessService extends IService {
  AbstractFormData load(MonthlyTimesheetAdminFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  int remove(Date[] month, CompanyKey[] companyKeys) throws ProcessingException;

  void prepareCreateNewYear() throws ProcessingException;

  void createNewYear(Long year) throws ProcessingException;

  int removeYear(Integer year, EmployeeKey... employeeKeys) throws ProcessingException;
}
