/*
 * Runs the customer monthly report for a business. Both steps first check the create permission
 * for the business and veto otherwise, then delegate to the base service. prepareCreate returns a
 * new form data filled with defaults. create lets the base service fill the incoming data in
 * place, then copies only the generated outputs into a fresh form data: the language code,
 * template names, both tables and the document variables. The input fields are therefore not sent
 * back.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.month.CreateMonthlyTimesheetForCustomersPermission;
import com.drasavo.crm.shared.core.employee.month.IMonthlyTimesheetForCustomersProcessService;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetForCustomersFormData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetForCustomersFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MonthlyTimesheetForCustomersProcessService extends AbstractService implements IMonthlyTimesheetForCustomersProcessService {

  @Override
  public AbstractFormData prepareCreate(MonthlyTimesheetForCustomersFormParam formParam) throws ProcessingException {
    // The check uses the business key from the parameter, before any data is read.
    if (!CoreAccess.check(new CreateMonthlyTimesheetForCustomersPermission(formParam.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(MonthlyTimesheetForCustomersFormData.class);
    SERVICES.getService(IMonthlyTimesheetForCustomersBaseService.class).prepareCreate(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    MonthlyTimesheetForCustomersFormData inData = (MonthlyTimesheetForCustomersFormData) formData;

    // Here the business comes from the submitted form, so the check covers the business the report
    // is actually built for.
    if (!CoreAccess.check(new CreateMonthlyTimesheetForCustomersPermission(inData.getBusiness().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IMonthlyTimesheetForCustomersBaseService.class).create(inData);

    // A fresh instance keeps the submitted inputs, such as dates and activity selection, out of
    // the response.
    MonthlyTimesheetForCustomersFormData outData = DomainRegistry.newFormData(MonthlyTimesheetForCustomersFormData.class);
    outData.setLanguageIso(inData.getLanguageIso());
    outData.setTemplate(inData.getTemplate());
    outData.setTemplateExpense(inData.getTemplateExpense());
    outData.setExpenseTable(inData.getExpenseTable());
    outData.setWorkTable(inData.getWorkTable());
    outData.setDocVariables(inData.getDocVariables());
    return outData;
  }

}
