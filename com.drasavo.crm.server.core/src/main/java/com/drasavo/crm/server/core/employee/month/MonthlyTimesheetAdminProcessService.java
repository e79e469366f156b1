/*
 * Exposes the monthly timesheet admin operations by checking a permission first and then
 * delegating to IMonthlyTimesheetAdminBaseService from the service registry. Most methods check
 * one partition-wide permission with quickCheck on the current partition and throw a VetoException
 * with a localized text when it fails. removeYear instead checks a delete permission for each
 * employee and forwards only the allowed keys. A removal that changes nothing is turned into a
 * veto in the cases checked below, so the user sees a message rather than silent inaction.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.CreateTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.DeleteTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.IMonthlyTimesheetAdminProcessService;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetAdminFormData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetAdminFormParam;
import com.drasavo.crm.shared.core.employee.month.ReadTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.UpdateTimesheetAdminPermission;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MonthlyTimesheetAdminProcessService extends AbstractService implements IMonthlyTimesheetAdminProcessService {

  @Override
  public AbstractFormData load(MonthlyTimesheetAdminFormParam param) throws ProcessingException {
    //Permission Check
    if (!CoreAccess.quickCheck(ReadTimesheetAdminPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    // The form data comes from DomainRegistry, is filled in place by the base service and then
    // returned.
    MonthlyTimesheetAdminFormData formData = DomainRegistry.newFormData(MonthlyTimesheetAdminFormData.class);
    (SERVICES.getService(IMonthlyTimesheetAdminBaseService.class)).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    //Permission Check
    if (!CoreAccess.quickCheck(UpdateTimesheetAdminPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    (SERVICES.getService(IMonthlyTimesheetAdminBaseService.class)).store(formData);
    // A newly created form data is returned, not the one that was passed in and stored.
    return DomainRegistry.newFormData(MonthlyTimesheetAdminFormData.class);
  }

  @Override
  public int remove(Date[] month, CompanyKey[] companyKeys) throws ProcessingException {
    //Permission Check
    if (!CoreAccess.quickCheck(DeleteTimesheetAdminPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    int retVal = (SERVICES.getService(IMonthlyTimesheetAdminBaseService.class)).remove(month, companyKeys);
    // The veto fires only when exactly one month was requested and nothing was removed. For
    // example, [January] with result 0 vetoes, while [January, February] with result 0 just
    // returns 0.
    if (month.length == 1 && retVal == 0) {
      throw new VetoException(TEXTS.get("EditingIsNotPossibleCorrespondingMonthlyTi2de470eb"));
    }

    return retVal;
  }

  @Override
  public void prepareCreateNewYear() throws ProcessingException {
    //Permission Check
    if (!CoreAccess.quickCheck(CreateTimesheetAdminPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    (SERVICES.getService(IMonthlyTimesheetAdminBaseService.class)).prepareCreateNewYear();
  }

  @Override
  public void createNewYear(Long year) throws ProcessingException {
    //Permission Check
    if (!CoreAccess.quickCheck(CreateTimesheetAdminPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    (SERVICES.getService(IMonthlyTimesheetAdminBaseService.class)).createNewYear(year);
  }

  @Override
  public int removeYear(Integer year, EmployeeKey... employeeKeys) throws ProcessingException {
    // A null or zero year, or no keys at all, returns 0 before any permission check, so no veto is
    // raised.
    if (year == null || year == 0 || employeeKeys == null || employeeKeys.length == 0) {
      return 0;
    }
    List<EmployeeKey> keyList = new ArrayList<EmployeeKey>();
    // Each key is checked with its own permission object, and keys that fail are dropped silently.
    // For example, with three keys of which one is allowed, only that one is forwarded.
    for (EmployeeKey key : employeeKeys) {
      if (CoreAccess.check(new DeleteTimesheetAdminPermission(key))) {
        keyList.add(key);
      }
    }

    //Permission Check
    if (keyList.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    int retVal = (SERVICES.getService(IMonthlyTimesheetAdminBaseService.class)).removeYear(year, keyList.toArray(new EmployeeKey[keyList.size()]));
    // Unlike remove, any zero result vetoes here, whatever the number of keys.
    if (retVal == 0) {
      throw new VetoException(TEXTS.get("EditingIsNotPossibleCorrespondingMonthlyTi2de470eb"));
    }

    return retVal;
  }
}
