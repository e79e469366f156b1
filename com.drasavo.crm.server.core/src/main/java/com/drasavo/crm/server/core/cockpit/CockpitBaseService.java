/*
 * Builds the cockpit data for the session's user: reminder rows for a work list and for a single
 * day, calendar items for several entity kinds, and chart and table data from the data-warehouse
 * services. Each getSql4* method appends one union select to a QL statement and registers its bind
 * values in the given CoreBinds, which must then be applied to the query built from that same
 * statement. The forCalendar flag picks an eight-column calendar layout or a twelve-column
 * reminder layout, and forDate picks a date-range filter or an open-and-due-soon filter.
 * fetchSqlData runs the enabled queries and merges their rows, and fillTable turns them into HTML
 * table rows.
 */
package com.drasavo.crm.server.core.cockpit;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.relation.BsiRelation_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.shared.core.Activator;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.cockpit.AbstractReminderTableData;
import com.drasavo.crm.shared.core.cockpit.CockpitFormData;
import com.drasavo.crm.shared.core.cockpit.CockpitReminderCodeType;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.option.IOptionObjectFacade;
import com.drasavo.crm.shared.core.common.option.IOptionProcessService;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCode;
import com.drasavo.crm.shared.core.configuration.country.IPublicHolidayCalendarProcessService;
import com.drasavo.crm.shared.core.configuration.parameter.IPartitionedParameterService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.dwh.DwhDataRangeCodeType;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.dwh.DwhKeyIndexLookupCall;
import com.drasavo.crm.shared.core.dwh.DwhRow;
import com.drasavo.crm.shared.core.dwh.DwhTimeRange;
import com.drasavo.crm.shared.core.dwh.DwhUtility;
import com.drasavo.crm.shared.core.dwh.DwhValue;
import com.drasavo.crm.shared.core.dwh.IDwhDataService;
import com.drasavo.crm.shared.core.dwh.IDwhScoringService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterSelect;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.calendar.CalendarAppointment;
import org.eclipse.scout.rt.shared.services.common.calendar.CalendarTask;
import org.eclipse.scout.rt.shared.services.common.calendar.HolidayCalendarItemParser;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.ui.UiDeviceType;
import org.eclipse.scout.rt.shared.ui.UiLayer;
import org.eclipse.scout.rt.shared.ui.UserAgent;
import org.eclipse.scout.rt.shared.ui.UserAgentUtility;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no instance state, only static alias constants, so each public method works from the
 * current session, the option data and the services it looks up on every call.
 */
public class CockpitBaseService extends AbstractService implements ICockpitBaseService {

  /**
   * Template for one reminder cell: fillTable replaces #head# with a style block that colors
   * links, #color# with the optional highlight style of the first table, #row1# with the linked
   * headline and #row2# with the encoded detail text.
   */
  private static final String REMINDER_TABLE_HTML = "<html>#head#<body>" +
      "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"#color#margin-left:5px;margin-right:5px;margin-top:5px;margin-bottom:0px;\"><tr><td>#row1#</td></tr></table>" +
      "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-left:5px;margin-right:5px;margin-top:2px;margin-bottom:5px;\"><tr><td style=\"margin-left:10px;\">#row2#</td></tr></table>" +
      "</body></html>";

  /*---------------------------------------------- Aliases ----------------------------------------------*/
  protected static final BsiCompany_aliased COMPANY = new BsiCompany_aliased("C");
  /**
   * PERSON2 (alias K) is the contact joined in the communication, ticket, case and task queries
   * and the queried table itself in the birthday query; its displayName, firstName and lastName
   * feed the name columns that fillTable reads.
   */
  protected static final BsiPerson_aliased PERSON2 = new BsiPerson_aliased("K");
  /**
   * PERSON1 (alias P) is the customer person of a business, used only in the payment query.
   */
  protected static final BsiPerson_aliased PERSON1 = new BsiPerson_aliased("P");
  /**
   * PERSON_ADVISOR and the two PERSON_RELATION aliases appear only in the birthday subquery that
   * collects persons advised by, or related to, the current user.
   */
  protected static final BsiPersonAdvisor_aliased PERSON_ADVISOR = new BsiPersonAdvisor_aliased("PA");
  protected static final BsiPersonRelation_aliased PERSON_RELATION1 = new BsiPersonRelation_aliased("PR");
  protected static final BsiPersonRelation_aliased PERSON_RELATION2 = new BsiPersonRelation_aliased("PR2");
  protected static final BsiRelation_aliased RELATION = new BsiRelation_aliased("R");
  protected static final BsiCommunicationPerson_aliased COMMUNICATION_PERSON = new BsiCommunicationPerson_aliased("VP");
  protected static final BsiCommunication_aliased COMMUNICATION = new BsiCommunication_aliased("V");
  protected static final BsiBusiness_aliased BUSINESS = new BsiBusiness_aliased("B");
  protected static final BsiTicket_aliased TICKET = new BsiTicket_aliased("T");
  /**
   * COMPANY2 and PERSON3 are the customer company and customer person of a business in the ticket
   * and business queries, separate from COMPANY and PERSON1 used by the task, communication and
   * payment queries.
   */
  protected static final BsiCompany_aliased COMPANY2 = new BsiCompany_aliased("CC");
  protected static final BsiPerson_aliased PERSON3 = new BsiPerson_aliased("CP");
  protected static final BsiPayment_aliased PAYMENT = new BsiPayment_aliased("Y");
  protected static final BsiCaseStep_aliased CASE_STEP = new BsiCaseStep_aliased("GS");
  protected static final BsiCase_aliased CASE = new BsiCase_aliased("G");
  /**
   * TASK and TICKET both use alias T; here they are only ever used in separate statements, so
   * putting both into one select would need a different alias.
   */
  protected static final BsiTask_aliased TASK = new BsiTask_aliased("T");

  /*---------------------------------------------- SQL Aliases ----------------------------------------------*/
  protected static final String ALIAS_B_LOCAL = "B";
  protected static final String COL_PERSON_KEY = "personKey";
  /**
   * Column alias given to the date expression built by getBirthdateForColumn.
   */
  protected static final String COL_CURRENT_BIRTHDAY = "currentBirthday";

  /**
   * Fills the work list: a null date makes fillTable apply the open, due-within-a-week filters and
   * sort by status first. The table is marked as set so its rows are sent back; unlike
   * loadReminderTable it does not clear existing rows before adding.
   */
  @Override
  public AbstractReminderTableData loadWorkTable(AbstractFormData formData) throws ProcessingException {
    CockpitFormData formData0 = (CockpitFormData) formData;
    formData0.getWorkTable().setValueSet(true);
    fillTable(null, formData0.getWorkTable());
    return formData0.getWorkTable();
  }

  @Override
  public AbstractReminderTableData loadReminderTable(Date date, AbstractFormData formData) throws ProcessingException {
    CockpitFormData formData0 = (CockpitFormData) formData;
    // Without a date the reminder table comes back as it was, neither cleared nor marked as set.
    if (date == null) {
      return formData0.getReminderTable();
    }
    formData0.getReminderTable().setValueSet(true);
    // Clearing first keeps rows of a previously loaded day from mixing with the newly requested
    // day's rows.
    formData0.getReminderTable().clearRows();
    fillTable(date, formData0.getReminderTable());
    return formData0.getReminderTable();
  }

  /**
   * Returns the user's communications that overlap the range as appointments. Channel and source
   * restrictions come from the cached option data, the same ones fetchSqlData applies to
   * communication reminders, and each row of the eight-column calendar layout becomes one
   * CalendarAppointment.
   */
  @Override
  public ICalendarItem[] getCalendarCommunicationItems(Date minDate, Date maxDate) throws ProcessingException {
    CoreBinds _binds = new CoreBinds();
    IOptionObjectFacade options = DomainRegistry.newObjectFacade(IOptionObjectFacade.class, SERVICES.getService(IOptionProcessService.class).getCachedData());
    ISelectStatement sql = QL.emptySelect();
    // Both flags true: calendar column layout together with the date-range filter of
    // getSql4Communication.
    getSql4Communication(sql, true, true, options.getCockpitChannels(), options.getCockpitSources(), minDate, maxDate, _binds);
    Object[][] data = _binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql.toString())).list().toArray(new Object[0][]);
    // The result has exactly one item per row, so a range with no matches gives an empty array.
    ICalendarItem[] result = new ICalendarItem[data.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = new CalendarAppointment(data[i]);
    }
    return result;
  }

  /**
   * Invoices of businesses whose business manager key matches the session's person key and whose
   * invoice date lies in the range, each becoming a CalendarTask; in getSql4Payment this calendar
   * variant is the one ordered by its title column.
   */
  @Override
  public ICalendarItem[] getCalendarPaymentItems(Date minDate, Date maxDate) throws ProcessingException {
    CoreBinds _binds = new CoreBinds();
    ISelectStatement sql = QL.emptySelect();
    getSql4Payment(sql, true, true, minDate, maxDate, _binds);
    Object[][] data = _binds.applyQueryParameters(JPA.createSQL92Query(Object[][].class, sql.toString())).list().toArray(new Object[0][]);
    ICalendarItem[] result = new ICalendarItem[data.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = new CalendarTask(data[i]);
    }
    return result;
  }

  /**
   * Businesses whose sales manager is the user and whose follow-up date lies in the range; in the
   * calendar layout they all share one color.
   */
  @Override
  public ICalendarItem[] getCalendarBusinessItems(Date minDate, Date maxDate) throws ProcessingException {
    // Execute query
    CoreBinds _binds = new CoreBinds();
    ISelectStatement sql = QL.emptySelect();
    getSql4Business(sql, true, true, minDate, maxDate, _binds);
    Object[][] data = _binds.applyQueryParameters(JPA.createSQL92Query(Object[][].class, sql.toString())).list().toArray(new Object[0][]);
    ICalendarItem[] result = new ICalendarItem[data.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = new CalendarTask(data[i]);
    }
    return result;
  }

  /**
   * Tasks the user is responsible for that are planned within the range; the color column differs
   * between tasks without evtEnd and ended ones.
   */
  @Override
  public ICalendarItem[] getCalendarTaskItems(Date minDate, Date maxDate) throws ProcessingException {
    // Execute query
    CoreBinds _binds = new CoreBinds();
    ISelectStatement sql = QL.emptySelect();
    getSql4Task(sql, true, true, minDate, maxDate, _binds);
    Object[][] data = _binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql.toString())).list().toArray(new Object[0][]);
    ICalendarItem[] result = new ICalendarItem[data.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = new CalendarTask(data[i]);
    }
    return result;
  }

  /**
   * Cases whose current step belongs to the user, placed on the day of the reminder, overdue or
   * escalation date chosen in getSql4Case.
   */
  @Override
  public ICalendarItem[] getCalendarCaseItems(Date minDate, Date maxDate) throws ProcessingException {
    // Execute query
    CoreBinds _binds = new CoreBinds();
    ISelectStatement sql = QL.emptySelect();
    getSql4Case(sql, true, true, minDate, maxDate, _binds);
    Object[][] data = _binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql.toString())).list().toArray(new Object[0][]);
    ICalendarItem[] result = new ICalendarItem[data.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = new CalendarTask(data[i]);
    }
    return result;
  }

  /**
   * Tickets the user is responsible for whose current phase started within the range, placed on
   * that phase start day.
   */
  @Override
  public ICalendarItem[] getCalendarTicketItems(Date minDate, Date maxDate) throws ProcessingException {
    // Execute query
    CoreBinds _binds = new CoreBinds();
    ISelectStatement sql = QL.emptySelect();
    getSql4Ticket(sql, true, true, minDate, maxDate, _binds);
    Object[][] data = _binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql.toString())).list().toArray(new Object[0][]);
    ICalendarItem[] result = new ICalendarItem[data.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = new CalendarTask(data[i]);
    }
    return result;
  }

  /**
   * Birthdays, moved into the requested range by bsiutl_.getBirthDateInRange, of persons the user
   * advises or shares a relation with; the user's own birthday is excluded.
   */
  @Override
  public ICalendarItem[] getCalendarBirthdayItems(Date minDate, Date maxDate) throws ProcessingException {
    // Execute query
    CoreBinds _binds = new CoreBinds();
    ISelectStatement sql = QL.emptySelect();
    getSql4Birthday(sql, true, true, minDate, maxDate, _binds);
    Object[][] data = _binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql.toString())).list().toArray(new Object[0][]);
    ICalendarItem[] result = new ICalendarItem[data.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = new CalendarTask(data[i]);
    }
    return result;
  }

  /**
   * Runs one query per reminder kind enabled in entities, each with its own CoreBinds because
   * binds are registered while its statement is built, and merges all rows. Every work layout has
   * the same twelve columns: key, type, subject, company, first name, last name, business, flag,
   * person key, company key, due date, status. With a date, minDate and maxDate are both that
   * date, so the range filters select a single day; with null, forDate is false and the open,
   * due-soon filters apply instead.
   */
  protected Object[][] fetchSqlData(Date date, IOptionObjectFacade options, Uid[] entities) throws ProcessingException {
    Date minDate = date, maxDate = date;
    List<Object[]> list = new ArrayList<Object[]>();
    // task reminders
    if (showReminder(entities, CockpitReminderCodeType.TaskCode.UID)) {
      CoreBinds _binds = new CoreBinds();
      ISelectStatement sql = QL.emptySelect();
      // forCalendar is false, so every query here uses the twelve-column layout; forDate only
      // follows whether a day was requested.
      getSql4Task(sql, false, date != null, minDate, maxDate, _binds);
      // A getSql4* override may leave the statement empty; then no query runs for that kind.
      if (!sql.isEmpty()) {
        list.addAll(_binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list());
      }
    }
    // business reminders
    if (showReminder(entities, CockpitReminderCodeType.BusinessCode.UID)) {
      CoreBinds _binds = new CoreBinds();
      ISelectStatement sql = QL.emptySelect();
      getSql4Business(sql, false, date != null, minDate, maxDate, _binds);
      if (!sql.isEmpty()) {
        list.addAll(_binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list());
      }
    }
    // case reminder
    if (showReminder(entities, CockpitReminderCodeType.CaseCode.UID)) {
      CoreBinds _binds = new CoreBinds();
      ISelectStatement sql = QL.emptySelect();
      getSql4Case(sql, false, date != null, minDate, maxDate, _binds);
      if (!sql.isEmpty()) {
        list.addAll(_binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list());
      }
    }
    // payment reminders
    if (showReminder(entities, CockpitReminderCodeType.InvoiceCode.UID)) {
      CoreBinds _binds = new CoreBinds();
      ISelectStatement sql = QL.emptySelect();
      getSql4Payment(sql, false, date != null, minDate, maxDate, _binds);
      if (!sql.isEmpty()) {
        list.addAll(_binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list());
      }
    }
    // birthday reminders
    if (showReminder(entities, CockpitReminderCodeType.BirthdayCode.UID)) {
      CoreBinds _binds = new CoreBinds();
      ISelectStatement sql = QL.emptySelect();
      getSql4Birthday(sql, false, date != null, minDate, maxDate, _binds);
      if (!sql.isEmpty()) {
        list.addAll(_binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list());
      }
    }
    // ticket reminders
    if (showReminder(entities, CockpitReminderCodeType.TicketCode.UID)) {
      CoreBinds _binds = new CoreBinds();
      ISelectStatement sql = QL.emptySelect();
      getSql4Ticket(sql, false, date != null, minDate, maxDate, _binds);
      if (!sql.isEmpty()) {
        list.addAll(_binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list());
      }
    }
    // communication reminder
    if (showReminder(entities, CockpitReminderCodeType.CommunicationCode.UID)) {
      CoreBinds _binds = new CoreBinds();
      ISelectStatement sql = QL.emptySelect();
      getSql4Communication(sql, false, date != null, options.getCockpitChannels(), options.getCockpitSources(), minDate, maxDate, _binds);
      if (!sql.isEmpty()) {
        list.addAll(_binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list());
      }
    }
    // No enabled kind or no matching row gives an empty matrix, which fillTable can still extend
    // with holiday rows.
    if (list.isEmpty()) {
      return new Object[0][0];
    }
    Object[][] data = list.toArray(new Object[0][]);
    // The work list sorts by status uid, then subject, then company; a single day's list by
    // subject and then company only. The numbers are column indexes of the twelve-column layout.
    if (date == null) {
      MatrixUtility.sort(AbstractCoreServerSession.get().getLocale(), data, new int[]{11, 2, 3});
    }
    else {
      MatrixUtility.sort(AbstractCoreServerSession.get().getLocale(), data, new int[]{2, 3});
    }
    return data;
  }

  /**
   * Loads the option data, collects reminder rows, appends public holidays when that kind is
   * enabled, and adds one table row per matrix row with HTML built from REMINDER_TABLE_HTML. The
   * date argument switches both the query filters and the rendering: with a date every qualifying
   * row is highlighted, without one only rows due before today are, and each detail line then
   * starts with its due date.
   */
  protected void fillTable(Date date, AbstractReminderTableData table) throws ProcessingException {
    IOptionObjectFacade options = DomainRegistry.newObjectFacade(IOptionObjectFacade.class, SERVICES.getService(IOptionProcessService.class).getCachedData());
    Uid[] entities = options.getCockpitEntities();
    // Midnight of the current day, used to flag overdue rows and as the holiday day when no date
    // is given.
    Date today = DateUtility.truncDate(new Date());
    UserAgent _userAgent = UserAgentUtility.getCurrentUserAgent();
    Object[][] data = fetchSqlData(date, options, entities);
    // Holidays are added after fetchSqlData has sorted its rows, so that sort does not place them.
    if (showReminder(entities, CockpitReminderCodeType.PublicHolidayCode.UID)) {
      data = fillObjectMatrixWithHolidayData(data, DateUtility.nvl(date, today));
    }
    // Column positions match the select lists of the getSql4* work layouts and of the holiday
    // rows. The type picks one of the branches below; a type none of them handles leaves both
    // texts empty, yet the row is still added.
    for (Object[] row : data) {
      IDomainKey id = (IDomainKey) row[0];
      Long type = TypeCastUtility.castValue(row[1], Long.class);
      String subject = TypeCastUtility.castValue(row[2], String.class);
      String company = TypeCastUtility.castValue(row[3], String.class);
      String contactFirstName = TypeCastUtility.castValue(row[4], String.class);
      String contactLastName = TypeCastUtility.castValue(row[5], String.class);
      String business = TypeCastUtility.castValue(row[6], String.class);
      Boolean isMarked = TypeCastUtility.castValue(row[7], Boolean.class);
      PersonKey personKey = (PersonKey) row[8];
      CompanyKey companyKey = (CompanyKey) row[9];
      Date due = TypeCastUtility.castValue(row[10], Date.class);
      Uid statusUid = (Uid) row[11];
      String displayText1 = "";
      String displayText2 = "";
      String color = "";
      // Communication
      if (type.longValue() == 112217L) {
        if (contactFirstName == null && contactLastName == null && company == null) {
          displayText1 = DomainUtility.createHtmlLink(id, TEXTS.get("Communication"));
        }
        else {
          displayText1 = StringUtility.concatenateTokens(DomainUtility.createHtmlLink(id, TEXTS.get("Communication")),
              " ", TEXTS.get("With"), " ", (personKey == null ? null : DomainUtility.createHtmlLink(personKey, StringUtility.concatenateTokens(contactFirstName, " ", contactLastName))), " ",
              (companyKey == null ? null : (personKey == null ? DomainUtility.createHtmlLink(companyKey, company) : "(" + DomainUtility.createHtmlLink(companyKey, company) + ")")));
        }
        displayText2 = subject;
        // Highlighted when the status is not the DoneCode uid and either a single day is shown or
        // the start date lies before today.
        if (statusUid != CommunicationStatusCodeType.DoneCode.UID && (date != null || CompareUtility.compareTo(due, today) < 0)) {
          color = "color:#FF3700;";
        }
      }
      // Task
      else if (type.longValue() == 112202L) {
        if (contactFirstName == null && contactLastName == null && company == null) {
          displayText1 = DomainUtility.createHtmlLink(id, TEXTS.get("Task"));
        }
        else {
          displayText1 = StringUtility.concatenateTokens(DomainUtility.createHtmlLink(id, TEXTS.get("Task")),
              " ", TEXTS.get("For"), " ", (personKey == null ? null : DomainUtility.createHtmlLink(personKey, StringUtility.concatenateTokens(contactFirstName, " ", contactLastName))), " ",
              (companyKey == null ? null : (personKey == null ? DomainUtility.createHtmlLink(companyKey, company) : "(" + DomainUtility.createHtmlLink(companyKey, company) + ")")));
        }
        displayText2 = subject;
        if (BooleanUtility.nvl(isMarked) && (date != null || CompareUtility.compareTo(due, today) < 0)) {
          color = "color:#FF3700;";
        }
      }
      // Business
      else if (type.longValue() == 112209L) {
        IDependentCode statusCode = CODES.getCodeType(BusinessStatusCodeType.class).getCode(statusUid);
        displayText1 = TEXTS.get("CockpitBusinessAt", DomainUtility.createHtmlLink(id, statusCode == null ? null : statusCode.getText()), DomainUtility.createHtmlLink(companyKey, company));
        displayText2 = business;
        if (date != null || CompareUtility.compareTo(due, today) < 0) {
          color = "color:#FF3700;";
        }
      }
      // Case
      else if (type.longValue() == 112216L) {
        if (contactFirstName == null && contactLastName == null) {
          displayText1 = DomainUtility.createHtmlLink(id, TEXTS.get("Case"));
        }
        else {
          displayText1 = StringUtility.concatenateTokens(DomainUtility.createHtmlLink(id, TEXTS.get("Case")),
              " ", TEXTS.get("For"), " ", (personKey == null ? null : DomainUtility.createHtmlLink(personKey, StringUtility.concatenateTokens(contactFirstName, " ", contactLastName))));
        }
        displayText2 = subject;
        if (BooleanUtility.nvl(isMarked) && (date != null || CompareUtility.compareTo(due, today) < 0)) {
          color = "color:#FF3700;";
        }
      }
      // Invoice
      else if (type.longValue() == 112205L) {
        if (contactFirstName == null && contactLastName == null && company == null) {
          displayText1 = DomainUtility.createHtmlLink(id, TEXTS.get("Invoice"));
        }
        else {
          displayText1 = StringUtility.concatenateTokens(DomainUtility.createHtmlLink(id, TEXTS.get("Invoice")), " ",
              TEXTS.get("For"), " ", (companyKey == null ? null : DomainUtility.createHtmlLink(companyKey, company)), " ", (personKey == null ? null : DomainUtility.createHtmlLink(personKey, company)));
        }
        displayText2 = subject;
        if (BooleanUtility.nvl(isMarked) && (date != null || CompareUtility.compareTo(due, today) < 0)) {
          color = "color:#FF3700;";
        }
      }
      // Birthday
      else if (type.longValue() == 114490L) {
        if (contactFirstName == null && contactLastName == null) {
          displayText1 = DomainUtility.createHtmlLink(id, TEXTS.get("Task"));
        }
        else {
          displayText1 = StringUtility.concatenateTokens(TEXTS.get("Birthday"), " ", TEXTS.get("OcrEditorOfX"), " ",
              (personKey == null ? null : DomainUtility.createHtmlLink(personKey, subject)));
        }
        displayText2 = "";
        if (date != null || CompareUtility.compareTo(due, today) < 0) {
          color = "color:#FF3700;";
        }
      }
      // Ticket
      else if (type.longValue() == 112204L) {
        if (contactFirstName == null && contactLastName == null && company == null) {
          displayText1 = DomainUtility.createHtmlLink(id, TEXTS.get("Ticket"));
        }
        else {
          displayText1 = StringUtility.concatenateTokens(DomainUtility.createHtmlLink(id, TEXTS.get("Ticket")), " ",
              TEXTS.get("OcrEditorOfX"), " ", (personKey == null ? null : DomainUtility.createHtmlLink(personKey, StringUtility.concatenateTokens(contactFirstName, " ", contactLastName))), " ",
              (companyKey == null ? null : (personKey == null ? DomainUtility.createHtmlLink(companyKey, company) : TEXTS.get("For") + " " + DomainUtility.createHtmlLink(companyKey, company))));
        }
        displayText2 = subject;
        if (BooleanUtility.nvl(isMarked) && (date != null || CompareUtility.compareTo(due, today) < 0)) {
          color = "color:#FF3700;";
        }
      }
      // Public Holiday
      else if (type.longValue() == 114493L) {
        displayText1 = StringUtility.htmlEncode(subject);
      }
      // Only the detail text is encoded; displayText1 holds generated links and has to stay raw
      // HTML.
      displayText2 = StringUtility.htmlEncode(displayText2);
      if (date == null) {
        // In the work list the due date is prefixed, so a task shows '<formatted due date>
        // <subject>'.
        displayText2 = StringUtility.concatenateTokens(DateUtility.formatDate(due), " ", displayText2);
      }
      // For the RAP UI on non-desktop devices the detail line is kept on one line; this runs after
      // the date prefix, so the space after the date also becomes non-breaking.
      if (UiLayer.RAP.equals(_userAgent.getUiLayer()) && !UiDeviceType.DESKTOP.equals(_userAgent.getUiDeviceType())) {
        displayText2 = replaceBreakingChars(displayText2);
      }
      String html = REMINDER_TABLE_HTML;
      // Links take the highlight color when one is set and a fixed default color otherwise, so
      // link text matches the row's state.
      html = html.replace("#head#", "<head><style>a{" + (color.length() == 0 ? "color:#78A8CC" : color) + ";}</style></head>");
      html = html.replace("#color#", color);
      html = html.replace("#row1#", displayText1);
      html = html.replace("#row2#", displayText2 == null ? "" : displayText2);
      // Sort gets the due date and Subject the full HTML; holiday rows end up with null key,
      // person key and company key.
      AbstractReminderTableData.AbstractReminderTableRowData reminderRow = table.addRow();
      reminderRow.setKey(id);
      reminderRow.setPersonKey(personKey);
      reminderRow.setCompanyKey(companyKey);
      reminderRow.setSort(due);
      reminderRow.setType(type);
      reminderRow.setSubject(html);
    }
  }

  /**
   * Turns every whitespace character into a non-breaking space (&#160;) and every hyphen into a
   * non-breaking hyphen (&#8209;), so the browser never wraps the text. Example: "Call back -
   * Monday" becomes "Call&#160;back&#160;&#8209;&#160;Monday".
   */
  protected String replaceBreakingChars(String text) {
    text = text.replaceAll("\\s", "&#160;");
    text = text.replaceAll("-", "&#8209;");
    return text;
  }

  /**
   * Parses the holiday calendar for the locale's country and appends one twelve-column row per
   * holiday in the given day. Type 114493 is the holiday code fillTable checks; it is stored as an
   * Integer and cast to Long there. Only key, type, subject and due date are set, all other
   * columns stay null.
   */
  protected Object[][] fillObjectMatrixWithHolidayData(Object[][] objectMatrix, Date date) throws ProcessingException {
    Date dateFrom = date;
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    // The window ends 23h59m59s after date; with a date at 00:00 of a day it covers that whole day
    // up to 23:59:59.
    cal.add(Calendar.HOUR, 23);
    cal.add(Calendar.MINUTE, 59);
    cal.add(Calendar.SECOND, 59);
    Date dateTo = cal.getTime();
    // An empty country in the thread's locale falls back to the default country ISO code from the
    // partitioned parameters.
    String isoCountryCode = LocaleThreadLocal.get().getCountry();
    if (StringUtility.isNullOrEmpty(isoCountryCode)) {
      IPartitionedParameterService partitionedParameterService = SERVICES.getService(IPartitionedParameterService.class);
      isoCountryCode = partitionedParameterService.getDefaultCountryISOCode();
    }
    IPublicHolidayCalendarProcessService holidayService = SERVICES.getService(IPublicHolidayCalendarProcessService.class);
    RemoteFile rf = holidayService.getHolidayFileForISOCountryCode(isoCountryCode);
    HolidayCalendarItemParser holidayCalendarItemParser;
    // A holiday file stored for the country is preferred; without content the bundled holidays.xml
    // resource is parsed instead. Read errors of the stored file are rethrown as
    // ProcessingException.
    if (rf.hasContent()) {
      try {
        holidayCalendarItemParser = new HolidayCalendarItemParser(rf.getDecompressedInputStream(), rf.getName());
      }
      catch (IOException e) {
        throw new ProcessingException("Exception occured while creating HolidayCalendarItemParser", e);
      }
    }
    else {
      holidayCalendarItemParser = new HolidayCalendarItemParser(Activator.getDefault().getBundle().getResource("/resources/calendar/holidays.xml"));
    }
    ICalendarItem[] items = holidayCalendarItemParser.getItems(LocaleThreadLocal.get(), dateFrom, dateTo);
    List<Object[]> holidayCalendarMatrix = new ArrayList<Object[]>();
    for (ICalendarItem item : items) {
      Object[] objectMatrixRow = new Object[12];
      objectMatrixRow[0] = null;
      objectMatrixRow[1] = 114493;
      objectMatrixRow[2] = item.getSubject();
      objectMatrixRow[10] = date;
      holidayCalendarMatrix.add(objectMatrixRow);
    }
    // Appends the holiday rows to the given matrix, which may be empty.
    Object[][] resultObjectMatrix = MatrixUtility.union(new Object[]{
        objectMatrix,
        holidayCalendarMatrix.toArray(new Object[0])});
    return resultObjectMatrix;
  }

  /**
   * Adds the communication select. The user must be listed as a participant via
   * COMMUNICATION_PERSON with a role other than 336474, and channel and origin are restricted only
   * when their arrays are non-null. The type literal 112217 in the work layout is the value
   * fillTable switches on.
   */
  protected void getSql4Communication(ISelectStatement sqlStement, boolean forCalendar, boolean forDate, Uid[] channelUids, Uid[] originUids, Date minDate, Date maxDate, CoreBinds _binds) {
    ISelectStatementAfterSelect unionSelect;
    if (forCalendar) {
      // Calendar layout: key, person key, start, end defaulting to one hour after start, a null
      // date, title, detail text and a color string chosen by whether statusUid is 3513. A newline
      // precedes the person only when the communication has a company, and precedes the business
      // unless both company and person keys are null.
      unionSelect = sqlStement.unionSelect(
          QL.as(COMMUNICATION.key, "vKey"),
          QL.as(COMMUNICATION.personKey, "vPersonKey"),
          QL.as(COMMUNICATION.evtStart, "vEvtStart"),
          QL.as(QL.coalesce(COMMUNICATION.evtEnd, QL.addHours(COMMUNICATION.evtStart, 1)), "vEvtEnd"),
          QL.as(QL.NULL_DATE, "nullDate"),
          QL.as(COMMUNICATION.displayName, "vCodeName"),
          QL.as(_binds.printf("%s%s%s%s",
              QL.caseWhen().when(QL.isNull(COMPANY.displayName), QL.NULL_STRING).otherwise(_binds.printf("%s", COMPANY.displayName)),
              QL.caseWhen().when(QL.isNull(PERSON2.displayName), QL.NULL_STRING).otherwise(_binds.printf("%s%s", QL.caseWhen(COMMUNICATION.companyKey).when(QL.NULL_KEY, QL.NULL_STRING).otherwise(_binds.setString("\n")), PERSON2.displayName)),
              QL.caseWhen().when(QL.isNull(BUSINESS.displayName), _binds.printf("")).otherwise(_binds.printf("%s%s", QL.caseWhen().when(QL.and(QL.eq(COMMUNICATION.companyKey, QL.NULL_KEY), QL.eq(COMMUNICATION.personKey, QL.NULL_KEY)), QL.NULL_STRING).otherwise(_binds.setString("\n")), BUSINESS.displayName)),
              QL.unlessEmptyString(COMMUNICATION.location, _binds.printf("\n%s", COMMUNICATION.location))
              ), "kDisplayName"),
          QL.as(QL.caseWhen(COMMUNICATION.statusUid).when(3513L, QL.castString(_binds.setString("ABD4AE"))).otherwise(QL.castString(_binds.setString("FFBEAC"))), "vStatusUid"));
    }
    else {
      // Work layout in fillTable's column order; the flag column is a null long, so fillTable
      // decides highlighting from the status in the last column, and the due date is evtStart.
      unionSelect = sqlStement.unionSelect(
          QL.as(COMMUNICATION.key, "vKey"),
          QL.as("112217", "communicationId"),
          QL.as(COMMUNICATION.displayName, "vCodeName"),
          QL.as(COMPANY.displayName, "cCodeName"),
          QL.as(PERSON2.firstName, "kFirstName"),
          QL.as(PERSON2.lastName, "kLastName"),
          QL.as(BUSINESS.displayName, "bCodeName"),
          QL.as(QL.NULL_LONG, "vDue"),
          QL.as(COMMUNICATION.personKey, "vPersonKey"),
          QL.as(COMMUNICATION.companyKey, "vCompanyKey"),
          QL.as(COMMUNICATION.evtStart, "vEvtStart"),
          QL.as(COMMUNICATION.statusUid, "vStatusUid")
          );
    }
    // Starts from the participant rows, so a communication is returned once per participant row of
    // the user; person, company and business are optional outer joins.
    unionSelect.from(COMMUNICATION_PERSON.TABLE)
        .joinImplicit(COMMUNICATION_PERSON.joinCommunication, COMMUNICATION.ALIAS)
        .leftOuterJoinImplicit(COMMUNICATION.joinPerson, PERSON2.ALIAS, QL.ne(PERSON2.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(COMMUNICATION.joinCompany, COMPANY.ALIAS, QL.ne(COMPANY.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(COMMUNICATION.joinBusiness, BUSINESS.ALIAS, QL.ne(BUSINESS.key, QL.NULL_KEY))
        .where(
            QL.eq(COMMUNICATION_PERSON.personKey, _binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
            QL.ne(COMMUNICATION_PERSON.roleUid, 336474L),
            channelUids == null ? null : QL.in(COMMUNICATION.channelUid, _binds.setList(channelUids)),
            originUids == null ? null : QL.in(COMMUNICATION.originUid, _binds.setList(originUids)),
            (!forCalendar && !forDate ?
                QL.and(
                    QL.ne(COMMUNICATION.statusUid, 3513L),
                    QL.lt(QL.addDays(COMMUNICATION.evtStart, -7), QL.dateTruncDay(QL.currentTimestamp()))) :
                QL.and(
                    QL.ge(QL.coalesce(COMMUNICATION.evtEnd, COMMUNICATION.evtStart), QL.dateTruncDay(_binds.setDate(minDate))),
                    QL.lt(QL.addDays(COMMUNICATION.evtStart, -1), _binds.setDate(DateUtility.truncDate(maxDate))))));
  }

  /**
   * Adds the ticket select for tickets whose responsible person is the user. The calendar layout
   * puts a ticket on the day its phase started, with reporter and business name as detail text and
   * a color chosen by whether evtEnd is set.
   */
  protected void getSql4Ticket(ISelectStatement sqlStement, boolean forCalendar, boolean forDate, Date minDate, Date maxDate, CoreBinds _binds) {
    ISelectStatementAfterSelect unionSelect;
    if (forCalendar) {
      unionSelect = sqlStement.unionSelect(
          QL.as(TICKET.key, "tKey"),
          QL.as(TICKET.reportPersonKey, "tReporterKey"),
          QL.as(QL.dateTruncDay(TICKET.evtPhaseStart), "tEvtPhaseStart"),
          QL.as(QL.NULL_DATE, "nullDate1"),
          QL.as(QL.NULL_DATE, "nullDate2"),
          QL.as(_binds.printf(TEXTS.get("Ticket") + " %s", TICKET.displayName), "tCodeName1"),
          QL.as(_binds.printf("%s%s",
              QL.caseWhen(PERSON2.key).when(QL.NULL_KEY, QL.NULL_STRING).otherwise(PERSON2.displayName),
              QL.caseWhen(BUSINESS.key).when(QL.NULL_KEY, QL.NULL_STRING).otherwise(_binds.printf("%s%s", QL.caseWhen(PERSON2.key).when(QL.NULL_KEY, QL.NULL_STRING).otherwise(_binds.setString("\n")), BUSINESS.displayName))
              ), "tCodeName2"),
          QL.as(QL.caseWhen().when(QL.isNull(TICKET.evtEnd), QL.castString(_binds.setString("FFBEAC"))).otherwise(QL.castString(_binds.setString("ABD4AE"))), "tLight"));
    }
    else {
      // Work layout: the company column is the customer company's name when customerKey_typeId is
      // 318594 and the customer person's name otherwise, and the flag is true while evtEnd is
      // null. The person key is the reporter, the company key the customer company.
      unionSelect = sqlStement.unionSelect(
          QL.as(TICKET.key, "tKey"),
          QL.as(QL.castLong("112204"), "tCodeId"),
          QL.as(TICKET.displayName, "tCodeName1"),
          QL.as(QL.caseWhen(BUSINESS.customerKey_typeId).when(318594L, COMPANY2.displayName).otherwise(PERSON3.displayName), "ccCodeName"),
          QL.as(PERSON2.firstName, "kFirstName"),
          QL.as(PERSON2.lastName, "kLastName"),
          QL.as(BUSINESS.displayName, "bCodeName"),
          QL.as(QL.caseWhen().when(QL.isNull(TICKET.evtEnd), QL.TRUE).otherwise(QL.FALSE), "tType"),
          QL.as(PERSON2.key, "tPersonKey"),
          QL.as(COMPANY2.key, "ccKey"),
          QL.as(TICKET.evtPhaseStart, "tEvtPhaseStart"),
          QL.as(TICKET.phaseUid, "tStatus"));
    }
    // Business is an inner join, so a ticket without a business never appears.
    unionSelect.from(TICKET.TABLE)
        .joinImplicit(TICKET.joinBusiness, BUSINESS.ALIAS)
        .leftOuterJoinImplicit(TICKET.joinReportPerson, PERSON2.ALIAS, QL.ne(PERSON2.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(BUSINESS.joinCompany, COMPANY2.ALIAS, QL.ne(COMPANY2.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(BUSINESS.joinPerson, PERSON3.ALIAS, QL.ne(PERSON3.key, QL.NULL_KEY))
        .where(
            QL.eq(TICKET.responsiblePersonKey, _binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
            (!forCalendar && !forDate ?
                QL.isNull(TICKET.evtEnd) :
                QL.and(
                    QL.ge(TICKET.evtPhaseStart, _binds.setDate(DateUtility.truncDate(minDate))),
                    QL.lt(QL.addDays(TICKET.evtPhaseStart, -1), _binds.setDate(DateUtility.truncDate(maxDate)))
                    )
                )
            );
  }

  /**
   * Adds the birthday select. The stored birth date is mapped into a window by
   * bsiutl_.getBirthDateInRange, and the same expression serves as due column and in the range
   * test. Both windows exclude their end: the work list uses yesterday up to today plus seven
   * days, the date filter minDate up to the day after maxDate.
   */
  protected void getSql4Birthday(ISelectStatement sqlStement, boolean forCalendar, boolean forDate, Date minDate, Date maxDate, CoreBinds _binds) {
    // Today at midnight for the work window; with today the 10th the window runs from the 9th to
    // before the 17th.
    Date today = DateUtility.truncDate(new Date());
    ISelectStatementAfterSelect unionSelect;
    if (forCalendar) {
      // Calendar layout with the person key in both the key and person columns and one fixed
      // color.
      unionSelect = sqlStement.unionSelect(
          QL.as(PERSON2.key, "kKey1"),
          QL.as(PERSON2.key, "kKey2"),
          QL.as(bsiutl_.getBirthDateInRange(PERSON2.evtBirth, _binds.setDate(minDate), _binds.setDate(DateUtility.addDays(maxDate, 1))), "bCurrentBirthday"),
          QL.as(QL.NULL_DATE, "nullDate1"),
          QL.as(QL.NULL_DATE, "nullDate2"),
          QL.as(_binds.printf(TEXTS.get("Birthday") + " %s", PERSON2.displayName), "kDisplayName"),
          QL.as(QL.NULL_STRING, "nullString1"),
          QL.as(QL.castString(_binds.setString("ABD4AE")), "lightGreen"));
    }
    else {
      // Work layout; the subject is the display name fillTable uses as link label, the flag is the
      // constant '0' and the company key a typed null so the union columns line up with the other
      // kinds.
      unionSelect = sqlStement.unionSelect(
          QL.as(PERSON2.key, "kKey1"),
          QL.as(QL.castLong("114490"), "birthdayCodeId"),
          QL.as(PERSON2.displayName, "kDisplayName"),
          QL.as(QL.NULL_STRING, "cCodeName"),
          QL.as(PERSON2.firstName, "kFirstName"),
          QL.as(PERSON2.lastName, "kLastName"),
          QL.as(QL.NULL_STRING, "nullString1"),
          QL.as("0", "zero"),
          QL.as(PERSON2.key, "kKey2"),
          QL.as(QL.cast(QL.NULL_KEY, CompanyKey.class.getSimpleName()), "kCompanyKey"),
          QL.as(forDate ?
              bsiutl_.getBirthDateInRange(PERSON2.evtBirth, _binds.setDate(minDate), _binds.setDate(DateUtility.addDays(maxDate, 1))) :
              bsiutl_.getBirthDateInRange(PERSON2.evtBirth, _binds.setDate(DateUtility.addDays(today, -1)), _binds.setDate(DateUtility.addDays(today, 7))), "bLocalCurrentBirthday"),
          QL.as(QL.NULL_LONG, "bStatus"));
    }
    // Only active persons with a birth date, other than the user, who are advised by the user or
    // share a relation with the user's person.
    unionSelect.from(PERSON2.TABLE)
        .where(
            QL.eq(PERSON2.active, QL.TRUE),
            QL.isNotNull(PERSON2.evtBirth),
            QL.ne(PERSON2.key, _binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())), // don't add birthday if it's my own birthday
            QL.in(PERSON2.key,
                QL.select(PERSON_ADVISOR.personKey).from(PERSON_ADVISOR.TABLE)
                .where(QL.eq(PERSON_ADVISOR.advisorUserKey, _binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
                .unionSelect(PERSON_RELATION1.personKey).from(PERSON_RELATION2.TABLE)
                .join(PERSON_RELATION1.TABLE, QL.eq(PERSON_RELATION1.relationKey, PERSON_RELATION2.relationKey))
                .where(QL.eq(PERSON_RELATION2.personKey, _binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())))
                ),
            (!forCalendar && !forDate ?
                QL.and(
                    QL.ge(bsiutl_.getBirthDateInRange(PERSON2.evtBirth, _binds.setDate(DateUtility.addDays(today, -1)), _binds.setDate(DateUtility.addDays(today, 7))), _binds.setDate(DateUtility.addDays(today, -1))),
                    QL.lt(bsiutl_.getBirthDateInRange(PERSON2.evtBirth, _binds.setDate(DateUtility.addDays(today, -1)), _binds.setDate(DateUtility.addDays(today, 7))), _binds.setDate(DateUtility.addDays(today, 7)))) :
                QL.and(
                    QL.ge(bsiutl_.getBirthDateInRange(PERSON2.evtBirth, _binds.setDate(minDate), _binds.setDate(DateUtility.addDays(maxDate, 1))), _binds.setDate(minDate)),
                    QL.lt(bsiutl_.getBirthDateInRange(PERSON2.evtBirth, _binds.setDate(minDate), _binds.setDate(DateUtility.addDays(maxDate, 1))), _binds.setDate(DateUtility.addDays(maxDate, 1)))))
            );
  }

  /**
   * Builds a select column holding the person's birthday moved into the year of evt, or null
   * without a birth date. A 29 February birthday stays 02-29 only when that year's February ends
   * on the 29th; for evt in a year whose last February day is the 28th it yields year-02-28.
   */
  protected CharSequence getBirthdateForColumn(Date evt, BsiPerson_aliased personTable, CoreBinds _binds) {
    return QL.as(
        QL.caseWhen().when(QL.isNull(personTable.evtBirth), QL.NULL_DATE).otherwise(
            QL.isoToDate(
                _binds.printf("%s-%s",
                    QL.year(_binds.setDate(evt)),
                    QL.caseWhen(_binds.printf("%s-%s", QL.day(personTable.evtBirth), QL.month(personTable.evtBirth)))
                    .when(_binds.printf("29-02"),
                        QL.caseWhen(QL.day(QL.dateLastDay(QL.isoToDate(_binds.printf("%s-02-01", QL.year(_binds.setDate(evt)))))))
                        .when(_binds.setLong(29l), _binds.printf("02-29"))
                        .otherwise(_binds.printf("02-28")))
                    .otherwise(_binds.printf("%s-%s", QL.month(personTable.evtBirth), QL.day(personTable.evtBirth)))
                    )
                )
            ), COL_CURRENT_BIRTHDAY);
  }

  /**
   * Adds the payment select over businesses whose businessManagerUserKey equals the session's
   * person key, joining customer company, customer person and payments. Payment type uids 341334
   * and 498780 pick the calendar color and the work flag and are the only types in the work list;
   * customerKey_typeId 318594 selects the company name and 318596 the person name.
   */
  protected void getSql4Payment(ISelectStatement sqlStement, boolean forCalendar, boolean forDate, Date minDate, Date maxDate, CoreBinds _binds) {
    ISelectStatementAfterSelect unionSelect;
    if (forCalendar) {
      unionSelect = sqlStement.unionSelect(
          QL.as(PAYMENT.key, "yKey1"),
          QL.as(QL.NULL_LONG, "numberNull1"),
          PAYMENT.evtInvoice,
          QL.as(QL.NULL_DATE, "dateNull1"),
          QL.as(QL.NULL_DATE, "dateNull2"),
          QL.as(_binds.printf(TEXTS.get("Invoice") + " %s", BUSINESS.displayName), "bCodeName"),
          QL.as(_binds.printf("%s",
              QL.caseWhen(BUSINESS.customerKey_typeId)
              .when(318594L, _binds.printf("%s", COMPANY.displayName))
              .when(318596L, _binds.printf("%s", PERSON1.displayName))
              .otherwise(_binds.printf(""))
              ), "cName"),
          QL.as(QL.caseWhen()
              .when(QL.or(QL.eq(PAYMENT.paymentTypeUid, 341334L), QL.eq(PAYMENT.paymentTypeUid, 498780L)), QL.castString(_binds.setString("FFBEAC")))
              .otherwise(QL.castString(_binds.setString("ABD4AE"))), "light"));
    }
    else {
      // The work layout fills the person key only for type 318596 and the company key only for
      // 318594, compared here as strings, and dates the row by evtInvoice.
      unionSelect = sqlStement.unionSelect(
          QL.as(PAYMENT.key, "yKey"),
          QL.castLong("112205"),
          QL.as(BUSINESS.displayName, "bCodeName1"),
          QL.as(QL.caseWhen(BUSINESS.customerKey_typeId).when(318594L, COMPANY.displayName).when(318596L, PERSON1.displayName).otherwise(QL.NULL_STRING), "cName"),
          QL.as(QL.NULL_STRING, "nullString1"),
          QL.as(QL.NULL_STRING, "nullString2"),
          QL.as(BUSINESS.displayName, "bCodeName2"),
          QL.as(QL.caseWhen().when(QL.or(QL.eq(PAYMENT.paymentTypeUid, 341334L), QL.eq(PAYMENT.paymentTypeUid, 498780L)), "1").otherwise("0"), "bPaymentAmount"),
          QL.as(QL.caseWhen(BUSINESS.customerKey_typeId).when("318596", PERSON1.key).otherwise(QL.NULL_LONG), "pKey"),
          QL.as(QL.caseWhen(BUSINESS.customerKey_typeId).when("318594", COMPANY.key).otherwise(QL.NULL_LONG), "cKey"),
          QL.as(PAYMENT.evtInvoice, "yEvtInvoice"),
          QL.as(QL.NULL_LONG, "pStatus"));
    }
    // Payments are outer-joined, so a business without payments yields a row with null payment
    // columns; the invoice-date conditions then compare against null and drop that row.
    ISelectStatementAfterWhere where = unionSelect.from(BUSINESS.TABLE)
        .leftOuterJoinImplicit(BUSINESS.joinCompany, COMPANY.ALIAS, QL.ne(COMPANY.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(BUSINESS.joinPerson, PERSON1.ALIAS, QL.ne(PERSON1.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(BUSINESS.joinPayments, PAYMENT.ALIAS, QL.ne(PAYMENT.key, QL.NULL_KEY))
        .where(
            QL.eq(BUSINESS.businessManagerUserKey, _binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
            (!forCalendar && !forDate ?
                QL.and(
                    QL.lt(QL.addDays(PAYMENT.evtInvoice, -7), QL.currentDate()),
                    QL.or(
                        QL.eq(PAYMENT.paymentTypeUid, 341334L),
                        QL.eq(PAYMENT.paymentTypeUid, 498780L))) :
                QL.and(
                    QL.ge(PAYMENT.evtInvoice, _binds.setDate(DateUtility.truncDate(minDate))),
                    QL.lt(PAYMENT.evtInvoice, _binds.setDate(DateUtility.addDays(DateUtility.truncDate(maxDate), 1)))
                    ))
            );
    // Only the calendar variant is ordered, by its sixth select column, the 'Invoice <business>'
    // title; the reminder variant relies on the sort in fetchSqlData.
    if (forCalendar) {
      where.orderBy("6");
    }
  }

  /**
   * Adds the case select for cases that have a process and whose current step's responsible user
   * is the user. dateSelection takes the reminder date when set; otherwise, once the overdue date
   * has passed, the escalation date or, without one, the overdue date; before that, the overdue
   * date or else the escalation date. The work list keeps open cases dated less than seven days
   * ahead, the range filter those dated from minDate's day through maxDate's day.
   */
  protected void getSql4Case(ISelectStatement sqlStement, boolean forCalendar, boolean forDate, Date minDate, Date maxDate, CoreBinds _binds) {
    // Process and step texts are resolved in the session's language through bsiutl_.ucText.
    Uid languageUid = AbstractCoreServerSession.get().getLanguageUid();
    // date expression used both in the select list and in the date range condition
    String dateSelection = QL.coalesce(CASE.evtRemind,
        QL.caseWhen()
        .when(QL.lt(CASE.evtOverdue, QL.currentDate()), QL.coalesce(CASE.evtEscalation, CASE.evtOverdue))
        .otherwise(QL.coalesce(CASE.evtOverdue, CASE.evtEscalation))
        );
    ISelectStatementAfterSelect unionSelect;
    if (forCalendar) {
      // Calendar layout: the case sits on the truncated dateSelection day, titled with person name
      // and case number, with process and current step as detail text and colored by whether
      // evtEnd is set.
      unionSelect = sqlStement.unionSelect(
          QL.as(CASE.key, "gKey"),
          QL.as(CASE.personKey, "bPersonKey"),
          QL.dateTruncDay(dateSelection),
          QL.NULL_DATE,
          QL.as(QL.NULL_DATE, "nullDate2"),
          _binds.printf("%s (%s)",
              QL.trim(_binds.printf(TEXTS.get("Case") + " %s", PERSON2.displayName)),
              CASE.caseNo),
          _binds.printf("%s%s",
              QL.caseWhen().when(QL.isNull(PERSON2.displayName), _binds.printf("")).otherwise(_binds.printf("%s\n", PERSON2.displayName)),
              QL.caseWhen(CASE.processUid).when(QL.NULL_LONG, QL.coalesce(QL.castString(_binds.setString(TEXTS.get("ExcelChart_Various_Unknown"))), QL.castString(_binds.setString("<Unknown>")))).otherwise(_binds.printf("%s\n%s", bsiutl_.ucText(CASE.processUid, _binds.setUid(languageUid)), bsiutl_.ucText(CASE_STEP.stepUid, _binds.setUid(languageUid))))),
          QL.caseWhen().when(QL.isNull(CASE.evtEnd), QL.castString(_binds.setString("FFBEAC"))).otherwise(QL.castString(_binds.setString("ABD4AE")))
          );
    }
    else {
      // Work layout: process uid '0' gets the unknown-text fallback, otherwise the subject reads
      // '<process> - <step> (<case number>)'. The due column takes the reminder, overdue or
      // escalation date in that order, without the overdue-date switch of the filter.
      unionSelect = sqlStement.unionSelect(
          QL.as(CASE.key, "gKey"),
          QL.castLong("112216"),
          QL.caseWhen(CASE.processUid).when("0", QL.coalesce(QL.castString(_binds.setString(TEXTS.get("ExcelChart_Various_Unknown"))), QL.castString(_binds.setString("<Unkown>"))))
          .otherwise(_binds.printf("%s - %s (%s)",
              bsiutl_.ucText(CASE.processUid, _binds.setUid(languageUid)),
              bsiutl_.ucText(CASE_STEP.stepUid, _binds.setUid(languageUid)), CASE.caseNo)),
          QL.NULL_STRING,
          PERSON2.firstName,
          PERSON2.lastName,
          QL.as(QL.NULL_STRING, "BUSINESS_NAME"),
          QL.caseWhen().when(QL.isNull(CASE.evtEnd), QL.TRUE).otherwise(QL.FALSE),
          QL.as(CASE.personKey, "gPersonKey"),
          QL.as(QL.cast(QL.NULL_KEY, CompanyKey.class.getSimpleName()), "kCompanyKey"),
          QL.coalesce(CASE.evtRemind, QL.coalesce(CASE.evtOverdue, CASE.evtEscalation)),
          QL.as(CASE.statusUid, "cStatus"));
    }
    // The current step is an outer join, but the condition on its responsible user drops cases
    // that have no current step.
    unionSelect.from(CASE.TABLE)
        .leftOuterJoinImplicit(CASE.joinCurrentCaseStep, CASE_STEP.ALIAS, QL.ne(CASE_STEP.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(CASE.joinPerson, PERSON2.ALIAS, QL.ne(PERSON2.key, QL.NULL_KEY))
        .where(
            QL.isNotNull(CASE.processUid), // Process must exist
            QL.eq(CASE_STEP.responsibleUserKey, _binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
            (!forCalendar && !forDate ?
                QL.and(
                    QL.isNull(CASE.evtEnd),
                    QL.lt(QL.addDays(dateSelection, -7), QL.currentDate())) :
                    QL.and(
                        QL.ge(dateSelection, _binds.setDate(DateUtility.truncDate(minDate))),
                        QL.lt(QL.addDays(dateSelection, -1), _binds.setDate(DateUtility.truncDate(maxDate)))))
            );
  }

  /**
   * Adds the business select for businesses whose salesManagerUserKey equals the session's person
   * key, dated by evtFollowup. The calendar takes the customer name from COMPANY2 for
   * customerKey_typeId 318594 and from PERSON3 for 318596; the work layout uses PERSON3 for every
   * type other than 318594.
   */
  protected void getSql4Business(ISelectStatement sqlStement, boolean forCalendar, boolean forDate, Date minDate, Date maxDate, CoreBinds _binds) {
    ISelectStatementAfterSelect unionSelect;
    if (forCalendar) {
      unionSelect = sqlStement.unionSelect(
          QL.as(BUSINESS.key, "bKey"),
          QL.NULL_LONG,
          BUSINESS.evtFollowup,
          QL.NULL_DATE,
          QL.NULL_DATE,
          QL.as(_binds.printf(TEXTS.get("Business") + " %s", BUSINESS.displayName), "bCodeName"),
          QL.as(_binds.printf("%s",
              QL.caseWhen(BUSINESS.customerKey_typeId)
              .when(318594L, _binds.printf("%s", COMPANY2.displayName))
              .when(318596L, _binds.printf("%s", PERSON3.displayName))
              .otherwise(_binds.printf(""))
              ), "ccName"),
          QL.castString(_binds.setString("FFBEAC")));
    }
    else {
      // Work layout: the subject column is null and the business name sits in column 6, which
      // fillTable shows as detail line, while the status uid in column 11 gives the headline text.
      unionSelect = sqlStement.unionSelect(
          QL.as(BUSINESS.key, "bKey"),
          QL.castLong("112209"),
          QL.NULL_STRING,
          QL.caseWhen(BUSINESS.customerKey_typeId).when("318594", COMPANY2.displayName).otherwise(PERSON3.displayName),
          QL.NULL_STRING,
          QL.NULL_STRING,
          BUSINESS.displayName,
          QL.NULL_LONG,
          QL.as(PERSON3.key, "cpKey"),
          QL.as(COMPANY2.key, "ccKey"),
          BUSINESS.evtFollowup,
          BUSINESS.statusUid);
    }
    // The work filter has no open-state condition: every business with a follow-up less than seven
    // days ahead, or in the past, is listed.
    unionSelect.from(BUSINESS.TABLE)
        .leftOuterJoinImplicit(BUSINESS.joinCompany, COMPANY2.ALIAS, QL.ne(COMPANY2.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(BUSINESS.joinPerson, PERSON3.ALIAS, QL.ne(PERSON3.key, QL.NULL_KEY))
        .where(
            QL.eq(BUSINESS.salesManagerUserKey, _binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
            (!forCalendar && !forDate ?
                QL.and(
                    QL.lt(QL.addDays(BUSINESS.evtFollowup, -7), QL.dateTruncDay(QL.currentTimestamp()))) :
                    QL.and(
                        QL.ge(BUSINESS.evtFollowup, _binds.setDate(DateUtility.truncDate(minDate))),
                        QL.lt(QL.addDays(BUSINESS.evtFollowup, -1), _binds.setDate(DateUtility.truncDate(maxDate)))))
            );
  }

  /**
   * Adds the task select for tasks whose responsible user is the user, dated by evtPlanned; the
   * work list keeps open tasks planned less than seven days ahead, the range filter those planned
   * from minDate's day through maxDate's day.
   */
  protected void getSql4Task(ISelectStatement sqlStement, boolean forCalendar, boolean forDate, Date minDate, Date maxDate, CoreBinds _binds) {
    ISelectStatementAfterSelect unionSelect;
    if (forCalendar) {
      // The detail text stacks the single-line company name from the company domain, then
      // 'lastname, firstname' or just the last name when the first name is empty, then the
      // business name; the person starts a new line only when a company key is set, the business
      // unless both company and person keys are null.
      unionSelect = sqlStement.unionSelect(
          QL.as(TASK.key, "tKey"),
          QL.as(TASK.personKey, "tPersonKey"),
          QL.as(QL.dateTruncDay(TASK.evtPlanned), "tEvtPlanned"),
          QL.as(QL.NULL_DATE, "tNullDate1"),
          QL.as(QL.NULL_DATE, "tNullDate2"),
          QL.as(_binds.printf(TEXTS.get("Task") + " %s", TASK.displayName), "tCodeName1"),
          QL.as(_binds.printf("%s%s%s",
              QL.caseWhen(TASK.companyKey).when(QL.NULL_KEY, QL.NULL_STRING).otherwise(_binds.printf("%s", DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(COMPANY, _binds))),
              QL.caseWhen(TASK.personKey).when(QL.NULL_KEY, QL.NULL_STRING).otherwise(_binds.printf("%s%s%s", QL.caseWhen(TASK.companyKey).when(QL.NULL_KEY, QL.NULL_STRING).otherwise(_binds.setString("\n")), PERSON2.lastName, QL.caseWhen(PERSON2.firstName).when(_binds.printf(""), _binds.printf("")).otherwise(_binds.printf(", %s", PERSON2.firstName)))),
              QL.caseWhen(TASK.businessKey).when(QL.NULL_KEY, QL.NULL_STRING).otherwise(_binds.printf("%s%s", QL.caseWhen().when(QL.and(QL.eq(TASK.companyKey, QL.NULL_KEY), QL.eq(TASK.personKey, QL.NULL_KEY)), QL.NULL_STRING).otherwise(_binds.setString("\n")), BUSINESS.displayName))
              ), "tCodeName2"),
          QL.as(QL.caseWhen().when(QL.isNull(TASK.evtEnd), QL.castString(_binds.setString("FFBEAC"))).otherwise(QL.castString(_binds.setString("ABD4AE"))), "tLight"));
    }
    else {
      // Work layout; the flag column is true while evtEnd is null, which fillTable uses to
      // highlight open tasks.
      unionSelect = sqlStement.unionSelect(
          QL.as(TASK.key, "tKey"),
          QL.as("112202", "taskCodeId"),
          QL.as(TASK.displayName, "tCodeName"),
          QL.as(COMPANY.displayName, "cCodeName"),
          QL.as(PERSON2.firstName, "kFirstName"),
          QL.as(PERSON2.lastName, "kLastName"),
          QL.as(BUSINESS.displayName, "bCodeName"),
          QL.as(QL.caseWhen().when(QL.isNull(TASK.evtEnd), QL.TRUE).otherwise(QL.FALSE), "tEvtDone"),
          QL.as(TASK.personKey, "tPersonKey"),
          QL.as(TASK.companyKey, "tCompanyKey"),
          QL.as(TASK.evtPlanned, "tEvtPlanned"),
          QL.as(QL.NULL_LONG, "tStatus"));
    }
    unionSelect.from(TASK.TABLE)
        .leftOuterJoinImplicit(TASK.joinCompany, COMPANY.ALIAS, QL.ne(COMPANY.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(TASK.joinPerson, PERSON2.ALIAS, QL.ne(PERSON2.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(TASK.joinBusiness, BUSINESS.ALIAS, QL.ne(BUSINESS.key, QL.NULL_KEY))
        .where(
            QL.eq(TASK.responsibleUserKey, _binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
            (!forCalendar && !forDate ?
                QL.and(
                    QL.isNull(TASK.evtEnd),
                    QL.lt(QL.addDays(TASK.evtPlanned, -7), QL.dateTruncDay(QL.currentTimestamp()))) :
                QL.and(
                    QL.ge(TASK.evtPlanned, _binds.setDate(DateUtility.truncDate(minDate))),
                    QL.lt(QL.addDays(TASK.evtPlanned, -1), _binds.setDate(DateUtility.truncDate(maxDate)))))
            );
  }

  /**
   * Linear search of the enabled reminder kinds; a null type or a null or empty list means the
   * kind is off, and duplicates in the list change nothing.
   */
  protected boolean showReminder(Uid[] entities, Uid type) {
    if (type == null || entities == null || entities.length == 0) {
      return false;
    }
    for (Uid entity : entities) {
      if (type.equals(entity)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Turns a missing value or a zero into null, comparing with compareTo so that 0.00 counts as
   * zero too: 0.00 becomes null while 0.01 is kept.
   */
  protected static BigDecimal nullIfZero(DwhValue v) {
    if (v == null) {
      return null;
    }
    BigDecimal d = v.getActualValue();
    if (DECIMAL.ZERO.compareTo(d) == 0) {
      return null;
    }
    return d;
  }

  /**
   * Fills the budget table with one row per entity from three series of the user's own data:
   * budget and turnover for the current YTD range and turnover for the YTD range ending at the
   * earlier timestamp. Zero values become empty cells.
   */
  @Override
  public void loadBudgetTable(AbstractFormData formData) throws ProcessingException {
    CockpitFormData formData0 = (CockpitFormData) formData;
    IDwhDataService dwh = SERVICES.getService(IDwhDataService.class);
    UserKey userKey = ServerJob.getCurrentSession(AbstractCoreServerSession.class).getUserKey();
    long curYearEnd = DwhUtility.currentDwhTimestamp();
    // The earlier timestamp is the current one moved by -12 through dwhTimestampAdd, the helper
    // loadForecast also uses to step one position per chart row.
    long lastYearEnd = DwhUtility.dwhTimestampAdd(curYearEnd, -12);
    DwhTimeRange curYtd = new DwhTimeRange(DwhTimeRange.Kind.YTD, null, curYearEnd, null);
    DwhTimeRange lastYtd = new DwhTimeRange(DwhTimeRange.Kind.YTD, null, lastYearEnd, null);

    DwhValue[] budget1 = dwh.getValuePerEntity(DwhIndexCodeType.BudgetPerCompanyCode.UID, curYtd, DwhDataRangeCodeType.OwnCode.UID, userKey, 1000, null);
    DwhValue[] turnover1 = dwh.getValuePerEntity(DwhIndexCodeType.TurnoverPerCompanyCode.UID, curYtd, DwhDataRangeCodeType.OwnCode.UID, userKey, 1000, null);
    DwhValue[] turnover0 = dwh.getValuePerEntity(DwhIndexCodeType.TurnoverPerCompanyCode.UID, lastYtd, DwhDataRangeCodeType.OwnCode.UID, userKey, 1000, null);
    // Merges the three series by entity; value positions 0, 1 and 2 of each row follow the order
    // of this array, which the setters below rely on.
    DwhRow[] rows = DwhUtility.createValueMatrixByEntity(false, new DwhValue[][]{budget1, turnover1, turnover0});

    CockpitFormData.BudgetTable table = formData0.getBudgetTable();
    table.clearRows();
    for (DwhRow dwhRow : rows) {
      CockpitFormData.BudgetTable.BudgetTableRowData row = table.addRow();
      // The entity key is stored as a double id.
      row.setId(dwhRow.getEntityKey().doubleValue());
      row.setCompany(dwhRow.getDisplayText());
      row.setBudget(nullIfZero(dwhRow.getValues()[0]));
      row.setTurnover(nullIfZero(dwhRow.getValues()[1]));
      row.setTurnoverPrevious(nullIfZero(dwhRow.getValues()[2]));
    }
  }

  /**
   * Builds a five-row chart matrix: column 0 is the month label, columns 1 to 4 the values of the
   * four index uids in order. Rows cover the ranges ending two steps before up to two steps after
   * the current timestamp.
   */
  @Override
  public void loadForecast(AbstractFormData formData) throws ProcessingException {
    CockpitFormData formData0 = (CockpitFormData) formData;
    IDwhDataService dwh = SERVICES.getService(IDwhDataService.class);
    UserKey userKey = ServerJob.getCurrentSession(AbstractCoreServerSession.class).getUserKey();

    long ts = DwhUtility.currentDwhTimestamp();
    DwhTimeRange[] curYTDArray = new DwhTimeRange[]{
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, -2), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, -1), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, 0), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, 1), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, 2), null)
    };
    // The same ranges shifted by DwhTimeRange.lastYear(), read only for column 3.
    DwhTimeRange[] lastYTDArray = new DwhTimeRange[curYTDArray.length];
    for (int i = 0; i < lastYTDArray.length; i++) {
      lastYTDArray[i] = curYTDArray[i].lastYear();
    }

    // TurnoverCode appears twice: with colIndex 2 it reads the current ranges, with colIndex 3 the
    // previous-year ranges.
    Uid[] indexUids = new Uid[]{
        DwhIndexCodeType.BusinessPlusWIPVolumeCode.UID,
        DwhIndexCodeType.TurnoverCode.UID,
        DwhIndexCodeType.TurnoverCode.UID,
        DwhIndexCodeType.BudgetCode.UID,
    };
    // Five columns: one label plus the four index uids.
    Object[][] chartData = new Object[curYTDArray.length][5];
    for (int i = 0; i < chartData.length; i++) {
      chartData[i][0] = DwhUtility.dwhTimestampToString(curYTDArray[i].getTo(), 0, "MMM");
    }
    int colIndex = 1;
    for (Uid indexUid : indexUids) {
      // the third column shows the values of the previous year
      DwhValue[] series = dwh.getValues(indexUid, (colIndex == 3) ? lastYTDArray : curYTDArray, DwhDataRangeCodeType.OwnCode.UID, userKey);
      for (int r = 0; r < chartData.length; r++) {
        // Each series must hold at least one value per range, in range order, because row r reads
        // series[r].
        chartData[r][colIndex] = series[r].getActualValue();
      }
      colIndex++;
    }
    formData0.getForecast().setValue(chartData);
  }

  /**
   * Builds a six-row chart for the ranges ending five steps before the current timestamp up to the
   * current one; columns 1 to 6 hold the values of the six status-color indexes in order.
   */
  @Override
  public void loadSalesFunnel(AbstractFormData formData) throws ProcessingException {
    CockpitFormData formData0 = (CockpitFormData) formData;
    IDwhDataService dwh = SERVICES.getService(IDwhDataService.class);
    UserKey userKey = ServerJob.getCurrentSession(AbstractCoreServerSession.class).getUserKey();

    long ts = DwhUtility.currentDwhTimestamp();
    DwhTimeRange[] tsArray = new DwhTimeRange[]{
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, -5), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, -4), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, -3), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, -2), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, -1), null),
        new DwhTimeRange(DwhTimeRange.Kind.Months, null, DwhUtility.dwhTimestampAdd(ts, 0), null),
    };
    Uid[] indexUids = new Uid[]{
        DwhIndexCodeType.BusinessWithStatusColorYellowCode.UID,
        DwhIndexCodeType.BusinessWithStatusColorGreenCode.UID,
        DwhIndexCodeType.BusinessWithStatusColorBlueCode.UID,
        DwhIndexCodeType.BusinessWithStatusColorRedCode.UID,
        DwhIndexCodeType.BusinessWithStatusColorGrayCode.UID,
        DwhIndexCodeType.BusinessWithStatusColorOthersCode.UID,
    };
    // Seven columns: the month label and six index values.
    Object[][] chartData = new Object[tsArray.length][7];
    for (int i = 0; i < chartData.length; i++) {
      chartData[i][0] = DwhUtility.dwhTimestampToString(tsArray[i].getTo(), 0, "MMM");
    }
    int colIndex = 1;
    for (Uid indexUid : indexUids) {
      DwhValue[] series = dwh.getValues(indexUid, tsArray, DwhDataRangeCodeType.OwnCode.UID, userKey);
      for (int r = 0; r < chartData.length; r++) {
        // intValue drops any fraction, so 3.7 becomes 3.
        chartData[r][colIndex] = series[r].getActualValue().intValue();
      }
      colIndex++;
    }
    formData0.getSalesFunnel().setValue(chartData);
  }

  /**
   * Adds one row per key index returned by DwhKeyIndexLookupCall, comparing the current YTD range
   * with the previous year's, then a final total row.
   */
  @Override
  public void loadScoreTable(AbstractFormData formData) throws ProcessingException {
    CockpitFormData formData0 = (CockpitFormData) formData;
    UserKey userKey = ServerJob.getCurrentSession(AbstractCoreServerSession.class).getUserKey();
    DwhTimeRange curYtd = new DwhTimeRange(DwhTimeRange.Kind.YTD);

    IDwhDataService dataService = SERVICES.getService(IDwhDataService.class);
    IDwhScoringService scoreService = SERVICES.getService(IDwhScoringService.class);
    CockpitFormData.ScoreTable table = formData0.getScoreTable();
    table.clearRows();
    // Each lookup row key is cast to Uid, so every key the lookup returns has to be a Uid.
    for (LookupRow row : new DwhKeyIndexLookupCall().getDataByAll()) {
      Uid indexUid = (Uid) row.getKey();
      loadScoreTableRow(table, dataService, scoreService, userKey, indexUid, curYtd);
    }

    // total
    CockpitFormData.ScoreTable.ScoreTableRowData row = table.addRow();
    // Null index and null periods mark this row as the total.
    row.setIndex(null);
    row.setPeriod1(null);
    row.setPeriod2(null);
    // The total score comes from the scoring service for the user as a whole, not from adding the
    // partial scores above.
    BigDecimal score = SERVICES.getService(IDwhScoringService.class).getScore(userKey);
    row.setTargetScore(score);
  }

  /**
   * Reads the index value for the given YTD range and for curYtd.lastYear(), both for the user's
   * own data, stores their actual values, and asks the scoring service for the partial score of
   * the current value.
   */
  protected void loadScoreTableRow(CockpitFormData.ScoreTable table, IDwhDataService dataService, IDwhScoringService scoreService, UserKey userKey, Uid indexUid, DwhTimeRange curYtd) throws ProcessingException {
    DwhValue period1Value = dataService.getValue(indexUid, curYtd, DwhDataRangeCodeType.OwnCode.UID, userKey);
    DwhValue period2Value = dataService.getValue(indexUid, curYtd.lastYear(), DwhDataRangeCodeType.OwnCode.UID, userKey);
    CockpitFormData.ScoreTable.ScoreTableRowData row = table.addRow();
    row.setIndex(indexUid);
    row.setPeriod1(period1Value.getActualValue());
    row.setPeriod2(period2Value.getActualValue());
    // Only the period1 value is scored; period2 is stored for comparison.
    row.setTargetScore(scoreService.getPartialScore(indexUid, period1Value, DECIMAL.ZERO, null));
  }
}
