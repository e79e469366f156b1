/*
 * Resolves key figure indexes held by DwhUtility for lookup calls. A key lookup turns a Uid key
 * into at most one row. A text lookup scans every index, keeps the active ones whose text matches
 * the call's search pattern, and sorts the rows by text. The base class routes its all and rec
 * lookups through the text lookup, so they see the same filtered, sorted rows.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.DwhUtility;
import com.drasavo.crm.shared.core.dwh.IDwhIndex;
import com.drasavo.crm.shared.core.dwh.IDwhKeyIndexLookupService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Lookup of the key indexes: the dwh indexes (key figures) of {@link com.drasavo.crm.shared.core.dwh.DwhIndexCodeType}.
 * By key it returns the index, active or not; by text (and all) the active indexes whose text matches.
 */
public class DwhKeyIndexLookupService extends AbstractCoreLookupService implements IDwhKeyIndexLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A key that is not a Uid, null included, is treated like an unknown index and yields an empty
    // result. No isActive check is made here, so an inactive index still resolves by key.
    IDwhIndex index = (call.getKey() instanceof Uid ? DwhUtility.getIndex((Uid) call.getKey()) : null);
    if (index == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    return new LookupRow[]{CoreUtility.createLookupRow(index)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    List<LookupRow> rows = new ArrayList<LookupRow>();
    // The pattern is applied with matches to the lower-cased index text, so it must cover the
    // whole text, not just a part of it.
    Pattern p = LocalLookupCall.createLowerCaseSearchPattern(call.getText());
    for (IDwhIndex index : DwhUtility.getAllIndexes().values()) {
      // Indexes without text are skipped before toLowerCase is reached, which would otherwise
      // throw on null.
      if (index.isActive() && index.getText() != null && p.matcher(index.getText().toLowerCase()).matches()) {
        rows.add(CoreUtility.createLookupRow(index));
      }
    }
    // Sorting by text, case insensitively, makes the order independent of how the index map
    // iterates.
    sortLookupRows(rows);
    return rows.toArray(new LookupRow[rows.size()]);
  }
}
