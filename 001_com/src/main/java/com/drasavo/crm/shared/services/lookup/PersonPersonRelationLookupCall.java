package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.services.code.PersonPersonRelationCodeType;
import com.drasavo.scout.shared.services.common.code.CODES;
import com.drasavo.scout.shared.services.common.code.ICode;
import com.drasavo.scout.shared.services.lookup.LocalLookupCall;
import com.drasavo.scout.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Local lookup built from PersonPersonRelationCodeType that lists only the top-level codes.
 */
public class PersonPersonRelationLookupCall extends LocalLookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(PersonPersonRelationLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    ICode[] codes = CODES.getCodeType(PersonPersonRelationCodeType.class).getCodes();
    // An absent or empty code list yields an empty result rather than null.
    if (codes == null || codes.length == 0) {
      return result;
    }
    for (ICode c : codes) {
      // Child codes are skipped, so the list stays flat; each row copies the code's text, icon,
      // tooltip, colours and font, and the trailing true marks it active.
      if (c.getParentCode() == null) {
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
      }
    }
    return result;
  }

}
