/*
 * Builds lookup rows locally from the top-level codes of CPMTargetGroupCodeType; child codes do
 * not appear in the list.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.CPMTargetGroupCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class CPMTargetGroupLookupCall extends LocalLookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMTargetGroupLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    // Returns an empty list when the code type yields no codes.
    ICode[] codes = CODES.getCodeType(CPMTargetGroupCodeType.class).getCodes();

    if (codes == null || codes.length == 0) {
      return result;
    }

    for (ICode c : codes) {
      // Only codes without a parent become rows. Example: codes X, X1 (child of X) and Y give rows
      // X and Y, each with the enabled flag set to true.
      if (c.getParentCode() == null) {
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
      }
    }
    return result;
  }

}
