/*
 * Builds the data for a customer monthly report of one business. prepareCreate fills the form with
 * default inputs, and create reads those inputs back, runs three queries and stores the results on
 * the same form data. The header query returns one flat row of alternating variable names and
 * values, and a few of those values are rewritten in Java afterwards. The work and expense queries
 * return one row per booking. One CoreBinds instance is reused and cleared between queries, and
 * the two tables are summed into extra name/value pairs that are merged with the header into the
 * document variables.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.AddressColumnContributor;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.shared.core.address.AddressBlockLookupCall;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetForCustomersFormData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetForCustomersFormParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

public class MonthlyTimesheetForCustomersBaseService extends AbstractService implements IMonthlyTimesheetForCustomersBaseService {

  @Override
  public void prepareCreate(MonthlyTimesheetForCustomersFormParam formParam, AbstractFormData FormData) throws ProcessingException {
    MonthlyTimesheetForCustomersFormData formData = (MonthlyTimesheetForCustomersFormData) FormData;
    formData.getBusiness().setValue(formParam.getBusinessKey());

    // Aktivitäten
    CoreBinds sb = new CoreBinds();
    // Preselects every billable activity of the business, so by default the report covers all of
    // them; a null or empty selection makes create leave out the activity filter.
    ProjectActivityKey[] activityKey = sb.applyQueryParameters(JPA.createSQL92Query(ProjectActivityKey.class, QL.select("key").from("BsiProjectActivity").where(QL.eq("businessKey", sb.setBusinessKey(formParam.getBusinessKey())),
        QL.eq("billable", QL.TRUE)))).arrayResult();
    formData.getActivity().setValue(activityKey);

    if (formParam.getDateFrom() == null) {
      // Defaults to the first day of the previous month, e.g. called on 15 March this gives 1
      // February.
      formData.getDateFrom().setValue(DateUtility.truncDateToMonth(DateUtility.addMonths(new Date(), -1)));
    }
    else {
      formData.getDateFrom().setValue(formParam.getDateFrom());
    }

    if (formParam.getDateTo() == null) {
      // Defaults to the day before the first of the current month, i.e. the last day of the
      // previous month: on 15 March, 1 March minus one day gives 28 or 29 February.
      formData.getDateTo().setValue(DateUtility.addDays(DateUtility.truncDateToMonth(new Date()), -1));
    }
    else {
      formData.getDateTo().setValue(formParam.getDateTo());
    }

    if (formParam.getLanguage() == null) {
      // Falls back to the session user's language; create later resolves this uid to a language
      // shortcut.
      formData.getLanguage().setValue(AbstractCoreServerSession.get().getLanguageUid());
    }
    else {
      formData.getLanguage().setValue(formParam.getLanguage());
    }

  }

  @Override
  public void create(AbstractFormData FormData) throws ProcessingException {
    MonthlyTimesheetForCustomersFormData formData = (MonthlyTimesheetForCustomersFormData) FormData;

    // Resolves the chosen language uid to its BsiUc row, whose shortcut is returned as the
    // report's language code.
    BsiUc bsiUc = JPA.get(BsiUc.class, formData.getLanguage().getValue());
    formData.setLanguageIso(bsiUc.getShortcut());

    formData.setTemplate("Monatsrapport_Kunden.docx");
    formData.setTemplateExpense("Spesenrapport_Kunden.docx");

    // Gemeinsamer Kopf
    CoreBinds sb = new CoreBinds();
    BsiBusiness_aliased pro = new BsiBusiness_aliased("p");
    BsiPerson_aliased per = new BsiPerson_aliased("pm");
    BsiCompanyPerson_aliased con = new BsiCompanyPerson_aliased("c");
    BsiCompany_aliased comp = new BsiCompany_aliased("cp");
    BsiUcCompanyPersonRole_aliased conRole = new BsiUcCompanyPersonRole_aliased("r");
    AddressColumnContributor colu = DomainRegistry.getDomain(IAddressServerDomain.class).createAddressColumnContributor(sb);
    BsiAddress_aliased compAddr = colu.getAddress();

    // Each selected value is preceded by its variable name, so the single result row alternates
    // name and value: index 1 holds sMonth, 3 CompanyName and 17 CompanyAddress, which the code
    // below rewrites by these positions. Adding or reordering columns shifts those indexes.
    IContribution qc =         QL.select(
          sb.setString("sMonth"), QL.NULL_STRING,
          sb.setString("CompanyName"), QL.newObjectArray(String.class.getName(), comp.name1, comp.name2, comp.name3),
          sb.setString("CompanyAddName"), QL.trim(sb.printf("%s %s", compAddr.postalAdditionalLine1, compAddr.postalAdditionalLine2)),
          sb.setString("CompanyStreet"), compAddr.postalDisplayStreet,
          sb.setString("CompanyPoBox"), QL.rtrim(sb.printf("%s %s", colu.getGlobalText().text, compAddr.postalPoBoxText)),
          sb.setString("sCurrency"), bsiutl_.ucText(pro.currencyUid, sb.setUid(formData.getLanguage().getValue())),
          sb.setString("BusinessName"), pro.displayName,
          sb.setString("BusinessNo"), pro.businessNo,
          sb.setString("CompanyAddress"), colu.rawPhysicalAddressColumnClause(),
          sb.setString("SenderLastName"), per.lastName,
          sb.setString("SenderFirstName"), per.firstName,
          sb.setString("SenderPositionDesc"), per.position
      ).
      from(pro.TABLE).

      joinImplicit(pro.joinSalesManagerPerson, per.ALIAS, QL.ne(per.key, QL.NULL_KEY)).

      join(comp.TABLE, QL.in(comp.key, QL.select(QL.min(con.companyKey)).
          from(con.TABLE).
          joinImplicit(con.joinUcRole, conRole.ALIAS).
          where(QL.eq(con.personKey, pro.salesManagerUserKey), QL.eq(conRole.useForDisplayName, 1L)))).
      leftOuterJoin(compAddr.TABLE, QL.eq(compAddr.itemKey, comp.key), QL.eq(compAddr.channelUid, sb.setUid(AddressChannelCodeType.AddressCode.UID)), QL.eq(compAddr.defaultAddress, sb.setBoolean(true))).

      where(QL.eq(pro.key, sb.setBusinessKey(formData.getBusiness()))).
      toContribution();

    // The address columns above come from the contributor, so it adds its own joins to the
    // contribution before the SQL text is taken from it on the next line.
    colu.addAdditionalJoins(qc, null, true);

    // The row comes from the business joined to its sales manager and to the company with the
    // lowest key among that person's company links whose role is used for the display name. The
    // company's default address of the address channel is left outer joined, so a missing address
    // gives nulls. The checks below guard against a null result.
    Object[] docValues = sb.applyQueryParameters(JPA.createSQL92Query(Object[].class, qc.toString())).uniqueResult();

    if (docValues != null && docValues.length > 1) {
      // Replaces the sMonth placeholder with the period: formatted dateFrom, " - ", formatted
      // dateTo.
      docValues[1] = new StringBuilder().append(DateUtility.formatDate(formData.getDateFrom().getValue())).append(" - ").append(DateUtility.formatDate(formData.getDateTo().getValue())).toString();
    }

    if (docValues != null && docValues.length > 3) {
      // Collapses the name1..name3 array selected for CompanyName into one line.
      docValues[3] = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined((String[]) docValues[3]);
    }
    if (docValues != null && docValues.length > 17) {
      AddressBlockLookupCall lookupCall = new AddressBlockLookupCall();
      // The raw address value serves as the lookup key; the first row's text replaces it, or null
      // when the lookup returns nothing.
      lookupCall.setKey(docValues[17]);
      LookupRow[] rows = lookupCall.getDataByKey();
      docValues[17] = (rows != null && rows.length > 0) ? rows[0].getText() : null;
    }

    // Aliases for the two detail queries; per and pro from the header are reused in them.
    BsiProjectActivity_aliased act = new BsiProjectActivity_aliased("a");
    BsiResource_aliased res = new BsiResource_aliased("r");
    BsiTicket_aliased tic = new BsiTicket_aliased("b");

    // Arbeitsrapporte
    sb.clear();
    // Column 0 is day.month. (e.g. "5.3." for 5 March), 2 the duration summed below, 4 the ticket
    // label. Ticket key 0 gives no label. Otherwise, with no ticketNo, the label is reference plus
    // name, and with one it is the reference (or "#" plus the number) plus name. The range runs
    // from the start of dateFrom to before the start of the next day after dateTo, so the whole
    // last day counts. Only type 24172 is read, and rows sort by time, then person name.
    Object[][] tblRapport = sb.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        sb.printf("%s.%s.", QL.castString(QL.day(res.evtWork)), QL.castString(QL.month(res.evtWork))),
        DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(sb, per),
        res.duration,
        act.displayName,
        QL.caseWhen(tic.key)
            .when(0L, QL.NULL_STRING)
            .otherwise(QL.caseWhen()
                .when(QL.isNull(tic.ticketNo), sb.printf("%s %s", tic.reference, tic.displayName))
                .otherwise(sb.printf("%s %s", QL.coalesce(tic.reference, sb.printf("#%s", tic.ticketNo)), tic.displayName))),
        res.textLob).
        from(res.TABLE).
        joinImplicit(res.joinActivity, act.ALIAS, QL.eq(act.businessKey, sb.setBusinessKey(formData.getBusiness().getValue()))).
        joinImplicit(res.joinPerson, per.ALIAS).
        leftOuterJoinImplicit(res.joinTicket, tic.ALIAS, QL.ne(tic.key, QL.NULL_KEY)).

        where(
            QL.eq(act.businessKey, sb.setBusinessKey(formData.getBusiness())),
            QL.eq(res.typeUid, 24172L),
            QL.ge(res.evtWork, QL.dateTruncDay(sb.setDate(formData.getDateFrom()))),
            QL.lt(res.evtWork, QL.dateTruncDay(QL.addDays(sb.setDate(formData.getDateTo()), "1"))),
            (formData.getActivity().getValue() != null && formData.getActivity().getValue().length != 0
                ? QL.in(act.key, sb.setList(formData.getActivity().getValue()))
                : null)).// Aktivitäten
        orderBy(res.evtWork, "2"))).
        arrayResult();

    formData.setWorkTable(tblRapport);

    // Spesenrapport
    BsiUcCurrency_aliased coc = new BsiUcCurrency_aliased("x");
    // Resets the binds collected for the work query before the same CoreBinds builds the expense
    // query.
    sb.clear();
    // Only billable bookings of type 24174 are read. Column 2 is the expense type text and 6 the
    // business currency text, both in the session language rather than the form language. Column 4
    // is kilometres, and 5 is the costs divided by the business currency's exchange rate on the
    // booking's currency date. The rate table is inner joined, so an expense without a rate for
    // that date is left out. The date and activity filters match the work query.
    Object[][] tblExpense = sb.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        sb.printf("%s.%s.", QL.castString(QL.day(res.evtWork)), QL.castString(QL.month(res.evtWork))),
        DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(sb, per),
        bsiutl_.ucText(res.expenseUid, sb.setUid(AbstractCoreServerSession.get().getLanguageUid())),
        res.textLob,
        res.kilometer,
        QL.divideDec(res.costs, coc.exchangeRate),
        bsiutl_.ucText(pro.currencyUid, sb.setUid(AbstractCoreServerSession.get().getLanguageUid()))).
        from(res.TABLE).
        joinImplicit(res.joinPerson, per.ALIAS).
        joinImplicit(res.joinActivity, act.ALIAS, QL.eq(act.businessKey, sb.setBusinessKey(formData.getBusiness().getValue()))).
        joinImplicit(act.joinBusiness, pro.ALIAS).
        join(coc.TABLE, QL.eq(coc.currencyUid, pro.currencyUid), QL.eq(coc.currencyDate, res.currencyDate)).

        where(
            QL.eq(act.businessKey, sb.setBusinessKey(formData.getBusiness())),
            QL.eq(res.typeUid, 24174L),
            QL.eq(res.billable, 1L),
            QL.ge(res.evtWork, QL.dateTruncDay(sb.setDate(formData.getDateFrom()))),
            QL.lt(res.evtWork, QL.dateTruncDay(QL.addDays(sb.setDate(formData.getDateTo()), 1L))),
            (formData.getActivity().getValue() != null && formData.getActivity().getValue().length != 0
                ? QL.in(act.key, sb.setList(formData.getActivity().getValue()))
                : null)).// Aktivitäten
        orderBy(res.evtWork + " ASC"))).arrayResult();

    formData.setExpenseTable(tblExpense);

    // arbeitsstunden und spesen totale
    List<Object> calculatedDocFields = new ArrayList<>();

    // Sums column 2 of the work rows; null or non-numeric durations are skipped, so with no rows
    // the total stays zero.
    BigDecimal workHoursTotal = DECIMAL.ZERO;
    for (Object[] row : tblRapport) {
      Object duration = row[2];
      if (duration instanceof Number) {
        workHoursTotal = DECIMAL.add(workHoursTotal, DECIMAL.create((Number) duration));
      }
    }
    // Appended as name/value pairs in the same layout as the header row, so both convert to tuples
    // alike.
    calculatedDocFields.add("workHoursTotal");
    calculatedDocFields.add(workHoursTotal);

    // Sums column 5, the converted costs, the same way; e.g. 12.50 and 7.50 give 20.00.
    BigDecimal costsTotal = DECIMAL.ZERO;
    for (Object[] row : tblExpense) {
      Object costs = row[5];
      if (costs instanceof Number) {
        costsTotal = DECIMAL.add(costsTotal, DECIMAL.create((Number) costs));
      }
    }

    calculatedDocFields.add("costsTotal");
    calculatedDocFields.add(costsTotal);

    // Stores the header pairs followed by the two totals as the document variables.
    formData.setDocVariables(MatrixUtility.union(new Object[]{
        MatrixUtility.toTupels(docValues),
        MatrixUtility.toTupels(calculatedDocFields.toArray(new Object[calculatedDocFields.size()]))}));
  }

}
