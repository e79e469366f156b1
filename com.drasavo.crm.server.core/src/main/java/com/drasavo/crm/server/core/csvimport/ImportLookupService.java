/*
 * Lookup service for BsiImportMeta records, shown as the display name followed by the load date in
 * parentheses. Lookup by key reads one record. Lookup by text reads all records with a non-null
 * key, optionally limited by the active flag, then sorts them and keeps those matching the search
 * text, up to a row limit. Both paths build the display text with getCodeName.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.csvimport.IImportLookupService;
import com.drasavo.crm.shared.core.csvimport.ImportLookupCall;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ImportLookupService extends AbstractCoreLookupService implements IImportLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Any other key type, or a null call, yields the empty array.
    if (call != null && call.getKey() instanceof ImportMetaKey) {
      CoreBinds binds = new CoreBinds();

      Object[] row = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
          QL.select(
              "displayName",
              "evtLoad")
              .from("BsiImportMeta")
              .where(
                  QL.eq("key", binds.setImportMetaKey((ImportMetaKey) call.getKey())))))
          .uniqueResult();
      // row[0] is displayName and row[1] is evtLoad, in select order.
      String codeName = getCodeName((String) row[0], (java.util.Date) row[1]);
      return new LookupRow[] {new LookupRow(call.getKey(), codeName)};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {

    if (!(call instanceof ImportLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    ImportLookupCall c = (ImportLookupCall) call;
    CoreBinds binds = new CoreBinds();
    // Rows are key, displayName, evtLoad, six null-string placeholders and active, so only indexes
    // 0 to 2 are read below. When the call's active state is UNDEFINED, the where clause gets null
    // instead of an active condition.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            "key",
            "displayName",
            "evtLoad",
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            "active")
            .from("BsiImportMeta")
            .where(QL.ne("key", QL.NULL_KEY),
                CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq("active", c.getActive().getIntegerValue().intValue()))))
        .list();
    // Passes the column positions of evtLoad (2) and displayName (1) to sortData.
    sortData(data, 2, 1);
    // With no search text every row qualifies; otherwise the text becomes a lower-case pattern
    // that must match the whole lower-cased display name.
    Pattern pattern = StringUtility.hasText(c.getText()) ? LocalLookupCall.createLowerCaseSearchPattern(c.getText()) : null;
    List<LookupRow> lookupRows = new ArrayList<LookupRow>();
    int maxResults = getQueryMaxResults(c.getMaxRowCount());
    for (Object[] row : data) {
      // The limit is checked before each add, so at most maxResults rows come back, taken in
      // sorted order.
      if (lookupRows.size() >= maxResults) {
        break;
      }
      String codeName = getCodeName((String) row[1], (java.util.Date) row[2]);
      if (pattern == null) {
        lookupRows.add(new LookupRow(row[0], codeName));
      }
      else if (codeName != null && pattern.matcher(codeName.toLowerCase()).matches()) {
        lookupRows.add(new LookupRow(row[0], codeName));
      }
    }
    return (LookupRow[]) lookupRows.toArray(new LookupRow[lookupRows.size()]);
  }

  protected String getCodeName(String codeName, java.util.Date date) {
    // Example: the name Contacts and a load date give Contacts, a space, then the formatted date
    // in parentheses.
    return StringUtility.join(" ", codeName, StringUtility.box("(", DateUtility.formatDate(date), ")"));
  }
}
