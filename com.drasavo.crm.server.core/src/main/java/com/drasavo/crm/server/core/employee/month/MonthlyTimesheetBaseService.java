/*
 * Implements IMonthlyTimesheetBaseService on BsiEmployeeMonth entities keyed by EmployeeMonthKey,
 * which combines an employee and a month. The form methods copy fields between
 * MonthlyTimesheetFormData and the entity, and a missing part-time value becomes 100. remove runs
 * one SQL delete per key, which removes the month only when the employee has no resource rows in
 * it. The store and lock methods change entities returned by JPA.get or find in place; only create
 * calls JPA.persist.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetFormData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetFormParam;

import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class MonthlyTimesheetBaseService extends AbstractService implements IServerService, IMonthlyTimesheetBaseService {

  public MonthlyTimesheetBaseService() {
  }

  @Override
  public void prepareCreate(MonthlyTimesheetFormParam param, AbstractFormData data) throws ProcessingException {
    // The cast throws ClassCastException if any other form data type is passed.
    MonthlyTimesheetFormData formData = (MonthlyTimesheetFormData) data;

    formData.getEmployee().setValue(param.getEmployeeKey());
    formData.getMonth().setValue(param.getMonth());
  }

  @Override
  public void create(AbstractFormData data) throws ProcessingException {
    MonthlyTimesheetFormData formData = (MonthlyTimesheetFormData) data;

    // Truncating makes the key independent of the day. For example, 17 March becomes 1 March, so a
    // second create for any day of March hits the duplicate veto.
    Date month = DateUtility.truncDateToMonth(formData.getMonth().getValue());
    EmployeeKey employeeKey = formData.getEmployee().getValue();
    boolean exists = JPA.exists(BsiEmployeeMonth.class, EmployeeMonthKey.createEx(employeeKey, month));
    if (exists) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }

    BsiEmployeeMonth umNew = ServerDomainRegistry.newJPAEntity(BsiEmployeeMonth.class);
    umNew.setCompositeKey(EmployeeMonthKey.createEx(employeeKey, month));
    umNew.setPlaWorkHours(formData.getPlannedWorkHours().getValue());
    umNew.setTimeSheetDelivered(formData.getDelivered().getValue());
    umNew.setOvertimePayoutH(formData.getOvertimePayOffH().getValue());
    // An empty part-time field is stored as 100.
    umNew.setParttime(NumberUtility.nvl(formData.getParttime().getValue(), Long.valueOf(100L)));
    umNew.setSalaryUid(formData.getSalaryType().getValue());

    JPA.persist(umNew);
  }

  @Override
  public void load(MonthlyTimesheetFormParam param, AbstractFormData data) throws ProcessingException {
    MonthlyTimesheetFormData formData = (MonthlyTimesheetFormData) data;

    // Parameter values are set first so the form shows employee and month even when no record
    // exists; a found record then overwrites them.
    formData.getMonth().setValue(param.getMonth());
    formData.getEmployee().setValue(param.getEmployeeKey());

    BsiEmployeeMonth um = JPA.get(BsiEmployeeMonth.class, param.getEmployeeMonthKey());

    if (um != null) {
      formData.getEmployee().setValue(um.getCompositeKey().getEmployeeKey());
      formData.getMonth().setValue(um.getCompositeKey().getMonth());
      formData.getPlannedWorkHours().setValue(um.getPlaWorkHours());
      formData.getOvertimePayOffH().setValue(um.getOvertimePayoutH());
      formData.getDelivered().setValue(um.isTimeSheetDelivered());
      formData.getParttime().setValue(um.getParttime());
      formData.getSalaryType().setValue(um.getSalaryUid());
    }

  }

  @Override
  public void store(AbstractFormData data) throws ProcessingException {
    MonthlyTimesheetFormData formData = (MonthlyTimesheetFormData) data;

    // The month is used as given, without the truncation that create applies, so it must already
    // equal the stored first-of-month key.
    BsiEmployeeMonth employeeMonth = JPA.get(BsiEmployeeMonth.class, EmployeeMonthKey.createEx(formData.getEmployee().getValue(), formData.getMonth().getValue()));
    employeeMonth.setPlaWorkHours(formData.getPlannedWorkHours().getValue());
    employeeMonth.setTimeSheetDelivered(formData.getDelivered().getValue());
    employeeMonth.setOvertimePayoutH(formData.getOvertimePayOffH().getValue());
    employeeMonth.setParttime(NumberUtility.nvl(formData.getParttime().getValue(), Long.valueOf(100L)));
    employeeMonth.setSalaryUid(formData.getSalaryType().getValue());

  }

  @Override
  public int remove(EmployeeMonthKey... employeeMonthKeys) throws ProcessingException {
    // Returns 0 up front unless ArrayUtility finds at least one non-null key.
    if (!ArrayUtility.containsAnyNonNullElement(employeeMonthKeys)) {
      return 0;
    }

    // The aliases r and m name the two tables in the generated SQL.
    BsiResource_aliased resource = new BsiResource_aliased("r");
    BsiEmployeeMonth_aliased em = new BsiEmployeeMonth_aliased("m");

    int retVal = 0;
    for (EmployeeMonthKey key : employeeMonthKeys) {
      // erase the month if there is no resource
      CoreBinds binds = new CoreBinds();

      // Deletes the employee's row for that month only if no resource row of the same employee has
      // evtWork in the half-open month range. For a month of 1 March, that range runs from 1 March
      // inclusive up to but excluding 1 April.
      int count = binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(em.TABLE).where(new QL.ICondition[]{QL.notExistsInTable(resource.TABLE)
          .where(new QL.ICondition[]{
              QL.eq(resource.employeeKey, em.employeeKey), QL.ge(resource.evtWork, em.month), QL.lt(resource.evtWork, QL.addMonths(em.month, 1L))})
          , QL.eq(em.employeeKey, binds.setEmployeeKey(key.getEmployeeKey())), QL.eq(em.month, binds.setDate(key.getMonth()))}))).executeUpdate();

      // Only positive counts are added, so a key whose month still has resources adds nothing.
      if (count > 0) {
        retVal += count;
      }
    }
    return retVal;
  }

  @Override
  public int lockCurrentMonth(EmployeeKey... employeeKeys) throws ProcessingException {
    if (!ArrayUtility.containsAnyNonNullElement(employeeKeys)) {
      return 0;
    }

    int retVal = 0;
    // Adds -1 month and truncates. For example, 10 May becomes 10 April and then 1 April.
    final Date month = DateUtility.truncDateToMonth(DateUtility.addMonths(new Date(), -1));
    for (EmployeeKey employeeKey : employeeKeys) {
      // Every record that find returns is marked and counted.
      for (BsiEmployeeMonth um : BsiEmployeeMonth.find(employeeKey, month)) {
        um.setTimeSheetDelivered(true);
        retVal++;
      }
    }
    return retVal;
  }

  @Override
  public int lock(EmployeeMonthKey... employeeMonthKeys) throws ProcessingException {
    if (!ArrayUtility.containsAnyNonNullElement(employeeMonthKeys)) {
      return 0;
    }

    int retVal = 0;
    // Every key is counted once, whether or not the flag was already set.
    for (EmployeeMonthKey key : employeeMonthKeys) {
      BsiEmployeeMonth em = JPA.get(BsiEmployeeMonth.class, key);
      em.setTimeSheetDelivered(true);
      retVal++;
    }
    return retVal;
  }

}
