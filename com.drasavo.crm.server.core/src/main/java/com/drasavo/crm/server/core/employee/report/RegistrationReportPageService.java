/*
 * Builds a monthly report that counts registrations of companies, businesses, persons, tickets,
 * communications and tasks, and runs it as a table page query. Each request gets its own
 * RegistrationReportTablePageQuery, which is given the form data and custom columns to execute.
 * The SQL is nested four levels deep. A union tags each registration date with a domain uid, a
 * second query counts those rows per month and domain, and a month series runs from the earliest
 * registration up to the current month. The outer select cross joins the series with the counts
 * and sums every count whose month is not later than the series month. Reading the report needs
 * ReadReportRegistrationPermission for the current partition.
 */
package com.drasavo.crm.server.core.employee.report;

import com.drasavo.crm.server.core.business.BsiBusinessChange_aliased;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.utility.BsiGlobalCounter_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationChange_aliased;
import com.drasavo.crm.server.core.company.BsiCompanyChange_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPersonChange_aliased;
import com.drasavo.crm.server.core.task.BsiTaskChange_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicketHistory_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.employee.report.RegistrationReportTablePageData;
import com.drasavo.crm.shared.core.report.IRegistrationReportPageService;
import com.drasavo.crm.shared.core.report.ReadReportRegistrationPermission;
import com.drasavo.crm.shared.core.report.RegistrationReportTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class RegistrationReportPageService extends AbstractService implements IRegistrationReportPageService {

  /**
   * Aliases of derived columns. Subqueries name their outputs with them, and enclosing queries
   * read them back through table aliases such as Y.evtChange or C.evtMonth. The outer select and
   * the per-month counts spell keys like "companyKey" as literals instead of using these
   * constants, so both spellings must stay equal.
   */
  protected static final String COL_EVT_CHANGE = "evtChange";
  protected static final String COL_DOMAIN_UID = "domainUid";

  protected static final String COL_EVT_MONTH = "evtMonth";
  protected static final String COL_EVT_MONTH_START = "evtMonthStart";
  protected static final String COL_EVT_MONTH_END = "evtMonthEnd";

  protected static final String COL_COMPANY_KEY = "companyKey";
  protected static final String COL_BUSINESS_KEY = "businessKey";
  protected static final String COL_PERSON_KEY = "personKey";
  protected static final String COL_TICKET_KEY = "ticketKey";
  protected static final String COL_COMMUNICATION_KEY = "communicationKey";
  protected static final String COL_TASK_KEY = "taskKey";

  @Override
  public AbstractTablePageData getRegistrationReportTableData(RegistrationReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The query object is created per call and holds only the param, so requests share no query
    // state.
    RegistrationReportTablePageQuery pageQuery = new RegistrationReportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  protected static class RegistrationReportTablePageQuery extends AbstractTablePageQuery<RegistrationReportTablePageData> {

    private final RegistrationReportTablePageParam m_param;

    public RegistrationReportTablePageQuery(RegistrationReportTablePageParam param) {
      m_param = param;
    }

    public RegistrationReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // The check uses the partition returned by PartitionUid.get(). A caller without the
      // permission gets a VetoException with a translated message instead of data.
      if (!CoreAccess.check(new ReadReportRegistrationPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Counts the registered companies, businesses, persons, tickets, communications and tasks per month,
     * cumulated over all months up to and including the month of the row.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // C has one row per report month and H has one row per month that has registrations. The
      // cross join pairs every report month with every counted month, and the aggregated sums then
      // collapse those pairs back to one row per C.evtMonth.
      return QL.select(QL.col("C.evtMonth", "month"),
          QL.col(getSumDomain("companyKey"), "company", AggregationType.AGGREGATED),
          QL.col(getSumDomain("businessKey"), "business", AggregationType.AGGREGATED),
          QL.col(getSumDomain("personKey"), "person", AggregationType.AGGREGATED),
          QL.col(getSumDomain("ticketKey"), "ticket", AggregationType.AGGREGATED),
          QL.col(getSumDomain("communicationKey"), "communication", AggregationType.AGGREGATED),
          QL.col(getSumDomain("taskKey"), "task", AggregationType.AGGREGATED))
          .from(QL.as(selectMonthFromHistory(), "C"))
          .crossJoin(QL.as(selectSumDomainByMonthFromHistory(), "H"))
          .toContribution();
    }

    /**
     * greatest(C.evtMonth, H.evtMonth) equals C.evtMonth exactly when H's month is not later, so
     * only counts up to the row's month are added. For example, 2 companies in January and 3 in
     * March give 2 for January, 2 for February and 5 for March.
     */
    protected String getSumDomain(String key) {
      // sum(case greatest(C.evtMonth, H.evtMonth) when C.evtMonth then H.<key> else 0)
      return QL.sum(QL.caseWhen(QL.dateGreatest("C.evtMonth", "H.evtMonth"))
          .when("C.evtMonth", "H." + key)
          .otherwise("0"));
    }

    /**
     * Only months with at least one registration produce a row here. Empty months still appear in
     * the report through selectMonthFromHistory and simply repeat the previous running total.
     */
    protected QL.ISelectStatementAfterGroupBy selectSumDomainByMonthFromHistory() {
      // number of registrations per month and domain
      // domain uids: 318594 company, 318595 business, 318596 person, 318597 communication, 318598 task, 318599 ticket
      return QL.select(QL.as(QL.dateTruncMonth("Y.evtChange"), COL_EVT_MONTH),
          QL.as(getSumDomainId(318594), "companyKey"),
          QL.as(getSumDomainId(318595), "businessKey"),
          QL.as(getSumDomainId(318596), "personKey"),
          QL.as(getSumDomainId(318599), "ticketKey"),
          QL.as(getSumDomainId(318597), "communicationKey"),
          QL.as(getSumDomainId(318598), "taskKey"))
          .from(QL.as(selectEvtChangeAndDomainFromHistory(), "Y"))
          .groupBy(QL.dateTruncMonth("Y.evtChange"));
    }

    /**
     * Counts rows instead of summing values. Each Y row adds 1 to the column of its own domain and
     * 0 to the others, so a month with two ticket rows and one task row yields ticketKey 2 and
     * taskKey 1.
     */
    protected String getSumDomainId(int domainId) {
      // sum(case Y.domainUid when <domainId> then 1 else 0)
      return QL.sum(QL.caseWhen("Y.domainUid")
          .when(domainId, "1")
          .otherwise("0"));
    }

    protected QL.ISelectStatementAfterGroupBy selectEvtChangeAndDomainFromHistory() {
      // change date and domain uid of every registration; for tickets the first history entry of each ticket
      BsiCompanyChange_aliased cpc = new BsiCompanyChange_aliased("cpc");
      BsiBusinessChange_aliased bc = new BsiBusinessChange_aliased("bc");
      BsiPersonChange_aliased pc = new BsiPersonChange_aliased("pc");
      BsiTicketHistory_aliased th = new BsiTicketHistory_aliased("th");
      BsiCommunicationChange_aliased cmc = new BsiCommunicationChange_aliased("cmc");
      BsiTaskChange_aliased tc = new BsiTaskChange_aliased("tc");
      // Every branch except tickets keeps only change rows whose changeUid is 75966. The domain
      // uid is emitted as a literal so that selectSumDomainByMonthFromHistory can split the counts
      // again.
      return QL.select(QL.as(cpc.evtChange, COL_EVT_CHANGE), QL.as("318594", COL_DOMAIN_UID))
          .from(cpc.TABLE)
          .where(QL.eq(cpc.changeUid, 75966L))
          .unionSelect(QL.as(bc.evtChange, COL_EVT_CHANGE), QL.as("318595", COL_DOMAIN_UID))
          .from(bc.TABLE)
          .where(QL.eq(bc.changeUid, 75966L))
          .unionSelect(QL.as(pc.evtChange, COL_EVT_CHANGE), QL.as("318596", COL_DOMAIN_UID))
          .from(pc.TABLE)
          .where(QL.eq(pc.changeUid, 75966L))
          .unionSelect(QL.as(cmc.evtChange, COL_EVT_CHANGE), QL.as("318597", COL_DOMAIN_UID))
          .from(cmc.TABLE)
          .where(QL.eq(cmc.changeUid, 75966L))
          .unionSelect(QL.as(tc.evtChange, COL_EVT_CHANGE), QL.as("318598", COL_DOMAIN_UID))
          .from(tc.TABLE)
          .where(QL.eq(tc.changeUid, 75966L))
          .unionSelect(QL.as(QL.min(th.evtStart), COL_EVT_CHANGE), QL.as("318599", COL_DOMAIN_UID))
          .from(th.TABLE)
          .groupBy(th.ticketKey);
    }

    protected QL.ISelectStatementAfterFrom selectMonthFromHistory() {
      // one row per month, from the month of the earliest registration up to the current month
      BsiGlobalCounter_aliased c = new BsiGlobalCounter_aliased("c");
      // M is a single row holding the first month and the current month. The join with the global
      // counter adds c.key months to the start and keeps every result not after the end, so the
      // months produced depend on the counter's keys. For example, a start in October, a current
      // month of January and keys 0 to 3 yield October, November, December and January.
      return QL.select(
          QL.as(QL.addMonths("M.evtMonthStart", c.key), COL_EVT_MONTH))
          .from(QL.as(
              QL.select(QL.as(QL.dateTruncMonth(QL.min("X.evtChange")), COL_EVT_MONTH_START),
                  QL.as(QL.dateTruncMonth(QL.currentDate()), COL_EVT_MONTH_END))
                  .from(QL.as(selectMinEvtChangedFromHistory(), "X")), "M"))
          .join(c.TABLE, QL.le(QL.addMonths("M.evtMonthStart", c.key), "M.evtMonthEnd"));
    }

    protected QL.ISelectStatementAfterWhere selectMinEvtChangedFromHistory() {
      // earliest registration date of each domain
      BsiCompanyChange_aliased cpc = new BsiCompanyChange_aliased("cpc");
      BsiBusinessChange_aliased bc = new BsiBusinessChange_aliased("bc");
      BsiPersonChange_aliased pc = new BsiPersonChange_aliased("pc");
      BsiTicketHistory_aliased th = new BsiTicketHistory_aliased("th");
      BsiCommunicationChange_aliased cmc = new BsiCommunicationChange_aliased("cmc");
      BsiTaskChange_aliased tc = new BsiTaskChange_aliased("tc");
      // Each branch is an aggregate without grouping, so it yields one row with its domain's
      // earliest date, or null when the domain has none. The caller takes the minimum over the
      // union, and SQL min ignores nulls, so an empty domain does not move the start month. The
      // ticket branch takes the earliest evtStart of the whole history without a changeUid filter.
      return QL.select(QL.as(QL.min(cpc.evtChange), COL_EVT_CHANGE))
          .from(cpc.TABLE)
          .where(QL.eq(cpc.changeUid, 75966L))
          .unionSelect(QL.as(QL.min(bc.evtChange), COL_EVT_CHANGE))
          .from(bc.TABLE)
          .where(QL.eq(bc.changeUid, 75966L))
          .unionSelect(QL.as(QL.min(pc.evtChange), COL_EVT_CHANGE))
          .from(pc.TABLE)
          .where(QL.eq(pc.changeUid, 75966L))
          .unionSelect(QL.as(QL.min(th.evtStart), COL_EVT_CHANGE))
          .from(th.TABLE)
          .unionSelect(QL.as(QL.min(cmc.evtChange), COL_EVT_CHANGE))
          .from(cmc.TABLE)
          .where(QL.eq(cmc.changeUid, 75966L))
          .unionSelect(QL.as(QL.min(tc.evtChange), COL_EVT_CHANGE))
          .from(tc.TABLE)
          .where(QL.eq(tc.changeUid, 75966L));
    }

  }

}
