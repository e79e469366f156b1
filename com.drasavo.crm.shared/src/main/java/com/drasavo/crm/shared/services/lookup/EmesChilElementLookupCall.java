/*
 * Builds lookup rows listing the child element names that a DTD declares for the element named by
 * the master value. The DTD file is fetched through the remote file service and parsed. Matching
 * element declarations are searched, and each plain name in their sequence content becomes one row
 * whose key and text are both that name. Reading or parsing failures are rethrown as a
 * ProcessingException naming the parent element.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.custom.emes.IEmesSettingsService;
import org.eclipse.scout.rt.shared.services.common.file.IRemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import com.wutka.dtd.DTD;
import com.wutka.dtd.DTDElement;
import com.wutka.dtd.DTDItem;
import com.wutka.dtd.DTDName;
import com.wutka.dtd.DTDParser;
import com.wutka.dtd.DTDSequence;

import java.util.ArrayList;
import java.util.List;

public class EmesChilElementLookupCall extends LocalLookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    // The master value must be set before the lookup runs; a null master fails here, outside the
    // try block, so that error is not wrapped.
    String parentElementName = getMaster().toString();
    List<LookupRow> lookupRows = new ArrayList<>();

    RemoteFile remoteFile = new RemoteFile("dtd/" + SERVICES.getService(IEmesSettingsService.class).getDtdFileName(), 0L);
    // The first RemoteFile only names the path under "dtd/"; the service's returned file replaces
    // it and supplies the content reader.
    remoteFile = SERVICES.getService(IRemoteFileService.class).getRemoteFile(remoteFile);

    try {
      DTDParser parser = new DTDParser(remoteFile.getDecompressedReader());
      DTD dtd = parser.parse(true);
      for (Object obj : dtd.getItems()) {
        if (obj instanceof DTDElement) {
          DTDElement ele = (DTDElement) obj;
          // Names are compared case-sensitively, and the loop keeps scanning after a match, so
          // several matching declarations append their children one after another.
          if (ele.getName().equals(parentElementName)) {

            // Only a sequence content model yields rows, and within it only plain names, so for
            // (a, b, (c|d)) the rows are a and b; choice or other content gives an empty list.
            if (ele.getContent() instanceof DTDSequence) {
              DTDSequence sequence = (DTDSequence) ele.getContent();
              for (DTDItem item : sequence.getItems()) {
                if (item instanceof DTDName) {
                  DTDName name = (DTDName) item;
                  lookupRows.add(new LookupRow(name.getValue(), name.getValue()));
                }
              }
            }
          }
        }
      }
    }
    catch (Exception e) {
      throw new ProcessingException("Could not retrieve the child elements for '" + parentElementName + "'", e);
    }

    return lookupRows;
  }
}
