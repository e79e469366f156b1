/*
 * Turns target plan keys or search text into lookup rows whose text is the plan's display name
 * followed by its company's display name in parentheses. getDataByKey queries one key, and
 * getDataByText runs a filtered, row-limited search that also yields an active flag and passes its
 * rows to the inherited sortData and createLookupRowArray. Each call makes a fresh CoreBinds and
 * hands it to getCodeNameColumn, so the text column is printed through the same binds object that
 * its query applies.
 */
package com.drasavo.crm.server.core.company.targetplan;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPlanLookupService;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanLookupCall;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class TargetPlanLookupService extends AbstractCoreLookupService implements ITargetPlanLookupService {

  /**
   * Both queries join the company under alias C through TARGET.joinCompany, so these two aliases
   * must stay consistent with each other.
   */
  private static final BsiTargetPlan_aliased TARGET = new BsiTargetPlan_aliased("TP");
  private static final BsiCompany_aliased COMPANY = new BsiCompany_aliased("C");

  /**
   * A plan named "Plan A" at a company named "Firm B" produces the text "Plan A (Firm B)".
   */
  protected String getCodeNameColumn(CoreBinds b) {
    return b.printf("%s (%s)", TARGET.displayName, COMPANY.displayName);
  }

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, a null key or a key of another type gives an empty array instead of a query.
    if (call == null || !(call.getKey() instanceof TargetPlanKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds b = new CoreBinds();
    // Expects at most one plan for the key; the joined company supplies the bracketed part of the
    // text.
    String codeName = b.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class, QL.select(
            getCodeNameColumn(b))
        .from(TARGET.TABLE)
        .joinImplicit(TARGET.joinCompany, COMPANY.ALIAS)
        .where(
            eq(TARGET.key, b.setTargetPlanKey((TargetPlanKey) call.getKey()))))).uniqueResult();
    // The row carries the caller's key unchanged, paired with the text the query found.
    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // instanceof is false for null, so a null call also returns an empty array.
    if (!(call instanceof TargetPlanLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    TargetPlanLookupCall targetPlanCall = (TargetPlanLookupCall) call;
    CoreBinds b = new CoreBinds();
    // A plan is active when today lies between its start and end, each cut to the day; a missing
    // start or end is replaced by the current date. For example, start yesterday and end tomorrow
    // is active, but end yesterday is not.
    ICondition active = between(currentDate(), dateTruncDay(coalesce(TARGET.evtStart, currentDate())), dateTruncDay(coalesce(TARGET.evtEnd, currentDate())));
    // Columns are the key, the text, eight null string columns, then the active case mapped to 1
    // or 0 and cast to boolean. TriState FALSE keeps only inactive plans and TRUE only active
    // ones; any other value passes null instead of a condition. Text, when present, is matched
    // case-insensitively on the plan name after wildcard replacement, and rows with NULL_KEY are
    // excluded.
    List<Object[]> data = b.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
            TARGET.key,
            getCodeNameColumn(b),
            NULL_STRING, /* IMAGE */
            NULL_STRING,
            NULL_STRING,
            NULL_STRING,
            NULL_STRING,
            NULL_STRING,
            NULL_STRING,
            castBoolean(caseWhen()
                .when(active, 1L)
                .otherwise(0L)))
        .from(TARGET.TABLE)
        .joinImplicit(TARGET.joinCompany, COMPANY.ALIAS)
        .where(
            ne(TARGET.key, NULL_KEY),
            CompareUtility.equals(targetPlanCall.getActive(), TriState.FALSE) ? not(active) : CompareUtility.equals(
                targetPlanCall.getActive(),
                TriState.TRUE) ? active : null,
            StringUtility.hasText(targetPlanCall.getText()) ? ilike(TARGET.displayName, b.setString(replaceWildcardCharacter(targetPlanCall.getText()))) : null)))
        .setMaxResults(getQueryMaxResults(targetPlanCall.getMaxRowCount())).list();
    // Sorts on column index 1, the "name (company)" text.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
