package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.services.code.CPMIndexCodeType;
import com.drasavo.scout.shared.services.common.code.CODES;
import com.drasavo.scout.shared.services.common.code.ICode;
import com.drasavo.scout.shared.services.lookup.LocalLookupCall;
import com.drasavo.scout.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists only top-level CPM index codes; child codes are left out.
 */
public class CPMIndexLookupCall extends LocalLookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(CPMIndexLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    ICode[] codes = CODES.getCodeType(CPMIndexCodeType.class).getCodes();

    if (codes == null || codes.length == 0) {
      return result;
    }
    for (ICode c : codes) {
      // Codes with a parent are skipped, so a code whose parent is set never appears even if it is
      // active.
      if (c.getParentCode() == null) {
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
      }
    }
    return result;
  }

}
