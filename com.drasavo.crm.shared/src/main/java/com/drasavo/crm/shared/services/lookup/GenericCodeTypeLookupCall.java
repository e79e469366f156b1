/*
 * Builds lookup rows from whichever code type class is set, leaving out codes whose ids appear in
 * an optional disabled list. setCodeType must be called before the lookup runs, since CODES
 * resolves the type from that class.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class GenericCodeTypeLookupCall extends LocalLookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Replaced by a new list on each lookup and returned directly, so a list returned earlier is not
   * changed by later calls.
   */
  List<LookupRow> m_rows;
  /**
   * A null list means no filtering; matching uses contains on the code id, so the elements must
   * equal the ids in type as well as value, and Integer 5 does not match Long 5L.
   */
  List<?> m_disabledCodes;
  Class<? extends ICodeType<?>> m_codeType;

  public List<?> getDisabledCodes() {
    return m_disabledCodes;
  }

  public void setDisabledCodes(List<?> disabledCodes) {
    m_disabledCodes = disabledCodes;
  }

  public Class<? extends ICodeType<?>> getCodeType() {
    return m_codeType;
  }

  public void setCodeType(Class<? extends ICodeType<?>> codeType) {
    m_codeType = codeType;
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    m_rows = new ArrayList<>();
    for (ICode<?> code : CODES.getCodeType(m_codeType).getCodes()) {
      // Values follow the LookupRow array layout: key, text, icon, tooltip, background,
      // foreground, font, enabled, parent key, active.
      Object[] row = new Object[] {
          code.getId(),
          code.getText(),
          code.getIconId(),
          code.getTooltipText(),
          code.getBackgroundColor(),
          code.getForegroundColor(),
          code.getFont(),
          code.isEnabled(),
          code.getParentCode() == null ? null : code.getParentCode().getId(),
          code.isActive()
      };
      LookupRow lookupRow = new LookupRow(row);
      // Together the two branches add a row when the list is null or lacks its key; with disabled
      // [2L] and codes 1L, 2L, 3L the rows are 1L and 3L.
      if (m_disabledCodes != null && !m_disabledCodes.contains(lookupRow.getKey())) {
        m_rows.add(lookupRow);
      }
      else if (m_disabledCodes == null) {
        m_rows.add(lookupRow);
      }
    }
    return m_rows;
  }
}
