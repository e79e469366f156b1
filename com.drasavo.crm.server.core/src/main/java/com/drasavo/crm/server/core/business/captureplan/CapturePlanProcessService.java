/*
 * Loads capture plan form data and supplies calendar items for one plan, identified by the
 * business key in its form data. Each calendar method builds one QL SQL92 query with a fresh
 * CoreBinds and wraps it so the bound values are applied and the row count is capped. It then
 * turns each result row, in order, into a CalendarTask or CalendarAppointment, so the order of the
 * selected columns is the layout those constructors receive. Task and communication items come
 * from three sources joined by OR: items linked to the plan's business, items of that business's
 * customer company, and items linked to the plan's red flags. Business items are the plan's own
 * follow-up and start dates, returned as separate rows of one union.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.shared.core.Colors;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanFormParam;
import com.drasavo.crm.shared.core.business.captureplan.ICapturePlanProcessService;
import com.drasavo.crm.shared.core.business.captureplan.ReadCapturePlanPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.calendar.CalendarAppointment;
import org.eclipse.scout.rt.shared.services.common.calendar.CalendarTask;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CapturePlanProcessService extends AbstractService implements ICapturePlanProcessService, Colors {

  @Override
  public AbstractFormData load(CapturePlanFormParam formParam) throws ProcessingException {
    // The read permission is keyed by the plan's business key, so access is decided per plan
    // rather than per partition.
    if (!CoreAccess.check(new ReadCapturePlanPermission(formParam.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(CapturePlanFormData.class);
    SERVICES.getService(ICapturePlanBaseService.class).load(formParam, formData);
    return formData;
  }

  protected static final String TEXT = "TEXT";

  protected static final String EVT_BUSINESS = "EVT_BUSINESS";

  @Override
  public ICalendarItem[] getCalendarTaskItems(AbstractFormData formData, Date minDate, Date maxDate) throws ProcessingException {
    CapturePlanFormData data = (CapturePlanFormData) formData;
    // The aliases name the separate table references in the SQL. X1 and X2 appear only inside the
    // subqueries.
    BsiTask_aliased T = new BsiTask_aliased("T");
    BsiPerson_aliased P = new BsiPerson_aliased("P");
    BsiCompany_aliased C = new BsiCompany_aliased("C");
    BsiBusiness_aliased X1 = new BsiBusiness_aliased("X1");
    BsiCapturePlanRedFlag_aliased X2 = new BsiCapturePlanRedFlag_aliased("X2");
    // bnds collects every value set through bnds.set*, and applyQueryParameters attaches them to
    // the finished query. A new instance per call keeps the binds of different queries apart.
    CoreBinds bnds = new CoreBinds();
    // Each row holds: task key, responsible person key, planned date cut to the day, two null
    // dates, the localized "Task" text followed by the task name, a null string, and a color
    // string that depends on whether evtEnd is null. The left outer joins keep tasks that have no
    // responsible person or company.
    Object[][] bsiTaskTableResults = JPAOutline.applyMaxRowCount(bnds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            T.key,
            P.key,
            QL.dateTruncDay(T.evtPlanned),
            QL.NULL_DATE,
            QL.NULL_DATE,
            bnds.printf(TEXTS.get("Task") + " %s", T.displayName),
            QL.NULL_STRING,
            QL.caseWhen()
                .when(QL.isNull(T.evtEnd), QL.castString(bnds.setString("FFBEAC")))
                .otherwise(QL.castString(bnds.setString("ABD4AE")))) // colorCode
            .from(T.TABLE)
            .leftOuterJoinImplicit(T.joinResponsiblePerson, P.ALIAS, QL.ne(P.key, QL.NULL_KEY))
            .leftOuterJoinImplicit(T.joinCompany, C.ALIAS, QL.ne(C.key, QL.NULL_KEY))
            .where(
                maxDate == null ? null : QL.lt(T.evtPlanned, bnds.setDate(DateUtility.addDays(DateUtility.truncDate(maxDate), 1))),
                minDate == null ? null : QL.ge(T.evtPlanned, bnds.setDate(DateUtility.truncDate(minDate))),
                QL.or(
                    // Actions of this Plan
                    QL.eq(T.businessKey, bnds.setBusinessKey(data.getBusinessKey())),
                    // Actions of Customer
                    QL.in(T.companyKey,
                        QL.select(X1.customerKey_key0).from(X1.TABLE)
                            .where(
                                QL.eq(X1.key, bnds.setBusinessKey(data.getBusinessKey())),
                                QL.eq(X1.customerKey_typeId, 318594L)
                            )
                    ),
                    // Red Flags of this Plan
                    QL.in(T.redFlagKey,
                        QL.select(X2.key).from(X2.TABLE)
                            .where(
                                QL.eq(X2.businessKey, bnds.setBusinessKey(data.getBusinessKey()))
                            )
                    )
                )
            )
    ))).arrayResult();

    // The array has one item per result row, in query order; an empty result gives an empty array.
    ICalendarItem[] calendarTaskItems = new ICalendarItem[bsiTaskTableResults.length];
    for (int i = 0; i < calendarTaskItems.length; i++) {
      calendarTaskItems[i] = new CalendarTask(bsiTaskTableResults[i]);
    }
    return calendarTaskItems;
  }

  @Override
  public ICalendarItem[] getCalendarCommunicationItems(AbstractFormData formData, Date minDate, Date maxDate) throws ProcessingException {
    CapturePlanFormData data = (CapturePlanFormData) formData;
    BsiCommunication_aliased M = new BsiCommunication_aliased("M");
    BsiPerson_aliased P = new BsiPerson_aliased("P");
    BsiCompany_aliased C = new BsiCompany_aliased("C");
    BsiBusiness_aliased X1 = new BsiBusiness_aliased("X1");
    BsiCapturePlanRedFlag_aliased X2 = new BsiCapturePlanRedFlag_aliased("X2");
    CoreBinds bnds = new CoreBinds();
    // The upper bound is exclusive at midnight after maxDate, so the whole of maxDate's day is
    // included. The lower bound compares the end time, or the start time when there is no end,
    // with midnight of minDate. For example, with minDate on day D, a communication from D-2 to
    // D+1 is included because its end is on or after D, while one with no end that started on D-1
    // is not.
    Object[][] bsiCommunicationTableResults = JPAOutline.applyMaxRowCount(bnds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            M.key, // uid
            M.personKey, // personUid
            M.evtStart, // sDateTime
            M.evtEnd, // eDateTime
            QL.NULL_LONG,
            M.displayName,
            bnds.printf("%s%s%s",
                P.displayName,
                QL.unlessEmptyString(C.name1, bnds.printf("\n%s", DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(C, bnds))),
                QL.unlessEmptyString(M.location, bnds.printf("\n%s", M.location))
            ), // person, company and location
            QL.caseWhen(M.statusUid)
                .when(3513L, QL.castString(bnds.setString("ABD4AE"))) // Green
                .otherwise(QL.castString(bnds.setString("FFBEAC"))) // Orange
        ).from(M.TABLE)
        .leftOuterJoinImplicit(M.joinResponsiblePerson, P.ALIAS, QL.ne(P.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(M.joinCompany, C.ALIAS, QL.ne(C.key, QL.NULL_KEY))
        .where(
            maxDate == null ? null : QL.lt(M.evtStart, bnds.setDate(DateUtility.truncDate(DateUtility.addDays(maxDate, 1)))),
            minDate == null ? null : QL.ge(QL.coalesce(M.evtEnd, M.evtStart), bnds.setDate(DateUtility.truncDate(minDate))),
            QL.or(
                // Marketing Actions of this Plan
                QL.eq(M.businessKey, bnds.setBusinessKey(data.getBusinessKey())),
                // Marketing Actions of Customer
                QL.in(M.companyKey,
                    QL.select(X1.customerKey_key0).from(X1.TABLE)
                        .where(
                            QL.eq(X1.key, bnds.setBusinessKey(data.getBusinessKey())),
                            QL.eq(X1.customerKey_typeId, "318594")
                        )
                ),
                // Red Flags of this Plan
                QL.in(M.redFlagKey,
                    QL.select(X2.key).from(X2.TABLE)
                        .where(
                            QL.eq(X2.businessKey, bnds.setBusinessKey(data.getBusinessKey()))
                        )
                )
            )
        )
    ))).arrayResult();

    // Each row becomes a CalendarAppointment, which receives the start and end columns selected
    // above.
    ICalendarItem[] calendarCommunicationItems = new ICalendarItem[bsiCommunicationTableResults.length];
    for (int i = 0; i < calendarCommunicationItems.length; i++) {
      calendarCommunicationItems[i] = new CalendarAppointment(bsiCommunicationTableResults[i]);
    }
    return calendarCommunicationItems;
  }

  @Override
  public ICalendarItem[] getCalendarBusinessItems(AbstractFormData formData, Date minDate, Date maxDate) throws ProcessingException {
    CapturePlanFormData data = (CapturePlanFormData) formData;
    BsiBusiness_aliased P = new BsiBusiness_aliased("P");

    // one entry for the follow-up date and one for the start date of the business
    final CoreBinds bnds = new CoreBinds();
    // Both halves use the same bnds and the same column layout, which a union of two selects
    // requires. The upper bound is midnight after maxDate, exclusive: for a maxDate at 14:30 on
    // day D, dates before midnight of D+1 qualify.
    Object[][] businessEventTableResults = JPAOutline.applyMaxRowCount(bnds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            P.key, // uid
            QL.NULL_LONG, // personUid
            QL.dateTruncDay(P.evtFollowup), // sDateTime
            QL.NULL_DATE, // eDateTime
            QL.NULL_DATE,
            QL.castString(bnds.setString(TEXTS.get("FollowUpDate"))),
            QL.NULL_STRING,
            QL.castString(bnds.setString("FFBEAC")) // colorCode
        ).from(P.TABLE)
        .where(
            QL.eq(P.key, bnds.setBusinessKey(data.getBusinessKey())),
            QL.ge(P.evtFollowup, minDate == null ? QL.NULL_DATE : bnds.setDate(DateUtility.truncDate(minDate))),
            QL.lt(P.evtFollowup, maxDate == null ? QL.NULL_DATE : bnds.setDate(DateUtility.addDays(DateUtility.truncDate(maxDate), 1)))
        )
        .unionSelect( // start Date
            P.key, // uid
            QL.NULL_LONG, // personUid
            QL.dateTruncDay(P.evtStart), // sDateTime
            QL.NULL_DATE, // eDateTime
            QL.NULL_DATE,
            QL.castString(bnds.setString(TEXTS.get("StartDate"))),
            QL.NULL_STRING,
            QL.castString(bnds.setString("FFBEAC")) // colorCode
        )
        .from(P.TABLE)
        .where(
            QL.eq(P.key, bnds.setBusinessKey(data.getBusinessKey())),
            QL.ge(P.evtStart, minDate == null ? QL.NULL_DATE : bnds.setDate(DateUtility.truncDate(minDate))),
            QL.lt(P.evtStart, maxDate == null ? QL.NULL_DATE : bnds.setDate(DateUtility.addDays(DateUtility.truncDate(maxDate), 1)))
        )
    ))).arrayResult();

    // The business dates are converted into CalendarTask items, like the tasks, not into
    // appointments.
    ICalendarItem[] calendarBusinessItems = new ICalendarItem[businessEventTableResults.length];
    for (int i = 0; i < calendarBusinessItems.length; i++) {
      calendarBusinessItems[i] = new CalendarTask(businessEventTableResults[i]);
    }
    return calendarBusinessItems;
  }
}
