/*
 * Two-step service contract: prepareCreate builds form data from a
 * MonthlyTimesheetForCustomersFormParam, and create takes form data back and returns form data.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMonthlyTimesheetForCustomersProcessService extends IService {
  AbstractFormData prepareCreate(MonthlyTimesheetForCustomersFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;
}
