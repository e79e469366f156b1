/*
 * Moves one employee-year record between YearlyTimesheetFormData and the BsiEmployeeYear entity,
 * whose key is the employee key plus the year. prepareCreate fills defaults for a new form, create
 * and store copy form values onto the entity through formToBean, load copies entity values back
 * into the form, and remove deletes rows with a bulk SQL statement. create and store rebuild the
 * composite key from the form's employee key and year, so both must be filled before either is
 * called. No permission checks are made here.
 */
package com.drasavo.crm.server.core.employee.year;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.year.EmployeeYearKey;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetFormData;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetFormParam;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class YearlyTimesheetBaseService extends AbstractService implements IYearlyTimesheetBaseService {

  @Override
  public void prepareCreate(YearlyTimesheetFormParam formParam, AbstractFormData formDataSrc) {
    YearlyTimesheetFormData formData = (YearlyTimesheetFormData) formDataSrc;
    formData.setEmployeeKey(formParam.getEmployeeKey());
    formData.getYear().setValue(formParam.getYear());

    CoreBinds binds = new CoreBinds();

    // Highest year already stored for this employee; the result is null when the employee has no
    // year rows, for example max 2020 gives a proposed year of 2021 below.
    Long nextPossibleYear = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.select(QL.max("year"))
        .from("BsiEmployeeYear")
        .where(QL.eq("employeeKey", binds.setEmployeeKey(formParam.getEmployeeKey()))))).uniqueResult();

    // Carryover and correction start at zero in both branches, so a new year never inherits them.
    formData.getFerienuebertrag().setValue(DECIMAL.ZERO);
    formData.getFerienkorrektur().setValue(DECIMAL.ZERO);
    // The year set from formParam above is replaced in both branches. With no earlier year the
    // current calendar year is used, and the holiday and course fields stay unset.
    if (nextPossibleYear == null) {
      // give the actual year
      formData.getYear().setValue((long) DateUtility.convertDate(new Date()).get(Calendar.YEAR));
    }
    else {
      // give the next possible year
      formData.getYear().setValue(nextPossibleYear + 1);
      // Holiday entitlement and course defaults come from the employee master only when an earlier
      // year exists; if the employee is not found, these fields stay empty.
      BsiEmployee employee = JPA.get(BsiEmployee.class, formData.getEmployeeKey());
      if (employee != null) {
        formData.getFerienanspruch().setValue(employee.getTotalHolidays());
        formData.getCourseDays().setValue(employee.getCourseDays());
        formData.getCourseCash().setValue(employee.getCourseBudget());
      }

    }
  }

  @Override
  public void create(AbstractFormData formDataSrc) throws ProcessingException {
    YearlyTimesheetFormData formData = (YearlyTimesheetFormData) formDataSrc;
    EmployeeYearKey primaryKey = EmployeeYearKey.createEx(formData.getEmployeeKey(), formData.getYear().getValue());

    // An existing row with the same employee and year vetoes the create rather than overwriting
    // it.
    BsiEmployeeYear entity = JPA.get(BsiEmployeeYear.class, primaryKey);
    if (entity != null) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }

    // The composite key is set before the form values are copied and the entity is persisted.
    entity = ServerDomainRegistry.newJPAEntity(BsiEmployeeYear.class);
    entity.setCompositeKey(primaryKey);
    formToBean(entity, formData);
    JPA.persist(entity);
  }

  @Override
  public void load(YearlyTimesheetFormParam formParam, AbstractFormData formDataSrc) {
    YearlyTimesheetFormData formData = (YearlyTimesheetFormData) formDataSrc;
    formData.setEmployeeKey(formParam.getEmployeeYearKey().getEmployeeKey());

    formData.getYear().setValue(formParam.getEmployeeYearKey().getYear());

    //load data
    BsiEmployeeYear entity = JPA.get(BsiEmployeeYear.class, formParam.getEmployeeYearKey());
    // With no stored row, the form returns with only the employee key and year filled.
    if (entity != null) {
      formData.getVacationDOn11().setValue(entity.getHolidays());
      formData.getOvertimeHOn11().setValue(entity.getOvertime());
      formData.getMATalk().setValue(entity.getEvtPerformanceReview());
      formData.getFerienanspruch().setValue(entity.getHolidaysRegular());
      formData.getFerienuebertrag().setValue(entity.getHolidaysCarryover());
      formData.getFerienkorrektur().setValue(entity.getHolidaysCorrection());
      formData.getNotes().setValue(entity.getTextLob());
      formData.getCourseDays().setValue(entity.getCourseDays());
      formData.getCourseCash().setValue(entity.getCourseBudget());

    }
  }

  @Override
  public void store(AbstractFormData formDataSrc) {
    YearlyTimesheetFormData formData = (YearlyTimesheetFormData) formDataSrc;

    EmployeeYearKey primaryKey = EmployeeYearKey.createEx(formData.getEmployeeKey(), formData.getYear().getValue());
    BsiEmployeeYear entity = JPA.get(BsiEmployeeYear.class, primaryKey);
    // A missing row is skipped without error and nothing is inserted; changes are applied to the
    // entity returned by JPA.get, and this method makes no persist call.
    if (entity != null) {
      formToBean(entity, formData);
    }
  }

  @Override
  public int remove(EmployeeYearKey... keys) {
    // Sum of rows deleted over all keys; a key whose year is blocked or absent adds 0.
    int retVal = 0;
    BsiEmployeeYear_aliased employeeYear = new BsiEmployeeYear_aliased("ey");
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("em");
    CoreBinds binds = new CoreBinds();

    for (EmployeeYearKey key : keys) {
      Long yearId = key.getYear();
      EmployeeKey personKey = key.getEmployeeKey();

      // First day of the key's year, for example year 2023 gives "01012023", so the month window
      // below is 2023-01-01 inclusive to 2024-01-01 exclusive.
      Date startDate = DateUtility.parse("0101" + yearId, "ddMMyyyy");

      // delete the year only if no month of that year has a delivered timesheet
      retVal += binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.deleteFrom(employeeYear.TABLE)
          .where(QL.eq(employeeYear.employeeKey, binds.setEmployeeKey(personKey)),
              QL.eq(employeeYear.year, binds.setLong(yearId)),
              QL.notExistsInTable(employeeMonth.TABLE)
                  .where(QL.eq(employeeMonth.employeeKey, employeeYear.employeeKey),
                      QL.ge(employeeMonth.month, binds.setDate(startDate)),
                      QL.lt(employeeMonth.month, binds.setDate(DateUtility.addYears(startDate, 1))),
                      QL.eq(employeeMonth.timeSheetDelivered, 1L))

          ))).executeUpdate();
    }
    // Callers can compare this count with the number of keys to see how many years were refused.
    return retVal;
  }

  /**
   * Copies the same nine fields that load reads, in reverse; a new field must be added in both
   * places to round-trip.
   */
  protected void formToBean(BsiEmployeeYear entity, YearlyTimesheetFormData formData) {
    entity.setHolidays(formData.getVacationDOn11().getValue());
    entity.setOvertime(formData.getOvertimeHOn11().getValue());
    entity.setEvtPerformanceReview(formData.getMATalk().getValue());
    entity.setHolidaysRegular(formData.getFerienanspruch().getValue());
    entity.setHolidaysCarryover(formData.getFerienuebertrag().getValue());
    entity.setHolidaysCorrection(formData.getFerienkorrektur().getValue());
    entity.setTextLob(formData.getNotes().getValue());
    entity.setCourseDays(formData.getCourseDays().getValue());
    entity.setCourseBudget(formData.getCourseCash().getValue());
  }

}
