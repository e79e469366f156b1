/*
 * Answers lookup calls for processes, giving one row per primary process id. Both lookups go
 * through loadRows. It runs one super-user query over every process version that has a primary id,
 * reading each version's text in the session language and its active flag for the current
 * partition. It then folds the versions into a single row per id. A key lookup limits the query to
 * that one id. A text lookup loads all ids, filters them in memory and sorts the matches.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.process.IPrimaryProcessIdLookupService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Lookup of processes by their primary process id, which all versions of a process share: a row's text is the name of
 * the active version (else of a version), and the row is active when one of the versions is active in the partition.
 */
public class PrimaryProcessIdLookupService extends AbstractCoreLookupService implements IPrimaryProcessIdLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null key or any key that is not a String returns an empty result without running a query.
    if (!(call.getKey() instanceof String)) {
      return LookupRow.EMPTY_ARRAY;
    }
    // Because the key is passed to loadRows, the SQL reads only this id's versions. The map then
    // holds that row or nothing.
    LookupRow row = loadRows((String) call.getKey()).get(call.getKey());
    return row != null ? new LookupRow[]{row} : LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // The search pattern is lower case, so each row text is lowercased before matching to make the
    // search case-insensitive.
    Pattern p = LocalLookupCall.createLowerCaseSearchPattern(call.getText());
    List<LookupRow> rows = new ArrayList<LookupRow>();
    // Every call reloads all primary ids from the database; nothing is cached between calls.
    for (LookupRow row : loadRows(null).values()) {
      // Rows whose text is null can never match and are skipped.
      if (row.getText() != null && p.matcher(row.getText().toLowerCase()).matches()) {
        rows.add(row);
      }
    }
    sortLookupRows(rows);
    return rows.toArray(new LookupRow[rows.size()]);
  }

  /**
   * @return one row per primary process id (all, or only the given one), by id
   */
  protected Map<String, LookupRow> loadRows(String primaryProcessId) {
    BsiUcProcess_aliased w = new BsiUcProcess_aliased("w");
    CoreBinds binds = new CoreBinds();
    // Each binds.set call registers a parameter that applyQueryParameters fills in. The id
    // condition is only added when an id is given.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(w.primaryProcessId,
            "bsiutl_ucText(" + w.key + ", " + binds.setUid(AbstractCoreServerSession.get().getLanguageUid()) + ")",
            "bsiutl_ucActive(" + w.key + ", " + binds.setUid(PartitionUid.get()) + ")")
            .from(w.TABLE)
            .where(QL.isNotNull(w.primaryProcessId),
                primaryProcessId != null ? QL.eq(w.primaryProcessId, binds.setString(primaryProcessId)) : null))).list();
    // A LinkedHashMap keeps ids in the order of their first version. Replacing a row under an
    // existing id keeps that position.
    Map<String, LookupRow> rows = new LinkedHashMap<String, LookupRow>();
    for (Object[] cells : data) {
      String id = TypeCastUtility.castValue(cells[0], String.class);
      // A version counts as active only when the third column casts to exactly 1. Null or any
      // other value is inactive.
      boolean active = Long.valueOf(1L).equals(TypeCastUtility.castValue(cells[2], Long.class));
      LookupRow row = rows.get(id);
      // The first version of an id creates its row. A later active version replaces an inactive
      // row, so the text comes from the active version. For example, ("P1","Old",0) followed by
      // ("P1","New",1) gives the active row "New". When several versions are active, the first one
      // is kept.
      if (row == null || (active && !row.isActive())) {
        row = new LookupRow(id, TypeCastUtility.castValue(cells[1], String.class));
        row.setActive(active);
        rows.put(id, row);
      }
    }
    return rows;
  }
}
