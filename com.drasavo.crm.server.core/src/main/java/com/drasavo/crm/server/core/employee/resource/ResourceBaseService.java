/*
 * Serves a booking form whose entries are work, material or expense resources, plus the monthly
 * timesheet report built from them. prepareCreate, prepareCopy and load fill a ResourceFormData
 * from the database, the session and parameters. create and store first run check, which picks the
 * work or non-work validation, then write a BsiResource whose costs are the entered amount times
 * the exchange rate of the chosen currency and date; load divides by that rate again. report
 * combines three queries into TimesheetReportData: daily work hours per activity, year-to-date
 * balances from getDocVariableWork, and payable expenses. closeMonth marks a month's timesheet as
 * delivered, which makes both validation paths veto later edits in that month.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition;
import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.course.BsiCoursePerson_aliased;
import com.drasavo.crm.server.core.employee.course.BsiCourse_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.ticket.BsiTicket;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.employee.DefaultWorkingDayParameter;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.EmployeeSalaryCodeType;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityTypeCodeType;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.month.TimesheetReportData;
import com.drasavo.crm.shared.core.employee.resource.DefaultExpenseTypeParameter;
import com.drasavo.crm.shared.core.employee.resource.DefaultMileageAllowanceParameter;
import com.drasavo.crm.shared.core.employee.resource.IResourceProcessService;
import com.drasavo.crm.shared.core.employee.resource.ResourceFormData;
import com.drasavo.crm.shared.core.employee.resource.ResourceFormParam;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceTypeCodeType;
import com.drasavo.crm.shared.core.employee.year.EmployeeYearKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.FormattingUtility;
import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no fields; each method builds its own QL aliases and CoreBinds, so calls share state only
 * through the database and the current server session.
 */
public class ResourceBaseService extends AbstractService implements IResourceBaseService {

  /**
   * Prefills a new entry: copies the param values, lets the process service react to a preset
   * ticket, then reads the employee's most recent entry to propose date, business, activity and
   * ticket, and sets currency defaults from the session currency at its newest exchange date.
   * Throws a ProcessingException when neither the param nor the session supplies an employee key.
   */
  @Override
  public void prepareCreate(ResourceFormParam param, AbstractFormData formData0) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) formData0;
    // set default parameters
    formData.getEmployee().setValue(param.getEmployeeKey());
    formData.getResourceDate().setValue(param.getResourceDate());
    formData.getTicket().setValue(param.getTicketKey());
    formData.getBusiness().setValue(param.getBusinessKey());
    formData.getActivity().setValue(param.getActivityKey());
    formData.setResourceType(param.getResourceType());
    // Runs only when a ticket is preset without an activity; the form data returned by
    // handleFieldChange is the one every later step of this method works on.
    if (formData.getTicket().getValue() != null && formData.getActivity().getValue() == null) {
      formData = (ResourceFormData) SERVICES.getService(IResourceProcessService.class).handleFieldChange(formData, ResourceFormData.Ticket.class);
    }
    // Alias "x" is a second alias on the resource table for the correlated subquery that finds the
    // latest date, so it does not clash with the outer "r".
    BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased("a");
    BsiResource_aliased resource = new BsiResource_aliased("r");
    BsiResource_aliased resource2 = new BsiResource_aliased("x");
    EmployeeKey employeeKey = formData.getEmployee().getValue();
    // The session employee is used for the lookup query only; the form's employee field is not
    // overwritten here.
    if (employeeKey == null) {
      employeeKey = AbstractCoreServerSession.get().getEmployeeKey();
    }
    if (employeeKey == null) {
      throw new ProcessingException("No employeeKey found.");
    }
    // set default values
    BusinessKey lastBusinessKey = null;
    ProjectActivityKey lastActivityKey = null;
    TicketKey lastTicketKey = null;
    Date lastDate = null;
    // get activity, ticket, business from sql
    CoreBinds binds = new CoreBinds();
    // Picks one resource row of the employee dated on the latest evtWork of a type 24172 row that
    // is not after today. The outer rows are matched on date only, so any resource of the employee
    // on that day can supply business, activity and ticket. The date column proposes the day after
    // that entry, capped at today: an entry three days ago yields two days ago, while an entry
    // yesterday or today yields today.
    CoreResults results = new CoreResults(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(QL.col(projectActivity.businessKey), QL.col(projectActivity.key), QL.col(resource.ticketKey),
        QL.col(QL.caseWhen().when(QL.lt(QL.addDays(resource.evtWork, 1l), QL.currentDate()), QL.addDays(resource.evtWork, 1l)).otherwise(QL.currentDate())))
        .from(resource.TABLE)
        .joinImplicit(resource.joinActivity, projectActivity.ALIAS)
        .where(QL.eq(resource.employeeKey, binds.setEmployeeKey(employeeKey)), QL.eq(resource.evtWork,
            QL.select(QL.max(resource2.evtWork)).from(resource2.TABLE).where(QL.eq(resource2.employeeKey, resource.employeeKey), QL.eq(resource2.typeUid, 24172L), QL.le(resource2.evtWork, QL.currentDate()))))))
        .setMaxResults(1)
        .scroll());
    try {
      // At most one row arrives because of setMaxResults(1); with no previous entry all four last*
      // values stay null and later steps fall back to leaving fields empty.
      while (results.next()) {
        lastBusinessKey = results.getBusinessKey(0);
        lastActivityKey = results.getProjectActivityKey(1);
        lastTicketKey = results.getTicketKey(2);
        lastDate = results.getDate(3);
      }
    }
    finally {
      // Closing in finally releases the scrolled cursor even when a typed getter throws.
      results.close();
    }
    // Currency defaults use the session currency at its newest currency date; when no
    // BsiUcCurrency row matches, the payable flag, both currencies and both exchange dates stay
    // unset.
    Uid currencyUid = AbstractCoreServerSession.get().getCurrencyUid();
    Date currencyDate = this.getLatestCurrencyDate(currencyUid);
    BsiUcCurrency c = JPA.get(BsiUcCurrency.class, UcCurrencyKey.createEx(currencyUid, currencyDate));
    if (c != null) {
      formData.getExpensePayable().setValue(true);
      formData.getExpenseCurrency().setValue(c.getCurrencyUid());
      formData.getMaterialCurrency().setValue(c.getCurrencyUid());
      formData.getExpenseExchangeDate().setValue(c.getCurrencyDate());
      formData.getMaterialExchangeDate().setValue(c.getCurrencyDate());
    }
    // set default expense type
    formData.getExpenseType().setValue(PARAMETERS.getValue(DefaultExpenseTypeParameter.class));
    // The proposed date from the last entry is applied only when the caller gave no date.
    if (formData.getResourceDate().getValue() == null) {
      formData.getResourceDate().setValue(lastDate);
    }
    // set business, activity and ticket
    if (formData.getTicket().getValue() == null) {
      if (formData.getActivity().getValue() != null) {
        BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, formData.getActivity().getValue());
        if (pa != null) {
          formData.getBusiness().setValue(pa.getBusinessKey());
        }
      }
      else if (formData.getBusiness().getValue() == null) {
        formData.getActivity().setValue(lastActivityKey);
        formData.getBusiness().setValue(lastBusinessKey);
        formData.getTicket().setValue(lastTicketKey);
      }
    }
    // For expense and material entries with an activity, the activity field-change handling of the
    // process service runs so that fields derived from the activity are set before the mileage
    // allowance is computed.
    if (CompareUtility.isOneOf(formData.getResourceType(), ResourceTypeCodeType.ExpenseCode.UID, ResourceTypeCodeType.MaterialCode.UID) && formData.getActivity().getValue() != null) {
      formData = (ResourceFormData) SERVICES.getService(IResourceProcessService.class).handleFieldChange(formData, ResourceFormData.Activity.class);
    }
    // The work type is applied after the expense/material step, so a missing type never triggers
    // that activity handling.
    if (formData.getResourceType() == null) {
      formData.setResourceType(ResourceTypeCodeType.WorkCode.UID);
    }
    // Runs last because it needs the final resource type, expense currency and exchange date set
    // above.
    loadExpenseMileageAllowance(formData);
    loadHistoryTable(param, formData);
  }

  /**
   * Loads the row to copy, then moves both exchange dates to the newest date of the expense
   * currency and recomputes the mileage allowance for that date; the key is cleared so the form no
   * longer refers to the copied row.
   */
  @Override
  public void prepareCopy(ResourceFormParam param, AbstractFormData formData0) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) formData0;
    load(param, formData);
    Date exchangeDate = this.getLatestCurrencyDate(formData.getExpenseCurrency().getValue());
    formData.getExpenseExchangeDate().setValue(exchangeDate);
    formData.getMaterialExchangeDate().setValue(exchangeDate);
    loadExpenseMileageAllowance(formData);
    formData.setResourceKey(null);
  }

  /**
   * Converts the default mileage allowance parameter into the expense currency by dividing it by
   * the exchange rate for the form's expense currency and date; with a parameter of 0.70 and a
   * rate of 0.5 the field becomes 1.40. Any type other than expense leaves the field untouched.
   */
  protected void loadExpenseMileageAllowance(ResourceFormData formData) throws ProcessingException {
    if (formData.getResourceType() != ResourceTypeCodeType.ExpenseCode.UID) {
      return;
    }
    BigDecimal rate = SERVICES.getService(IExchangeRateBaseService.class).getExchangeRate(formData.getExpenseCurrency().getValue(), formData.getExpenseExchangeDate().getValue());
    formData.getExpenseMileageAllowance().setValue(DECIMAL.div(PARAMETERS.getValue(DefaultMileageAllowanceParameter.class), rate));
  }

  /**
   * Returns the greatest currencyDate stored for the currency; SQL MAX over no rows gives null, so
   * an unknown currency yields null.
   */
  protected Date getLatestCurrencyDate(Uid currencyUid) {
    CoreBinds binds = new CoreBinds();
    Date currencyDate = binds.applyQueryParameters(JPA.createSQL92Query(Date.class, QL.select(QL.max("currencyDate"))
        .from("BsiUcCurrency")
        .where(QL.eq("currencyUid", binds.setUid(currencyUid))))).uniqueResult();
    return currencyDate;
  }

  /**
   * Validates through check, then takes currency, exchange date, billable and payable from the
   * activity for work, from the material fields for material, and from the expense fields for
   * every other type. A new BsiResource is persisted and its key is written back into the form.
   */
  @Override
  public void create(AbstractFormData formData0) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) formData0;
    // get rate and billable from activity, materialType or expense
    BigDecimal rate = null;
    // These start as false, but the form fields can still hand back null, which is why the setters
    // below map null to false.
    Boolean billable = false;
    Boolean payable = false;
    Uid currency = null;
    Date exchangeDate = null;
    // checks
    check(formData);
    // receive currency exchnageRate
    if (formData.getResourceType() == ResourceTypeCodeType.WorkCode.UID) {
      BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, formData.getActivity().getValue());
      if (pa != null) {
        billable = pa.isBillable();
        currency = pa.getCurrencyUid();
        exchangeDate = pa.getCurrencyDate();
        UcCurrencyKey primaryKey = UcCurrencyKey.createEx(currency, exchangeDate);
        BsiUcCurrency c = JPA.get(BsiUcCurrency.class, primaryKey);
        if (c != null) {
          rate = c.getExchangeRate();
        }
      }
    }
    else {
      // Any type that is neither work nor material takes the expense branch.
      if (formData.getResourceType() == ResourceTypeCodeType.MaterialCode.UID) {
        currency = formData.getMaterialCurrency().getValue();
        exchangeDate = formData.getMaterialExchangeDate().getValue();
        billable = formData.getMaterialBillable().getValue();
        payable = false;
      }
      else {
        currency = formData.getExpenseCurrency().getValue();
        exchangeDate = formData.getExpenseExchangeDate().getValue();
        billable = formData.getExpenseBillable().getValue();
        payable = formData.getExpensePayable().getValue();
      }
      UcCurrencyKey primaryKey = UcCurrencyKey.createEx(currency, exchangeDate);
      BsiUcCurrency c = JPA.get(BsiUcCurrency.class, primaryKey);
      if (c != null) {
        rate = c.getExchangeRate();
      }
    }
    BsiResource r = ServerDomainRegistry.newJPAEntity(BsiResource.class);
    r.setEmployeeKey(formData.getEmployee().getValue());
    r.setActivityKey(formData.getActivity().getValue());
    // Truncating to the day lets the equality tests on evtWork in the checks and in the report
    // queries match regardless of the entered time.
    r.setEvtWork(DateUtility.truncDate(formData.getResourceDate().getValue()));
    r.setTextLob(formData.getTimesheetText().getValue());
    r.setTypeUid(formData.getResourceType());
    r.setDuration(formData.getDuration().getValue());
    r.setCurrencyUid(currency);
    r.setCurrencyDate(exchangeDate);
    r.setPayout(payable == null ? false : payable);
    r.setBillable(billable == null ? false : billable);
    r.setMaterialUid(formData.getMaterialType().getValue());
    r.setExpenseUid(formData.getExpenseType().getValue());
    // Costs are stored converted: 100 entered at a rate of 1.2 are stored as 120, and load divides
    // by the same rate to show 100 again. Without a found rate the amount is stored as entered;
    // with no costs the column is not set.
    if (formData.getCosts().getValue() != null) {
      r.setCosts(DECIMAL.mul(formData.getCosts().getValue(), rate == null ? DECIMAL.ONE : rate));
    }
    r.setKilometer(formData.getExpenseMileage().getValue());
    r.setTicketKey(formData.getTicket().getValue());
    JPA.persist(r);
    // The key is read after persist so the caller's form refers to the newly created row.
    formData.setResourceKey(r.getKey());
  }

  /**
   * Copies a stored resource into the form; one stored currency, date and billable flag feed both
   * the expense and the material field sets because the form keeps separate fields per type. A
   * missing row returns with only the key set.
   */
  @Override
  public void load(ResourceFormParam param, AbstractFormData formData0) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) formData0;
    formData.setResourceKey(param.getResourceKey());
    BsiResource r = JPA.get(BsiResource.class, formData.getResourceKey());
    if (r == null) {
      return;
    }
    formData.getActivity().setValue(r.getActivityKey());
    formData.getTicket().setValue(r.getTicketKey());
    formData.getEmployee().setValue(r.getEmployeeKey());
    formData.getDuration().setValue(r.getDuration());
    formData.getResourceDate().setValue(r.getEvtWork());
    formData.getTimesheetText().setValue(r.getTextLob());
    formData.getExpenseCurrency().setValue(r.getCurrencyUid());
    formData.getMaterialCurrency().setValue(r.getCurrencyUid());
    formData.getExpenseExchangeDate().setValue(r.getCurrencyDate());
    formData.getMaterialExchangeDate().setValue(r.getCurrencyDate());
    formData.getExpenseType().setValue(r.getExpenseUid());
    formData.getExpenseMileage().setValue(r.getKilometer());
    formData.getExpenseBillable().setValue(r.isBillable());
    formData.getMaterialBillable().setValue(r.isBillable());
    formData.getExpensePayable().setValue(r.isPayout());
    formData.getMaterialType().setValue(r.getMaterialUid());
    formData.setResourceType(r.getTypeUid());
    formData.setResourceKey(r.getKey());
    BsiProjectActivity pa = r.getBsiActivity();
    if (pa != null) {
      formData.getBusiness().setValue(pa.getBusinessKey());
      // For work entries the activity's billable flag, currency and currency date replace the
      // values read from the row.
      if (formData.getResourceType() == ResourceTypeCodeType.WorkCode.UID) {
        formData.getExpenseBillable().setValue(pa.isBillable());
        formData.getMaterialBillable().setValue(pa.isBillable());
        formData.getExpenseCurrency().setValue(pa.getCurrencyUid());
        formData.getMaterialCurrency().setValue(pa.getCurrencyUid());
        formData.getExpenseExchangeDate().setValue(pa.getCurrencyDate());
        formData.getMaterialExchangeDate().setValue(pa.getCurrencyDate());
      }
    }
    CoreBinds binds = new CoreBinds();
    BsiPayment_aliased payment = new BsiPayment_aliased("zd");
    BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased("z");
    // The entry counts as invoiced when a payment position for it belongs to a payment of type
    // 8588.
    boolean factured = binds.applyQueryParameters(JPA.createSQL92Query(QL.select(paymentPos.resourceKey)
        .from(paymentPos.TABLE)
        .joinImplicit(paymentPos.joinPayment, payment.ALIAS, QL.eq(payment.paymentTypeUid, 8588L))
        .where(QL.eq(paymentPos.resourceKey, binds.setResourceKey(r.getKey())), QL.eq(paymentPos.paymentKey, payment.key)))).uniqueResult() != null;

    formData.setFactured(factured);
    // The month row is keyed by employee and the entry's date truncated to its month; without such
    // a row the locked flag is left as it was.
    BsiEmployeeMonth m = JPA.get(BsiEmployeeMonth.class, EmployeeMonthKey.createEx(r.getEmployeeKey(), DateUtility.truncDateToMonth(r.getEvtWork())));
    if (m != null) {
      formData.setLocked(m.isTimeSheetDelivered());
    }
    BsiUcCurrency c = r.getBsiUcCurrency();
    // Converts stored costs back by dividing by the row's own exchange rate, e.g. 120 at 1.2 gives
    // 100; a missing or zero rate leaves the costs field empty rather than dividing by zero.
    if (c != null && c.getExchangeRate() != null && DECIMAL.ZERO.compareTo(c.getExchangeRate()) != 0) {
      formData.getCosts().setValue(DECIMAL.div(r.getCosts(), c.getExchangeRate()));
    }
    loadExpenseMileageAllowance(formData);
    // history
    loadHistoryTable(param, formData);
  }

  /**
   * Same validation and currency resolution as create, but updates the entity that JPA.get returns
   * for the form's key; no persist call is made here. Unlike create, a rate of zero is ignored
   * here as well as a missing one.
   */
  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) formData0;
    // get rate and billable from activity, materialType or expense
    BigDecimal rate = null;
    Boolean billable = false;
    Boolean payable = false;
    Uid currency = null;
    Date exchangeDate = null;
    // checks
    check(formData);
    // receive currency exchnageRate
    if (formData.getResourceType() == ResourceTypeCodeType.WorkCode.UID) {
      BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, formData.getActivity().getValue());
      if (pa != null) {
        billable = pa.isBillable();
        currency = pa.getCurrencyUid();
        exchangeDate = pa.getCurrencyDate();
        UcCurrencyKey primaryKey = UcCurrencyKey.createEx(currency, exchangeDate);
        BsiUcCurrency c = JPA.get(BsiUcCurrency.class, primaryKey);
        // Only a non-null, non-zero rate is kept, so the stored costs are never multiplied by
        // zero.
        if (c != null && c.getExchangeRate() != null && DECIMAL.ZERO.compareTo(c.getExchangeRate()) != 0) {
          rate = c.getExchangeRate();
        }
      }
    }
    else {
      if (formData.getResourceType() == ResourceTypeCodeType.MaterialCode.UID) {
        currency = formData.getMaterialCurrency().getValue();
        exchangeDate = formData.getMaterialExchangeDate().getValue();
        billable = formData.getMaterialBillable().getValue();
        payable = false;
      }
      else {
        currency = formData.getExpenseCurrency().getValue();
        exchangeDate = formData.getExpenseExchangeDate().getValue();
        billable = formData.getExpenseBillable().getValue();
        payable = formData.getExpensePayable().getValue();
      }
      UcCurrencyKey primaryKey = UcCurrencyKey.createEx(currency, exchangeDate);
      BsiUcCurrency c = JPA.get(BsiUcCurrency.class, primaryKey);
      if (c != null && c.getExchangeRate() != null && DECIMAL.ZERO.compareTo(c.getExchangeRate()) != 0) {
        rate = c.getExchangeRate();
      }
    }
    // The form's key must refer to an existing row; a null result fails at the next line.
    BsiResource r = JPA.get(BsiResource.class, formData.getResourceKey());
    r.setEmployeeKey(formData.getEmployee().getValue());
    r.setActivityKey(formData.getActivity().getValue());
    r.setEvtWork(DateUtility.truncDate(formData.getResourceDate().getValue()));
    r.setTextLob(formData.getTimesheetText().getValue());
    r.setTypeUid(formData.getResourceType());
    r.setDuration(formData.getDuration().getValue());
    r.setCurrencyUid(currency);
    r.setCurrencyDate(exchangeDate);
    r.setPayout(payable == null ? false : payable);
    r.setBillable(billable == null ? false : billable);
    r.setMaterialUid(formData.getMaterialType().getValue());
    r.setExpenseUid(formData.getExpenseType().getValue());
    // With no usable rate the multiplier is one.
    r.setCosts(DECIMAL.mul(formData.getCosts().getValue(), rate == null ? DECIMAL.ONE : rate));
    r.setKilometer(formData.getExpenseMileage().getValue());
    r.setTicketKey(formData.getTicket().getValue());
    // Writes key and type back so the form reflects what was stored.
    formData.setResourceKey(r.getKey());
    formData.setResourceType(r.getTypeUid());
  }

  /**
   * A null or empty key list returns 0 without involving the semaphore service. Otherwise
   * RemoveResourceSemaphoreRunnable runs inside the semaphore service with the force flag and the
   * keys, and the runnable's execution counter is returned.
   */
  @Override
  public int remove(boolean force, ResourceKey... resourceKeys) throws ProcessingException {
    if (resourceKeys == null || resourceKeys.length == 0) {
      return 0;
    }
    RemoveResourceSemaphoreRunnable r = new RemoveResourceSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, resourceKeys);
    return r.getExecutionCounter();
  }

  /**
   * Adds up to ten recent business/activity/ticket combinations of the form's employee as history
   * rows, newest first by the latest evtWork of each combination. Only entries from the last three
   * months count, businesses whose status belongs to the blue, red or gray report colors are
   * excluded, and the activity must have started by today and not ended before today, with null
   * bounds counting as open. For activity A booked on days 1 and 5 and activity B on day 3, A
   * comes before B.
   */
  @Override
  public void loadHistoryTable(ResourceFormParam param, AbstractFormData formData0) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) formData0;
    BsiBusiness_aliased business = new BsiBusiness_aliased("p");
    BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased("a");
    BsiResource_aliased resource = new BsiResource_aliased("r");
    BsiTicket_aliased ticket = new BsiTicket_aliased("b");
    CoreBinds binds = new CoreBinds();
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[][].class, QL.select("X.businessKey", "X.activityKey", "X.ticketKey").from(QL.as(
        QL.select(QL.as(projectActivity.businessKey, "businessKey"), QL.as(projectActivity.key, "activityKey"), QL.as(resource.ticketKey, "ticketKey"), QL.as(QL.max(resource.evtWork), "evtWork")).from(resource.TABLE)
            .joinImplicit(resource.joinActivity, projectActivity.ALIAS)
            .joinImplicit(projectActivity.joinBusiness, business.ALIAS,
                QL.not(QL.in(business.statusUid, binds.setList(BusinessStatusReportColorCodeType.getStatusUidsForColor(BusinessStatusReportColorCodeType.BlueCode.UID, BusinessStatusReportColorCodeType.RedCode.UID, BusinessStatusReportColorCodeType.GrayCode.UID), Uid.class))))
            .leftOuterJoinImplicit(resource.joinTicket, ticket.ALIAS,
                QL.isNull(ticket.evtEnd))
            .where(
                QL.or(
                    QL.and(
                        QL.or(
                            QL.isNull(projectActivity.evtStart),
                            QL.le(projectActivity.evtStart, QL.currentDate())),
                        QL.or(
                            QL.isNull(projectActivity.evtEnd),
                            QL.ge(projectActivity.evtEnd, QL.currentDate()))),
                    QL.isNull(QL.currentDate())),
                QL.eq(resource.employeeKey, binds.setEmployeeKey(formData.getEmployee().getValue())),
                QL.gt(resource.evtWork, QL.addMonths(QL.currentDate(), -3L)))
            .groupBy(projectActivity.businessKey, projectActivity.key, resource.ticketKey)
            .orderBy("4 DESC"), "X"))
        .where(QL.eq("1", "1")))).setMaxResults(10).list().toArray(new Object[][]{});
    ResourceFormData.HistoryTable historyTable = formData.getHistoryTable();
    // Columns are cast in query order: business, activity, ticket; the fourth, date column is used
    // only for sorting inside the subquery.
    for (Object[] o : data) {
      ResourceFormData.HistoryTable.HistoryTableRowData row = historyTable.addRow();
      row.setBusiness((BusinessKey) o[0]);
      row.setActivity((ProjectActivityKey) o[1]);
      row.setTicket((TicketKey) o[2]);
    }
  }

  /**
   * Builds the monthly timesheet report for one employee month. The year row must exist before
   * anything is queried. Daily work hours are summed per activity, totalled per day, combined with
   * the year-to-date balances to get the new overtime, formatted as text, and then payable
   * expenses of the month are listed and totalled in the session currency.
   */
  @Override
  public void report(EmployeeMonthKey key, AbstractFormData formData) throws ProcessingException {
    checkAnnualDataMissing(key);
    TimesheetReportData tsd = (TimesheetReportData) formData;
    // table data work
    Calendar month = Calendar.getInstance();
    month.setTime(key.getMonth());
    CoreBinds binds = new CoreBinds();
    BsiBusiness_aliased business = new BsiBusiness_aliased("p");
    BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased("a");
    BsiResource_aliased resource = new BsiResource_aliased("r");
    Date day = DateUtility.truncDateToMonth(key.getMonth());
    List<Integer> weekendDays = new ArrayList<Integer>();
    int i = 0;
    // Walks from the first of the month while the day stays in that month, at most 31 steps, and
    // records the 1-based day number of each day whose weekday value is 1 or 7; in a 30-day month
    // the walk stops after day 30.
    while (i < 31 && DateUtility.truncDateToMonth(day).equals(DateUtility.truncDateToMonth(key.getMonth()))) {
      if (DateUtility.getWeekday(day) == 7 || DateUtility.getWeekday(day) == 1) {
        weekendDays.add(i + 1);
      }
      day = DateUtility.addDays(day, 1);
      i++;
    }
    tsd.setWeekendDays(weekendDays.toArray(new Integer[weekendDays.size()]));

    // One row per business and activity with columns: sort key ("0" when the activity type is "0",
    // else "1"), name "businessNo - displayName   activityName", total hours, then days 1 to 31.
    // Day columns beyond the month's length are a SQL null constant, so a 30-day month has null in
    // the day-31 column. Only type 24172 rows of the employee in [first of month, first of next
    // month) are included.
    Object[][] tableDataWork = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL.select(QL.as(QL.caseWhen(projectActivity.typeUid).when("0", "0").otherwise("1"), "OrderByCol"),
                QL.as(binds.printf("%s - %s   %s", business.businessNo, business.displayName, projectActivity.displayName), "NameCol"),
                QL.sum(QL.coalesce(resource.duration, QL.castBigDecimal("0"))),
                getSumDurationDayOfMonth(resource, 1),
                getSumDurationDayOfMonth(resource, 2),
                getSumDurationDayOfMonth(resource, 3),
                getSumDurationDayOfMonth(resource, 4),
                getSumDurationDayOfMonth(resource, 5),
                getSumDurationDayOfMonth(resource, 6),
                getSumDurationDayOfMonth(resource, 7),
                getSumDurationDayOfMonth(resource, 8),
                getSumDurationDayOfMonth(resource, 9),
                getSumDurationDayOfMonth(resource, 10),
                getSumDurationDayOfMonth(resource, 11),
                getSumDurationDayOfMonth(resource, 12),
                getSumDurationDayOfMonth(resource, 13),
                getSumDurationDayOfMonth(resource, 14),
                getSumDurationDayOfMonth(resource, 15),
                getSumDurationDayOfMonth(resource, 16),
                getSumDurationDayOfMonth(resource, 17),
                getSumDurationDayOfMonth(resource, 18),
                getSumDurationDayOfMonth(resource, 19),
                getSumDurationDayOfMonth(resource, 20),
                getSumDurationDayOfMonth(resource, 21),
                getSumDurationDayOfMonth(resource, 22),
                getSumDurationDayOfMonth(resource, 23),
                getSumDurationDayOfMonth(resource, 24),
                getSumDurationDayOfMonth(resource, 25),
                getSumDurationDayOfMonth(resource, 26),
                getSumDurationDayOfMonth(resource, 27),
                getSumDurationDayOfMonth(resource, 28),
                month.getActualMaximum(Calendar.DAY_OF_MONTH) > 28 ? getSumDurationDayOfMonth(resource, 29) : QL.NULL_DOUBLE,
                month.getActualMaximum(Calendar.DAY_OF_MONTH) > 29 ? getSumDurationDayOfMonth(resource, 30) : QL.NULL_DOUBLE,
                month.getActualMaximum(Calendar.DAY_OF_MONTH) > 30 ? getSumDurationDayOfMonth(resource, 31) : QL.NULL_DOUBLE)
                .from(resource.TABLE)
                .joinImplicit(resource.joinActivity, projectActivity.ALIAS)
                .joinImplicit(projectActivity.joinBusiness, business.ALIAS)
                .where(
                    QL.eq(resource.typeUid, 24172L),
                    QL.eq(resource.employeeKey, binds.setEmployeeKey(key.getEmployeeKey())),
                    QL.ge(resource.evtWork, binds.setDate(DateUtility.truncDateToMonth(key.getMonth()))),
                    QL.lt(resource.evtWork, binds.setDate(DateUtility.truncDateToMonth(DateUtility.addMonths(key.getMonth(), 1))))
                )
                .groupBy(business.displayName, business.businessNo, projectActivity.displayName, projectActivity.typeUid).orderBy("OrderByCol", "NameCol")))
            .list().toArray(new Object[][]{});

    // drop the sort column
    for (Object[] row : tableDataWork) {
      // Shifts every cell one place left to drop the sort column; the row keeps its length, so the
      // last cell keeps a copy of the day-31 value. Afterwards index 0 is the name, 1 the total
      // and 2 to 32 the days 1 to 31.
      System.arraycopy(row, 1, row, 0, row.length - 1);
    }

    // Holds "Total" at index 0, the overall hours at 1 and day sums at 2 to 32. The loop stops
    // before month length plus 2, so a 30-day month fills indexes 1 to 31 and leaves the day-31
    // cell null.
    Object[][] tableDataWorkTotal = new Object[1][33];
    tableDataWorkTotal[0][0] = TEXTS.get("Total");
    for (int index = 1; index < tableDataWorkTotal[0].length && index < (month.getActualMaximum(Calendar.DAY_OF_MONTH) + 2); index++) {
      BigDecimal sum = DECIMAL.ZERO;
      // Sums one column over all activity rows, skipping null cells, so a day without bookings
      // totals 0.
      for (BigDecimal e : TypeCastUtility.castValue(MatrixUtility.getColumn(tableDataWork, index), BigDecimal[].class)) {
        if (e != null) {
          sum = DECIMAL.add(sum, e);
        }
      }
      tableDataWorkTotal[0][index] = sum;
    }
    // The result is one row of alternating label/value cells; odd indexes hold values, e.g. 5
    // planned hours, 7 payout hours, 9 overtime balance before this month, 13 salary type, 19
    // worked, 21 monthly overtime, 23 new overtime, 29 overtime comment.
    Object[][] docVariablesWork = getDocVariableWork(key);
    //work
    docVariablesWork[0][19] = tableDataWorkTotal[0][1];
    docVariablesWork[0][21] = TypeCastUtility.castValue(tableDataWorkTotal[0][1], double.class)
        - TypeCastUtility.castValue(docVariablesWork[0][5], double.class);
    // The new balance is the balance before this month plus worked minus planned minus paid-out
    // hours: 10 + 170 − 168 − 5 = 7.
    BigDecimal overtime = TypeCastUtility.castValue(docVariablesWork[0][9], BigDecimal.class);
    BigDecimal worked = TypeCastUtility.castValue(docVariablesWork[0][19], BigDecimal.class);
    BigDecimal planned = TypeCastUtility.castValue(docVariablesWork[0][5], BigDecimal.class);
    BigDecimal payout = TypeCastUtility.castValue(docVariablesWork[0][7], BigDecimal.class);
    BigDecimal newOvertime = DECIMAL.sub(DECIMAL.sub(DECIMAL.add(overtime, worked), planned), payout);
    docVariablesWork[0][23] = newOvertime;
    // set employee overtime reason
    Uid salaryTypeUid = (Uid) docVariablesWork[0][13];
    // The comment is set only for monthly salaried employees whose new overtime exceeds 80;
    // longValue truncates, so 80.9 counts as 80 and gives no comment.
    docVariablesWork[0][29] = salaryTypeUid == EmployeeSalaryCodeType.MonthlyCode.UID && newOvertime != null && newOvertime.longValue() > 80 ? TEXTS.get("ReasonOvertime") : "";
    // format numbers
    NumberFormat format = NumberFormat.getInstance();
    format.setMinimumFractionDigits(0);
    format.setMaximumFractionDigits(2);
    for (Object[] row : tableDataWork) {
      // Starts at 1 so the name column stays as is; null day cells stay null.
      for (int index = 1; index < row.length; index++) {
        if (row[index] != null) {
          row[index] = format.format(row[index]);
        }
      }
    }
    // Uses the same bound as the summing loop, so cells past the month's last day stay null.
    for (int index = 1; index < tableDataWorkTotal[0].length && index < (month.getActualMaximum(Calendar.DAY_OF_MONTH) + 2); index++) {
      if (tableDataWorkTotal[0][index] != null) {
        tableDataWorkTotal[0][index] = format.format(tableDataWorkTotal[0][index]);
      }
    }
    // expenses
    BigDecimal totalExpenses = DECIMAL.ZERO;
    {
      // Alias "o" is the entry's own currency row, alias "x" the session currency's row for the
      // same currency date, giving both the original amount and the amount in session currency.
      BsiUcCurrency_aliased uccO = new BsiUcCurrency_aliased("o");
      BsiUcCurrency_aliased uccX = new BsiUcCurrency_aliased("x");
      Uid sessionCurrencyUid = AbstractCoreServerSession.get().getCurrencyUid();
      // The binds were used for the work queries; clearing them lets the expense query start with
      // fresh parameters.
      binds.clear();
      // Lists the month's entries of type 24174 marked for payout, ordered by date, with columns:
      // date, business label, expense type, text, kilometres, costs divided by the
      // session-currency rate, session currency, own currency, costs divided by the own rate. The
      // inner join on "x" drops entries whose currency date has no session-currency row.
      Object[][] tableDataExpense = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(resource.evtWork, binds.printf("%s - %s", business.displayName, business.businessNo), resource.expenseUid, resource.textLob,
              resource.kilometer, QL.divideDec(resource.costs, uccX.exchangeRate), uccX.currencyUid, uccO.currencyUid, QL.divideDec(resource.costs, uccO.exchangeRate))
              .from(resource.TABLE)
              .joinImplicit(resource.joinActivity, projectActivity.ALIAS)
              .joinImplicit(projectActivity.joinBusiness, business.ALIAS)
              .joinImplicit(resource.joinUcCurrency, uccO.ALIAS)
              .join(uccX.TABLE,
                  QL.eq(uccX.currencyDate, resource.currencyDate),
                  QL.eq(uccX.currencyUid, binds.setUid(sessionCurrencyUid)))
              .where(
                  QL.eq(resource.typeUid, 24174L),
                  QL.eq(resource.employeeKey, binds.setEmployeeKey(key.getEmployeeKey())),
                  QL.ge(resource.evtWork, binds.setDate(DateUtility.truncDateToMonth(key.getMonth()))),
                  QL.lt(resource.evtWork, binds.setDate(DateUtility.truncDateToMonth(DateUtility.addMonths(key.getMonth(), 1)))),
                  QL.eq(resource.payout, 1l))
              .orderBy(resource.evtWork)))
              .list().toArray(new Object[][]{});
      // format
      for (int j = 0; j < tableDataExpense.length; j++) {
        // Each row becomes: day as "dd.", business, expense type text, text, kilometres,
        // session-currency amount, session-currency text; the two trailing source columns are
        // dropped after use.
        Object[] row = tableDataExpense[j];
        //evtWork
        row[0] = DateUtility.format(TypeCastUtility.castValue(row[0], Date.class), "dd.");
        //expenseUid
        row[2] = CoreUtility.getCodeText((Uid) row[2]);
        // When the entry's own currency differs from the session currency, the text gets the own
        // currency's code text and the original amount appended in parentheses.
        if (CompareUtility.notEquals(row[6], row[7])) {
          //textLop
          row[3] = (StringUtility.hasText((String) row[3]) ? row[3] : "") + " (" + CoreUtility.getCodeText((Uid) row[7]) + " " + FormattingUtility.formatObject(row[8]) + ")";
        }
        //currencyUid
        row[6] = CoreUtility.getCodeText((Uid) row[6]);
        //costs/currency
        if (row[5] != null) {
          // The expense total sums the session-currency amounts only, skipping rows without one.
          totalExpenses = DECIMAL.add(totalExpenses, TypeCastUtility.castValue(row[5], BigDecimal.class));
        }
        // Copying all but the last two cells removes the own-currency uid and original amount,
        // which were needed only for the text above.
        Object[] cleanRow = new Object[row.length - 2];
        System.arraycopy(row, 0, cleanRow, 0, cleanRow.length);
        tableDataExpense[j] = cleanRow;
      }
      //setFields
      Object[][] docVariablesExpense = new Object[][]{
          {"sMonth", DateUtility.format(key.getMonth(), "MMMM yyyy")},
          {"sName", DomainUtility.getDisplayName(key.getEmployeeKey())},
          {"sCurrency", CoreUtility.getCodeText(AbstractCoreServerSession.get().getCurrencyUid())},
          {"sTotal", totalExpenses}};
      // The work variables are turned into tuples, the other results are handed over as built.
      tsd.setDocVariablesWork(MatrixUtility.toTupels(docVariablesWork));
      tsd.setTableDataWork(tableDataWork);
      tsd.setTableDataWorkTotal(tableDataWorkTotal);
      tsd.setDocVariablesExpense(docVariablesExpense);
      tsd.setTableDataExpense(tableDataExpense);
    }
  }

  /**
   * Returns a SQL fragment summing the duration of rows whose day of month equals the given day;
   * other rows contribute null, which SUM skips, so a day without rows gives null rather than 0.
   */
  private String getSumDurationDayOfMonth(BsiResource_aliased resource, int dayOfMonth) {
    return QL.sum(QL.caseWhen(QL.day(resource.evtWork)).when(dayOfMonth, resource.duration).otherwise(QL.NULL_DOUBLE));
  }

  /**
   * Returns one row of label/value pairs with the employee's balances from the start of the year
   * to the report month. A union "W" supplies per-entry amounts: resource rows up to the end of
   * the month, month rows before the report month for planned and paid-out hours, and course
   * attendances before the report month for course prices. These are grouped against the report
   * month and its year row.
   */
  protected Object[][] getDocVariableWork(EmployeeMonthKey key) throws ProcessingException {
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased("a2");
    BsiResource_aliased resource = new BsiResource_aliased("r");
    BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("h");
    BsiEmployeeYear_aliased employeeYear = new BsiEmployeeYear_aliased("a");
    BsiCourse_aliased course = new BsiCourse_aliased("cou");
    BsiCoursePerson_aliased coursePerson = new BsiCoursePerson_aliased("couper");
    CoreBinds binds = new CoreBinds();
    // Vacation and course hours are scaled to full-time as duration × 100 / part-time: 4 hours at
    // 50 count as 8; part-time 0 gives 0 and a missing part-time counts the hours as they are.
    // Worked hours of the report month itself are 0 here, so W covers earlier months only and
    // report adds the current month. Resource rows count only when a month row exists for their
    // month, because of the inner join.
    QL.ISelectStatementAfterWhere fromW = QL.select(
        QL.as(binds.setEmployeeKey(key.getEmployeeKey()), "employeeKey"),
        QL.as(resource.key, "resourceKey"),
        QL.as(
            QL.multiplyDec(
                QL.caseWhen(projectActivity.typeUid).when(24771L, resource.duration).otherwise(QL.castBigDecimal("0")),
                QL.caseWhen().when(QL.eq(employeeMonth.parttime, QL.castBigDecimal("0")), QL.castBigDecimal("0")).when(QL.isNull(employeeMonth.parttime), QL.castBigDecimal("1")).otherwise(QL.divideDec(QL.castBigDecimal("100"), employeeMonth.parttime))),
            "vacation"
        ),
        QL.as(
            QL.multiplyDec(
                QL.caseWhen(projectActivity.typeUid).when(24772L, resource.duration).otherwise(QL.castBigDecimal("0")),
                QL.caseWhen().when(QL.eq(employeeMonth.parttime, QL.castBigDecimal("0")), QL.castBigDecimal("0")).when(QL.isNull(employeeMonth.parttime), QL.castBigDecimal("1")).otherwise(QL.divideDec(QL.castBigDecimal("100"), employeeMonth.parttime))
            ),
            "course"
        ),
        QL.as(QL.caseWhen(QL.dateTruncMonth(resource.evtWork))
            .when(binds.setDate(key.getMonth()), QL.castBigDecimal("0"))
            .otherwise(resource.duration), "worked"),
        QL.as(QL.castBigDecimal("0"), "planned"),
        QL.as(QL.castBigDecimal("0"), "payOut"),
        QL.as(QL.castBigDecimal("0"), "courseCashUsed")

    ).from(resource.TABLE)
        .joinImplicit(resource.joinActivity, projectActivity.ALIAS)
        .join(employeeMonth.TABLE,
            QL.eq(employeeMonth.employeeKey, resource.employeeKey),
            QL.eq(employeeMonth.month, QL.dateTruncMonth(resource.evtWork)))
        .where(
            QL.eq(resource.employeeKey, binds.setEmployeeKey(key.getEmployeeKey())),
            QL.ge(resource.evtWork, binds.setDate(DateUtility.truncDateToYear(key.getMonth()))),
            QL.lt(resource.evtWork, binds.setDate(DateUtility.addMonths(key.getMonth(), 1))))
        .unionAllSelect(
            QL.as(binds.setEmployeeKey(key.getEmployeeKey()), "employeeKey"),
            QL.as(QL.NULL_KEY, "resourceKey"),
            QL.as(QL.castBigDecimal("0"), "vacation"),
            QL.as(QL.castBigDecimal("0"), "course"),
            QL.as(QL.castBigDecimal("0"), "worked"),
            QL.as(QL.coalesce(employeeMonth.plaWorkHours, "0"), "planned"),
            QL.as(QL.coalesce(employeeMonth.overtimePayoutH, "0"), "payOut"),
            QL.as(QL.castBigDecimal("0"), "courseCashUsed")
        ).from(employeeMonth.TABLE)
        .where(
            QL.eq(employeeMonth.employeeKey, binds.setEmployeeKey(key.getEmployeeKey())),
            QL.ge(employeeMonth.month, binds.setDate(DateUtility.truncDateToYear(key.getMonth()))),
            QL.lt(employeeMonth.month, binds.setDate(key.getMonth())))
        .unionAllSelect(
            QL.as(binds.setEmployeeKey(key.getEmployeeKey()), "employeeKey"),
            QL.as(course.key, "resourceKey"),
            QL.as(QL.castBigDecimal("0"), "vacation"),
            QL.as(QL.castBigDecimal("0"), "course"),
            QL.as(QL.castBigDecimal("0"), "worked"),
            QL.as(QL.castBigDecimal("0"), "planned"),
            QL.as(QL.castBigDecimal("0"), "payOut"),
            QL.as(course.price, "courseCashUsed")
        ).from(coursePerson.TABLE)
        .joinImplicit(coursePerson.joinCourse, course.ALIAS)
        .where(
            QL.eq(coursePerson.personKey, binds.setPersonKey(key.getEmployeeKey().toPersonKey())),
            QL.ge(course.evtStart, binds.setDate(DateUtility.truncDateToYear(key.getMonth()))),
            QL.lt(course.evtStart, binds.setDate(key.getMonth()))
        );
    // The working-day hours parameter converts vacation and course hours into days in the holiday
    // and course-day balances.
    BigDecimal defaultWorkingDays = PARAMETERS.getValue(DefaultWorkingDayParameter.class);
    // The overtime value is the year's starting overtime plus prior worked minus planned minus
    // paid-out hours. Holidays are year holidays minus vacation hours per working day, e.g. 25 −
    // 40 / 8 = 20. Course days are computed the same way from course hours, and the course budget
    // is the year budget minus the prices of attended courses.
    Object[][] docVariablesWork = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("'sMonth'",
            QL.NULL_STRING,
            "'sName'",
            DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person),
            "'sSoll'",
            QL.coalesce(employeeMonth.plaWorkHours, QL.castBigDecimal("0")),
            "'sPayoutTime'",
            QL.coalesce(employeeMonth.overtimePayoutH, QL.castBigDecimal("0")),
            "'sOvertime'",
            QL.plusDec(
                QL.coalesce(employeeYear.overtime, QL.castBigDecimal("0")),
                QL.minusDec(
                    QL.minusDec(
                        QL.coalesce(QL.sum("W.worked"), QL.castBigDecimal("0")),
                        QL.coalesce(QL.sum("W.planned"), QL.castBigDecimal("0"))),
                    QL.coalesce(QL.sum("W.payOut"), QL.castBigDecimal("0")))
            ),
            "'sHolidays'",
            QL.minusDec(
                QL.coalesce(employeeYear.holidays, QL.castBigDecimal("0")),
                QL.divideDec(
                    QL.coalesce(QL.sum("W.vacation"), QL.castBigDecimal("0")),
                    binds.setBigDecimal(defaultWorkingDays))
            ),
            "'salaryTypeUid'",
            employeeMonth.salaryUid,
            "'partTime'",
            QL.coalesce(employeeMonth.parttime, "100"),
            "'timeSheetDeliv'",
            employeeMonth.timeSheetDelivered,
            "'sWorked'",
            QL.NULL_DOUBLE,
            "'sOvertimeMonth'",
            QL.NULL_DOUBLE,
            "'sOvertimeNew'",
            QL.NULL_DOUBLE,
            "'sCourseDays'",
            QL.minusDec(
                employeeYear.courseDays,
                QL.divideDec(
                    QL.coalesce(QL.sum("W.course"), QL.castBigDecimal("0")),
                    binds.setBigDecimal(defaultWorkingDays))
            ),
            "'sCourseBudget'",
            QL.minusDec(
                employeeYear.courseBudget,
                QL.sum("w.courseCashUsed")
            ),
            "'sCommentOvertime'",
            QL.NULL_STRING
        ).from(employeeMonth.TABLE)
            .join(employeeYear.TABLE,
                QL.eq(employeeYear.year, QL.year(employeeMonth.month)),
                QL.eq(employeeYear.employeeKey, employeeMonth.employeeKey)
            )
            .joinImplicit(employeeMonth.joinPerson, person.ALIAS)
            .leftOuterJoin(QL.as(fromW, "W"), QL.eq(employeeMonth.employeeKey, "W.employeeKey"))
            .where(
                QL.eq(employeeMonth.employeeKey, binds.setEmployeeKey(key.getEmployeeKey())),
                QL.eq(employeeMonth.month, binds.setDate(key.getMonth())))
            .groupBy(employeeYear.overtime, employeeYear.holidays, employeeMonth.month, employeeYear.courseBudget, employeeYear.courseDays, person.lastName, person.firstName, employeeMonth.plaWorkHours, employeeMonth.overtimePayoutH, employeeMonth.salaryUid, employeeMonth.parttime, employeeMonth.timeSheetDelivered)

    ))
        .enableRowLevelConstraintForTableAlias(employeeYear.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(projectActivity.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(resource.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(course.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(coursePerson.ALIAS, false)
        .arrayResult();
    // The query leaves the month value null; it is filled here with the month's name and year.
    docVariablesWork[0][1] = DateUtility.format(key.getMonth(), "MMMM yyyy");
    return docVariablesWork;

  }

  /**
   * Submits a month: vetoes when it was already delivered, otherwise sets the delivered flag and
   * the paid-out overtime hours on the managed row. A missing month row is ignored without error.
   */
  @Override
  public void closeMonth(EmployeeMonthKey key, BigDecimal payoutOvertime) throws ProcessingException {
    BsiEmployeeMonth employeeMonth = JPA.get(BsiEmployeeMonth.class, key);
    if (employeeMonth != null) {
      if (employeeMonth.isTimeSheetDelivered()) {
        throw new VetoException(TEXTS.get("TheMonthlyTimesheetHasAlreadyBeenSubmitted5f"));
      }
      employeeMonth.setTimeSheetDelivered(true);
      employeeMonth.setOvertimePayoutH(payoutOvertime);
    }
  }

  /**
   * A null key and a missing year row lead to the same veto; the year comes from the month's
   * calendar year, so any month of year Y looks up the row for the employee and Y.
   */
  protected void checkAnnualDataMissing(EmployeeMonthKey key) throws ProcessingException {
    if (key == null) {
      throw new VetoException(TEXTS.get("ItIsNotPossibleToGenerateTheReportTheYearla3087459"));
    }
    EmployeeYearKey primaryKey = EmployeeYearKey.createEx(key.getEmployeeKey(), new Double(DateUtility.convertDate(key.getMonth()).get(Calendar.YEAR)).longValue());
    if (!JPA.exists(BsiEmployeeYear.class, primaryKey)) {
      throw new VetoException(TEXTS.get("ItIsNotPossibleToGenerateTheReportTheYearla3087459"));
    }
  }

  /**
   * Work entries get the stricter work validation; material, expense and a null type take the
   * non-work path.
   */
  protected void check(ResourceFormData formData) throws ProcessingException {
    if (formData.getResourceType() == ResourceTypeCodeType.WorkCode.UID) {
      doChecksForWork(formData);
    }
    else {
      doChecksForNonWork(formData);
    }
  }

  /**
   * Vetoes edits in a delivered or missing month, on a date outside the activity's start and end,
   * on an entry that already has payment positions, and on a ticket closed before the entry date.
   * The delivered check comes first, so an existing delivered month reports that instead of the
   * missing-month message.
   */
  protected void doChecksForNonWork(ResourceFormData formData) throws ProcessingException {
    Date resourceDateM = DateUtility.truncDateToMonth(formData.getResourceDate().getValue());
    Date resourceDateD = DateUtility.truncDate(formData.getResourceDate().getValue());
    {
      BsiEmployeeMonth employeeMonth = JPA.get(BsiEmployeeMonth.class, EmployeeMonthKey.createEx(formData.getEmployee().getValue(), resourceDateM));
      if (employeeMonth != null && employeeMonth.isTimeSheetDelivered()) {
        throw new VetoException(TEXTS.get("TheMonthlyTimesheetHasAlreadyBeenSubmitted5f"));
      }
      if (employeeMonth == null) {
        throw new VetoException(TEXTS.get("MonthlyWorkAccountMissing"));
      }
    }
    {
      BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, formData.getActivity().getValue());

      if (pa != null) {
        Date date = DateUtility.truncDate(formData.getResourceDate().getValue());
        // A missing start or end is replaced by the entry date itself, so an open bound never
        // vetoes; with no start, an end on day 10 and an entry on day 12, the veto fires.
        Date evtStart = pa.getEvtStart() == null ? date : pa.getEvtStart();
        Date evtEnd = pa.getEvtEnd() == null ? date : pa.getEvtEnd();
        if (evtStart != null && evtEnd != null && (evtStart.after(resourceDateD) || evtEnd.before(resourceDateD))) {
          throw new VetoException(TEXTS.get("ThisDateIsOutsideOfTheStartAndEndDateOfThea126572f"));
        }
      }
    }
    // check payment
    if (BsiPaymentPosition.find(null, formData.getResourceKey()).size() > 0) {
      // Any payment position found for this resource key blocks the change.
      throw new VetoException(TEXTS.get("BearbeitungNichtMoeglichBuchungWurdeBereite4ea1b2"));
    }
    if (formData.getTicket().getValue() != null) {
      // An entry dated after the ticket's end is refused; an entry on the end day itself passes
      // because before is strict.
      BsiTicket ticket = JPA.get(BsiTicket.class, formData.getTicket().getValue());
      if (ticket.getEvtEnd() != null && ticket.getEvtEnd().before(resourceDateD)) {
        throw new VetoException(TEXTS.get("TicketIsClosed"));
      }
    }
  }

  /**
   * Runs the work rules in a fixed order, and the first failure throws a VetoException: month row
   * exists, activity exists and covers the date, month not delivered, no duplicate entry, the cap
   * for vacation-like types, no payment, remaining course days, business not completed, ticket
   * open, at most 24 hours per day.
   */
  protected void doChecksForWork(ResourceFormData formData) throws ProcessingException {
    BigDecimal workingDay = PARAMETERS.getValue(DefaultWorkingDayParameter.class);
    Date resourceDateD = DateUtility.truncDate(formData.getResourceDate().getValue());
    Date resourceDateM = DateUtility.truncDateToMonth(resourceDateD);
    // The year window is [first day of the year, first day of the next year), used by the
    // course-day query.
    Date resourceDateY = DateUtility.truncDateToYear(resourceDateD);
    Date resourceDateY12 = DateUtility.addMonths(resourceDateY, 12);
    ProjectActivityKey activityKey = formData.getActivity().getValue();
    EmployeeKey employeeKey = formData.getEmployee().getValue();

    // check monthly account
    BsiEmployeeMonth month = JPA.get(BsiEmployeeMonth.class, EmployeeMonthKey.createEx(employeeKey, resourceDateM));
    if (month == null) {
      throw new VetoException(TEXTS.get("MonthlyWorkAccountMissing"));
    }
    // check evtStart evtEnd of activity
    BsiProjectActivity activity = JPA.get(BsiProjectActivity.class, activityKey);
    if (activity == null) {
      // A missing activity reports the same message as a date outside the activity's range.
      throw new VetoException(TEXTS.get("ThisDateIsOutsideOfTheStartAndEndDateOfThea126572f"));
    }
    Date evtStart = activity.getEvtStart() == null ? resourceDateD : activity.getEvtStart();
    Date evtEnd = activity.getEvtEnd() == null ? resourceDateD : activity.getEvtEnd();
    if (evtStart != null && evtEnd != null && (evtStart.after(resourceDateD) || evtEnd.before(resourceDateD))) {
      throw new VetoException(TEXTS.get("ThisDateIsOutsideOfTheStartAndEndDateOfThea126572f"));
    }
    // Part-time is stored as a percentage: 80 becomes 0.8, and with a working day of 8 hours the
    // daily limit for vacation-like entries is 6.4; a missing value counts as full-time.
    BigDecimal parttime = month.getParttime() == null ? DECIMAL.ONE : DECIMAL.div(DECIMAL.create(month.getParttime()), DECIMAL.create(100));
    BigDecimal parttimeWorkingDay = DECIMAL.mul(parttime, workingDay);
    if (month.isTimeSheetDelivered()) {
      throw new VetoException(TEXTS.get("TheMonthlyTimesheetHasAlreadyBeenSubmitted5f"));
    }
    // check duplicate work
    CoreBinds binds = new CoreBinds();
    // Counts other entries of type 24172 for the same day, activity, ticket and employee;
    // excluding the form's own key lets store re-save an existing entry without matching itself.
    Long count = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.select(QL.count("1"))
        .from("BsiResource")
        .where(
            QL.eq("evtWork", binds.setDate(resourceDateD)),
            QL.eq("activityKey", binds.setProjectActivityKey(activityKey)),
            QL.eq("ticketKey", binds.setTicketKey(formData.getTicket())),
            QL.eq("employeeKey", binds.setEmployeeKey(employeeKey)),
            QL.eq("typeUid", 24172L),
            QL.ne("key", binds.setResourceKey(formData.getResourceKey()))))).uniqueResult();
    if (count > 0) {
      throw new VetoException(TEXTS.get("AnEntryAlreadyExistsForThisDateAndThisProjd273303a"));
    }
    //check max working day (overworked)
    BsiResource_aliased resource = new BsiResource_aliased("y");
    BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased("a");
    binds = new CoreBinds();
    // Vetoes when a vacation, illness, accident or military-service activity is involved on that
    // day, either among the other entries of type 24172 or as the form's own activity, and the
    // other entries' hours plus the new duration exceed the part-time working day. With 4 hours
    // vacation already booked, 3 new hours and a limit of 6.4, the total 7 is rejected.
    if (binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        QL.select("1")
            .from(QL.select("1")
                .from(resource.TABLE)
                .joinImplicit(resource.joinActivity, projectActivity.ALIAS)
                .where(
                    QL.eq(resource.typeUid, 24172L),
                    QL.eq(resource.employeeKey, binds.setEmployeeKey(employeeKey)),
                    QL.eq(resource.evtWork, binds.setDate(resourceDateD)),
                    QL.ne(resource.key, binds.setResourceKey(formData.getResourceKey())),
                    QL.in(projectActivity.typeUid, binds.setList(ProjectActivityTypeCodeType.VacationCode.UID, ProjectActivityTypeCodeType.IllnessCode.UID, ProjectActivityTypeCodeType.AccidentCode.UID, ProjectActivityTypeCodeType.MilitaryServiceCode.UID))
                )
                .unionSelect("1")
                .from(projectActivity.TABLE)
                .where(
                    QL.eq(projectActivity.key, binds.setProjectActivityKey(activityKey)),
                    QL.in(projectActivity.typeUid, binds.setList(ProjectActivityTypeCodeType.VacationCode.UID, ProjectActivityTypeCodeType.IllnessCode.UID, ProjectActivityTypeCodeType.AccidentCode.UID, ProjectActivityTypeCodeType.MilitaryServiceCode.UID))
                )
            )
            .where(QL.existsInTable(resource.TABLE)
                .where(
                    QL.eq(resource.typeUid, 24172L),
                    QL.eq(resource.employeeKey, binds.setEmployeeKey(employeeKey)),
                    QL.eq(resource.evtWork, binds.setDate(resourceDateD)),
                    QL.ne(resource.key, binds.setResourceKey(formData.getResourceKey()))
                )
                .having(QL.gt(QL.plusDec(QL.coalesce(QL.sum(resource.duration), QL.castDouble("0")), binds.setBigDecimal(formData.getDuration().getValue())), binds.setBigDecimal(parttimeWorkingDay)))
            )
    )).list().size() > 0) {
      // Lists the four type names for the message, joined by commas and the translated "and".
      String names = CoreUtility.getCodeText(ProjectActivityTypeCodeType.VacationCode.UID) + ", "
          + CoreUtility.getCodeText(ProjectActivityTypeCodeType.IllnessCode.UID) + ", "
          + CoreUtility.getCodeText(ProjectActivityTypeCodeType.AccidentCode.UID) + " "
          + TEXTS.get("and") + " "
          + CoreUtility.getCodeText(ProjectActivityTypeCodeType.MilitaryServiceCode.UID);
      throw new VetoException(TEXTS.get("YouCannotRecordMoreThan8HoursADayForUnprod8f929da3", names, NumberUtility.format(parttimeWorkingDay)));
    }
    // check payment
    if (BsiPaymentPosition.find(null, formData.getResourceKey()).size() > 0) {
      throw new VetoException(TEXTS.get("BearbeitungNichtMoeglichBuchungWurdeBereite4ea1b2"));
    }
    // check remaining course days
    if (activity.getTypeUid() == ProjectActivityTypeCodeType.CourseCode.UID) {
      BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased("m");
      BsiEmployeeYear_aliased employeeYear = new BsiEmployeeYear_aliased("ey");
      binds.clear();
      BigDecimal remainingCourseDays = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BigDecimal.class, QL.select(
          QL.minusDec(
              QL.coalesce(employeeYear.courseDays, QL.castBigDecimal("0")),
              QL.coalesce("K.courseDays", QL.castBigDecimal("0"))
          )
      )
          .from(employeeYear.TABLE)
          .leftOuterJoin(
              QL.as(QL.select(
                  QL.as(resource.employeeKey, "employeeKey"),
                  QL.as(QL.divideDec(
                      QL.plusDec(
                          QL.coalesce(QL.sum(QL.multiplyDec(
                              resource.duration, QL.caseWhen().when(
                                  QL.eq(employeeMonth.parttime, QL.castBigDecimal("0")), QL.castBigDecimal("0")).when(
                                  QL.isNull(employeeMonth.parttime), QL.castBigDecimal("1")).otherwise(
                                  QL.divideDec(QL.castBigDecimal("100"), employeeMonth.parttime)))), QL.castBigDecimal("0")),
                          binds.setBigDecimal(DECIMAL.ZERO.compareTo(parttime) == 0 ? DECIMAL.ZERO : DECIMAL.div(formData.getDuration().getValue(), parttime))
                      ),
                      binds.setBigDecimal(workingDay)
                  ), "courseDays")
              ).from(resource.TABLE)
                  .join(employeeMonth.TABLE,
                      QL.eq(QL.dateTruncMonth(resource.evtWork), employeeMonth.month),
                      QL.eq(resource.employeeKey, employeeMonth.employeeKey)
                  )
                  .joinImplicit(resource.joinActivity, projectActivity.ALIAS,
                      QL.eq(projectActivity.typeUid, 24772L)
                  )
                  .where(
                      QL.eq(resource.employeeKey, binds.setEmployeeKey(employeeKey)),
                      QL.ge(resource.evtWork, binds.setDate(resourceDateY)),
                      QL.lt(resource.evtWork, binds.setDate(resourceDateY12)),
                      QL.ne(resource.key, binds.setResourceKey(formData.getResourceKey())),
                      QL.eq(resource.typeUid, 24172L)
                  )
                  .groupBy(
                      resource.employeeKey
                  ),
                  "K"),
              QL.eq(employeeYear.employeeKey, "K.employeeKey")
          )
          .where(
              QL.eq(employeeYear.year, QL.year(binds.setDate(resourceDateY))),
              QL.eq(employeeYear.employeeKey, binds.setEmployeeKey(employeeKey))

          )
      )).uniqueResult();

      // A null result, as when no year row exists, lets the entry through.
      if (remainingCourseDays != null && DECIMAL.lt(remainingCourseDays, DECIMAL.ZERO)) {
        throw new VetoException(TEXTS.get("SieHabenIhreKurstageAufgebrauchtWendenSieS56de318d"));
      }
    }
    // check Status Business
    {
      // Businesses whose status falls into the blue, red or gray report colors count as completed;
      // a null status array becomes an empty list so nothing is blocked by status.
      Uid[] statusUids = BusinessStatusReportColorCodeType.getStatusUidsForColor(BusinessStatusReportColorCodeType.BlueCode.UID, BusinessStatusReportColorCodeType.RedCode.UID, BusinessStatusReportColorCodeType.GrayCode.UID);
      BsiBusiness business = JPA.get(BsiBusiness.class, formData.getBusiness().getValue());
      List<Uid> statusUidsList = statusUids != null ? Arrays.asList(statusUids) : new ArrayList<Uid>();
      if (statusUidsList.contains(business.getStatusUid())) {
        throw new VetoException(TEXTS.get("ThisBusinessHasAlreadyBeenCompleted"));
      }
    }
    // ticket
    if (formData.getTicket().getValue() != null) {
      BsiTicket ticket = JPA.get(BsiTicket.class, formData.getTicket().getValue());
      if (ticket.getEvtEnd() != null && ticket.getEvtEnd().before(resourceDateD)) {
        throw new VetoException(TEXTS.get("TicketIsClosed"));
      }
    }
    // check working hour per business day per employee
    // max 24 hours a day
    {
      // Sums the other entries of type 24172 of the employee on that day; a null sum or duration
      // counts as 0.
      binds.clear();
      final BigDecimal workingHours = binds.applyQueryParameters(
          JPA.createSQL92Query(BigDecimal.class, QL.select(QL.sum("duration")).from("BsiResource").where(
              QL.eq("evtWork", binds.setDate(resourceDateD)),
              QL.eq("employeeKey", binds.setEmployeeKey(employeeKey)),
              QL.eq("typeUid", 24172L),
              QL.ne("key", binds.setResourceKey(formData.getResourceKey()))))
      )
          .uniqueResult();
      // compareTo returns 1 only when the sum is greater than 24, so exactly 24 hours is allowed:
      // 20 booked plus 4 new passes, plus 4.5 is vetoed.
      if (DECIMAL.add(NumberUtility.nvl(workingHours, DECIMAL.ZERO), NumberUtility.nvl(formData.getDuration().getValue(), DECIMAL.ZERO)).compareTo(DECIMAL.create(24)) >= 1) {
        throw new VetoException(TEXTS.get("YouCanNotBookMoreThan24Hours"));
      }
    }
  }

}
