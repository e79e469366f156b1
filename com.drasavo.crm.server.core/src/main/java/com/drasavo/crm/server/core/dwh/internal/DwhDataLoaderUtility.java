/*
 * Builds SQL text fragments and whole per-user aggregate queries for data-warehouse loading. The
 * exists... helpers produce correlated EXISTS conditions. Each one picks, for one parent row, the
 * history or change row with the greatest timestamp up to the :toDate bind, optionally from a
 * lower bound. It then tests that row's status, phase or kind. The create... methods embed such
 * conditions in SELECTs grouped by user key, and the shared ALIASES instance names their output
 * columns. Most fragments refer to :toDate, and the change-table counts also refer to :fromDate,
 * so callers must bind those names before running the SQL.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.business.BsiBusinessStatus_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPaymentStatus_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationStatus_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicketHistory_aliased;
import com.drasavo.crm.server.core.timemachine.IBsiChange_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.ticket.TicketClassificationCodeType;

import java.util.Arrays;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public final class DwhDataLoaderUtility {

  /**
   * attributes used for for the result query
   */
  private static final DwhDataLoader_aliased ALIASES = new DwhDataLoader_aliased();

  /**
   * Private because the class holds only static helpers and is never instantiated.
   */
  private DwhDataLoaderUtility() {
  }

  /**
   * Walks the child codes of each top-level code of TicketClassificationCodeType and returns their
   * unwrapped ids as a comma-separated list. A child whose text contains a digit counts as a bug,
   * any other text counts as a change, and a child with null text is skipped. For example,
   * children "Defect 1" (id 10) and "Feature" (id 11) with both flags true give "10,11". When
   * nothing is selected the result is "-1", so it is never empty.
   */
  public static String getTicketClassificationCodeList(boolean includeBugs, boolean includeChanges) {
    StringBuilder buf = new StringBuilder();
    for (ICode<?> schema : CODES.getCodeType(TicketClassificationCodeType.class).getCodes()) {
      for (ICode<?> childCode : schema.getChildCodes()) {

        // Assumes every child code implements ICoreCode and has a Uid id; otherwise the casts here
        // and below throw ClassCastException.
        ICoreCode code = (ICoreCode) childCode;

        String text = code.getText();
        if (text != null) {
          // matches requires the whole text to match, so the surrounding .* lets a digit anywhere
          // qualify: "V2 fix" matches, "Feature" does not.
          if (text.matches(".*[0-9].*")) {
            //BUG
            if (includeBugs) {
              // A separator goes only before the second and later ids, so the list has no leading
              // or trailing comma.
              if (buf.length() > 0) {
                buf.append(",");
              }
              buf.append("" + ((Uid) code.getId()).unwrap());
            }
          }
          else {
            //CHANGE
            if (includeChanges) {
              if (buf.length() > 0) {
                buf.append(",");
              }
              buf.append("" + ((Uid) code.getId()).unwrap());
            }
          }
        }
      }
    }

    if (buf.length() == 0) {
      buf.append("-1");
    }

    return buf.toString();
  }

  /**
   * Renders an EXISTS that holds when the business's newest status row has one of statusUids,
   * where newest means maximum evtCreate within [fromAttribute, :toDate]. Two aliases of the
   * status table are needed because the inner MAX subquery is correlated to the same business key
   * as the outer row. For a null or empty statusUids, null is passed in place of the IN condition.
   * fromAttribute is an SQL expression rather than a value, and null is passed in place of the
   * lower bound when it is null.
   */
  public static String existsBusinessWithLastStatus(BsiBusiness_aliased business, Uid[] statusUids, String fromAttribute) throws ProcessingException {
    BsiBusinessStatus_aliased h1 = new BsiBusinessStatus_aliased("bs1");
    BsiBusinessStatus_aliased h2 = new BsiBusinessStatus_aliased("bs2");
    return QL.existsInTable(h1.TABLE)
        .where(
            // join
            QL.eq(h1.businessKey, business.key),
            // attributes
            StringUtility.isNullOrEmpty(uidsToInList(statusUids)) ? null : QL.in(h1.statusUid, uidsToInList(statusUids)),
            // subquery
            QL.eq(
                h1.evtCreate,
                QL.select(QL.max(h2.evtCreate)).from(h2.TABLE)
                    .where(
                        // join
                        QL.eq(h2.businessKey, business.key),
                        // date range
                        fromAttribute == null ? null : QL.ge(h2.evtCreate, fromAttribute),
                        QL.le(h2.evtCreate, ":toDate"))
            )
        ).toString();
  }

  /**
   * Same construction as existsBusinessWithLastStatus, applied to communication status rows joined
   * by communication key, with its own aliases cs1 and cs2.
   */
  public static String existsCommunicationWithLastStatus(BsiCommunication_aliased communication, Uid[] statusUids, String fromAttribute) throws ProcessingException {
    BsiCommunicationStatus_aliased h1 = new BsiCommunicationStatus_aliased("cs1");
    BsiCommunicationStatus_aliased h2 = new BsiCommunicationStatus_aliased("cs2");
    return QL.existsInTable(h1.TABLE)
        .where(
            // join
            QL.eq(h1.communicationKey, communication.key),
            // attributes
            StringUtility.isNullOrEmpty(uidsToInList(statusUids)) ? null : QL.in(h1.statusUid, uidsToInList(statusUids)),
            // subquery
            QL.eq(
                h1.evtCreate,
                QL.select(QL.max(h2.evtCreate)).from(h2.TABLE)
                    .where(
                        // join
                        QL.eq(h2.communicationKey, communication.key),
                        // date range
                        fromAttribute == null ? null : QL.ge(h2.evtCreate, fromAttribute),
                        QL.le(h2.evtCreate, ":toDate"))
            )
        ).toString();
  }

  /**
   * Joins the uids, each rendered through DomainUtility.valueOf, with ", " for use inside an SQL
   * IN list; three uids give "a, b, c". A null or empty array returns null instead of an empty
   * string, and the exists... callers test for that with isNullOrEmpty.
   */
  public static String uidsToInList(Uid... uids) {
    if (uids == null || uids.length == 0) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (Uid uid : uids) {
      if (sb.length() != 0) {
        sb.append(", ");
      }
      sb.append(DomainUtility.valueOf(uid));
    }
    return sb.toString();
  }

  /**
   * Same newest-row pattern over payment status rows, but it tests paymentTypeUid. It returns the
   * QL condition object rather than its string, so callers can combine it with other QL conditions
   * before rendering.
   */
  public static QL.ICondition existsPaymentWithLastType(BsiPayment_aliased payment, Uid[] typeUids, String fromAttribute) throws ProcessingException {
    BsiPaymentStatus_aliased h1 = new BsiPaymentStatus_aliased("ps1");
    BsiPaymentStatus_aliased h2 = new BsiPaymentStatus_aliased("ps2");
    return QL.existsInTable(h1.TABLE)
        .where(
            // join
            QL.eq(h1.paymentKey, payment.key),
            // attributes
            StringUtility.isNullOrEmpty(uidsToInList(typeUids)) ? null : QL.in(h1.paymentTypeUid, uidsToInList(typeUids)),
            // subquery
            QL.eq(
                h1.evtCreate,
                QL.select(QL.max(h2.evtCreate)).from(h2.TABLE)
                    .where(
                        // join
                        QL.eq(h2.paymentKey, payment.key),
                        // date range
                        fromAttribute == null ? null : QL.ge(h2.evtCreate, fromAttribute),
                        QL.le(h2.evtCreate, ":toDate"))
            )
        );
  }

  /**
   * Unlike the other exists... helpers, this consults no status table; it only bounds the task's
   * own evtEnd to [fromAttribute, :toDate]. A null fromAttribute leaves just the upper bound.
   */
  public static String existsTaskWithLastStatusDone(BsiTask_aliased task, String fromAttribute) throws ProcessingException {
    return QL.and(
        fromAttribute == null ? null : QL.ge(task.evtEnd, fromAttribute),
        QL.le(task.evtEnd, ":toDate")).toString();
  }

  /**
   * returns an EXISTS condition that is true if the last history entry up to :toDate has its phase in phaseUids
   */
  public static String existsTicketWithLastPhase(String ticketKeyAttribute, Uid[] phaseUids, String fromAttribute) {
    // The phase filter is plain text against the h1 alias. One uid becomes an equality, two or
    // more become an IN list, and null or an empty array adds no filter.
    String statusConstraint = "";
    if (phaseUids != null && phaseUids.length == 1) {
      statusConstraint = new StringBuilder(" AND h1.phaseUid=").append(phaseUids[0]).append(" ").toString();
    }
    else if (phaseUids != null && phaseUids.length >= 2) {
      // Arrays.toString yields "[a, b]", and dropping the first and last character leaves "a, b".
      // Each element is rendered by its own toString, not through DomainUtility as in
      // uidsToInList.
      String in = Arrays.toString(phaseUids);
      in = in.substring(1, in.length() - 1);
      statusConstraint = new StringBuilder(" AND h1.phaseUid IN (").append(in).append(") ").toString();
    }
    // The aliases must be exactly h1 and h2, because statusConstraint hard-codes h1.phaseUid.
    BsiTicketHistory_aliased h1 = new BsiTicketHistory_aliased("h1");
    BsiTicketHistory_aliased h2 = new BsiTicketHistory_aliased("h2");
    // The outer row is the ticket history row whose evtStart equals the maximum evtStart of the
    // same ticket within the date range. ticketKeyAttribute is spliced in twice as raw SQL.
    return new StringBuilder(" EXISTS ")
        .append(" (SELECT 1 ")
        .append("  FROM   ").append(h1).append(" ")
        .append("   WHERE  ").append(h1.key).append("=").append(ticketKeyAttribute)
        .append("   AND    ").append(h1.evtStart).append(" =")
        .append("   (SELECT MAX(").append(h2.evtStart).append(") as EVT_LAST_CHANGE")
        .append("    FROM   ").append(h2).append(" ")
        .append("    WHERE  ").append(h2.key).append("=").append(ticketKeyAttribute)
        .append(fromAttribute != null ? new StringBuilder(" AND ").append(h2.evtStart).append(">=").append(fromAttribute).toString() : "")
        .append("    AND    ").append(h2.evtStart).append(" <=").append(":toDate")
        .append("   )")
        .append(statusConstraint)
        .append("  ) ").toString();
  }

  /**
   * The five public ...WithLastKind methods differ only in the change table name they pass to
   * existsChangeWithLastKind.
   */
  public static String existsBusinessWithLastKind(String parentKeyAttribute, Uid kindUid, String fromAttribute) throws ProcessingException {
    return existsChangeWithLastKind(parentKeyAttribute, "BsiBusinessChange", kindUid, fromAttribute);
  }

  public static String existsPersonWithLastKind(String parentKeyAttribute, Uid kindUid, String fromAttribute) throws ProcessingException {
    return existsChangeWithLastKind(parentKeyAttribute, "BsiPersonChange", kindUid, fromAttribute);
  }

  public static String existsCommunicationWithLastKind(String parentKeyAttribute, Uid kindUid, String fromAttribute) throws ProcessingException {
    return existsChangeWithLastKind(parentKeyAttribute, "BsiCommunicationChange", kindUid, fromAttribute);
  }

  public static String existsTaskWithLastKind(String parentKeyAttribute, Uid kindUid, String fromAttribute) throws ProcessingException {
    return existsChangeWithLastKind(parentKeyAttribute, "BsiTaskChange", kindUid, fromAttribute);
  }

  public static String existsCompanyWithLastKind(String parentKeyAttribute, Uid kindUid, String fromAttribute) throws ProcessingException {
    return existsChangeWithLastKind(parentKeyAttribute, "BsiCompanyChange", kindUid, fromAttribute);
  }

  /**
   * Builds as text an EXISTS over the named change table. The row for itemKey parentKeyAttribute
   * with the maximum evtChange within [fromAttribute, :toDate] must have changeUid equal to
   * kindUid. With kindUid null, any newest change row satisfies it.
   */
  private static String existsChangeWithLastKind(String parentKeyAttribute, String changeTableNameWithoutAlias, Uid kindUid, String fromAttribute) throws ProcessingException {
    //first table has key+order for last entry <=:toDate
    IBsiChange_aliased change1 = new IBsiChange_aliased(changeTableNameWithoutAlias, "h1");
    String kindConstraint = "";
    if (kindUid != null) {
      kindConstraint = new StringBuilder(" AND ")
          .append(change1.changeUid).append("=").append(kindUid.unwrap())
          .append(" ").toString();
    }
    //second table only for the max(evtChange) subselect
    IBsiChange_aliased change2 = new IBsiChange_aliased(changeTableNameWithoutAlias, "h2");
    return new StringBuilder(" EXISTS ")
        //criteria: my parentKey valid
        .append(" (SELECT 1 ")
        .append("  FROM   ").append(change1.TABLE).append(" ")
        .append("  WHERE  ").append(change1.itemKey).append("=").append(parentKeyAttribute)
        .append("   AND    ").append(change1.evtChange).append("=")
        .append("   (SELECT MAX(").append(change2.evtChange).append(") as EVT_LAST_CHANGE")
        .append("    FROM   ").append(change2.TABLE).append(" ")
        .append("   WHERE  ").append(change2.itemKey).append("=").append(parentKeyAttribute)
        .append(fromAttribute != null ? new StringBuilder(" AND ").append(change2.evtChange).append(">=").append(fromAttribute).toString() : "")
        .append("    AND    ").append(change2.evtChange).append("<=").append(":toDate").append("   )")
        .append(kindConstraint)
        .append("  ) ")
        .toString();
  }

  /**
   * For each active sales-manager user, selects three values: the largest win-probability decimal
   * among that manager's businesses times 100 as itemNr (0 when absent), the same number with '%'
   * appended as display text, and sumClause as value. Only businesses whose newest status is in
   * statusUids count, and groups whose sumClause is zero are dropped. A maximum valueDecimal of
   * 0.25 gives 25 for itemNr. sumClause is raw SQL inserted twice, in the select list and in
   * HAVING.
   */
  public static String createBusinessesPerProbabilityQuery(
      BsiBusiness_aliased business,
      String sumClause,
      Uid[] statusUids, String fromAttribute) throws ProcessingException {

    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    return new StringBuilder()
        .append(" SELECT ").append(business.salesManagerUserKey).append(" AS ").append(ALIASES.userKey).append(", ")
        .append("        coalesce(max(").append(uc.valueDecimal).append(")*100,0) AS ").append(ALIASES.itemNr).append(", ")
        .append("        coalesce(max(").append(uc.valueDecimal).append(")*100,0) || '%' AS ").append(ALIASES.displayText).append(",")
        .append("        ").append(sumClause).append(" AS ").append(ALIASES.value).append(" FROM  ").append(business).append(", ").append(u).append(", ").append(uc).append(" ")
        .append(" WHERE ").append(business.salesManagerUserKey).append("=").append(u.key).append(" ")
        .append(" AND   ").append(uc.key).append("=").append(business.winProbabilityUid).append(" ")
        .append(" AND   ").append(u.active).append("=1")
        .append(" AND ").append(existsBusinessWithLastStatus(business, statusUids, fromAttribute))
        .append(" GROUP BY ").append(business.salesManagerUserKey)
        .append(" HAVING ").append(sumClause).append("<>0")
        .toString();

  }

  /**
   * @param channelUid
   *          could be null
   * @param statusUid
   *          could be null
   */
  public static String createCommunicationsQuery(Uid channelUid, Uid statusUid, String fromAttribute) throws ProcessingException {
    // Counts, per active user, the communication-person rows linking that user to a communication,
    // limited by a fixed originUid and an excluded roleUid. channelUid and statusUid each add a
    // condition only when non-null. statusUid tests the communication's newest status through
    // existsCommunicationWithLastStatus, which is the only part that needs :toDate.
    BsiCommunication_aliased m = new BsiCommunication_aliased("m");
    BsiCommunicationPerson_aliased mp = new BsiCommunicationPerson_aliased("mp");
    BsiUser_aliased u = new BsiUser_aliased("u");
    return new StringBuilder()
        //select
        .append("SELECT ").append(u.key).append(" AS ").append(ALIASES.userKey).append(" ")
        .append(",sum(1) AS ").append(ALIASES.value).append(" ")
        .append("FROM  ").append(m).append(" , ").append(mp).append(" , ").append(u).append(" ")
        //join
        .append("WHERE ").append(m.key).append("=").append(mp.communicationKey).append(" ")
        .append("AND   ").append(mp.personKey).append("=").append(u.key).append(" ")
        .append("AND   ").append(u.active).append("=1").append(" ")
        .append("AND   ").append(m.originUid).append("=").append(105355).append(" ")
        .append("AND   ").append(mp.roleUid).append("!=").append(336474).append(" ")
        //optional conditions
        .append(channelUid != null ? new StringBuilder("AND   ").append(m.channelUid).append(" = ").append(channelUid.unwrap()).append(" ").toString() : "")
        .append(statusUid != null ? new StringBuilder("AND ").append(existsCommunicationWithLastStatus(m, new Uid[]{statusUid}, fromAttribute)).append(" ").toString() : "")
        //group by
        .append("GROUP BY ").append(u.key)
        .toString();

  }

  /**
   * counts the registrations per active user between :fromDate and :toDate
   */
  public static String createRegistrationsQuery(String changeTableNameWithoutAlias) throws ProcessingException {
    return createChangeTableQuery(changeTableNameWithoutAlias, ChangeCodeType.RegisteredCode.UID);
  }

  /**
   * counts the changes per active user between :fromDate and :toDate
   */
  public static String createChangesQuery(String changeTableNameWithoutAlias) throws ProcessingException {
    return createChangeTableQuery(changeTableNameWithoutAlias, ChangeCodeType.ChangedCode.UID);
  }

  /**
   * Inner-joins users to the named change table on changeUserKey, so a user with no matching
   * change is absent rather than counted as zero. Counts rows of kind typeUid per active user
   * whose evtChange lies inclusively BETWEEN :fromDate and :toDate.
   */
  private static String createChangeTableQuery(String changeTableNameWithoutAlias, Uid typeUid) throws ProcessingException {
    IBsiChange_aliased h = new IBsiChange_aliased(changeTableNameWithoutAlias, "h");
    BsiUser_aliased u = new BsiUser_aliased("u");
    return new StringBuilder()
        //select
        .append("SELECT ").append(u.key).append(" AS ").append(ALIASES.userKey).append(", count(1) AS ").append(ALIASES.value).append(" ")
        .append("FROM  ").append(u.TABLE).append(" ")
        //join
        .append(" JOIN ").append(h.TABLE).append(" ON ").append(h.changeUserKey).append("=").append(u.key).append(" ")
        //change kind
        .append("WHERE ").append(h.changeUid).append("= ").append(DomainUtility.valueOf(typeUid)).append(" ")
        //active user and date range
        .append("AND   ").append(u.active).append("=1").append(" ")
        .append("AND   ").append(h.evtChange).append(" BETWEEN ").append(":fromDate").append(" AND ").append(":toDate").append(" ")
        //group by
        .append("GROUP BY ").append(u.key).append(" ")
        .toString();
  }
}
