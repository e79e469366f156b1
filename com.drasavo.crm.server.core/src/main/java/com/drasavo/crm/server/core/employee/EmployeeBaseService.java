/*
 * Moves employee data between the form and the persistence layer. Load reads the employee and its
 * person record into the form. Create and store write them back and then derive the dependent
 * rows: a prorated yearly allowance record, monthly work-plan rows, the internal phone address,
 * attributes, children and history. The employee, person and address lookups all reuse the person
 * key's value, and store reads every key from the form data. Create therefore has to run
 * createEmployee first, which writes that key back into the form before the shared store path
 * runs.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.common.option.IOptionBaseService;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.month.BsiMonthlyWork_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeFormData;
import com.drasavo.crm.shared.core.employee.EmployeeFormParam;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.EmployeeSalaryCodeType;
import com.drasavo.crm.shared.core.employee.year.EmployeeYearKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Server-side employee service; the protected mapping and store steps are the points that
 * subclasses can override.
 */
public class EmployeeBaseService extends AbstractService implements IEmployeeBaseService {

  /**
   * Seeds a new form with defaults: full-time at 100 percent, monthly salary, 25 vacation days, 10
   * course days and a course budget of 5000; the parameter is not read.
   */
  @Override
  public void prepareCreate(EmployeeFormParam param, AbstractFormData formData0) throws ProcessingException {
    EmployeeFormData formData = (EmployeeFormData) formData0;

    // recurring
    formData.getParttime().setValue(100L);
    formData.getSalaryType().setValue(EmployeeSalaryCodeType.MonthlyCode.UID);

    // new years
    formData.getVacationDays().setValue(DECIMAL.create(25L));
    formData.getCourseDays().setValue(DECIMAL.create(10L));
    formData.getCourseCash().setValue(DECIMAL.create(5000L));
  }

  /**
   * Creates the employee row keyed by the selected person, then runs the same store path as an
   * update on that fresh entity.
   */
  @Override
  public void create(AbstractFormData formData0) throws ProcessingException {
    EmployeeFormData formData = (EmployeeFormData) formData0;

    BsiEmployee employee = createEmployee(formData);
    store(employee, formData);
  }

  /**
   * The employee key is derived from the form's person field, so an employee shares its key value
   * with its person. The entity is persisted before anything else is set, and its active flag is
   * copied from that person, which is read through the same key value converted back to a person
   * key.
   */
  protected BsiEmployee createEmployee(EmployeeFormData formData) {
    EmployeeKey employeeKey = getEmployeeKey(formData);

    BsiEmployee employee = ServerDomainRegistry.newJPAEntity(BsiEmployee.class);
    employee.setKey(employeeKey);
    JPA.persist(employee);

    // return actual key used
    formData.setEmployeeKey(employeeKey);

    BsiPerson person = JPA.get(BsiPerson.class, employee.getKey().toPersonKey());
    boolean active = person.isActive();
    employee.setActive(active);
    return employee;
  }

  /**
   * Fills the form only when the key is set and both the employee and its person exist; otherwise
   * it returns without touching the form. Entity and person fields are mapped first, because the
   * later phone, attribute, children and history loaders read the keys that these mappings put
   * into the form.
   */
  @Override
  public void load(EmployeeFormParam param, AbstractFormData formData0) throws ProcessingException {
    EmployeeFormData formData = (EmployeeFormData) formData0;

    if (param.getEmployeeKey() == null) {
      return;
    }

    BsiEmployee employee = JPA.get(BsiEmployee.class, param.getEmployeeKey());
    BsiPerson person = JPA.get(BsiPerson.class, param.getEmployeeKey().toPersonKey());

    if (employee == null || person == null) {
      return;
    }

    fromEntityBeanToFormData(employee, formData);
    fromEntityBeanToFormData(person, formData);

    loadInternalPhoneNo(formData);
    loadAttributeBean(formData);
    loadChildrenTable(formData);
    loadHistoryTable(formData);
  }

  /**
   * Updates an existing employee found by the form's key; a key with no employee row turns the
   * whole store into a no-op.
   */
  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    EmployeeFormData formData = (EmployeeFormData) formData0;
    BsiEmployee employee = JPA.get(BsiEmployee.class, formData.getEmployeeKey());
    store(employee, formData);
  }

  /**
   * Order matters: fields are copied onto both entities first, the yearly and monthly records are
   * then derived from the form values, and the session sync runs last. The person's current active
   * flag decides whether new monthly rows are inserted, while months outside the period are pruned
   * either way.
   */
  protected void store(BsiEmployee employee, EmployeeFormData formData) throws ProcessingException {
    if (employee == null) {
      return;
    }
    fromFormDataToEntityBean(formData, employee);

    BsiPerson person = JPA.get(BsiPerson.class, formData.getEmployeeKey().toPersonKey());
    fromFormDataToEntityBean(formData, person);

    storeEmployeeYear(formData);

    storeEmployeeMonth(formData, person.isActive());

    storeInternalPhoneNo(formData);
    storeAttributeBean(formData);
    storeChildrenTable(formData);
    storeHistoryTable(formData);

    syncWithSessionIfNecessary(employee.getKey());
  }

  /**
   * Maps only employee columns and leaves the person-derived fields (person, citizenship, civil
   * status) untouched; a null employee leaves the form as is.
   */
  protected void loadEmployee(BsiEmployee employee, EmployeeFormData formData) {
    if (employee == null) {
      return;
    }

    // formFields
    fromEntityBeanToFormData(employee, formData);
  }

  /**
   * Copies every editable employee field; an empty part-time value is stored as 100, so this path
   * does not write a null percentage.
   */
  protected void fromFormDataToEntityBean(EmployeeFormData formData, BsiEmployee employee) {
    employee.setOfficeCompanyKey(formData.getOffice().getValue());
    employee.setPartitionUid(formData.getDepartment().getValue());
    employee.setCategoryUid(formData.getCategory().getValue());
    employee.setEvtStart(formData.getStartDate().getValue());
    employee.setEvtEnd(formData.getEndDate().getValue());
    employee.setTotalHolidays(formData.getVacationDays().getValue());
    employee.setParttime(NumberUtility.nvl(formData.getParttime().getValue(), 100L));
    employee.setCourseDays(formData.getCourseDays().getValue());
    employee.setCourseBudget(formData.getCourseCash().getValue());
    employee.setSalaryUid(formData.getSalaryType().getValue());
    employee.setWorkPermitUid(formData.getWorkingPermit().getValue());
    employee.setBankAccountNo(formData.getBankDetails().getValue());
    employee.setAhvNo(formData.getOASIDINo().getValue());
    employee.setTextLob(formData.getNotes().getValue());
    employee.setEvtBirth(formData.getBirthdate().getValue());
  }

  /**
   * Only citizenship and civil status are written back to the person; other person data is not
   * changed through this form.
   */
  protected void fromFormDataToEntityBean(EmployeeFormData formData, BsiPerson person) {
    person.setNationalityCountryUid(formData.getCitizenship().getValue());
    person.setCivilStatusUid(formData.getCivilStatus().getValue());
  }

  /**
   * Inverse of the form-to-entity mapping, plus the employee key itself; values are copied as
   * stored, with no defaults applied.
   */
  protected void fromEntityBeanToFormData(BsiEmployee employee, EmployeeFormData formData) {
    formData.setEmployeeKey(employee.getKey());
    formData.getOffice().setValue(employee.getOfficeCompanyKey());
    formData.getDepartment().setValue(employee.getPartitionUid());
    formData.getCategory().setValue(employee.getCategoryUid());
    formData.getStartDate().setValue(employee.getEvtStart());
    formData.getEndDate().setValue(employee.getEvtEnd());
    formData.getVacationDays().setValue(employee.getTotalHolidays());
    formData.getParttime().setValue(employee.getParttime());
    formData.getCourseDays().setValue(employee.getCourseDays());
    formData.getCourseCash().setValue(employee.getCourseBudget());
    formData.getSalaryType().setValue(employee.getSalaryUid());
    formData.getWorkingPermit().setValue(employee.getWorkPermitUid());
    formData.getBankDetails().setValue(employee.getBankAccountNo());
    formData.getOASIDINo().setValue(employee.getAhvNo());
    formData.getNotes().setValue(employee.getTextLob());
    formData.getBirthdate().setValue(employee.getEvtBirth());

  }

  /**
   * Also sets the person field, which getEmployeeKey later uses to derive the employee key for
   * attributes.
   */
  protected void fromEntityBeanToFormData(BsiPerson person, EmployeeFormData formData) {
    formData.getPerson().setValue(person.getKey());
    formData.getCitizenship().setValue(person.getNationalityCountryUid());
    formData.getCivilStatus().setValue(person.getCivilStatusUid());
  }

  /**
   * Acts only when the stored employee is the session's own user, compared by person key. The
   * read-only flag is cleared just for the settings sync and restored in the finally block, so an
   * exception during the sync still leaves the original flag in place.
   */
  protected void syncWithSessionIfNecessary(EmployeeKey emplyeeKey) throws ProcessingException {
    UserKey currentUserKey = AbstractCoreServerSession.get().getUserKey();
    if (!emplyeeKey.toPersonKey().equals(currentUserKey.toPersonKey())) {
      return;
    }

    boolean formerState = AbstractCoreServerSession.get().isReadOnly();
    try {
      AbstractCoreServerSession.get().setReadOnly(false);

      IOptionBaseService svc = SERVICES.getService(IOptionBaseService.class);
      svc.syncUserSettingsToSession();
    }
    finally {
      AbstractCoreServerSession.get().setReadOnly(formerState);
    }
  }

  /**
   * Attribute values are keyed by the employee key derived from the form's person field, not by
   * the form's stored employee key.
   */
  protected void loadAttributeBean(EmployeeFormData formData) throws ProcessingException {
    // attributes
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(getEmployeeKey(formData), formData);
  }

  /**
   * Uses the same person-derived key as loading, so stored attributes are found again on the next
   * load.
   */
  protected void storeAttributeBean(EmployeeFormData formData) throws ProcessingException {
    // attributes
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(getEmployeeKey(formData), formData);
  }

  /**
   * Appends one row per child stored for the employee; the rows are added to whatever the table
   * already holds.
   */
  protected void loadChildrenTable(EmployeeFormData formData) throws ProcessingException {
    // table
    CoreBinds binds = new CoreBinds();
    EmployeeFormData.ChildrenTable t = formData.getChildrenTable();
    for (BsiChild c : binds.applyQueryParameters(JPA.createSQL92Query(BsiChild.class, QL.select(QL.col("*"))
        .from("BsiChild")
        .where(QL.eq("employeeKey", binds.setEmployeeKey(formData.getEmployeeKey()))))).list()) {
      EmployeeFormData.ChildrenTable.ChildrenTableRowData row = t.addRow();
      row.setId(c.getKey());
      row.setName(c.getName());
      row.setBirthdate(c.getEvtBirth());
      row.setChildBenefitFrom(c.getEvtBenefitFrom());
      row.setChildBenefitTo(c.getEvtBenefitTo());
    }
  }

  /**
   * Applies each row by its state: 1 creates or fills a child, 2 updates an existing child, 3
   * deletes it, and any other state is skipped. A row whose id finds no child is ignored for
   * update and delete.
   */
  protected void storeChildrenTable(EmployeeFormData formData) throws ProcessingException {
    for (EmployeeFormData.ChildrenTable.ChildrenTableRowData row : formData.getChildrenTable().getRows()) {
      BsiChild c = JPA.get(BsiChild.class, row.getId());
      switch (row.getRowState()) {
        case 1: // inserted
          if (c == null) {
            // A new child is persisted before its fields are set; the row id is not copied onto
            // it.
            c = ServerDomainRegistry.newJPAEntity(BsiChild.class);
            JPA.persist(c);
          }

          if (c != null) {
            c.setEmployeeKey(formData.getEmployeeKey()); // just in case
            c.setName(row.getName());
            c.setEvtBirth(row.getBirthdate());
            c.setEvtBenefitFrom(row.getChildBenefitFrom());
            c.setEvtBenefitTo(row.getChildBenefitTo());
          }
          break;

        // Updates rewrite the data fields but leave the child's employee key as it is.
        case 2: // updated
          if (c != null) {
            c.setName(row.getName());
            c.setEvtBirth(row.getBirthdate());
            c.setEvtBenefitFrom(row.getChildBenefitFrom());
            c.setEvtBenefitTo(row.getChildBenefitTo());
          }
          break;
        case 3: // deleted
          if (c != null) {
            JPA.delete(c);
          }
          break;
        default:
          break;
      }
    }
  }

  protected void loadHistoryTable(EmployeeFormData formData) throws ProcessingException {
    // table
    CoreBinds binds = new CoreBinds();
    // Rows come back ordered by start date, so the history table lists periods chronologically.
    for (BsiEmployeeHistory uh : binds.applyQueryParameters(JPA.createSQL92Query(BsiEmployeeHistory.class, QL.select(QL.col("*"))
        .from("BsiEmployeeHistory")
        .where(QL.eq("employeeKey", binds.setEmployeeKey(formData.getEmployeeKey())))
        .orderBy("evtStart"))).list()) {
      EmployeeFormData.HistoryTable.HistoryTableRowData row = formData.getHistoryTable().addRow();
      row.setId(uh.getKey());
      row.setStartDate(uh.getEvtStart());
      row.setEndDate(uh.getEvtEnd());
      row.setTrainee(uh.isTrainee());
      row.setParttime(uh.getParttime());
      row.setSalaryType(uh.getSalaryUid());
      row.setNotes(uh.getTextLob());
    }
  }

  /**
   * Same row-state handling as the children table, except that updates also reassign the employee
   * key; an empty part-time becomes 100 and an empty trainee flag becomes false.
   */
  protected void storeHistoryTable(EmployeeFormData formData) throws ProcessingException {
    EmployeeFormData.HistoryTable t = formData.getHistoryTable();
    for (EmployeeFormData.HistoryTable.HistoryTableRowData row : t.getRows()) {
      BsiEmployeeHistory uh = JPA.get(BsiEmployeeHistory.class, row.getId());
      switch (row.getRowState()) {
        case 1: // inserted
          if (uh == null) {
            uh = ServerDomainRegistry.newJPAEntity(BsiEmployeeHistory.class);
            JPA.persist(uh);
          }

          if (uh != null) {
            uh.setEmployeeKey(formData.getEmployeeKey()); // just in case
            uh.setEvtStart(row.getStartDate());
            uh.setEvtEnd(row.getEndDate());
            uh.setParttime(NumberUtility.nvl(row.getParttime(), 100L));
            uh.setSalaryUid(row.getSalaryType());
            uh.setTrainee(BooleanUtility.nvl(row.getTrainee()));
            uh.setTextLob(row.getNotes());
          }
          break;
        case 2: // updated
          if (uh != null) {
            uh.setEmployeeKey(formData.getEmployeeKey()); // just in case
            uh.setEvtStart(row.getStartDate());
            uh.setEvtEnd(row.getEndDate());
            uh.setParttime(NumberUtility.nvl(row.getParttime(), 100L));
            uh.setSalaryUid(row.getSalaryType());
            uh.setTrainee(BooleanUtility.nvl(row.getTrainee()));
            uh.setTextLob(row.getNotes());
          }
          break;
        case 3: // deleted
          if (uh != null) {
            JPA.delete(uh);
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Keeps the monthly work-plan rows in line with the employment period. Start becomes the first
   * day of the start month, so a mid-month start date counts from the first of that month, or the
   * first of next month when no start date is set. End is used as entered.
   */
  protected void storeEmployeeMonth(EmployeeFormData formData, boolean personActive) throws ProcessingException {
    Date start = DateUtility.truncDateToMonth(formData.getStartDate().getValue());
    Date end = formData.getEndDate().getValue();

    // hourly salaries plan no hours
    BigDecimal factor = DECIMAL.ZERO;
    if (start == null) {
      // only let dates start with next month.
      start = DateUtility.truncDateToMonth(DateUtility.addMonths(DateUtility.truncDateToMonth(new Date()), 1));
    }

    // The factor scales the company's planned hours. An hourly salary keeps zero; any other salary
    // uses part-time divided by 100, so 80 percent gives 0.8 and 160 planned hours become 128. An
    // empty part-time counts as 1.
    if (formData.getSalaryType().getValue() != EmployeeSalaryCodeType.HourlyCode.UID) {
      if (formData.getParttime().getValue() == null) {
        factor = DECIMAL.ONE;
      }
      else {
        factor = DECIMAL.div(DECIMAL.create(formData.getParttime().getValue()), DECIMAL.create(100L));
      }
    }
    CoreBinds binds = new CoreBinds();

    // build employee months for active people
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiMonthlyWork_aliased monthly = new BsiMonthlyWork_aliased("m");
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("em");
    // Monthly plan rows are taken from the person's default company.
    CompanyKey companyKey = SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(formData.getEmployeeKey().toPersonKey());
    // Inserts one row per company month from start onward, limited to months before the end date
    // when one is set, and skips months the employee already has. New rows start with no delivered
    // timesheet and copy part-time (100 when empty) and salary type from the form.
    if (personActive) {

      binds.applyQueryParameters(JPA.createSQL92Query(QL.insertInto("BsiEmployeeMonth")
          .columns("employeeKey", //
              "month", //
              "plaWorkHours", //
              "timeSheetDelivered", //
              "parttime", //
              "salaryUid")
          .selectDistinct(QL.as(person.key, "employeeKey"), //
              QL.as(monthly.month, "month"), //
              QL.as(QL.multiplyDec(monthly.plaWorkHours, binds.setBigDecimal(factor)), "plaWorkHours"), //
              QL.as("0", "timeSheetDelivered"), //
              QL.as(binds.setLong(formData.getParttime().getValue() == null ? 100L : formData.getParttime().getValue()), "parttime"), //
              QL.as(binds.setUid(formData.getSalaryType().getValue()), "salaryUid")) //
          .from(person.TABLE)
          .join(monthly.TABLE, //
              QL.eq(monthly.companyKey, binds.setCompanyKey(companyKey)))
          .where(QL.eq(person.key, binds.setPersonKey(formData.getEmployeeKey().toPersonKey())), //
              QL.notExistsInTable(employeeMonth.TABLE)
                  .where(QL.eq(employeeMonth.employeeKey, person.key), //
                      QL.eq(employeeMonth.month, monthly.month)), //
              QL.ge(monthly.month, binds.setDate(start)), //
              end == null ? null : QL.gt(binds.setDate(end), monthly.month))))
          .enableRowLevelConstraintForTableAlias(employeeMonth.ALIAS, false)
          .executeUpdate();
    }

    // remove current employee months after end, before start, timesheet not delivered and without resources
    BsiResource_aliased resource = new BsiResource_aliased("r");
    // The binds are cleared so the delete gets a fresh parameter set. A month row is removed only
    // if it lies before the start month or after the end's month, has no delivered timesheet, and
    // has no resource entry dated inside that month; rows failing any of these stay, even outside
    // the period.
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(employeeMonth.TABLE)
        .where(QL.eq(employeeMonth.employeeKey, binds.setEmployeeKey(formData.getEmployeeKey())), //
            QL.or(//
                start == null ? QL.eq("1", "2") // always false
                    : QL.lt(employeeMonth.month, binds.setDate(start)),
                end == null ? QL.eq("1", "2") // always false
                    : QL.gt(employeeMonth.month, binds.setDate(DateUtility.truncDateToMonth(end)))), //
            QL.eq(employeeMonth.timeSheetDelivered, 0L),
            QL.not(QL.existsInTable(resource.TABLE)
                .where(QL.eq(resource.employeeKey, employeeMonth.employeeKey), //
                    QL.ge(resource.evtWork, employeeMonth.month), //
                    QL.lt(resource.evtWork, QL.addMonths(employeeMonth.month, "1")))))))
        .enableRowLevelConstraintForTableAlias(resource.ALIAS, false)
        .executeUpdate();
  }

  /**
   * Creates the allowance record for the year in which employment starts, prorated by the months
   * left in that year, and only once: an existing record for that year is left untouched. With no
   * start date, the next month is used.
   */
  protected void storeEmployeeYear(EmployeeFormData formData) {

    Date start = DateUtility.truncDateToMonth(formData.getStartDate().getValue() == null ? DateUtility.addMonths(new Date(), 1) : formData.getStartDate().getValue());
    Date end = formData.getEndDate().getValue();

    CoreBinds binds = new CoreBinds();
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");
    BsiMonthlyWork_aliased monthly = new BsiMonthlyWork_aliased("m");

    // Looks for a monthly work row exactly at the start month in any company linked to the person
    // through a role flagged for display name; MIN only reduces the matches to one value. When
    // nothing matches, the start month itself is used.
    Date startMonth = binds.applyQueryParameters(JPA.createSQL92Query(Date.class, //
        QL.select(QL.min(monthly.month)) //
            .from(companyPerson.TABLE) //
            .joinImplicit(companyPerson.joinUcRole, role.ALIAS)
            .join(monthly.TABLE, QL.eq(monthly.companyKey, companyPerson.companyKey))
            .where(QL.eq(role.useForDisplayName, 1L), //
                QL.eq(companyPerson.personKey, binds.setPersonKey(formData.getEmployeeKey().toPersonKey())), //
                QL.eq(monthly.month, binds.setDate(start)))
        ))
            .uniqueResult();
    if (startMonth == null) {
      startMonth = start;
    }
    startMonth = DateUtility.truncDateToMonth(startMonth);

    // Calendar.MONTH counts from 0, so January yields 0 and the factor (12 - month) / 12 below is
    // 12/12 = 1, while a July start gives 6/12 = 0.5.
    long month = DateUtility.convertDate(startMonth).get(Calendar.MONTH);
    long year = DateUtility.convertDate(DateUtility.truncDateToYear(startMonth)).get(Calendar.YEAR);
    EmployeeYearKey employeeYearKey = EmployeeYearKey.createEx(formData.getEmployeeKey(), year);

    // No record is created when the end date is not after the start month.
    if (end == null || end.compareTo(startMonth) > 0) {
      if (!JPA.exists(BsiEmployeeYear.class, employeeYearKey)) {

        // Example for a March start (month 2): the factor is 10/12, about 0.833. 25 vacation days
        // give about 20.83, which roundHalf turns into 21.0. A budget of 5000 gives about 4166.67,
        // which is floored to 4166.
        BigDecimal factor = DECIMAL.div(DECIMAL.sub(DECIMAL.create(12), DECIMAL.create(month)), DECIMAL.create(12));
        BigDecimal holidays = roundHalf(DECIMAL.mul(formData.getVacationDays().getValue(), factor));
        BigDecimal courseDays = roundHalf(DECIMAL.mul(formData.getCourseDays().getValue(), factor));
        BigDecimal courseCash = DECIMAL.mul(formData.getCourseCash().getValue(), factor);
        if (courseCash != null) {
          courseCash = courseCash.setScale(0, RoundingMode.FLOOR);
        }

        BsiEmployeeYear employeeYear = ServerDomainRegistry.newJPAEntity(BsiEmployeeYear.class);
        employeeYear.setCompositeKey(employeeYearKey);
        employeeYear.setHolidays(holidays);
        // Regular and current holidays start equal, and overtime starts at zero.
        employeeYear.setHolidaysRegular(holidays);
        employeeYear.setOvertime(DECIMAL.ZERO);
        employeeYear.setCourseDays(courseDays);
        employeeYear.setCourseBudget(courseCash);

        JPA.persist(employeeYear);
      }
    }
  }

  /**
   * Clears the phone field when the person has no internal phone address, so a value already in
   * the form does not survive the load.
   */
  protected void loadInternalPhoneNo(EmployeeFormData formData) {
    BsiAddress address = getInternalPhoneAddress(formData.getEmployeeKey().toPersonKey());
    if (address == null) {
      formData.getPhone().setValue(null);
    }
    else {
      formData.getPhone().setValue(address.getChannelValue());
    }
  }

  /**
   * Passes the office currently in the form, which becomes the company only if a new address has
   * to be created.
   */
  protected void storeInternalPhoneNo(EmployeeFormData formData) {
    storeInternalPhoneAddress(formData.getEmployeeKey().toPersonKey(), formData.getOffice().getValue(), formData.getPhone().getValue());
  }

  /**
   * Matches the address by the person key as item key and by the channel id, reading a single
   * result; callers treat null as no address.
   */
  @Override
  public BsiAddress getInternalPhoneAddress(PersonKey personKey) {
    CoreBinds binds = new CoreBinds();
    BsiAddress address = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BsiAddress.class, QL.select(QL.col("*"))
        .from("BsiAddress")
        .where(QL.eq("itemKey", binds.setPersonKey(personKey)), //
            QL.eq("channelUid", 114031L)))).uniqueResult(); // internal phone channel
    return address;
  }

  /**
   * Resolves the office from the employee record; for a person who is not an employee, the company
   * stays null.
   */
  @Override
  public void storeInternalPhoneAddress(PersonKey personKey, String phoneNo) {
    // get office company
    EmployeeKey employeeKey = resolveEmployeeKey(personKey);
    CompanyKey office = null;
    if (employeeKey != null) {
      BsiEmployee employee = JPA.get(BsiEmployee.class, employeeKey);
      if (employee != null) {
        office = employee.getOfficeCompanyKey();
      }
    }
    storeInternalPhoneAddress(personKey, office, phoneNo);
  }

  /**
   * A null or empty number deletes the existing address. Otherwise a missing address is created
   * with the given company and channel, and the number is then set on the new or existing address.
   * An existing address keeps its original company, since only creation sets it.
   */
  @Override
  public void storeInternalPhoneAddress(PersonKey personKey, CompanyKey companyKey, String phoneNo) {
    BsiAddress address = getInternalPhoneAddress(personKey);
    if (StringUtility.isNullOrEmpty(phoneNo)) {
      // delete
      if (address != null) {
        JPA.delete(address);
      }
    }
    else {
      // create
      if (address == null) {
        address = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        address.setItemKey(personKey);
        address.setCompanyKey(companyKey);
        address.setChannelUid(AddressChannelCodeType.InternalPhoneCode.UID);
        JPA.persist(address);
      }
      // update
      address.setChannelValue(phoneNo);
    }
  }

  /**
   * The employee key reuses the person key's value; it is returned only when an employee row
   * exists, and null otherwise.
   */
  @Override
  public EmployeeKey resolveEmployeeKey(PersonKey personKey) {
    if (personKey == null) {
      return null;
    }
    EmployeeKey employeeKey = EmployeeKey.create(personKey.unwrap());
    if (JPA.exists(BsiEmployee.class, employeeKey)) {
      return employeeKey;
    }
    else {
      return null;
    }
  }

  /**
   * A null key, a person without an employee row, and an inactive employee all give false.
   */
  @Override
  public boolean isActiveEmployee(PersonKey personKey) {
    if (personKey == null) {
      return false;
    }
    BsiEmployee employee = JPA.getSuperUser(BsiEmployee.class, EmployeeKey.create(personKey.unwrap()));
    if (employee != null && employee.isActive()) {
      return true;
    }
    return false;
  }

  /**
   * Rounds to the nearest half, with one decimal place.
   */
  protected static BigDecimal roundHalf(BigDecimal d) {
    if (d == null) {
      return null;
    }

    // Doubling, rounding to a whole number and halving snaps the value to halves: 20.83 becomes
    // 41.66, then 42, then 21.0, while 20.7 becomes 41.4, 41, then 20.5. Exact quarters round up,
    // so 20.25 gives 20.5.
    BigDecimal two = DECIMAL.create(2);
    return DECIMAL.mul(d, two).setScale(0, RoundingMode.HALF_UP).divide(two).setScale(1, RoundingMode.HALF_UP);
  }

  /**
   * Derives the employee key from the selected person.
   */
  protected EmployeeKey getEmployeeKey(EmployeeFormData formData) {
    // A missing link in the chain (form, field or value) yields null instead of an exception.
    return formData == null || formData.getPerson() == null || formData.getPerson().getValue() == null ? null : EmployeeKey.create(formData.getPerson().getValue().unwrap());
  }
}
