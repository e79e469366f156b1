/*
 * Builds one merged row list locally from two code types, distribution partners and client long
 * names. Each is fetched in full through its own CodeLookupCall, every row's text is suffixed with
 * its source, and the result is sorted by text.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.code.ClientLongNameWithKeyCodeType;
import com.drasavo.crm.shared.services.code.DistributionPartnerCodeType;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DipClientLookupCall extends LocalLookupCall {

  private static final long serialVersionUID = 1L;

  public DipClientLookupCall() {
    super();

  }

  /**
   * The rows from both sources are changed in place, and the suffixes are added before sorting so
   * that the order follows the final texts.
   */
  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    CodeLookupCall dipLookupCal = new CodeLookupCall(DistributionPartnerCodeType.class);
    CodeLookupCall clientLookupCall = new CodeLookupCall(ClientLongNameWithKeyCodeType.class);
    LookupRow[] dipRows = dipLookupCal.getDataByAll();
    LookupRow[] clientRows = clientLookupCall.getDataByAll();
    addSuffix(dipRows, "DIP");
    addSuffix(clientRows, "Client");
    List<LookupRow> list = new ArrayList<>();
    list.addAll(Arrays.asList(dipRows));
    list.addAll(Arrays.asList(clientRows));
    // Sorting by text mixes the two sources, e.g. Beta - Client comes before Gamma - DIP; the sort
    // is stable, so equal texts keep DIP rows first.
    Collections.sort(list, new Comparator<LookupRow>() {
      @Override
      public int compare(LookupRow o1, LookupRow o2) {
        return CompareUtility.compareTo(o1.getText(), o2.getText());
      }
    });
    return list;
  }

  /**
   * Joins each text and the suffix with a spaced dash, e.g. Alpha with DIP becomes Alpha - DIP.
   */
  private void addSuffix(LookupRow[] rows, String suffix) {
    for (LookupRow row : rows) {
      row.setText(StringUtility.join(" - ", row.getText(), suffix));
    }
  }

}
