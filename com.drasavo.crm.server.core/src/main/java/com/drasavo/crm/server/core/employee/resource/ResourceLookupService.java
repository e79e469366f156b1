/*
 * Serves lookup rows for resources, each shown as the formatted work date, ": ", then "business -
 * activity". Both lookups read the resource table with left outer implicit joins to its activity
 * and, through that, to the activity's business. Both build the name with getCodeNameColumn. The
 * key lookup returns at most one row through a superuser query. The text lookup filters
 * case-insensitively on the same name, caps the row count, sorts by name and converts each row.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.employee.resource.IResourceLookupService;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceLookupCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ResourceLookupService extends AbstractCoreLookupService implements IResourceLookupService {

  /**
   * Shared aliases R, A and P appear in every generated query, so each alias must stay distinct.
   */
  private static final BsiResource_aliased RESOURCE = new BsiResource_aliased("R");
  private static final BsiProjectActivity_aliased ACTIVITY = new BsiProjectActivity_aliased("A");
  private static final BsiBusiness_aliased BUSINESS = new BsiBusiness_aliased("P");

  /**
   * The trimmed "business - activity" expression is both a selected column and, in the text
   * search, the match target, so displayed and filtered text agree.
   */
  protected String getCodeNameColumn(CoreBinds binds) {
    return QL.trim(binds.printf("%s - %s", BUSINESS.displayName, ACTIVITY.displayName));
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Null calls and non-ResourceKey keys return no rows before the cast below can fail.
    if ((call == null) || !(call.getKey() instanceof ResourceKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();

    // The extra join conditions skip activities and businesses whose key is NULL_KEY. Unlike the
    // text lookup, this one runs through createSuperUserSQL92Query.
    Object[] row = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(Object[].class,
            QL.select(
                RESOURCE.evtWork,
                getCodeNameColumn(binds)
                ).from(RESOURCE.TABLE).leftOuterJoinImplicit(RESOURCE.joinActivity, ACTIVITY.ALIAS, QL.ne(ACTIVITY.key, QL.NULL_KEY)).leftOuterJoinImplicit(ACTIVITY.joinBusiness, BUSINESS
                    .ALIAS, QL.ne(BUSINESS.key, QL.NULL_KEY)).where(
                    QL.eq(RESOURCE.key, binds.setResourceKey((ResourceKey) call.getKey()))
                    )
            )
        ).uniqueResult();

    if (row != null) {
      // The row reuses the call's own key. A work date and the name "Shop - Setup" give
      // "<formatted date>: Shop - Setup".
      return new LookupRow[] {new LookupRow(call.getKey(), StringUtility.join(": ", DateUtility.formatDate(TypeCastUtility.castValue(row[0], Date.class)), row[1]))};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a ResourceLookupCall supplies the text and row limit used below, and other call types
    // get nothing.
    if (!(call instanceof ResourceLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    ResourceLookupCall c = (ResourceLookupCall) call;

    CoreBinds binds = new CoreBinds();

    // Rows keyed NULL_KEY are excluded. Blank text passes null in place of the ilike condition,
    // and replaceWildcardCharacter converts the user text first. The row cap applies in the
    // database before the in-memory sort on column 1, so it trims by database order, not by name.
    List<Object[]> rows = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(
                RESOURCE.key,
                getCodeNameColumn(binds),
                RESOURCE.evtWork
                ).from(RESOURCE.TABLE).leftOuterJoinImplicit(RESOURCE.joinActivity, ACTIVITY.ALIAS, QL.ne(ACTIVITY.key, QL.NULL_KEY)).leftOuterJoinImplicit(ACTIVITY.joinBusiness, BUSINESS.ALIAS, QL
                    .ne(BUSINESS.key, QL.NULL_KEY)).where(
                        QL.ne(RESOURCE.key, QL.NULL_KEY),
                        StringUtility.hasText(c.getText()) ?
                            QL.ilike(
                                getCodeNameColumn(binds),
                                binds.setString(replaceWildcardCharacter(c.getText()))
                                ) : null
                    )
            )
        )
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // sort by name
    sortData(rows, 1);

    // change to lookup row
    List<LookupRow> lookupRows = new ArrayList<LookupRow>(rows.size());
    // Column 0 is the key, 2 the work date and 1 the name, giving the same text form as
    // getDataByKey.
    for (Object[] row : rows) {
      lookupRows.add(
          new LookupRow(row[0], StringUtility.join(": ", DateUtility.formatDate(TypeCastUtility.castValue(row[2], Date.class)), row[1])));
    }
    // No matching rows yields a zero-length array.
    return lookupRows.toArray(new LookupRow[lookupRows.size()]);
  }
}
