/*
 * Produces salutation choices locally instead of calling a remote service. It reads every code of
 * PersonSalutationCodeType and turns each code that has no parent into a LookupRow. The row copies
 * the code's id, text, icon, tooltip, colours and font.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.PersonSalutationCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class SalutationLookupCall extends LocalLookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(SalutationLookupCall.class);

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();

    PersonSalutationCodeType alltypes = (PersonSalutationCodeType) CODES.getCodeType(PersonSalutationCodeType.class);

    ICode[] codes = alltypes.getCodes();
    // A code type with a null or empty code array yields an empty list rather than null, so
    // callers can always iterate the result.
    if ((codes == null) || (codes.length == 0)) {
      return result;
    }

    for (ICode c : codes) {
      ICode p = c.getParentCode();
      // Only top-level codes become rows, and children are skipped. For example, if code A has no
      // parent and code B has A as its parent, the result holds just the row for A.
      if (p == null) {
        // The final true marks each row as enabled.
        LookupRow row = new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(),
            c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true);
        result.add(row);

      }
    }

    return result;
  }

}
