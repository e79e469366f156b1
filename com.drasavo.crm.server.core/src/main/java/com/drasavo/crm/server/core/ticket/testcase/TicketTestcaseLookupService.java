/*
 * Resolves testcase lookups to rows whose text combines the owning business's display name with
 * the testcase's display name. getDataByKey runs one superuser query for a single key.
 * getDataByText builds a size-limited query that can be narrowed to a master business and to a
 * case-insensitive text pattern, then sorts the rows and converts them. Both methods create fresh
 * aliases and a fresh CoreBinds on every call. The display column is built through the same binds
 * object that later applies the query parameters.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.ticket.testcase.ITicketTestcaseLookupService;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseLookupCall;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class TicketTestcaseLookupService extends AbstractCoreLookupService implements ITicketTestcaseLookupService {

  /**
   * Formats the text as business name, " - ", testcase name, so business B1 with testcase T1 shows
   * as "B1 - T1". Any query that uses this column has to be applied with the same binds instance
   * that was passed in.
   */
  protected String getDisplayNameColumn(CoreBinds binds, BsiTestcase_aliased testcase, BsiBusiness_aliased business) {
    return binds.printf("%s - %s", business.displayName, testcase.displayName);
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, or any key that is not a TestcaseKey (a null key included), returns an empty
    // array without running a query.
    if (call == null || !(call.getKey() instanceof TestcaseKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BsiTestcase_aliased testcase = new BsiTestcase_aliased("t");
    BsiBusiness_aliased business = new BsiBusiness_aliased("b");
    CoreBinds binds = new CoreBinds();
    // Unlike getDataByText, this uses the superuser query variant and reads a single value with
    // uniqueResult.
    String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class, QL
        .select(getDisplayNameColumn(binds, testcase, business))
        .from(testcase.TABLE)
        .joinImplicit(testcase.joinBusiness, business.ALIAS)
        .where(QL.eq(testcase.key, binds.setTestcaseKey((TestcaseKey) call.getKey()))))).uniqueResult();

    // Returns exactly one row, holding the requested key and whatever text the query produced.
    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a TicketTestcaseLookupCall supplies the master and the max row count used below; any
    // other call gets an empty array.
    if (!(call instanceof TicketTestcaseLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    TicketTestcaseLookupCall c = (TicketTestcaseLookupCall) call;
    BsiTestcase_aliased testcase = new BsiTestcase_aliased("t");
    BsiBusiness_aliased business = new BsiBusiness_aliased("b");
    CoreBinds binds = new CoreBinds();
    String text = (c).getText();
    if (StringUtility.hasText(text)) {
      // Prefixing "*" lets the typed text match after any leading characters: "log" becomes "*log"
      // before it goes through replaceWildcardCharacter.
      text = replaceWildcardCharacter("*" + text);
    }

    String displayNameColumn = getDisplayNameColumn(binds, testcase, business);
    // A null condition is passed when the master is not a BusinessKey or the text is blank.
    // Applying upper to both sides makes the LIKE comparison case-insensitive.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select(testcase.key, displayNameColumn)
        .from(testcase.TABLE)
        .joinImplicit(testcase.joinBusiness, business.ALIAS)
        .where(
            QL.ne(testcase.key, QL.NULL_KEY),
            c.getMaster() instanceof BusinessKey ? QL.eq(testcase.businessKey, binds.setBusinessKey((BusinessKey) c.getMaster())) : null,
            StringUtility.hasText(text) ? QL.like(QL.upper(displayNameColumn), QL.upper(binds.setString(text))) : null)))
        .setMaxResults(getQueryMaxResults((c).getMaxRowCount())).list();
    // Sorts on index 1, the display text, in memory. The max-results limit has already cut the
    // rows, so only the returned subset is ordered.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
