/*
 * Resolves portfolio lookup calls. By key, it reads one display name. By text, it lists portfolios
 * filtered by excluded keys, active state and a name pattern, then sorts them and turns them into
 * lookup rows.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.employee.portfolio.IPortfolioLookupService;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioLookupCall;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class PortfolioLookupService extends AbstractCoreLookupService implements IPortfolioLookupService {
  /**
   * Returns a single row whose text is the display name stored for the given key. Null calls and
   * keys that are not a PortfolioKey get an empty array.
   */
  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call == null || !(call.getKey() instanceof PortfolioKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds binds = new CoreBinds();

    String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        String.class,
        QL.select("displayName")
            .from("BsiPortfolio")
            .where(QL.eq("key", binds.setPortfolioKey((PortfolioKey) call.getKey()))))).uniqueResult();
    return new LookupRow[] {
        new LookupRow(call.getKey(), codeName) };
  }

  /**
   * Only PortfolioLookupCall instances are served, and other calls yield an empty array. The row
   * count is capped by getQueryMaxResults for the call's max row count.
   */
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof PortfolioLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PortfolioLookupCall c = (PortfolioLookupCall) call;

    CoreBinds binds = new CoreBinds();
    // The seven null columns keep key and displayName at indexes 0 and 1 and active at index 9 in
    // each row handed to createLookupRowArray. Rows whose key equals QL.NULL_KEY are excluded.
    // Each optional filter becomes null when its input is absent: no non-null ignore keys, an
    // UNDEFINED active state, or a text without content.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(
            "key", "displayName", QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, "active")
            .from("BsiPortfolio")
            .where(
                QL.ne("key", QL.NULL_KEY),
                ArrayUtility.containsAnyNonNullElement(c.getIgnorePortfolioKeys()) ? QL.not(QL.in("key", binds.setList(c.getIgnorePortfolioKeys(), PortfolioKey.class))) : null,
                CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq("active", c.getActive().getIntegerValue().intValue()),
                StringUtility.hasText(c.getText()) ? QL.ilike("displayName", binds.setString(replaceWildcardCharacter(c.getText()))) : null)))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // Index 1 is the displayName column.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
