/*
 * Resolves project activities for lookup fields in two ways: by key, it returns the one display
 * name, and by text, it returns the activities of one business. Both methods register bind values
 * in a fresh CoreBinds while building the QL query, then apply them to the query before it runs.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.employee.activity.IProjectActivityLookupService;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityLookupCall;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ProjectActivityLookupService extends AbstractCoreLookupService implements IProjectActivityLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key of another type gets an empty result, so no query is run.
    if (call == null || !(call.getKey() instanceof ProjectActivityKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();
    // This uses the superuser query, unlike the text lookup, and expects at most one matching row.
    String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class, QL.select("displayName")
        .from("BsiProjectActivity")
        .where(QL.eq("key", binds.setProjectActivityKey((ProjectActivityKey) call.getKey()))))).uniqueResult();
    return new LookupRow[] { new LookupRow(call.getKey(), codeName) };
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof ProjectActivityLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    // Text lookups need a business as master, because only that business's activities are listed.
    if (!(call.getMaster() instanceof BusinessKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    ProjectActivityLookupCall c = (ProjectActivityLookupCall) call;
    CoreBinds binds = new CoreBinds();
    QL.ICondition dateCondition = null;
    if (c.getResourceDate() != null) {
      // The resource day must fall within the activity's start and end days. A missing bound falls
      // back to the resource date itself and so always passes. For example, no start, an end on
      // the 10th and a resource date on the 5th gives "5th between 5th and 10th", which is true.
      dateCondition = QL.between(QL.dateTruncDay(binds.setDate(c.getResourceDate())), QL.dateTruncDay(QL.coalesce("evtStart", binds.setDate(c.getResourceDate()))),
          QL.dateTruncDay(QL.coalesce("evtEnd", binds.setDate(c.getResourceDate()))));
    }

    // The select excludes the null-key row, defaults the sort code to "0", and matches the text
    // case-insensitively after wildcard replacement. The row cap is applied in the query, before
    // sorting.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select("key", "displayName", QL.coalesce("sortcode", "0"))
        .from("BsiProjectActivity")
        .where(
            QL.ne("key", QL.NULL_KEY),
            QL.eq("businessKey", binds.setBusinessKey((BusinessKey) c.getMaster())),
            dateCondition,
            StringUtility.hasText(c.getText()) ? QL.like(
                QL.upper("displayName"),
                QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))) : null)))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
        .list();
    // Rows are ordered in memory on column 2, the sort code, and on column 1, the display name.
    sortData(data, 2, 1);
    return createLookupRowArray(data, 1, call);
  }
}
