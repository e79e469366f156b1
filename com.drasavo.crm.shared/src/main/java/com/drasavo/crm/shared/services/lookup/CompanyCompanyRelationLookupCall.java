/*
 * Builds lookup rows locally from CompanyCompanyRelationCodeType, offering only its top-level
 * codes.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.CompanyCompanyRelationCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class CompanyCompanyRelationLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyCompanyRelationLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {

    List<LookupRow> result = new ArrayList<LookupRow>();

    ICode[] codes = CODES.getCodeType(CompanyCompanyRelationCodeType.class).getCodes();

    // An empty code type yields an empty list rather than an error.
    if (codes == null || codes.length == 0) {
      return result;
    }

    // filter out children
    for (ICode c : codes) {
      // For example, a parent code with two child codes yields one row. Each row copies the code's
      // id, text, icon, tooltip, colours and font, but is always marked enabled whatever the
      // code's own state.
      if (c.getParentCode() == null) {
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
      }
    }

    return result;
  }
}
