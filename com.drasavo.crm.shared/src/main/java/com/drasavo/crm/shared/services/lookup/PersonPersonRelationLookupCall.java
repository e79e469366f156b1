/*
 * Builds lookup rows locally from the codes of PersonPersonRelationCodeType, keeping only
 * top-level codes. Each row copies the code's id, text, icon, tooltip, colors and font, so the
 * list follows the code type's order and display settings. Rows are rebuilt on every call from the
 * current codes, and LocalLookupCall then filters them for key, text and all queries.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.PersonPersonRelationCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class PersonPersonRelationLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonPersonRelationLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    ICode[] codes = CODES.getCodeType(PersonPersonRelationCodeType.class).getCodes();
    // A null or empty code array yields an empty list, never null, so callers can iterate the
    // result directly.
    if (codes == null || codes.length == 0) {
      return result;
    }
    for (ICode c : codes) {
      // Codes with a parent are skipped, so child codes never appear in this lookup; only root
      // codes do.
      if (c.getParentCode() == null) {
        // The final argument marks every row enabled, regardless of any state on the code itself.
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
      }
    }
    return result;
  }

}
