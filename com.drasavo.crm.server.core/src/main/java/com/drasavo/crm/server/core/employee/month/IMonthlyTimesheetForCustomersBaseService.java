/*
 * Two-step creation contract for customer monthly timesheets, where prepareCreate fills the form
 * data from the parameter before create receives the completed form.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetForCustomersFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMonthlyTimesheetForCustomersBaseService {

  void prepareCreate(MonthlyTimesheetForCustomersFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

}
