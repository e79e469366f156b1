/*
 * Server-side entry points for monthly timesheet forms. Each method lets the caller through if
 * they hold either the regular timesheet permission or its timesheet-admin counterpart, and throws
 * a VetoException otherwise. The data work is then delegated to IMonthlyTimesheetBaseService. Form
 * data objects always come from DomainRegistry.newFormData, and create and store hand back a fresh
 * one rather than the one passed in. remove and lock filter a batch of month keys employee by
 * employee, keeping only the keys the caller may act on. handleFieldChange is the one method that
 * queries directly: it refills part-time, planned hours and salary type when the month or employee
 * changes.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.CreateMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.CreateTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.DeleteMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.DeleteTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.month.IMonthlyTimesheetProcessService;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetFormData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetFormParam;
import com.drasavo.crm.shared.core.employee.month.ReadMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.ReadTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.UpdateMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.UpdateTimesheetAdminPermission;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no fields, so every call depends only on its arguments, the caller's permissions and the
 * current partition.
 */
public class MonthlyTimesheetProcessService extends AbstractService implements IMonthlyTimesheetProcessService {

  @Override
  public AbstractFormData prepareCreate(MonthlyTimesheetFormParam param) throws ProcessingException {
    // No employee is known yet while preparing a new form, so the check can only name the
    // permission class and the current partition. Either the regular or the admin permission is
    // enough.
    if (!CoreAccess.quickCheck(CreateMonthlyTimesheetPermission.class, PartitionUid.get()) && !CoreAccess.quickCheck(CreateTimesheetAdminPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(MonthlyTimesheetFormData.class);
    // The base service fills the new form data from the param. This method only adds the
    // permission gate.
    SERVICES.getService(IMonthlyTimesheetBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    MonthlyTimesheetFormData formData = (MonthlyTimesheetFormData) abstractFormData;
    // The per-employee check uses the employee from the submitted form, so the permission follows
    // whatever employee the client sent.
    if (!CoreAccess.check(new CreateMonthlyTimesheetPermission(formData.getEmployee().getValue())) && !CoreAccess.check(new CreateTimesheetAdminPermission(formData.getEmployee().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IMonthlyTimesheetBaseService.class).create(formData);
    // The caller gets an empty form data back, not the stored values.
    return DomainRegistry.newFormData(MonthlyTimesheetFormData.class);
  }

  @Override
  public AbstractFormData load(MonthlyTimesheetFormParam param) throws ProcessingException {
    // The regular read check takes the employee from the month key, while the admin check takes it
    // from the param's own employee key.
    if (!CoreAccess.check(new ReadMonthlyTimesheetPermission(param.getEmployeeMonthKey().getEmployeeKey()))
        && !CoreAccess.check(new ReadTimesheetAdminPermission(param.getEmployeeKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(MonthlyTimesheetFormData.class);
    SERVICES.getService(IMonthlyTimesheetBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    MonthlyTimesheetFormData formData = (MonthlyTimesheetFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateMonthlyTimesheetPermission(formData.getEmployee().getValue()))
        && !CoreAccess.check(new UpdateTimesheetAdminPermission(formData.getEmployee().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // The update check above must pass before anything is written.
    SERVICES.getService(IMonthlyTimesheetBaseService.class).store(formData);
    return DomainRegistry.newFormData(MonthlyTimesheetFormData.class);
  }

  @Override
  public int remove(EmployeeMonthKey... keys) throws ProcessingException {
    // When the batch holds no non-null element, 0 is returned before any permission check or call
    // to the base service.
    if (!ArrayUtility.containsAnyNonNullElement(keys)) {
      return 0;
    }
    // employee level filter
    List<EmployeeMonthKey> keyList = new ArrayList<EmployeeMonthKey>();
    // distinctEmployees holds employees already granted, so later keys for them skip the check.
    // requestedEmployees holds every employee named, granted or not, and is used for the veto
    // decision below.
    Set<EmployeeKey> distinctEmployees = new HashSet<EmployeeKey>();
    Set<EmployeeKey> requestedEmployees = new HashSet<EmployeeKey>();
    // Example: keys A1 and A2 for a granted employee A and B1 for a denied employee B. A is
    // checked once and A2 rides on that grant. B is checked against both permissions and B1 is
    // dropped, so keyList holds A1 and A2. Null keys are skipped.
    for (EmployeeMonthKey key : keys) {
      if (key != null) {
        requestedEmployees.add(key.getEmployeeKey());
        //optimization: do not check access again for an employee that has already been granted
        if (distinctEmployees.contains(key.getEmployeeKey())
            || CoreAccess.check(new DeleteMonthlyTimesheetPermission(key.getEmployeeKey()))
            || CoreAccess.check(new DeleteTimesheetAdminPermission(key.getEmployeeKey()))) {
          keyList.add(key);
          distinctEmployees.add(key.getEmployeeKey());
        }
      }
    }
    // A veto is raised only when every key belongs to one employee and none was granted. With
    // several employees, denied keys are dropped silently and the call goes on, even if keyList
    // ends up empty.
    if (requestedEmployees.size() == 1 && keyList.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    // retVal is whatever count the base service reports for the filtered keys.
    int retVal = SERVICES.getService(IMonthlyTimesheetBaseService.class).remove(keyList.toArray(new EmployeeMonthKey[keyList.size()]));
    // A single-key request that removed nothing is turned into a veto. keys.length also counts
    // null elements, so a call with one key plus a null just returns 0.
    if (keys.length == 1 && retVal == 0) {
      throw new VetoException(TEXTS.get("TheDataRecordCannotBeDeleted"));
    }
    return retVal;
  }

  @Override
  public int lockCurrentMonth(EmployeeKey... keys) throws ProcessingException {
    // A batch with no non-null key returns 0 without any check.
    if (!ArrayUtility.containsAnyNonNullElement(keys)) {
      return 0;
    }
    // When CoreServerUtility.getUnique yields a key, access is checked for that one employee.
    // Otherwise only the partition-level quickCheck on the two permission classes is made.
    EmployeeKey tmpemployeeKey = CoreServerUtility.getUnique(keys);
    if (tmpemployeeKey != null) {
      if (!CoreAccess.check(new UpdateMonthlyTimesheetPermission(tmpemployeeKey)) && !CoreAccess.check(new UpdateTimesheetAdminPermission(tmpemployeeKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    else if (!CoreAccess.quickCheck(UpdateMonthlyTimesheetPermission.class, PartitionUid.get()) && !CoreAccess.quickCheck(UpdateTimesheetAdminPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // The keys are passed on as given, without the per-employee filtering that lock and remove
    // apply.
    return SERVICES.getService(IMonthlyTimesheetBaseService.class).lockCurrentMonth(keys);
  }

  @Override
  public int lock(EmployeeMonthKey... keys) throws ProcessingException {
    if (!ArrayUtility.containsAnyNonNullElement(keys)) {
      return 0;
    }

    // employee level filter
    List<EmployeeMonthKey> keyList = new ArrayList<EmployeeMonthKey>();
    // Same filtering as in remove, but with the update permissions.
    Set<EmployeeKey> distinctEmployees = new HashSet<EmployeeKey>();
    Set<EmployeeKey> requestedEmployees = new HashSet<EmployeeKey>();
    for (EmployeeMonthKey key : keys) {
      if (key != null) {
        requestedEmployees.add(key.getEmployeeKey());
        //optimization: do not check access again for an employee that has already been granted
        if (distinctEmployees.contains(key.getEmployeeKey())
            || CoreAccess.check(new UpdateMonthlyTimesheetPermission(key.getEmployeeKey()))
            || CoreAccess.check(new UpdateTimesheetAdminPermission(key.getEmployeeKey()))) {
          keyList.add(key);
          distinctEmployees.add(key.getEmployeeKey());
        }
      }
    }
    // Unlike remove, a zero result from the base service is returned as is, not vetoed.
    if (requestedEmployees.size() == 1 && keyList.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    return SERVICES.getService(IMonthlyTimesheetBaseService.class).lock(keyList.toArray(new EmployeeMonthKey[keyList.size()]));
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    MonthlyTimesheetFormData formData = (MonthlyTimesheetFormData) abstractFormData;
    // isAssignableFrom also accepts subclasses of the Month and Employee field data. A change to
    // any other field returns the form untouched.
    if (MonthlyTimesheetFormData.Month.class.isAssignableFrom(changedField) || MonthlyTimesheetFormData.Employee.class.isAssignableFrom(changedField)) {
      BsiMonthlyWork_aliased monthlyWork = new BsiMonthlyWork_aliased("m");
      BsiEmployee_aliased employee = new BsiEmployee_aliased("pp");
      // The company comes from the employee's person key, and a null is passed on when no employee
      // is set. It selects which monthly work row is joined below.
      CompanyKey companyKey = SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(formData.getEmployee().getValue() == null ? null : formData.getEmployee().getValue().toPersonKey());
      // Query: planned work hours
      CoreBinds binds = new CoreBinds();
      // One row per employee: part-time percentage, planned hours scaled by it, and salary type.
      // Example: part-time 80 with 160 planned hours gives 80 / 100 × 160 = 128. The left outer
      // join keeps the employee row when no monthly work exists for that company and month, and
      // then the planned hours come back empty.
      Object[] row = binds.applyQueryParameters(
          JPA.createSQL92Query(Object[].class,
              QL.select(employee.parttime, QL.castBigDecimal(QL.multiplyDec(QL.divideDec(employee.parttime, "100"), monthlyWork.plaWorkHours)), employee.salaryUid)
                  .from(employee.TABLE)
                  .leftOuterJoin(
                      monthlyWork.TABLE, QL.eq(monthlyWork.companyKey, binds.setCompanyKey(companyKey)), QL.eq(monthlyWork.month, binds.setDate(formData.getMonth()))
                      )
                  .where(
                      QL.eq(employee.key, binds.setEmployeeKey(formData.getEmployee().getValue()))
                      )
              )
          ).uniqueResult();

      // When the query returns no row, all three fields are cleared. Otherwise the indices follow
      // the select order.
      formData.getParttime().setValue(row == null ? null : (Long) row[0]);
      formData.getPlannedWorkHours().setValue(row == null ? null : (BigDecimal) row[1]);
      formData.getSalaryType().setValue(row == null ? null : (Uid) row[2]);
    }
    return formData;
  }
}
