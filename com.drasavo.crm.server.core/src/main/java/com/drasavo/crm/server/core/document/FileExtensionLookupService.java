/*
 * Supplies lookup rows for document file extensions. getDataByKey runs no query and echoes a
 * String key back as both key and display text. getDataByText reads the distinct extensions stored
 * on documents, optionally filtered by a case-insensitive pattern. It returns each extension as a
 * row whose key and text are the extension itself.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.document.FileExtensionLookupCall;
import com.drasavo.crm.shared.core.document.IFileExtensionLookupService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class FileExtensionLookupService extends AbstractCoreLookupService implements IFileExtensionLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key that is not a String gives an empty array.
    if (call != null && call.getKey() instanceof String) {
      return new LookupRow[]{new LookupRow(call.getKey(), (String) call.getKey())};
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {

    // Other call types yield no rows, because the search text and row limit are read from the
    // FileExtensionLookupCall.
    if (!(call instanceof FileExtensionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    FileExtensionLookupCall c = (FileExtensionLookupCall) call;

    CoreBinds b = new CoreBinds();

    // Only extensions of 1 to 5 characters are listed, so "jpeg" appears but "backup" does not.
    // Grouping by the column gives one row per distinct value. When the search text is blank, null
    // is passed in place of the ilike condition. The row count is capped by getQueryMaxResults
    // applied to the call's maximum row count.
    List<String> data = b.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select("fileExtension")
            .from("BsiDocument")
            .where(QL.between(QL.length("fileExtension"), "1", "5"),
                StringUtility.hasText(c.getText())
                    ? QL.ilike("fileExtension",
                        b.setString(replaceWildcardCharacter(c.getText())))
                    : null)
            .groupBy("fileExtension"))).setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();

    List<LookupRow> lookupRows = new ArrayList<LookupRow>();
    for (String s : data) {
      lookupRows.add(new LookupRow(s, s));
    }

    return lookupRows.toArray(new LookupRow[lookupRows.size()]);
  }

}
