package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.services.code.CompanyPersonRelationCodeType;
import com.drasavo.scout.shared.services.common.code.CODES;
import com.drasavo.scout.shared.services.common.code.ICode;
import com.drasavo.scout.shared.services.lookup.LocalLookupCall;
import com.drasavo.scout.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Local lookup call that builds its rows from CompanyPersonRelationCodeType on the calling side,
 * with no remote lookup service.
 */
public class CompanyPersonRelationLookupCall extends LocalLookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(CompanyPersonRelationLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();

    ICode[] codes = CODES.getCodeType(CompanyPersonRelationCodeType.class).getCodes();
    // A code type with no codes gives an empty list rather than null.
    if ((codes == null) || (codes.length == 0)) {
      return result;
    }

    for (ICode c : codes) {
      // Only top-level codes become rows; codes with a parent are skipped, so child codes never
      // appear.
      if (c.getParentCode() == null) {
        // The final true marks every row as enabled.
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
      }
    }
    return result;
  }
}
