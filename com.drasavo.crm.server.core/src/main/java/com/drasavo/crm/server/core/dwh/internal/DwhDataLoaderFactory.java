/*
 * Builds the SQL text that loads one dwh index, identified by a Uid. Each result has a user key
 * column and a value column, and per-entity indexes also have an item number and a display text.
 * getLoadStatement prefers a query stored on the BsiUcDwhIndex row and otherwise falls back to the
 * switch in getBuiltInLoadStatement. Composite cases call getBuiltInLoadStatement recursively for
 * their two parts and join them with createCompositeLoadStatement. The statements keep
 * :beginOfYear, :fromDate and :toDate as named placeholders, and the shared state is limited to
 * the static logger and alias holder.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompanyFigure_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.dwh.BsiUcDwhIndex;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.payment.PaymentTypeCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCode;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.employee.resource.ResourceTypeCodeType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

/**
 * Static-only holder of the dwh load statements. It cannot be instantiated and keeps no mutable
 * state, so its methods can be called from any thread without setup or call order.
 */
public final class DwhDataLoaderFactory {

  /**
   * Used only by getLoadStatement, to report an index uid for which neither a stored nor a
   * built-in query exists.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DwhDataLoaderFactory.class);
  /**
   * Default alias holder whose userKey, itemNr, displayText and value fields name the output
   * columns of every statement here. Several raw SQL strings below refer to these columns
   * literally as USER_NR, JOIN_NR, DISPLAY_TEXT and VALUE, so they depend on these fields
   * rendering as exactly those names.
   */
  private static final DwhDataLoader_aliased ALIASES = new DwhDataLoader_aliased();

  /**
   * Private so that the class is used only through its static methods.
   */
  private DwhDataLoaderFactory() {
  }

  /**
   * Returns the load query for an index uid, or null when none exists. A non-null query stored on
   * the matching BsiUcDwhIndex row overrides the built-in statement, so a configured row can
   * replace any case of getBuiltInLoadStatement without a code change.
   */
  public static String getLoadStatement(Uid indexUid) throws ProcessingException {
    // Null when no BsiUcDwhIndex row exists for the uid. The code then goes straight to the
    // built-in statements.
    BsiUcDwhIndex udi = JPA.get(BsiUcDwhIndex.class, indexUid);
    if (udi != null) {
      // A row whose query column is null does not stop the lookup. Control falls through to the
      // built-in statement, as when there is no row at all.
      String s = udi.getQuery();
      if (s != null) {
        return s;
      }
    }
    // Also covers a null indexUid, because getBuiltInLoadStatement returns null for it.
    String s = getBuiltInLoadStatement(indexUid);
    if (s != null) {
      return s;
    }
    // The error is logged and null is returned rather than thrown. Callers must therefore handle a
    // null statement themselves.
    LOG.error("missing dwh index load query for indexUid=" + indexUid);
    return null;
  }

  /**
   * Wraps two load queries as derived tables aliased a and b and joins them on the user key. With
   * perEntityIndex true it also joins on the item number. The value column is the caller's SQL
   * expression, so that expression must refer to the a and b aliases. The FROM list with WHERE
   * equalities is an inner join: a user, or a user and item pair, that appears in only one of the
   * two queries yields no row. A nonzero day offset shifts every date placeholder of that query
   * before it is wrapped.
   */
  public static String createCompositeLoadStatement(boolean perEntityIndex, String queryA, long dayOffsetA, String queryB, long dayOffsetB, String expression) {
    // Each replace runs once over the original text. The inserted expression still contains the
    // placeholder name, but it is not matched again, so the shift is applied exactly once. With
    // dayOffsetA = -365, every :toDate in queryA becomes the QL expression for :toDate cast to a
    // timestamp plus -365 days, while a zero offset leaves the text untouched.
    if (dayOffsetA != 0) {
      queryA = queryA.replace(":beginOfYear", QL.addDays(QL.castTimestamp(":beginOfYear"), dayOffsetA));
      queryA = queryA.replace(":fromDate", QL.addDays(QL.castTimestamp(":fromDate"), dayOffsetA));
      queryA = queryA.replace(":toDate", QL.addDays(QL.castTimestamp(":toDate"), dayOffsetA));
    }
    // Same shift for queryB, done on its own so that each side can use a different offset. The
    // comparison with the prior year, for example, shifts only queryB.
    if (dayOffsetB != 0) {
      queryB = queryB.replace(":beginOfYear", QL.addDays(QL.castTimestamp(":beginOfYear"), dayOffsetB));
      queryB = queryB.replace(":fromDate", QL.addDays(QL.castTimestamp(":fromDate"), dayOffsetB));
      queryB = queryB.replace(":toDate", QL.addDays(QL.castTimestamp(":toDate"), dayOffsetB));
    }

    // These alias names must match those used in the expression argument. The callers in this
    // class build that expression from DwhDataLoader_aliased instances with the same names a and
    // b.
    DwhDataLoader_aliased a = new DwhDataLoader_aliased("a");
    DwhDataLoader_aliased b = new DwhDataLoader_aliased("b");
    // Per-entity output takes the item number and display text from side a only. A caller that
    // needs b's display text cannot get it through this method.
    if (perEntityIndex) {
      return QL
          .select(
              QL.col(a.userKey, ALIASES.userKey, AggregationType.NOT_AGGREGATED),
              QL.col(a.itemNr, ALIASES.itemNr, AggregationType.NOT_AGGREGATED),
              QL.col(a.displayText, ALIASES.displayText, AggregationType.NOT_AGGREGATED),
              QL.col(expression, ALIASES.value, AggregationType.NOT_AGGREGATED))
          .from(QL.as("(" + queryA + ")", a.ALIAS) + ", " + QL.as("(" + queryB + ")", b.ALIAS))
          .where(
              QL.eq(a.userKey, b.userKey),
              QL.eq(a.itemNr, b.itemNr))
          .toString();
    }
    else {
      // User-level output has just the user key and the computed value, and the join uses only the
      // user key. Both inner queries must therefore return at most one row per user, or each
      // user's rows multiply across the join.
      return QL
          .select(
              QL.col(a.userKey, ALIASES.userKey, AggregationType.NOT_AGGREGATED),
              QL.col(expression, ALIASES.value, AggregationType.NOT_AGGREGATED))
          .from(QL.as("(" + queryA + ")", a.ALIAS) + ", " + QL.as("(" + queryB + ")", b.ALIAS))
          .where(
              QL.eq(a.userKey, b.userKey))
          .toString();
    }
  }

  /**
   * Returns the built-in SQL for a known index uid, or null for a null uid or any id without a
   * case. Every statement selects the user key, optionally the item number and display text, and
   * the value under the column names of ALIASES. Date placeholders are left for the caller to
   * bind.
   */
  public static String getBuiltInLoadStatement(Uid indexUid) throws ProcessingException {
    // Checked before Uid.intValue is called on the uid, so a null uid never reaches the switch.
    if (indexUid == null) {
      return null;
    }
    // Aliases shared by many cases. Cases that need a second copy of a table create extra aliases
    // with distinct names, such as u2, c2 and t1, so that no alias name repeats within one
    // statement.
    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiCompanyFigure_aliased cf = new BsiCompanyFigure_aliased("cf");
    BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased("ca");
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiBusiness_aliased b = new BsiBusiness_aliased("b");
    BsiTicket_aliased ti = new BsiTicket_aliased("ti");
    BsiTask_aliased ta = new BsiTask_aliased("ta");

    // built-in queries, keyed by the id of the dwh index code
    switch (Uid.intValue(indexUid)) {
      // Net price summed per active sales manager and active customer company, over businesses
      // that pass existsBusinessWithLastStatus with the green status uids and no date parameter.
      // MAX over the company display name only picks one text per group, because the group key
      // already fixes the company.
      case 106236: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("   AS ").append(ALIASES.userKey)
            .append(",").append(c.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(c.displayName).append(")  AS ").append(ALIASES.displayText).append(",")
            .append("         SUM(").append(b.netPrice).append(")  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(" , ").append(c).append(" , ").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key)
            .append(" AND     ").append(u.active).append("=1")
            .append(" AND     ").append(b.customerKey).append("=").append(c.key)
            .append(" AND     ").append(c.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForGreen(), null))
            .append(" GROUP BY ").append(u.key).append(",").append(c.key)
            .toString();
      }
      // Delegates to the shared communications query with the contact channel and planned status.
      // It passes null where other communication cases pass :fromDate.
      case 106237: {
        return DwhDataLoaderUtility.createCommunicationsQuery(MessageChannelCodeType.ContactCode.UID, CommunicationStatusCodeType.PlannedCode.UID, null);
      }
      // Counts sales-origin contact communications per responsible user and company. The
      // communication-person row must link the same user in a role other than distributor, and the
      // communication must not pass existsCommunicationWithLastStatus for the done status. A
      // companyKey of 0 is excluded before the join, so communications without a company drop out.
      case 106238: {
        BsiCommunication_aliased v = new BsiCommunication_aliased("v");
        BsiCommunicationPerson_aliased vp = new BsiCommunicationPerson_aliased("vp");
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(", ").append(c.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(c.displayName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(v).append(" , ").append(c).append(" , ").append(vp).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(v.companyKey).append("<>0")
            .append(" AND   ").append(v.companyKey).append("=").append(c.key)
            .append(" AND   ").append(v.responsibleUserKey).append("=").append(u.key)
            .append(" AND   ").append(vp.communicationKey).append("=").append(v.key)
            .append(" AND   ").append(vp.personKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(v.originUid).append("=").append(CommunicationOriginCodeType.SalesCode.UID.unwrap())
            .append(" AND   ").append(v.channelUid).append("=").append(MessageChannelCodeType.ContactCode.UID.unwrap())
            .append(" AND   ").append(vp.roleUid).append("!=").append(CommunicationRoleCodeType.DistributorCode.UID.unwrap())
            .append(" AND NOT ").append(DwhDataLoaderUtility.existsCommunicationWithLastStatus(v, new Uid[]{CommunicationStatusCodeType.DoneCode.UID}, null))
            .append(" GROUP BY ").append(u.key).append(", ").append(c.key)
            .toString();
      }
      // Same count as the company variant above, grouped by the communication's person instead.
      // The display text is built as "last name, first name" with SQL string concatenation.
      // Communications with personKey 0 are excluded.
      case 106239: {
        BsiCommunication_aliased v = new BsiCommunication_aliased("v");
        BsiCommunicationPerson_aliased vp = new BsiCommunicationPerson_aliased("vp");
        BsiPerson_aliased p1 = new BsiPerson_aliased("p1");
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(", ").append(p1.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(p1.lastName).append("||', '||").append(p1.firstName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(v).append(" , ").append(p1).append(" , ").append(vp).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(v.personKey).append("<>0")
            .append(" AND   ").append(v.personKey).append("=").append(p1.key)
            .append(" AND   ").append(v.responsibleUserKey).append("=").append(u.key)
            .append(" AND   ").append(vp.communicationKey).append("=").append(v.key)
            .append(" AND   ").append(vp.personKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(v.originUid).append("=").append(CommunicationOriginCodeType.SalesCode.UID.unwrap())
            .append(" AND   ").append(v.channelUid).append("=").append(MessageChannelCodeType.ContactCode.UID.unwrap())
            .append(" AND   ").append(vp.roleUid).append("!=").append(CommunicationRoleCodeType.DistributorCode.UID.unwrap())
            .append(" AND NOT ").append(DwhDataLoaderUtility.existsCommunicationWithLastStatus(v, new Uid[]{CommunicationStatusCodeType.DoneCode.UID}, null))
            .append(" GROUP BY ").append(u.key).append(", ").append(p1.key)
            .toString();
      }
      // Company budgets are summed per active advisor user over active companies and divided by
      // 12. For example, two companies with budgets 60000 and 84000 give 144000/12 = 12000. Only
      // company figures whose yearId equals the year of the :fromDate bind are included.
      case 106272: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey).append(", SUM(").append(cf.budget).append(")/12  AS ").append(ALIASES.value)
            .append(" FROM  ").append(c).append(" , ").append(cf).append(" , ").append(ca).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(c.key).append("=").append(cf.companyKey)
            .append(" AND   ").append(c.key).append("=").append(ca.companyKey)
            .append(" AND   ").append(ca.advisorUserKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(cf.yearId).append(" = ").append(QL.year(QL.castTimestamp(":fromDate")))
            .append(" AND   ").append(c.active).append("=1")
            .append(" GROUP BY ").append(u.key)
            .toString();
      }
      // Net price of businesses per active sales manager, with no item columns, using the yellow
      // status uids and no date parameter.
      case 106273: {
        //current (recent) status yellow
        return new StringBuilder()
            .append("SELECT   ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append("         SUM(").append(b.netPrice).append(")  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(" ,")
            .append("         ").append(u)
            .append(" ").append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key)
            .append(" AND     ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForYellow(), null))
            .append(" GROUP BY ").append(u.key)
            .toString();
      }
      // Shared communications query for the contact channel and done status, bounded by :fromDate.
      case 106274: {
        return DwhDataLoaderUtility.createCommunicationsQuery(MessageChannelCodeType.ContactCode.UID, CommunicationStatusCodeType.DoneCode.UID, ":fromDate");
      }
      // Counts advisor-company links per active advisor user where existsCompanyWithLastKind holds
      // for the registered change code from :fromDate. The company table itself is not joined, so
      // the company's active flag plays no part here.
      case 106275: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey).append(",  sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(ca).append(" , ").append(u).append(" ")
            .append(" WHERE   ").append(ca.advisorUserKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsCompanyWithLastKind(ca.companyKey, ChangeCodeType.RegisteredCode.UID, ":fromDate"))
            .append(" GROUP BY ").append(u.key)
            .toString();
      }
      // Counts the sales manager's businesses that pass the yellow-status check bound to
      // :fromDate. The similar cases below pass null instead.
      case 106276: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey).append(",  sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(b).append(" , ").append(u).append("  ")
            .append(" WHERE ").append(b.salesManagerUserKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForYellow(), ":fromDate"))
            .append(" GROUP BY ").append(u.key)
            .toString();
      }
      // Counts tickets that are open at :toDate per responsible user. A ticket counts when its
      // delivery is on or before :toDate and it has either no end or an end strictly after
      // :toDate, so a ticket that ends exactly at :toDate is no longer open.
      case 106277: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey).append(", count(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(ti).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(ti.responsiblePersonKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(ti.evtDelivery).append("<=").append(":toDate").append(" ")
            .append(" AND   (").append(ti.evtEnd).append(" is null OR ").append(ti.evtEnd).append(" > ").append(":toDate").append(" )")
            .append(" GROUP BY ").append(u.key)
            .toString();
      }
      // Net price of green-status businesses per active sales manager, as a user-level value with
      // no item columns.
      case 106278: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey).append(", SUM(").append(b.netPrice).append(")  AS ").append(ALIASES.value)
            .append(" FROM  ").append(b).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(b.salesManagerUserKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForGreen(), null))
            .append(" GROUP BY ").append(u.key)
            .toString();
      }
      // Hours balance per active user over the months from :fromDate through :toDate, truncated to
      // months. W sums worked resource durations in months with a delivered time sheet. L sums the
      // planned hours and overtime payout of those months. G estimates overtime for months without
      // a delivered time sheet. Left outer joins keep users with no data, and coalesce turns a
      // missing part into 0.
      case 106279: {
        BsiProjectActivity_aliased a = new BsiProjectActivity_aliased("a");
        BsiProjectActivity_aliased a2 = new BsiProjectActivity_aliased("a2");
        BsiResource_aliased r = new BsiResource_aliased("r");
        BsiResource_aliased r2 = new BsiResource_aliased("r2");
        BsiEmployeeMonth_aliased m = new BsiEmployeeMonth_aliased("m");
        BsiEmployeeMonth_aliased m2 = new BsiEmployeeMonth_aliased("m2");
        BsiEmployeeMonth_aliased m3 = new BsiEmployeeMonth_aliased("m3");
        // Each derived table selects its user column under ALIASES.userKey. The join conditions
        // then refer to it literally as W.USER_NR, L.USER_NR and G.USER_NR.
        String sql92 = new StringBuilder()
                .append("SELECT  ").append(u.key).append("  AS ").append(ALIASES.userKey).append(" ,")
                .append("        SUM(coalesce(W.WORKED-L.PLANNED-L.PAYOUT,0) + coalesce(G.OVERTIME,0))  AS ").append(ALIASES.value)
                .append(" FROM   ").append(u).append(" ")
                .append("        left outer join  ")
                .append("        (")
                .append("          SELECT ").append(m.employeeKey).append("  AS ").append(ALIASES.userKey).append(", ")
                .append("                SUM(").append(r.duration).append(") as WORKED")
                .append("          FROM  ").append(r).append(" , ").append(a).append(" , ").append(m).append(" ")
                .append("          WHERE ").append(r.activityKey).append("=").append(a.key)
                .append("          AND   ").append(r.typeUid).append("=").append(24172)
                .append("          AND   ").append(m.employeeKey).append("=").append(r.employeeKey)
                .append("          AND   ").append(m.timeSheetDelivered).append("=1")
                .append("          AND   ").append("date_trunc_month(").append(r.evtWork).append(")").append("=").append(m.month)
                .append("          AND   ").append(m.month).append(" BETWEEN ").append("date_trunc_month(").append(":fromDate").append(") AND ").append("date_trunc_month(").append(":toDate").append(")")
                .append("          GROUP BY ").append(m.employeeKey)
                .append("        ) as W on ").append(u.key).append("=W.USER_NR ")
                .append("        left outer join ")
                .append("        (")
                .append("          SELECT ").append(m2.employeeKey).append("  AS ").append(ALIASES.userKey).append(",")
                .append("                 SUM(").append(m2.plaWorkHours).append(") as PLANNED,")
                .append("                 SUM(").append(m2.overtimePayoutH).append(") as PAYOUT")
                .append("          FROM   ").append(m2).append(" ")
                .append("          WHERE  ").append(m2.month).append(" BETWEEN ").append("date_trunc_month(").append(":fromDate").append(") AND ").append("date_trunc_month(").append(":toDate").append(")")
                .append("          AND    ").append(m2.timeSheetDelivered).append("=1")
                .append("          GROUP BY ").append(m2.employeeKey)
                .append("        ) as L on ").append(u.key).append("=L.USER_NR ")
                .append("        left outer join ")
                .append("        (")
                .append("          SELECT G_M.USER_NR  AS ").append(ALIASES.userKey).append(",")
                .append("                SUM(G_M.OVERTIME_IN_MONTH) as OVERTIME")
                .append("          FROM").append("          (")
                .append("            SELECT ").append(m3.employeeKey).append("  AS ").append(ALIASES.userKey).append(" ,")
                .append("                  SUM(").append(r2.duration).append(")/COUNT(DISTINCT day(").append(r2.evtWork).append("))*23 - ").append(m3.plaWorkHours).append(" as OVERTIME_IN_MONTH")
                .append("            FROM  ").append(r2).append(" , ").append(a2).append(" , ").append(m3)
                .append(" ").append("            WHERE ").append(r2.activityKey).append("=").append(a2.key)
                .append("            AND   ").append(r2.typeUid).append("=").append(ResourceTypeCodeType.WorkCode.UID.unwrap())
                .append("            AND   ").append(m3.employeeKey).append("=").append(r2.employeeKey)
                .append("            AND   ").append(m3.timeSheetDelivered).append("<>1")
                .append("            AND   ").append("date_trunc_month(").append(r2.evtWork).append(")").append("=").append(m3.month)
                .append("            AND   ").append(m3.month).append(" BETWEEN ").append("date_trunc_month(").append(":fromDate").append(") AND ").append("date_trunc_month(").append(":toDate")
                .append(")").append("            GROUP BY ").append(m3.employeeKey).append(",").append(m3.plaWorkHours)
                .append("          ) as G_M")
                .append("          GROUP BY G_M.USER_NR  ")
                .append("        ) as G on  ").append(u.key).append("=G.USER_NR ")
                .append(" WHERE  ").append(u.key).append("!=0")
                .append(" AND    ").append(u.active).append("=1")
                .append(" GROUP BY ").append(u.key)
                .toString();
        // The statement is returned as built, with its :fromDate and :toDate placeholders left for
        // the caller to bind.
        return sql92;
      }
      // Shared communications query for the phone channel and done status, bounded by :fromDate.
      case 106280: {
        return DwhDataLoaderUtility.createCommunicationsQuery(MessageChannelCodeType.PhoneCode.UID, CommunicationStatusCodeType.DoneCode.UID, ":fromDate");
      }
      // Weighted, time-prorated net price per active sales manager over businesses whose
      // variantBusinessKey is 0 and whose run overlaps the span from :beginOfYear to :toDate. The
      // status value, read through CodeBuilderParts, selects the weight. One listed value uses the
      // launch probability times the win probability, two other listed values use 1, and every
      // other status uses 0. The inner query V computes the weighted price together with NOM, the
      // overlapping length, and DENOM, the full length.
      case 106281: {
        BsiUc_aliased uclaunch = new BsiUc_aliased("uclaunch");
        BsiUc_aliased ucwin = new BsiUc_aliased("ucwin");
        // The case expressions turn a zero NOM or DENOM into 1, so the division never divides by
        // zero. For example, a business with net price 1000 and weight 1 that runs 100 days with
        // 40 inside the span gives 1000*40/100 = 400. A business whose start equals its end has
        // NOM and DENOM both 0, and it counts with its full weighted price.
        return new StringBuilder()
            .append("SELECT  V.USER_NR  AS ").append(ALIASES.userKey).append(", ")
            .append("        SUM(V.VALUE * ( case V.NOM when  0 then  1 else V.NOM end )  / (case V.DENOM when 0 then 1 else V.DENOM end) )  AS ").append(ALIASES.value).append(" ")
            .append("FROM(   SELECT  ").append(u.key).append("  AS ").append(ALIASES.userKey).append(" , ")
            .append("                case when ").append(CodeBuilderParts.getSelectValueDecimal(b.statusUid)).append(" = ").append(107845).append(" then ").append(uclaunch.valueDecimal).append(" * ").append(ucwin.valueDecimal)
            .append("                 when ").append(CodeBuilderParts.getSelectValueDecimal(b.statusUid)).append(" = ").append(107844).append("  then  1 ")
            .append("                 when ").append(CodeBuilderParts.getSelectValueDecimal(b.statusUid)).append(" = ").append(108446).append("   then  1")
            .append("                 else  0 ")
            .append("                end * ").append(b.netPrice).append("  AS ").append(ALIASES.value).append(", ")
            .append("                date_least(").append(b.evtEnd).append(", ").append(":toDate").append(") - date_greatest(").append(b.evtStart).append(", ").append(":beginOfYear").append(") as NOM, ")
            .append("                ").append(b.evtEnd).append(" - ").append(b.evtStart).append(" as DENOM ")
            .append("        FROM    ").append(b).append(" , ").append(u).append(", ").append(uclaunch.TABLE).append(", ").append(ucwin.TABLE).append(" ")
            .append("        WHERE   ").append(b.salesManagerUserKey).append(" = ").append(u.key).append(" ")
            .append("        AND     ").append(uclaunch.key).append("=").append(b.launchProbabilityUid).append(" ")
            .append("        AND     ").append(ucwin.key).append("=").append(b.winProbabilityUid).append(" ")
            .append("        AND     ").append(u.active).append(" = 1 ")
            .append("        AND     ").append(b.variantBusinessKey).append(" = 0 ")
            .append("        AND     date_least(").append(b.evtEnd).append(", ").append(":toDate").append(") >= date_greatest(").append(b.evtStart).append(", ").append(":beginOfYear").append(")) as V ")
            .append("GROUP BY V.USER_NR ")
            .toString();
      }
      // Counts yellow-status businesses per active sales manager with no date parameter. Each
      // business row adds 1 through sum(1).
      case 106282: {
        return new StringBuilder()
            .append("SELECT   ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append("         sum(1)  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(", ").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key).append(" ").append(" AND     ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForYellow(), null))
            .append(" GROUP   BY ").append(u.key).append(" ")
            .toString();
      }
      // Same count as the yellow case, but for the gray status uids.
      case 106283: {
        return new StringBuilder()
            .append("SELECT   ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append("         sum(1)  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(",").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key).append(" ").append(" AND     ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForGray(), null))
            .append(" GROUP   BY ").append(u.key).append(" ")
            .toString();
      }
      // Same count as the yellow case, but for the green status uids.
      case 106284: {
        return new StringBuilder()
            .append("SELECT   ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append("         sum(1)  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(",").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key).append(" ").append(" AND     ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForGreen(), null))
            .append(" GROUP   BY ").append(u.key).append(" ")
            .toString();
      }
      // Counts blue-status businesses per active sales manager, with the status check bound to
      // :fromDate.
      case 106285: {
        return new StringBuilder()
            .append("SELECT   ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append("         sum(1)  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(",").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key).append(" ").append(" AND     ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForBlue(), ":fromDate"))
            .append(" GROUP   BY ").append(u.key).append(" ")
            .toString();
      }
      // Counts red-status businesses per active sales manager, with the status check bound to
      // :fromDate.
      case 106286: {
        return new StringBuilder()
            .append("SELECT   ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append("         sum(1)  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(",").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key).append(" ").append(" AND     ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForRed(), ":fromDate"))
            .append(" GROUP   BY ").append(u.key).append(" ")
            .toString();
      }
      // Counts the sales manager's businesses whose status falls outside the four report colors.
      // Unlike the other status cases, the check is bound to :beginOfYear. The status list is
      // built at call time from the code type, so it follows the codes currently loaded.
      case 106287: {
        // business statuses whose report color is none of yellow, green, blue or red
        List<Uid> otherStatusUids = new ArrayList<Uid>();
        // getCodes is called with false for the business status code type. Each code is checked
        // against the four colors by its value uid.
        for (IDependentCode dependentCode : CODES.getCodeType(BusinessStatusCodeType.class).getCodes(false)) {
          // The cast assumes every code of this type is an ICoreCode. Any other implementation
          // would raise a ClassCastException here.
          ICoreCode code = (ICoreCode) dependentCode;
          // A status with no value uid also counts as "other", because the null test comes first
          // in the condition.
          Uid colorUid = code.getValueUid();
          if (colorUid == null || !(CompareUtility.isOneOf(colorUid, new Object[]{
              BusinessStatusReportColorCodeType.YellowCode.UID,
              BusinessStatusReportColorCodeType.GreenCode.UID,
              BusinessStatusReportColorCodeType.BlueCode.UID,
              BusinessStatusReportColorCodeType.RedCode.UID}))) {
            // The code id is stored as a Uid and later passed as an array to
            // existsBusinessWithLastStatus.
            otherStatusUids.add((Uid) code.getId());
          }
        }
        return new StringBuilder()
            .append("SELECT   ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append("         sum(1)  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(",").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key).append(" ").append(" AND     ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, otherStatusUids.toArray(new Uid[otherStatusUids.size()]), ":beginOfYear"))
            .append(" GROUP   BY ").append(u.key).append(" ")
            .toString();
      }
      // Counts tasks per active responsible user for which existsTaskWithLastStatusDone holds with
      // :fromDate.
      case 106288: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey).append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(ta).append(",").append(u).append(" ")
            .append(" WHERE ").append(ta.responsibleUserKey).append("=").append(u.key).append(" ")
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(DwhDataLoaderUtility.existsTaskWithLastStatusDone(ta, ":fromDate"))
            .append(" GROUP   BY ").append(u.key).append(" ")
            .toString();
      }
      // Counts open tasks per active responsible user. These are tasks for which
      // existsTaskWithLastStatusDone, with no date parameter, does not hold.
      case 106289: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey).append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(ta).append(",").append(u).append(" ")
            .append(" WHERE ").append(ta.responsibleUserKey).append("=").append(u.key).append(" ")
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   NOT ").append(DwhDataLoaderUtility.existsTaskWithLastStatusDone(ta, null))
            .append(" GROUP   BY ").append(u.key).append(" ")
            .toString();
      }
      // Invoice amounts net of tax, summed per active sales manager, built with the QL builder.
      // Each amount is divided by 1 plus its tax, so with a tax of 0.08 an invoice of 1080 adds
      // 1000. Payments reach the user through their business, and only payments that pass the
      // invoice-type check from :fromDate are included.
      case 106290: {
        BsiPayment_aliased pa = new BsiPayment_aliased("pa");
        return QL
            .select(
                QL.col(u.key, ALIASES.userKey, AggregationType.NOT_AGGREGATED),
                QL.col(QL.sum(QL.divideDec(pa.invoiceAmount, QL.plusDec("1", pa.tax))), ALIASES.value, AggregationType.AGGREGATED))
            .from(pa.TABLE)
            .joinImplicit(pa.joinBusiness, b.ALIAS)
            .joinImplicit(b.joinSalesManagerUser, u.ALIAS, QL.eq(u.active, QL.TRUE))
            .where(DwhDataLoaderUtility.existsPaymentWithLastType(pa, new Uid[]{PaymentTypeCodeType.InvoiceCode.UID}, ":fromDate"))
            .toString();
      }
      // Shared communications query with a null channel, where other calls pass a channel uid, the
      // done status and :fromDate.
      case 106291: {
        return DwhDataLoaderUtility.createCommunicationsQuery(null, CommunicationStatusCodeType.DoneCode.UID, ":fromDate");
      }
      // Per-probability business query that counts green-status businesses through the aggregate
      // text "sum(1)". That text is inserted into the SQL as is.
      case 106292: {
        return DwhDataLoaderUtility.createBusinessesPerProbabilityQuery(b, "sum(1)", BusinessStatusReportColorCodeType.getStatusUidsForGreen(), null);
      }
      // Per-probability business query that counts yellow-status businesses.
      case 106296: {
        return DwhDataLoaderUtility.createBusinessesPerProbabilityQuery(b, "sum(1)", BusinessStatusReportColorCodeType.getStatusUidsForYellow(), null);
      }
      // Per-probability business query that sums net price over green-status businesses. The
      // aggregate is built as text from the alias column b.netPrice.
      case 106300: {
        return DwhDataLoaderUtility.createBusinessesPerProbabilityQuery(b, "sum(" + b.netPrice + ")", BusinessStatusReportColorCodeType.getStatusUidsForGreen(), null);
      }
      // Per-probability business query that sums net price over yellow-status businesses.
      case 106304: {
        return DwhDataLoaderUtility.createBusinessesPerProbabilityQuery(b, "sum(" + b.netPrice + ")", BusinessStatusReportColorCodeType.getStatusUidsForYellow(), null);
      }
      // Counts tickets open at :toDate per responsible user and active customer company, reached
      // through the ticket's business. It keeps only classifications in the list that
      // getTicketClassificationCodeList returns for the flags false and true.
      case 106310: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append(" AS ").append(ALIASES.userKey)
            .append(",").append(c.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(c.displayName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(ti).append(" ,").append(b).append(" ,").append(c).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(ti.businessKey).append("=").append(b.key).append(" ")
            .append(" AND   ").append(b.customerKey).append("=").append(c.key).append(" ")
            .append(" AND   ").append(c.active).append("=1")
            .append(" AND   ").append(ti.responsiblePersonKey).append("=").append(u.key).append(" ")
            .append(" AND   ").append(u.active).append("=1").append(" ")
            .append(" AND   ").append(ti.classificationUid).append(" IN(").append(DwhDataLoaderUtility.getTicketClassificationCodeList(false, true)).append(") ")
            .append(" AND   ").append(ti.evtDelivery).append("<=").append(":toDate").append(" ")
            .append(" AND   (").append(ti.evtEnd).append(" IS NULL OR ").append(ti.evtEnd).append(" > ").append(":toDate").append(")").append(" ")
            .append(" GROUP BY ").append(u.key).append(",").append(c.key).append(" ")
            .toString();
      }
      // Same as the previous ticket case, but with the classification list for the flags true and
      // false.
      case 106311: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append(c.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(c.displayName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(ti).append(" ,").append(b).append(" ,").append(c).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(ti.businessKey).append("=").append(b.key)
            .append(" AND   ").append(b.customerKey).append("=").append(c.key)
            .append(" AND   ").append(c.active).append("=1")
            .append(" AND   ").append(ti.responsiblePersonKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(ti.classificationUid).append(" IN(").append(DwhDataLoaderUtility.getTicketClassificationCodeList(true, false)).append(")")
            .append(" AND   ").append(ti.evtDelivery).append("<=").append(":toDate")
            .append(" AND   (").append(ti.evtEnd).append(" IS NULL OR ").append(ti.evtEnd).append(" > ").append(":toDate").append(")")
            .append(" GROUP BY ").append(u.key).append(",").append(c.key)
            .toString();
      }
      // Counts tickets open at :toDate per responsible user and customer company, with no
      // classification filter.
      case 106312: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("   AS ").append(ALIASES.userKey)
            .append(",").append(c.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(c.displayName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(ti).append(" ,").append(b).append(" ,").append(c).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(ti.businessKey).append("=").append(b.key)
            .append(" AND   ").append(b.customerKey).append("=").append(c.key)
            .append(" AND   ").append(c.active).append("=1")
            .append(" AND   ").append(ti.responsiblePersonKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(ti.evtDelivery).append("<=").append(":toDate").append(" ")
            .append(" AND   (").append(ti.evtEnd).append(" IS NULL OR ").append(ti.evtEnd).append(" > ").append(":toDate").append(")")
            .append(" GROUP BY ").append(u.key).append(",").append(c.key)
            .toString();
      }
      // Net price per active sales manager and active customer company over yellow-status
      // businesses, with no date parameter.
      case 106313: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("   AS ").append(ALIASES.userKey)
            .append(",").append(c.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(c.displayName).append(")  AS ").append(ALIASES.displayText).append(",")
            .append("         SUM(").append(b.netPrice).append(")  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(" , ").append(c).append(" , ").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key)
            .append(" AND     ").append(u.active).append("=1")
            .append(" AND     ").append(b.customerKey).append("=").append(c.key)
            .append(" AND     ").append(c.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForYellow(), null))
            .append(" GROUP BY ").append(u.key).append(",").append(c.key)
            .toString();
      }
      // Counts active persons whose case is currently at a step due for a user, as of :toDate. The
      // case must not have ended by :toDate, and its current step must have started by then.
      case 106314: {
        BsiCase_aliased c1 = new BsiCase_aliased("c1");
        BsiCase_aliased c2 = new BsiCase_aliased("c2");
        BsiCaseStep_aliased cs = new BsiCaseStep_aliased("cs");
        BsiCaseStep_aliased cs2 = new BsiCaseStep_aliased("cs2");
        BsiPerson_aliased p2 = new BsiPerson_aliased("p2");
        BsiTeamUser_aliased t2 = new BsiTeamUser_aliased("t2");
        BsiTeamUser_aliased tu = new BsiTeamUser_aliased("tu");
        BsiEmployee_aliased u2 = new BsiEmployee_aliased("u2");
        BsiPerson_aliased p1 = new BsiPerson_aliased("p1");
        // cases assigned to a user count fully, cases assigned to a team are split among its members
        return new StringBuilder()
            .append("SELECT x.USER_NR  AS ").append(ALIASES.userKey).append(", x.JOIN_NR  AS ").append(ALIASES.itemNr)
            .append(", MAX(x.DISPLAY_TEXT)  AS ").append(ALIASES.displayText).append(", SUM(x.VALUE)  AS ").append(ALIASES.value)
            .append(" FROM").append(" (")
            .append(" SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(" ,").append(p1.key).append("  AS ").append(ALIASES.itemNr)
            .append(" , ").append(p1.lastName).append("||', '||").append(p1.firstName).append("  AS ").append(ALIASES.displayText)
            .append(", 1.0  AS ").append(ALIASES.value)
            .append(" FROM    ").append(u).append(" , ").append(cs).append(" , ").append(c1).append(" , ").append(p1).append(" ")
            .append(" WHERE   ").append(cs.responsibleUserKey).append("<>0")
            .append(" AND     ").append(cs.responsibleUserKey).append("=").append(u.key)
            .append(" AND     ").append(u.active).append("=1")
            .append(" AND     ").append(cs.key).append("=").append(c1.currentCaseStepKey)
            .append(" AND     ").append(c1.personKey).append("<>0")
            .append(" AND     ").append(c1.personKey).append("=").append(p1.key)
            .append(" AND     ").append(p1.active).append("=1")
            .append(" AND     ").append(cs.evtStart).append(" <= ").append(":toDate")
            .append(" AND     (").append(c1.evtEnd).append(" IS NULL OR ").append(c1.evtEnd).append(" > ").append(":toDate").append(") ")
            .append(" UNION ALL")
            .append(" SELECT ").append(u2.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append(p2.key).append("  AS ").append(ALIASES.itemNr)
            .append(", ").append(p2.lastName).append("||', '||").append(p2.firstName).append("  AS ").append(ALIASES.displayText)
            .append(", 1.0/t.TEAM_SIZE  AS ").append(ALIASES.value)
            .append(" FROM    ").append(u2).append(" , ").append(cs2).append(" , ").append(c2).append(" , ").append(p2).append(" , ").append(tu).append(" ,")
            .append("         (SELECT ").append(t2.teamUid).append(" as TEAM_UID , COUNT(").append(t2.userKey).append(") as TEAM_SIZE FROM ").append(t2).append("  GROUP BY ").append(t2.teamUid).append(") as t")
            .append(" WHERE   ").append(cs2.responsibleUserKey).append("=0")
            .append(" AND     ").append(cs2.responsibleTeamUid).append("<>0")
            .append(" AND     ").append(cs2.responsibleTeamUid).append("=t.TEAM_UID")
            .append(" AND     t.TEAM_UID=").append(tu.teamUid)
            .append(" AND     ").append(tu.userKey).append("=").append(u2.key)
            .append(" AND     ").append(u2.active).append("=1")
            .append(" AND     ").append(cs2.key).append("=").append(c2.currentCaseStepKey)
            .append(" AND     ").append(c2.personKey).append("<>0")
            .append(" AND     ").append(c2.personKey).append("=").append(p2.key)
            .append(" AND     ").append(p2.active).append("=1")
            .append(" AND     (").append(c2.evtEnd).append(" IS NULL OR ").append(c2.evtEnd).append(" > ").append(":toDate").append(")")
            .append(" AND     ").append(cs2.evtStart).append(" <= ").append(":toDate")
            .append(") x")
            .append(" GROUP BY x.USER_NR,x.JOIN_NR")
            .toString();
      }
      // Invoice amounts net of tax per active sales manager and customer company, with the
      // invoice-type check given no date parameter. The customer is joined as a company through
      // b.customerKey.
      case 106315: {
        BsiPayment_aliased pa = new BsiPayment_aliased("pa");
        return QL
            .select(
                QL.col(u.key, ALIASES.userKey, AggregationType.NOT_AGGREGATED),
                QL.col(c.key, ALIASES.itemNr, AggregationType.NOT_AGGREGATED),
                QL.col(QL.max(c.displayName), ALIASES.displayText, AggregationType.AGGREGATED),
                QL.col(QL.sum(QL.divideDec(pa.invoiceAmount, QL.plusDec("1", pa.tax))), ALIASES.value, AggregationType.AGGREGATED))
            .from(pa.TABLE)
            .joinImplicit(pa.joinBusiness, b.ALIAS)
            .joinImplicit(b.joinSalesManagerUser, u.ALIAS, QL.eq(u.active, QL.TRUE))
            .join(c.TABLE, QL.eq(b.customerKey, c.key))
            .where(DwhDataLoaderUtility.existsPaymentWithLastType(pa, new Uid[]{PaymentTypeCodeType.InvoiceCode.UID}, null))
            .toString();
      }
      // Counts tickets open at :toDate per active person responsible for them, grouped under the
      // active user in the ticket's changeUserKey rather than a responsible user.
      case 106316: {
        BsiPerson_aliased p1 = new BsiPerson_aliased("p1");
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append(p1.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(p1.lastName).append("||', '||").append(p1.firstName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(ti).append(" ,").append(p1).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(ti.responsiblePersonKey).append("=").append(p1.key)
            .append(" AND   ").append(p1.active).append("=1")
            .append(" AND   ").append(ti.changeUserKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(ti.evtDelivery).append("<=").append(":toDate")
            .append(" AND   (").append(ti.evtEnd).append(" IS NULL OR ").append(ti.evtEnd).append(" > ").append(":toDate").append(") ")
            .append(" GROUP BY ").append(u.key).append(",").append(p1.key)
            .toString();
      }
      // Counts open tasks per active responsible user and company. Tasks with a company use it
      // directly. Tasks with companyKey 0 but a business use that business's customer company. The
      // branch filters on companyKey are disjoint, so one task never appears in both. The outer
      // select reads X.USER_NR and X.JOIN_NR without AS, which relies on those being the names
      // ALIASES renders. Because UNION drops duplicate rows, COUNT of TASK_NR sees each task once
      // per user and company.
      case 106317: {
        BsiTask_aliased t1 = new BsiTask_aliased("t1");
        BsiTask_aliased t2 = new BsiTask_aliased("t2");
        BsiUser_aliased u2 = new BsiUser_aliased("u2");
        BsiCompany_aliased c2 = new BsiCompany_aliased("c2");
        return new StringBuilder()
            .append("SELECT X.USER_NR,X.JOIN_NR,MAX(X.CODE_NAME)  AS ").append(ALIASES.displayText)
            .append(",COUNT(X.TASK_NR)  AS ").append(ALIASES.value)
            .append(" FROM (")
            .append("   SELECT ")
            .append(u.key).append("   AS ").append(ALIASES.userKey)
            .append(" ,").append(c.key).append("   AS ").append(ALIASES.itemNr)
            .append(" ,").append(c.displayName).append(" as CODE_NAME, ")
            .append(t1.key).append(" as TASK_NR ")
            .append("   FROM  ").append(t1).append(" ,").append(c).append(" , ").append(u).append(" ")
            .append("   WHERE ").append(t1.companyKey).append("<>0")
            .append("   AND   ").append(t1.companyKey).append("=").append(c.key)
            .append("   AND   ").append(t1.responsibleUserKey).append("=").append(u.key)
            .append("   AND   ").append(u.active).append("=1")
            .append("   AND NOT ").append(DwhDataLoaderUtility.existsTaskWithLastStatusDone(t1, null))
            .append("  UNION")
            .append("   SELECT ").append(u2.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append(c2.key).append("  AS ").append(ALIASES.itemNr)
            .append(",").append(c2.displayName).append(" as CODE_NAME, ").append(t2.key).append(" as TASK_NR")
            .append("   FROM  ").append(t2).append(" ,").append(b).append(" , ").append(c2).append(" , ").append(u2).append(" ")
            .append("   WHERE ").append(t2.companyKey).append("=0")
            .append("   AND   ").append(t2.businessKey).append("<>0")
            .append("   AND   ").append(t2.businessKey).append("=").append(b.key)
            .append("   AND   ").append(b.customerKey).append("=").append(c2.key)
            .append("   AND   ").append(t2.responsibleUserKey).append("=")
            .append(u2.key).append("   AND   ").append(u2.active).append("=1")
            .append("   AND NOT ").append(DwhDataLoaderUtility.existsTaskWithLastStatusDone(t2, null))
            .append(") X")
            .append(" GROUP BY X.USER_NR,X.JOIN_NR")
            .toString();
      }
      // Counts open tasks per active responsible user and business, but only on businesses that
      // pass the yellow-status check with no date parameter. Tasks with businessKey 0 are
      // excluded.
      case 106318: {
        BsiTask_aliased t1 = new BsiTask_aliased("t1");
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append(b.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(b.displayName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(t1).append(" ,").append(b).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(t1.businessKey).append("<>0")
            .append(" AND   ").append(t1.businessKey).append("=").append(b.key)
            .append(" AND   ").append(t1.responsibleUserKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   NOT ").append(DwhDataLoaderUtility.existsTaskWithLastStatusDone(t1, null))
            .append(" AND   ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForYellow(), null))
            .append(" GROUP BY ").append(u.key).append(",").append(b.key)
            .toString();
      }
      // Counts open tasks per active responsible user and the task's person, with the display text
      // built as "last name, first name". Tasks with personKey 0 are excluded.
      case 106319: {
        BsiPerson_aliased p1 = new BsiPerson_aliased("p1");
        BsiTask_aliased t1 = new BsiTask_aliased("t1");
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append(p1.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(p1.lastName).append("||', '||").append(p1.firstName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(t1).append(" ,").append(p1).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(t1.personKey).append("<>0")
            .append(" AND   ").append(t1.personKey).append("=").append(p1.key)
            .append(" AND   ").append(t1.responsibleUserKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND NOT ").append(DwhDataLoaderUtility.existsTaskWithLastStatusDone(t1, null))
            .append(" GROUP BY ").append(u.key).append(",").append(p1.key).append(" ")
            .toString();
      }
      // Like the earlier per-company invoice case, but the invoice-type check is bound to
      // :fromDate instead of null.
      case 106320: {
        BsiPayment_aliased pa = new BsiPayment_aliased("pa");
        return QL
            .select(
                QL.col(u.key, ALIASES.userKey, AggregationType.NOT_AGGREGATED),
                QL.col(c.key, ALIASES.itemNr, AggregationType.NOT_AGGREGATED),
                QL.col(QL.max(c.displayName), ALIASES.displayText, AggregationType.AGGREGATED),
                QL.col(QL.sum(QL.divideDec(pa.invoiceAmount, QL.plusDec("1", pa.tax))), ALIASES.value, AggregationType.AGGREGATED))
            .from(pa.TABLE)
            .joinImplicit(pa.joinBusiness, b.ALIAS)
            .joinImplicit(b.joinSalesManagerUser, u.ALIAS, QL.eq(u.active, QL.TRUE))
            .join(c.TABLE, QL.eq(b.customerKey, c.key))
            .where(DwhDataLoaderUtility.existsPaymentWithLastType(pa, new Uid[]{PaymentTypeCodeType.InvoiceCode.UID}, ":fromDate"))
            .toString();
      }
      // Monthly share of the budget per active advisor user and active company, for the year of
      // :fromDate. For example, a yearly figure of 36000 gives 3000.
      case 106321: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(",").append(c.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(c.displayName).append(")  AS ").append(ALIASES.displayText)
            .append(",SUM(").append(cf.budget).append(")/12  AS ").append(ALIASES.value)
            .append(" FROM  ").append(c).append(" , ").append(cf).append(" , ").append(ca).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(cf.companyKey).append("=").append(c.key)
            .append(" AND   ").append(cf.companyKey).append("=").append(ca.companyKey)
            .append(" AND   ").append(ca.advisorUserKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(c.active).append("=1")
            .append(" AND   ").append(cf.yearId).append("=").append(QL.year(QL.castTimestamp(":fromDate")))
            .append(" GROUP BY ").append(u.key).append(",").append(c.key)
            .toString();
      }
      // User-level difference a minus b. Side a is the built-in turnover statement and side b the
      // built-in budget statement, both without a shift. The parts come from
      // getBuiltInLoadStatement, so a stored query for either part has no effect here.
      case 106322: {
        String queryA = getBuiltInLoadStatement(DwhIndexCodeType.TurnoverCode.UID);
        String queryB = getBuiltInLoadStatement(DwhIndexCodeType.BudgetCode.UID);
        DwhDataLoader_aliased aliasA = new DwhDataLoader_aliased("a");
        DwhDataLoader_aliased aliasB = new DwhDataLoader_aliased("b");
        return createCompositeLoadStatement(false, queryA, 0L, queryB, 0L, aliasA.value + "-" + aliasB.value);
      }
      // Inner join on the user key, so a user who has turnover in only one of the two periods gets
      // no row.
      case 106323: {
        // turnover compared with the turnover one year earlier
        String queryA = getBuiltInLoadStatement(DwhIndexCodeType.TurnoverCode.UID);
        // queryB is the same turnover statement. createCompositeLoadStatement shifts each of its
        // date placeholders by -365 days, so the value is turnover minus the turnover 365 days
        // earlier.
        String queryB = getBuiltInLoadStatement(DwhIndexCodeType.TurnoverCode.UID);
        DwhDataLoader_aliased aliasA = new DwhDataLoader_aliased("a");
        DwhDataLoader_aliased aliasB = new DwhDataLoader_aliased("b");
        return createCompositeLoadStatement(false, queryA, 0L, queryB, -365L, aliasA.value + "-" + aliasB.value);
      }
      // Counts done sales-origin contact communications per responsible user and company from
      // :fromDate. The done-status check is not negated here, while the open variant above negates
      // it.
      case 106324: {
        BsiCommunication_aliased v = new BsiCommunication_aliased("v");
        BsiCommunicationPerson_aliased vp = new BsiCommunicationPerson_aliased("vp");
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(", ").append(c.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(c.displayName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(v).append(" , ").append(c).append(" , ").append(vp).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(v.companyKey).append("<>0")
            .append(" AND   ").append(v.companyKey).append("=").append(c.key)
            .append(" AND   ").append(v.responsibleUserKey).append("=").append(u.key)
            .append(" AND   ").append(vp.communicationKey).append("=").append(v.key)
            .append(" AND   ").append(vp.personKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(v.originUid).append("=").append(CommunicationOriginCodeType.SalesCode.UID.unwrap())
            .append(" AND   ").append(v.channelUid).append("=").append(MessageChannelCodeType.ContactCode.UID.unwrap())
            .append(" AND   ").append(vp.roleUid).append("!=").append(CommunicationRoleCodeType.DistributorCode.UID.unwrap())
            .append(" AND ").append(DwhDataLoaderUtility.existsCommunicationWithLastStatus(v, new Uid[]{CommunicationStatusCodeType.DoneCode.UID}, ":fromDate"))
            .append(" GROUP BY ").append(u.key).append(", ").append(c.key)
            .toString();
      }
      // Counts done sales-origin contact communications per responsible user and business. The
      // done check has no date parameter, and the business must also pass the yellow-status check.
      // Communications with businessKey 0 are excluded.
      case 106325: {
        BsiCommunication_aliased v = new BsiCommunication_aliased("v");
        BsiCommunicationPerson_aliased vp = new BsiCommunicationPerson_aliased("vp");
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(", ").append(b.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(b.displayName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(v).append(" , ").append(b).append(" , ").append(vp).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(v.businessKey).append("<>0")
            .append(" AND   ").append(v.businessKey).append("=").append(b.key)
            .append(" AND   ").append(v.responsibleUserKey).append("=").append(u.key)
            .append(" AND   ").append(vp.communicationKey).append("=").append(v.key)
            .append(" AND   ").append(vp.personKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(v.originUid).append("=").append(CommunicationOriginCodeType.SalesCode.UID.unwrap())
            .append(" AND   ").append(v.channelUid).append("=").append(MessageChannelCodeType.ContactCode.UID.unwrap())
            .append(" AND   ").append(vp.roleUid).append("!=").append(CommunicationRoleCodeType.DistributorCode.UID.unwrap())
            .append(" AND ").append(DwhDataLoaderUtility.existsCommunicationWithLastStatus(v, new Uid[]{CommunicationStatusCodeType.DoneCode.UID}, null))
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForYellow(), null))
            .append(" GROUP BY ").append(u.key).append(",").append(b.key)
            .toString();
      }
      // Counts done sales-origin contact communications per responsible user and person from
      // :fromDate. The display text is "last name, first name".
      case 106326: {
        BsiCommunication_aliased v = new BsiCommunication_aliased("v");
        BsiCommunicationPerson_aliased vp = new BsiCommunicationPerson_aliased("vp");
        BsiPerson_aliased p1 = new BsiPerson_aliased("p1");
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(", ").append(p1.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(p1.lastName).append("||', '||").append(p1.firstName).append(")  AS ").append(ALIASES.displayText)
            .append(", sum(1)  AS ").append(ALIASES.value)
            .append(" FROM  ").append(v).append(" , ").append(p1).append(" , ").append(vp).append(" , ").append(u).append(" ")
            .append(" WHERE ").append(v.personKey).append("<>0")
            .append(" AND   ").append(v.personKey).append("=").append(p1.key)
            .append(" AND   ").append(v.responsibleUserKey).append("=").append(u.key)
            .append(" AND   ").append(vp.communicationKey).append("=").append(v.key)
            .append(" AND   ").append(vp.personKey).append("=").append(u.key)
            .append(" AND   ").append(u.active).append("=1")
            .append(" AND   ").append(v.originUid).append("=").append(CommunicationOriginCodeType.SalesCode.UID.unwrap())
            .append(" AND   ").append(v.channelUid).append("=").append(MessageChannelCodeType.ContactCode.UID.unwrap())
            .append(" AND   ").append(vp.roleUid).append("!=").append(CommunicationRoleCodeType.DistributorCode.UID.unwrap())
            .append(" AND ").append(DwhDataLoaderUtility.existsCommunicationWithLastStatus(v, new Uid[]{CommunicationStatusCodeType.DoneCode.UID}, ":fromDate"))
            .append(" GROUP BY ").append(u.key).append(", ").append(p1.key)
            .toString();
      }
      // Net price per active sales manager and individual business over yellow-status businesses.
      // The business display name is the item text.
      case 106327: {
        return new StringBuilder()
            .append("SELECT ").append(u.key).append("  AS ").append(ALIASES.userKey)
            .append(", ").append(b.key).append("  AS ").append(ALIASES.itemNr).append(", MAX(").append(b.displayName).append(")  AS ").append(ALIASES.displayText).append(",")
            .append("         SUM(").append(b.netPrice).append(")  AS ").append(ALIASES.value)
            .append(" FROM    ").append(b).append(" , ").append(u).append(" ")
            .append(" WHERE   ").append(b.salesManagerUserKey).append("=").append(u.key)
            .append(" AND     ").append(u.active).append("=1")
            .append(" AND ").append(DwhDataLoaderUtility.existsBusinessWithLastStatus(b, BusinessStatusReportColorCodeType.getStatusUidsForYellow(), null))
            .append(" GROUP BY ").append(u.key).append(",").append(b.key)
            .toString();
      }
      // Invoice amounts net of tax per active sales manager and the customer taken as a person,
      // reached by joining the person table on b.customerKey. The invoice-type check is bound to
      // :fromDate.
      case 108436: {
        BsiPayment_aliased pa = new BsiPayment_aliased("pa");
        BsiPerson_aliased p1 = new BsiPerson_aliased("p1");
        return QL
            .select(
                QL.col(u.key, ALIASES.userKey, AggregationType.NOT_AGGREGATED),
                QL.col(p1.key, ALIASES.itemNr, AggregationType.NOT_AGGREGATED),
                QL.col(QL.max(p1.displayName), ALIASES.displayText, AggregationType.AGGREGATED),
                QL.col(QL.sum(QL.divideDec(pa.invoiceAmount, QL.plusDec("1", pa.tax))), ALIASES.value, AggregationType.AGGREGATED))
            .from(pa.TABLE)
            .joinImplicit(pa.joinBusiness, b.ALIAS)
            .joinImplicit(b.joinSalesManagerUser, u.ALIAS, QL.eq(u.active, QL.TRUE))
            .join(p1.TABLE, QL.eq(b.customerKey, p1.key))
            .where(DwhDataLoaderUtility.existsPaymentWithLastType(pa, new Uid[]{PaymentTypeCodeType.InvoiceCode.UID}, ":fromDate"))
            .toString();
      }
      // Same as the previous case, but the invoice-type check has no date parameter.
      case 108437: {
        BsiPerson_aliased p1 = new BsiPerson_aliased("p1");
        BsiPayment_aliased pa = new BsiPayment_aliased("pa");
        return QL
            .select(
                QL.col(u.key, ALIASES.userKey, AggregationType.NOT_AGGREGATED),
                QL.col(p1.key, ALIASES.itemNr, AggregationType.NOT_AGGREGATED),
                QL.col(QL.max(p1.displayName), ALIASES.displayText, AggregationType.AGGREGATED),
                QL.col(QL.sum(QL.divideDec(pa.invoiceAmount, QL.plusDec("1", pa.tax))), ALIASES.value, AggregationType.AGGREGATED))
            .from(pa.TABLE)
            .joinImplicit(pa.joinBusiness, b.ALIAS)
            .joinImplicit(b.joinSalesManagerUser, u.ALIAS, QL.eq(u.active, QL.TRUE))
            .join(p1.TABLE, QL.eq(b.customerKey, p1.key))
            .where(DwhDataLoaderUtility.existsPaymentWithLastType(pa, new Uid[]{PaymentTypeCodeType.InvoiceCode.UID}, null))
            .toString();
      }
      // Each pair of cases from here on passes one change entity name to the registrations query
      // and to the changes query. The name is a plain string, so it must match the entity name
      // that DwhDataLoaderUtility expects.
      case 108714: {
        return DwhDataLoaderUtility.createRegistrationsQuery("BsiTaskChange");
      }
      // Changes query for the task change entity.
      case 108715: {
        return DwhDataLoaderUtility.createChangesQuery("BsiTaskChange");
      }
      // Registrations query for the company change entity.
      case 108716: {
        return DwhDataLoaderUtility.createRegistrationsQuery("BsiCompanyChange");
      }
      // Changes query for the company change entity.
      case 108717: {
        return DwhDataLoaderUtility.createChangesQuery("BsiCompanyChange");
      }
      // Registrations query for the communication change entity.
      case 108718: {
        return DwhDataLoaderUtility.createRegistrationsQuery("BsiCommunicationChange");
      }
      // Changes query for the communication change entity.
      case 108719: {
        return DwhDataLoaderUtility.createChangesQuery("BsiCommunicationChange");
      }
      // Registrations query for the person change entity.
      case 108720: {
        return DwhDataLoaderUtility.createRegistrationsQuery("BsiPersonChange");
      }
      // Changes query for the person change entity.
      case 108721: {
        return DwhDataLoaderUtility.createChangesQuery("BsiPersonChange");
      }
      // Registrations query for the business change entity.
      case 108722: {
        return DwhDataLoaderUtility.createRegistrationsQuery("BsiBusinessChange");
      }
      // Changes query for the business change entity.
      case 108723: {
        return DwhDataLoaderUtility.createChangesQuery("BsiBusinessChange");
      }
      // Registrations query for the payment change entity.
      case 108724: {
        return DwhDataLoaderUtility.createRegistrationsQuery("BsiPaymentChange");
      }
      // Changes query for the payment change entity.
      case 108725: {
        return DwhDataLoaderUtility.createChangesQuery("BsiPaymentChange");
      }
    }
    // Reached for any id without a case. getLoadStatement then logs the uid and returns null.
    return null;
  }

}
