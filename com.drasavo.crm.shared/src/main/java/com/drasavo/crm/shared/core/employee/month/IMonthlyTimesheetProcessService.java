/*
 * Process service contract for the monthly timesheet form: prepareCreate and load turn a
 * MonthlyTimesheetFormParam into form data, create and store take form data back, and
 * handleFieldChange returns updated form data for the given changed field class. remove and lock
 * act on EmployeeMonthKey varargs, lockCurrentMonth on EmployeeKey varargs, and each returns an
 * int.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.service.IService;

public interface IMonthlyTimesheetProcessService extends IService {
  AbstractFormData prepareCreate(MonthlyTimesheetFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(MonthlyTimesheetFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(EmployeeMonthKey... keys) throws ProcessingException;

  int lockCurrentMonth(EmployeeKey... keys) throws ProcessingException;

  int lock(EmployeeMonthKey... keys) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;
}
