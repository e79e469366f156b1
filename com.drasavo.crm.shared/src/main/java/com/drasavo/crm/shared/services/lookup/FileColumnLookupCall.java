/*
 * Resolves a single display row for a file key. Keys that parse as a URI are shown whole, and any
 * other key shows only its last path component.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class FileColumnLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(FileColumnLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    LookupRow row;
    List<LookupRow> ret = new ArrayList<>();
    // A null key still yields one row with null key and text, so the returned list always holds
    // exactly one row.
    if (getKey() == null) {
      row = new LookupRow(null, null);
    }
    else {
      String filename = getKey().toString();
      try {
        // The parsed URI is discarded and the call serves only as a check; "reports/a.pdf" parses
        // and is shown whole, while "reports/my file.pdf" fails on the space and shows "my
        // file.pdf".
        new URI(filename);
        row = new LookupRow(filename, filename);
      }
      catch (URISyntaxException e) {
        File f = new File(filename);
        row = new LookupRow(filename, f.getName());
      }
    }
    ret.add(row);
    return ret;
  }
}
