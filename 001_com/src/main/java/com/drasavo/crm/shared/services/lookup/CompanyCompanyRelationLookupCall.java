package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.services.code.CompanyCompanyRelationCodeType;
import com.drasavo.scout.shared.services.common.code.CODES;
import com.drasavo.scout.shared.services.common.code.ICode;
import com.drasavo.scout.shared.services.lookup.LocalLookupCall;
import com.drasavo.scout.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Built locally from the company-company relation code type, listing only the top-level codes.
 */
public class CompanyCompanyRelationLookupCall extends LocalLookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(CompanyCompanyRelationLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {

    List<LookupRow> result = new ArrayList<LookupRow>();

    ICode[] codes = CODES.getCodeType(CompanyCompanyRelationCodeType.class).getCodes();

    // With a missing or empty code list an empty list is returned rather than null.
    if (codes == null || codes.length == 0) {
      return result;
    }

    // filter out children
    for (ICode c : codes) {
      if (c.getParentCode() == null) {
        // Each row copies the code's id, text, icon, tooltip, colours and font, and is always
        // marked active.
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
      }
    }

    return result;
  }
}
