/*
 * Builds lookup rows locally, without a lookup service, from the codes of
 * CompanyPersonRelationCodeType. Only top-level codes are kept, and each one's id, text, icon,
 * tooltip, colours and font are copied into its row.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.CompanyPersonRelationCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class CompanyPersonRelationLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyPersonRelationLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();

    ICode[] codes = CODES.getCodeType(CompanyPersonRelationCodeType.class).getCodes();
    // A null or empty code list gives an empty list rather than null, so callers can always
    // iterate the result.
    if ((codes == null) || (codes.length == 0)) {
      return result;
    }

    for (ICode c : codes) {
      // Codes that have a parent are skipped, so a tree of codes becomes a flat list of its roots;
      // every row is built as enabled.
      if (c.getParentCode() == null) {
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
      }
    }
    return result;
  }
}
