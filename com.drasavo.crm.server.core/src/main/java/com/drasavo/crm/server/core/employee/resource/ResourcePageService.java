/*
 * Builds SQL queries through the QL builder over the resource table and returns the resulting
 * table page data for timesheet detail, work, material and expense pages. Four base query classes
 * each select a shared set of columns for one page family: joins to activity, ticket, currency and
 * other tables, plus a billed flag derived from payment positions. Ten wrapper classes narrow or
 * widen that select in adaptContribution by adding a filter or extra columns. Each public service
 * method pairs one wrapper with a new base query from a protected factory method and returns the
 * wrapper's execute result for the given form data and custom columns.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.employee.month.ReadMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.resource.AbstractExpenseTablePageData;
import com.drasavo.crm.shared.core.employee.resource.AbstractMaterialTablePageData;
import com.drasavo.crm.shared.core.employee.resource.AbstractTimesheetDetailTablePageData;
import com.drasavo.crm.shared.core.employee.resource.AbstractWorkTablePageData;
import com.drasavo.crm.shared.core.employee.resource.ActivityTimesheetDetailTablePageData;
import com.drasavo.crm.shared.core.employee.resource.ActivityTimesheetDetailTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.AllExpenseTablePageData;
import com.drasavo.crm.shared.core.employee.resource.AllExpenseTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.AllMaterialTablePageData;
import com.drasavo.crm.shared.core.employee.resource.AllMaterialTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.AllWorkTablePageData;
import com.drasavo.crm.shared.core.employee.resource.AllWorkTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.BusinessExpenseTablePageData;
import com.drasavo.crm.shared.core.employee.resource.BusinessExpenseTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.BusinessMaterialTablePageData;
import com.drasavo.crm.shared.core.employee.resource.BusinessMaterialTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.BusinessWorkTablePageData;
import com.drasavo.crm.shared.core.employee.resource.BusinessWorkTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.IResourcePageService;
import com.drasavo.crm.shared.core.employee.resource.MonthlyUserTimesheetDetailTablePageData;
import com.drasavo.crm.shared.core.employee.resource.MonthlyUserTimesheetDetailTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.PaymentTimesheetDetailTablePageData;
import com.drasavo.crm.shared.core.employee.resource.PaymentTimesheetDetailTablePageParam;
import com.drasavo.crm.shared.core.employee.resource.ResourceTypeCodeType;
import com.drasavo.crm.shared.core.employee.resource.UserTimesheetDetailTablePageData;
import com.drasavo.crm.shared.core.employee.resource.UserTimesheetDetailTablePageParam;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Holds no state of its own: every public method builds a fresh wrapper and a fresh base query, so
 * nothing built for one call is reused by the next.
 */
public class ResourcePageService extends AbstractService implements IResourcePageService {
  /**
   * Base query object for AbstractMaterialTablePageData
   */
  protected static class MaterialTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractMaterialTablePageData> {

    /**
     * Field initializers run after the superclass constructor and in declaration order, so the
     * builder is ready and the root resource part exists before the joined table aliases are
     * created; "c", "ay" and "b" only need to differ from each other and from "pp" within this
     * builder.
     */
    private final ResourceBuilderParts.IResourceEntityPart m_resourceEntityPart = getBuilder().newRootEntityPart(ResourceBuilderParts.IResourceEntityPart.class);
    private final BsiUcCurrency_aliased m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    private final BsiProjectActivity_aliased m_projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("ay"));
    private final BsiTicket_aliased m_ticket = new BsiTicket_aliased(getBuilder().newAlias("b"));

    // resource entity parts
    @Override
    public ResourceBuilderParts.IResourceEntityPart getRootEntityPart() {
      return m_resourceEntityPart;
    }

    public MaterialTablePageBaseQuery() {
    }

    /**
     * The resource alias is not stored here but taken from the root entity part, so every column
     * and join in this query refers to the one root table.
     */
    public BsiResource_aliased getResource() {
      return getRootEntityPart().getResource();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    public BsiProjectActivity_aliased getProjectActivity() {
      return m_projectActivity;
    }

    public BsiTicket_aliased getTicket() {
      return m_ticket;
    }

    /**
     * Selects material rows: only resources whose typeUid equals the literal 24173, with costs
     * converted by the session currency's exchange rate for the resource's currency date.
     */
    @Override
    public IContribution createQueryContribution() {
      // Created per call with its own builder alias, because it is used only inside the correlated
      // billed subquery below.
      BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased(getBuilder().newAlias("pp"));
      // The ticket column is NULL when no ticket is joined, otherwise the ticket reference, or "#"
      // plus the ticket number when the reference is NULL, followed by the display name; for
      // example reference NULL, number 42 and name "Login fails" give "#42 Login fails". The
      // billed column is MAX('1') over payment positions for this resource, so it is '1' if at
      // least one exists and NULL otherwise. The currency left join keeps rows that have no
      // matching rate, leaving their exchangeRate NULL.
      return QL
          .select(
              QL.col(getResource().key, "resourceKey"),
              QL.col(getResource().employeeKey, "person"),
              QL.col(getProjectActivity().displayName, "activity"),
              QL.col(
                  QL.caseWhen().
                      when(QL.isNull(getTicket().key), QL.NULL_STRING).
                      otherwise(
                          getBinds().printf("%s %s",
                              QL.coalesce(getTicket().reference, getBinds().printf("#%s", getTicket().ticketNo)),
                              getTicket().displayName)), "ticket"),
              QL.col(getResource().materialUid, "materialType"),
              QL.col(QL.divideDec(getResource().costs, getCurrency().exchangeRate), "costs"),
              QL.col(getResource().evtWork, "date"),
              QL.col(
                  QL.select(QL.max("1")).
                      from(paymentPos.TABLE).where(QL.eq(paymentPos.resourceKey, getResource().key)), "billed"),
              QL.col(getResource().textLob, "timesheetText")
          )
          .from(getResource().TABLE)
          .leftOuterJoinImplicit(getResource().joinTicket, getTicket().ALIAS)
          .leftOuterJoinImplicit(getResource().joinActivity, getProjectActivity().ALIAS)
          .leftOuterJoin(getCurrency().TABLE,
              QL.eq(getCurrency().currencyDate, getResource().currencyDate),
              QL.eq(getCurrency().currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(getResource().typeUid, 24173L)
          )
          .toContribution();
    }
  }

  /**
   * base query class for TimesheetDetailTablePageData
   */
  protected static class TimesheetDetailTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractTimesheetDetailTablePageData> {

    /**
     * Unlike the other base queries, this one joins business and person as well, and uses "b" for
     * business rather than for ticket; wrappers on top of it add filters only, so no further alias
     * is taken here.
     */
    private final ResourceBuilderParts.IResourceEntityPart m_resourceEntityPart = getBuilder().newRootEntityPart(ResourceBuilderParts.IResourceEntityPart.class);
    private final BsiProjectActivity_aliased m_projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
    private final BsiUcCurrency_aliased m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("r"));
    private final BsiBusiness_aliased m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    private final BsiPerson_aliased m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    private final BsiTicket_aliased m_ticket = new BsiTicket_aliased(getBuilder().newAlias("t"));

    @Override
    public ResourceBuilderParts.IResourceEntityPart getRootEntityPart() {
      return m_resourceEntityPart;
    }

    public TimesheetDetailTablePageBaseQuery() {
    }

    public BsiResource_aliased getResource() {
      return getRootEntityPart().getResource();
    }

    public BsiProjectActivity_aliased getProjectActivity() {
      return m_projectActivity;
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiTicket_aliased getTicket() {
      return m_ticket;
    }

    /**
     * Selects all resource types together and exposes typeUid as the type column, so each wrapper
     * only decides which rows appear; the single where clause only excludes rows whose key equals
     * QL.NULL_KEY.
     */
    @Override
    public IContribution createQueryContribution() {
      CoreBinds binds = getBinds();
      // Unlike the other base queries, this alias is built from the plain name "PP" and not
      // through getBuilder().newAlias, and it is referenced only inside the billed subquery.
      BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased("PP");
      // durationH is a CASE without ELSE, so it carries the duration only when typeUid is 24172
      // and is NULL for every other type. billable is mapped to '1' or NULL, and payable is '1'
      // only when typeUid is 24174 and payout is '1'. Business is joined through the activity, not
      // the resource, so a resource without an activity also has NULL business columns. The
      // business column prints the business number, a space and the display name.
      return QL
          .select(
              QL.col(getResource().key, "resourceKey"),
              QL.col(getResource().evtWork, "date"),
              QL.col(
                  binds.printf("%s %s",
                      getBusiness().businessNo,
                      getBusiness().displayName), "business"),
              QL.col(getPerson().displayName, "person"),
              QL.col(getProjectActivity().displayName, "activity"),
              QL.col(
                  QL.caseWhen().
                      when(QL.isNull(getTicket().key), QL.NULL_STRING).
                      otherwise(
                          binds.printf("%s %s",
                              QL.coalesce(getTicket().reference, binds.printf("#%s", getTicket().ticketNo)),
                              getTicket().displayName)), "ticket"),
              QL.col(getResource().typeUid, "type"),
              QL.col(QL.caseWhen(getResource().typeUid).when(24172L, getResource().duration), "durationH"),
              QL.col(QL.divideDec(getResource().costs, getCurrency().exchangeRate), "costs"),
              QL.col(
                  QL.select(QL.max("1"))
                      .from(paymentPos.TABLE)
                      .where(QL.eq(paymentPos.resourceKey, getResource().key)), "billed"),
              QL.col(getResource().textLob, "timesheetText"),
              QL.col(QL.caseWhen(getResource().billable).when("1", "1").otherwise(QL.NULL_LONG), "billable"),
              QL.col(
                  QL.caseWhen()
                      .when(
                          QL.and(
                              QL.eq(getResource().typeUid, 24174L),
                              QL.eq(getResource().payout, "1")
                          ),
                          "1"
                      ).otherwise(QL.NULL_LONG), "payable")
          )
          .from(getResource().TABLE)
          .leftOuterJoin(getCurrency().TABLE,
              QL.eq(getCurrency().currencyDate, getResource().currencyDate),
              QL.eq(getCurrency().currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid()))
          )
          .leftOuterJoinImplicit(getResource().joinActivity, getProjectActivity().ALIAS)
          .leftOuterJoinImplicit(getProjectActivity().joinBusiness, getBusiness().ALIAS)
          .leftOuterJoinImplicit(getResource().joinPerson, getPerson().ALIAS)
          .leftOuterJoinImplicit(getResource().joinTicket, getTicket().ALIAS)
          .where(
              QL.ne(getResource().key, QL.NULL_KEY)
          )
          .toContribution();
    }

  }

  /**
   * UserTimesheetDetailTablePageQuery object for {@link UserTimesheetDetailTablePageData}.
   */
  protected static class UserTimesheetDetailTablePageQuery extends AbstractTablePageQueryWrapper<UserTimesheetDetailTablePageData, TimesheetDetailTablePageBaseQuery> {

    /**
     * Holds the employee and month key that defines both the permission check and the date filter.
     */
    private final UserTimesheetDetailTablePageParam m_param;

    public UserTimesheetDetailTablePageQuery(final UserTimesheetDetailTablePageParam param, final TimesheetDetailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
    }

    /**
     * @return the rootQueryParam
     */
    public UserTimesheetDetailTablePageParam getParam() {
      return m_param;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // The permission is checked against the employee of the requested month, so a caller may
      // read only timesheets that ReadMonthlyTimesheetPermission grants for that employee. The
      // monthly wrapper checks the same permission; every other wrapper keeps the default.
      if (!CoreAccess.check(new ReadMonthlyTimesheetPermission(getParam().getEmployeeMonthKey().getEmployeeKey()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * The period is half open: if getMonth() returns the first day of a month M, rows satisfy M ≤
     * evtWork < M plus one month. An entry at any time on the last day of M is therefore kept,
     * while the first day of the following month is excluded. The employee filter is ANDed with
     * the range, so only that employee's rows inside the month remain.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // get resource object:
      BsiResource_aliased resource = getTablePageBaseQuery().getResource();

      // add filters:
      contrib.where(
          QL.and(
              QL.ge(resource.evtWork, getBinds().setDate(getParam().getEmployeeMonthKey().getMonth())),
              QL.lt(resource.evtWork, getBinds().setDate(DateUtility.addMonths(getParam().getEmployeeMonthKey().getMonth(), 1))),
              QL.eq(resource.employeeKey, getBinds().setEmployeeKey(getParam().getEmployeeMonthKey().getEmployeeKey()))
          )
      );
    }

    /**
     * Colors alternate by day only when the param asks for it; otherwise rows keep the order and
     * background they already have.
     */
    @Override
    public void postProcessData(UserTimesheetDetailTablePageData tablePageData) throws ProcessingException {
      // The inherited post processing runs first, so the sorting and coloring below act on rows it
      // has already handled.
      super.postProcessData(tablePageData);
      if (getParam().isColorRows()) {
        // The array returned by getRows() is sorted in place by date through CompareUtility, so
        // rows of the same day become neighbours before the coloring pass.
        UserTimesheetDetailTablePageData.UserTimesheetDetailTableRowData[] rows = tablePageData.getRows();
        // order rows by date so that rows of the same day are adjacent
        Arrays.sort(rows, new Comparator<UserTimesheetDetailTablePageData.UserTimesheetDetailTableRowData>() {
          @Override
          public int compare(UserTimesheetDetailTablePageData.UserTimesheetDetailTableRowData row1, UserTimesheetDetailTablePageData.UserTimesheetDetailTableRowData row2) {
            return CompareUtility.compareTo(row1.getDate(), row2.getDate());
          }
        });
        // currentDay starts as null and background as false, so the first non-null date flips
        // background to true. Days therefore alternate: the first day gets a null background, the
        // second "F1F1F1", the third null again, and so on.
        Date currentDay = null;
        boolean background = false;
        for (UserTimesheetDetailTablePageData.UserTimesheetDetailTableRowData row : rows) {
          // The flag flips only when the date changes, so every row of one day shares a color.
          // Three rows dated D1, D1, D2 give null, null and "F1F1F1".
          if (CompareUtility.notEquals(currentDay, row.getDate())) {
            currentDay = row.getDate();
            background = !background;
          }
          row.setBackground(background ? null : "F1F1F1");
        }
      }
    }
  }

  /**
   * base query class for WorkTablePageData
   */
  protected static class WorkTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractWorkTablePageData> {

    /**
     * Uses the same alias names as the material base query ("c", "ay", "b"), and that works
     * because each base query instance has its own builder; the wrappers add "bus" for business,
     * which stays distinct from them.
     */
    private final ResourceBuilderParts.IResourceEntityPart m_resourceEntityPart = getBuilder().newRootEntityPart(ResourceBuilderParts.IResourceEntityPart.class);
    private final BsiUcCurrency_aliased m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    private final BsiProjectActivity_aliased m_projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("ay"));
    private final BsiTicket_aliased m_ticket = new BsiTicket_aliased(getBuilder().newAlias("b"));

    @Override
    public ResourceBuilderParts.IResourceEntityPart getRootEntityPart() {
      return m_resourceEntityPart;
    }

    public WorkTablePageBaseQuery() {
    }

    public BsiResource_aliased getResource() {
      return getRootEntityPart().getResource();
    }

    public BsiProjectActivity_aliased getProjectActivity() {
      return m_projectActivity;
    }

    public BsiTicket_aliased getTicket() {
      return m_ticket;
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    /**
     * Selects work rows, meaning resources whose typeUid equals the literal 24172: the same value
     * that fills durationH in the timesheet detail query. Duration and billable are returned raw
     * here, not mapped through CASE.
     */
    @Override
    public IContribution createQueryContribution() {
      BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased(getBuilder().newAlias("pp"));
      // The ticket text and billed subquery follow the same rules as in the material query: "#"
      // plus the number replaces a missing reference, and billed is '1' or NULL. The currency
      // table is joined here even though none of its columns are selected.
      return QL
          .select(
              QL.col(getResource().key, "resourceKey"),
              QL.col(getResource().employeeKey, "person"),
              QL.col(getProjectActivity().displayName, "activity"),
              QL.col(
                  QL.caseWhen().
                      when(QL.isNull(getTicket().key), QL.NULL_STRING).
                      otherwise(
                          getBinds().printf("%s %s",
                              QL.coalesce(getTicket().reference, getBinds().printf("#%s", getTicket().ticketNo)),
                              getTicket().displayName)), "ticket"),
              QL.col(getResource().duration, "durationH"),
              QL.col(getResource().evtWork, "date"),
              QL.col(getResource().billable, "billable"),
              QL.col(
                  QL.select(QL.max("1")).
                      from(paymentPos.TABLE).where(QL.eq(paymentPos.resourceKey, getResource().key)), "billed"),
              QL.col(getResource().textLob, "timesheetText")
          )
          .from(getResource().TABLE)
          .leftOuterJoin(getCurrency().TABLE,
              QL.eq(getCurrency().currencyDate, getResource().currencyDate),
              QL.eq(getCurrency().currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .leftOuterJoinImplicit(getResource().joinActivity, getProjectActivity().ALIAS)
          .leftOuterJoinImplicit(getResource().joinTicket, getTicket().ALIAS)
          .where(
              QL.eq(getResource().typeUid, 24172L)
          )
          .toContribution();
    }
  }

  /**
   * ActivityTimesheetDetailTablePageQuery object for {@link ActivityTimesheetDetailTablePageData}.
   */
  protected static class ActivityTimesheetDetailTablePageQuery extends AbstractTablePageQueryWrapper<ActivityTimesheetDetailTablePageData, TimesheetDetailTablePageBaseQuery> {

    /**
     * Holds only the activity key used as the filter value.
     */
    private final ActivityTimesheetDetailTablePageParam m_param;

    public ActivityTimesheetDetailTablePageQuery(final ActivityTimesheetDetailTablePageParam param, final TimesheetDetailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
    }

    /**
     * @return the rootQueryParam
     */
    public ActivityTimesheetDetailTablePageParam getParam() {
      return m_param;
    }

    /**
     * Restricts the shared timesheet select to resources booked on one project activity. The key
     * is passed as a bind value through setProjectActivityKey.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // get resource object:
      BsiResource_aliased resource = getTablePageBaseQuery().getResource();

      // add filters:
      contrib.where(
          QL.eq(resource.activityKey, getBinds().setProjectActivityKey(getParam().getActivityKey()))
      );
    }
  }

  /**
   * MonthlyUserTimesheetDetailTablePageQuery object for {@link MonthlyUserTimesheetDetailTablePageData}.
   */
  protected static class MonthlyUserTimesheetDetailTablePageQuery extends AbstractTablePageQueryWrapper<MonthlyUserTimesheetDetailTablePageData, TimesheetDetailTablePageBaseQuery> {

    /**
     * Takes employee key and month as two separate values, unlike the user variant, which reads
     * both from one employee month key.
     */
    private final MonthlyUserTimesheetDetailTablePageParam m_param;

    public MonthlyUserTimesheetDetailTablePageQuery(final MonthlyUserTimesheetDetailTablePageParam param, final TimesheetDetailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
    }

    /**
     * @return the rootQueryParam
     */
    public MonthlyUserTimesheetDetailTablePageParam getParam() {
      return m_param;
    }

    /**
     * Denies access with a VetoException when the caller lacks ReadMonthlyTimesheetPermission for
     * the requested employee, so that permission decides which employees' months can be read.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadMonthlyTimesheetPermission(getParam().getEmployeeKey()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Uses the same half-open month range as the user variant, M ≤ evtWork < M plus one month,
     * combined with an equality filter on the employee key.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // get resource object:
      BsiResource_aliased resource = getTablePageBaseQuery().getResource();

      // add filters:
      contrib.where(
          QL.and(
              QL.eq(resource.employeeKey, getBinds().setEmployeeKey(getParam().getEmployeeKey())),
              QL.ge(resource.evtWork, getBinds().setDate(getParam().getMonth())),
              QL.lt(resource.evtWork, getBinds().setDate(DateUtility.addMonths(getParam().getMonth(), 1)))
          )
      );
    }
  }

  /**
   * PaymentTimesheetDetailTablePageQuery object for {@link PaymentTimesheetDetailTablePageData}.
   */
  protected static class PaymentTimesheetDetailTablePageQuery extends AbstractTablePageQueryWrapper<PaymentTimesheetDetailTablePageData, TimesheetDetailTablePageBaseQuery> {

    /**
     * Holds only the payment key whose positions select the rows.
     */
    private final PaymentTimesheetDetailTablePageParam m_param;

    public PaymentTimesheetDetailTablePageQuery(final PaymentTimesheetDetailTablePageParam param, final TimesheetDetailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
    }

    /**
     * @return the rootQueryParam
     */
    public PaymentTimesheetDetailTablePageParam getParam() {
      return m_param;
    }

    /**
     * Keeps only resources that some payment position of the given payment references. Because
     * this is an IN subquery, a resource referenced by several positions of that payment still
     * appears once. The alias "PP" is taken from the builder, so it does not clash with the base
     * query's own payment position alias.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // get payment position object:
      BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased(getBuilder().newAlias("PP"));

      // add filters:
      contrib.where(
          QL.in(
              getTablePageBaseQuery().getResource().key,
              QL.select(paymentPos.resourceKey)
                  .from(paymentPos.TABLE)
                  .where(QL.eq(paymentPos.paymentKey, getBinds().setPaymentKey(getParam().getPaymentKey())))
          )
      );
    }
  }

  /**
   * AllWorkTablePageQuery object for {@link AllWorkTablePageData}.
   */
  protected static class AllWorkTablePageQuery extends AbstractTablePageQueryWrapper<AllWorkTablePageData, WorkTablePageBaseQuery> {

    /**
     * The business alias belongs to this wrapper and not to the base query, because only the
     * all-work page joins business.
     */
    private final AllWorkTablePageParam m_param;
    private final BsiBusiness_aliased m_business;

    /**
     * The business alias is created after super(baseQuery), so the wrapper is already set up with
     * its base query when getBuilder() is called; "bus" differs from the base query's aliases.
     */
    public AllWorkTablePageQuery(final AllWorkTablePageParam param, final WorkTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
      this.m_business = new BsiBusiness_aliased(getBuilder().newAlias("bus"));
    }

    /**
     * @return the rootQueryParam
     */
    public AllWorkTablePageParam getParam() {
      return m_param;
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    /**
     * Adds customer and business name columns through a left join from the activity to its
     * business. Rows without an activity or business are kept, with NULL in both columns.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // add column:
      contrib
          .select(QL.col(getBusiness().customerKey, "customer"))
          .select(QL.col(getBusiness().displayName, "business"))
          .leftOuterJoinImplicit(getTablePageBaseQuery().getProjectActivity().joinBusiness, getBusiness().ALIAS);
    }
  }

  /**
   * BusinessWorkTablePageQuery object for {@link BusinessWorkTablePageData}.
   */
  protected static class BusinessWorkTablePageQuery extends AbstractTablePageQueryWrapper<BusinessWorkTablePageData, WorkTablePageBaseQuery> {

    /**
     * Holds only the business key used as the filter value.
     */
    private final BusinessWorkTablePageParam m_param;

    public BusinessWorkTablePageQuery(final BusinessWorkTablePageParam param, final WorkTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
    }

    /**
     * @return the rootQueryParam
     */
    public BusinessWorkTablePageParam getParam() {
      return m_param;
    }

    /**
     * Filters on the joined activity's business key. A resource without an activity has a NULL
     * business key there, and the equality never matches NULL, so such rows drop out.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // add filters:
      contrib.where(
          QL.eq(getTablePageBaseQuery().getProjectActivity().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey()))
      );
    }
  }

  /**
   * AllMaterialTablePageQuery object for {@link AllMaterialTablePageData}.
   */
  protected static class AllMaterialTablePageQuery extends AbstractTablePageQueryWrapper<AllMaterialTablePageData, MaterialTablePageBaseQuery> {

    /**
     * Like the all-work wrapper, this one owns a "bus" business alias that only this page joins.
     */
    private final AllMaterialTablePageParam m_param;
    private final BsiBusiness_aliased m_business;

    public AllMaterialTablePageQuery(final AllMaterialTablePageParam param, final MaterialTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
      this.m_business = new BsiBusiness_aliased(getBuilder().newAlias("bus"));

    }

    /**
     * @return the rootQueryParam
     */
    public AllMaterialTablePageParam getParam() {
      return m_param;
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    /**
     * Besides customer and business name, it adds the billable column, which the material base
     * query does not select. All three columns come through a left join, so rows without an
     * activity or business are kept with NULL values.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiBusiness_aliased business = getBusiness();
      // add column:
      contrib.
          select(QL.col(business.customerKey, "customer")).
          select(QL.col(business.displayName, "business")).
          select(QL.col(getTablePageBaseQuery().getResource().billable, "billable")).
          leftOuterJoinImplicit(getTablePageBaseQuery().getProjectActivity().joinBusiness, business.ALIAS);
    }
  }

  /**
   * BusinessMaterialTablePageQuery object for {@link BusinessMaterialTablePageData}.
   */
  protected static class BusinessMaterialTablePageQuery extends AbstractTablePageQueryWrapper<BusinessMaterialTablePageData, MaterialTablePageBaseQuery> {

    /**
     * Holds only the business key used as the filter value.
     */
    private final BusinessMaterialTablePageParam m_param;

    public BusinessMaterialTablePageQuery(final BusinessMaterialTablePageParam param, final MaterialTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
    }

    /**
     * @return the rootQueryParam
     */
    public BusinessMaterialTablePageParam getParam() {
      return m_param;
    }

    /**
     * Same business filter as the work variant: only materials whose activity belongs to the given
     * business remain, and rows with no activity are excluded.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // add filters:
      contrib.where(
          QL.eq(getTablePageBaseQuery().getProjectActivity().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey()))
      );
    }
  }

  /**
   * ExpenseTablePageBaseQuery object for {@link AbstractExpenseTablePageData}.
   */
  protected static class ExpenseTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractExpenseTablePageData> {

    /**
     * Aliases here are "a", "rc" and "t", plus "PP" inside the query, so the "bus" alias added by
     * the all-expense wrapper does not collide with them.
     */
    private final ResourceBuilderParts.IResourceEntityPart m_resourceEntityPart = getBuilder().newRootEntityPart(ResourceBuilderParts.IResourceEntityPart.class);
    private final BsiProjectActivity_aliased m_activity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
    private final BsiUcCurrency_aliased m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("rc"));
    private final BsiTicket_aliased m_ticket = new BsiTicket_aliased(getBuilder().newAlias("t"));

    @Override
    public ResourceBuilderParts.IResourceEntityPart getRootEntityPart() {
      return m_resourceEntityPart;
    }

    public ExpenseTablePageBaseQuery() {
    }

    public BsiResource_aliased getResource() {
      return getRootEntityPart().getResource();
    }

    public BsiProjectActivity_aliased getActivity() {
      return m_activity;
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    public BsiTicket_aliased getTicket() {
      return m_ticket;
    }

    /**
     * Selects expense rows. Unlike the material and work queries, the type is passed as a bound
     * value from ResourceTypeCodeType.ExpenseCode.UID rather than as a literal. It also requires
     * the key to differ from QL.NULL_KEY, and both where conditions must hold.
     */
    @Override
    public IContribution createQueryContribution() {
      final BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased(getBuilder().newAlias("PP"));

      // Ticket text, converted costs and the billed subquery follow the same rules as in the other
      // base queries. The payable and billable columns are returned raw from the resource, without
      // the CASE mapping that the timesheet query applies.
      return QL
          .select(
              QL.col(getResource().key, "resourceKey"),
              QL.col(getResource().employeeKey, "person"),
              QL.col(getActivity().displayName, "activity"),
              QL.col(
                  QL.caseWhen().
                      when(QL.isNull(getTicket().key), QL.NULL_STRING).
                      otherwise(
                          getBinds().printf("%s %s",
                              QL.coalesce(getTicket().reference, getBinds().printf("#%s", getTicket().ticketNo)),
                              getTicket().displayName)), "ticket"),
              QL.col(getResource().expenseUid, "expenseType"),
              QL.col(QL.divideDec(getResource().costs, getCurrency().exchangeRate), "costs"),
              QL.col(getResource().evtWork, "date"),
              QL.col(
                  QL.select(QL.max("1"))
                      .from(paymentPos.TABLE)
                      .where(QL.eq(paymentPos.resourceKey, getResource().key)), "billed"),
              QL.col(getResource().textLob, "timesheetText"),
              QL.col(getResource().payout, "payable"),
              QL.col(getResource().billable, "billable")
          )
          .from(getResource().TABLE)
          .leftOuterJoin(getCurrency().TABLE,
              QL.eq(getCurrency().currencyDate, getResource().currencyDate),
              QL.eq(getCurrency().currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .leftOuterJoinImplicit(getResource().joinActivity, getActivity().ALIAS)
          .leftOuterJoinImplicit(getResource().joinTicket, getTicket().ALIAS)
          .where(
              QL.ne(getResource().key, QL.NULL_KEY),
              QL.eq(getResource().typeUid, getBinds().setUid(ResourceTypeCodeType.ExpenseCode.UID))
          )
          .toContribution();
    }
  }

  /**
   * AllExpenseTablePageQuery object for {@link AllExpenseTablePageData}.
   */
  protected static class AllExpenseTablePageQuery extends AbstractTablePageQueryWrapper<AllExpenseTablePageData, ExpenseTablePageBaseQuery> {

    /**
     * The business alias belongs to this wrapper because only the all-expense page joins business.
     */
    private final AllExpenseTablePageParam m_param;
    private final BsiBusiness_aliased m_business;

    public AllExpenseTablePageQuery(final AllExpenseTablePageParam param, final ExpenseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
      // Created after super(baseQuery), so the wrapper is set up with its base query before
      // getBuilder() is called.
      this.m_business = new BsiBusiness_aliased(getBuilder().newAlias("bus"));
    }

    /**
     * @return the rootQueryParam
     */
    public AllExpenseTablePageParam getParam() {
      return m_param;
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    /**
     * Unlike the work and material variants, the business column here holds the business key
     * rather than its display name. Customer comes through the same left join from the activity,
     * so rows without one keep NULL values.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // add column:
      contrib.
          select(QL.col(getBusiness().customerKey, "customer")).
          select(QL.col(getBusiness().key, "business")).
          leftOuterJoinImplicit(getTablePageBaseQuery().getActivity().joinBusiness, getBusiness().ALIAS);
    }
  }

  /**
   * BusinessExpenseTablePageQuery object for {@link BusinessExpenseTablePageData}.
   */
  protected static class BusinessExpenseTablePageQuery extends AbstractTablePageQueryWrapper<BusinessExpenseTablePageData, ExpenseTablePageBaseQuery> {

    /**
     * Holds only the business key used as the filter value.
     */
    private final BusinessExpenseTablePageParam m_param;

    public BusinessExpenseTablePageQuery(final BusinessExpenseTablePageParam param, final ExpenseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      this.m_param = param;
    }

    /**
     * @return the rootQueryParam
     */
    public BusinessExpenseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Filters on the activity's business key, so only expenses whose activity belongs to the given
     * business remain; rows without an activity never match.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // add filters:
      contrib.where(
          QL.eq(getTablePageBaseQuery().getActivity().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey()))
      );
    }
  }

  /**
   * @return the timesheet detail table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getActivityTimesheetDetailTableData(ActivityTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Each call builds a new timesheet base query through the overridable factory and wraps it
    // with the activity filter before executing.
    ActivityTimesheetDetailTablePageQuery pageQuery = new ActivityTimesheetDetailTablePageQuery(param, execCreateTimesheetDetailBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the timesheet detail table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getMonthlyUserTimesheetDetailTableData(MonthlyUserTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Wraps a new timesheet base query with the employee and month filter; this wrapper also
    // overrides checkPermissions.
    MonthlyUserTimesheetDetailTablePageQuery pageQuery = new MonthlyUserTimesheetDetailTablePageQuery(param, execCreateTimesheetDetailBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the timesheet detail table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getPaymentTimesheetDetailTableData(PaymentTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Wraps a new timesheet base query with the payment subquery filter and returns whatever
    // execute produces for the form data and custom columns.
    PaymentTimesheetDetailTablePageQuery pageQuery = new PaymentTimesheetDetailTablePageQuery(param, execCreateTimesheetDetailBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the timesheet detail table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getUserTimesheetDetailTableData(UserTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Wraps a new timesheet base query with the employee month filter; this wrapper also overrides
    // checkPermissions and postProcessData for day coloring.
    UserTimesheetDetailTablePageQuery pageQuery = new UserTimesheetDetailTablePageQuery(param, execCreateTimesheetDetailBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the work table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getAllWorkTableData(AllWorkTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The all-work wrapper adds business columns and no filter, so its rows are limited only by
    // the base query's type condition and by what execute applies from formData.
    AllWorkTablePageQuery pageQuery = new AllWorkTablePageQuery(param, execCreateWorkBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the work table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getBusinessWorkTableData(BusinessWorkTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Wraps a new work base query with the business key filter.
    BusinessWorkTablePageQuery pageQuery = new BusinessWorkTablePageQuery(param, execCreateWorkBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the material table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getAllMaterialTableData(AllMaterialTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The all-material wrapper adds customer, business and billable columns without filtering
    // rows.
    AllMaterialTablePageQuery pageQuery = new AllMaterialTablePageQuery(param, execCreateMaterialBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the material table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getBusinessMaterialTableData(BusinessMaterialTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Wraps a new material base query with the business key filter.
    BusinessMaterialTablePageQuery pageQuery = new BusinessMaterialTablePageQuery(param, execCreateMaterialBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the expense table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getBusinessExpenseTableData(BusinessExpenseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Wraps a new expense base query with the business key filter.
    BusinessExpenseTablePageQuery pageQuery = new BusinessExpenseTablePageQuery(param, execCreateExpensesBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the table data for the given param
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getAllExpenseTableData(AllExpenseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The all-expense wrapper adds customer and business key columns without filtering rows.
    AllExpenseTablePageQuery pageQuery = new AllExpenseTablePageQuery(param, execCreateExpensesBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * @return the base query object for the expense table data. This can be changed for extended bean definitions.
   */
  protected ExpenseTablePageBaseQuery execCreateExpensesBaseQuery() {
    // Returns a new instance on each call, so query state such as aliases and binds never crosses
    // service calls. A subclass can return a subclass of ExpenseTablePageBaseQuery here, and both
    // expense methods will use it.
    return new ExpenseTablePageBaseQuery();
  }

  /**
   * @return the base query object for the timesheet detail table data. This can be changed for extended bean definitions.
   */
  protected TimesheetDetailTablePageBaseQuery execCreateTimesheetDetailBaseQuery() {
    // Shared by all four timesheet detail methods, so an override changes the base select for
    // every one of them.
    return new TimesheetDetailTablePageBaseQuery();
  }

  /**
   * @return the base query object for the work table data. This can be changed for extended bean definitions.
   */
  protected WorkTablePageBaseQuery execCreateWorkBaseQuery() {
    // Shared by both work methods; an override must still return a WorkTablePageBaseQuery, because
    // the wrappers call its getProjectActivity().
    return new WorkTablePageBaseQuery();
  }

  /**
   * Shared by both material methods; like the other factories, it returns a new instance per call,
   * and a subclass can override it to return an extended material base query.
   */
  protected MaterialTablePageBaseQuery execCreateMaterialBaseQuery() {
    return new MaterialTablePageBaseQuery();
  }
}
