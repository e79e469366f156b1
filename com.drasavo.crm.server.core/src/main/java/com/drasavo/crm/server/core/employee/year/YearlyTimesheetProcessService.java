/*
 * Server entry points for yearly timesheets: each method checks the caller's permission for the
 * employee concerned, vetoes with a localized message when it is denied, and hands the work to
 * IYearlyTimesheetBaseService. prepareCreate and load return a newly made form data filled by the
 * base service, while create and store return an empty new form data instead of the saved one.
 * remove filters keys by delete permission before delegating and turns some zero results into
 * vetoes.
 */
package com.drasavo.crm.server.core.employee.year;

import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.year.CreateYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.DeleteYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.EmployeeYearKey;
import com.drasavo.crm.shared.core.employee.year.IYearlyTimesheetProcessService;
import com.drasavo.crm.shared.core.employee.year.ReadYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.UpdateYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetFormData;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetFormParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class YearlyTimesheetProcessService extends AbstractService implements IYearlyTimesheetProcessService {

  @Override
  public AbstractFormData prepareCreate(YearlyTimesheetFormParam formParam) throws ProcessingException {
    // The create permission is checked against the employee from the parameter before any form
    // data is built.
    if (!CoreAccess.check(new CreateYearlyTimesheetPermission(formParam.getEmployeeKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(YearlyTimesheetFormData.class);
    SERVICES.getService(IYearlyTimesheetBaseService.class).prepareCreate(formParam, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formDataSrc) throws ProcessingException {
    YearlyTimesheetFormData formData = (YearlyTimesheetFormData) formDataSrc;

    if (!CoreAccess.check(new CreateYearlyTimesheetPermission(formData.getEmployeeKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IYearlyTimesheetBaseService.class).create(formData);
    // The returned form data is new and empty; a caller that needs the saved values must load them
    // again.
    return DomainRegistry.newFormData(YearlyTimesheetFormData.class);
  }

  @Override
  public AbstractFormData load(YearlyTimesheetFormParam param) throws ProcessingException {
    // Read permission is checked for the employee inside the year key, not for the year itself.
    if (!CoreAccess.check(new ReadYearlyTimesheetPermission(param.getEmployeeYearKey().getEmployeeKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(YearlyTimesheetFormData.class);
    SERVICES.getService(IYearlyTimesheetBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formDataSrc) throws ProcessingException {
    YearlyTimesheetFormData formData = (YearlyTimesheetFormData) formDataSrc;

    if (!CoreAccess.check(new UpdateYearlyTimesheetPermission(formData.getEmployeeKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IYearlyTimesheetBaseService.class).store(formData);

    return DomainRegistry.newFormData(YearlyTimesheetFormData.class);
  }

  /**
   * A lot of logic inside on this method! <br>
   * Not allowed, to delete a timesheet: <br>
   * - if a month of that year has a delivered timesheet <br>
   */
  @Override
  public int remove(EmployeeYearKey... keys) throws ProcessingException {
    // When the utility reports no non-null key, 0 is returned without checking permissions or
    // touching the database.
    if (!ArrayUtility.containsAnyNonNullElement(keys)) {
      return 0;
    }

    List<EmployeeYearKey> keyList = new ArrayList<EmployeeYearKey>();
    Set<EmployeeKey> distinctEmployees = new HashSet<EmployeeKey>();

    for (EmployeeYearKey key : keys) {
      if (key != null) {
        // An employee already in the set skips the permission check, so keys (A,2022) and (A,2023)
        // with A allowed need one check and both are kept. Denied employees are never added, so
        // their later keys are checked again and dropped.
        if (distinctEmployees.contains(key.getEmployeeKey())
            || CoreAccess.check(new DeleteYearlyTimesheetPermission(key.getEmployeeKey()))) {
          keyList.add(key);
          distinctEmployees.add(key.getEmployeeKey());
        }
      }
    }

    if (distinctEmployees.size() == 1 && keyList.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    // Keys denied above are left out silently; only permitted keys reach the delete.
    int retVal = SERVICES.getService(IYearlyTimesheetBaseService.class).remove(keyList.toArray(new EmployeeYearKey[keyList.size()]));

    // a single requested record that was not deleted can't be deleted
    if (keys.length == 1 && retVal == 0) {
      throw new VetoException(TEXTS.get("TheDataRecordCannotBeDeleted"));
    }

    // With several keys, a partial result returns without a veto, for example three keys where one
    // year has a delivered month gives 2. A single key that was denied permission gives an empty
    // list, a result of 0, and therefore the veto above.
    return retVal;

  }

}
