/*
 * Declares create and load for MonthlyTimesheetForCustomersFormData, each taking and returning the
 * form data; no store or remove call is offered.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMonthlyTimesheetForCustomersProcessService extends IService {

  MonthlyTimesheetForCustomersFormData create(MonthlyTimesheetForCustomersFormData formData) throws ProcessingException;

  MonthlyTimesheetForCustomersFormData load(MonthlyTimesheetForCustomersFormData formData) throws ProcessingException;
}
