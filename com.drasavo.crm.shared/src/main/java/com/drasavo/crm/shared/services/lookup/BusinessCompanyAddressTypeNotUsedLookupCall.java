/*
 * Lists business company address types locally, leaving out the ids given in m_usedAddressTypes.
 * setUsedAddressTypes must be called before execCreateLookupRows to take effect. getDataByKey
 * resolves any key of the code type, used or not.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.BusinessCompanyAddressTypeCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class BusinessCompanyAddressTypeNotUsedLookupCall extends LocalLookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BusinessCompanyAddressTypeNotUsedLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Never null: starts empty and setUsedAddressTypes replaces null with an empty array, so the
   * filter loop can always read its length.
   */
  private Long[] m_usedAddressTypes = new Long[0];

  @Override
  public String getAll() {
    return "";
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    // The true argument asks getCodes for active codes only.
    ICode[] codes = CODES.getCodeType(BusinessCompanyAddressTypeCodeType.class).getCodes(true);

    if (codes == null || codes.length == 0) {
      return result;
    }
    for (ICode c : codes) {
      boolean used = false;
      for (int i = 0; i < m_usedAddressTypes.length; i++) {
        // Code ids are cast to Long and compared with equals, so matching is by value. Example:
        // used types {2L} and codes 1, 2, 3 give rows 1 and 3.
        if (((Long) c.getId()).equals(m_usedAddressTypes[i])) {
          used = true;
          break;
        }
      }
      if (!used) {
        // The 10-argument row carries the code's enabled and active flags and a null parent key.
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), c.isEnabled(), null, c.isActive()));
      }
    }
    return result;
  }

  /**
   * Looks the key up directly without the used-types filter, so a used type still resolves to its
   * text.
   */
  @Override
  public LookupRow[] getDataByKey() throws ProcessingException {
    ICode c = CODES.getCodeType(BusinessCompanyAddressTypeCodeType.class).getCode(getKey());
    return new LookupRow[] { new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), c.isEnabled(), null, c.isActive()) };
  }

  public Long[] getUsedAddressTypes() {
    return m_usedAddressTypes;
  }

  /**
   * A null argument resets the filter to an empty array, which excludes nothing.
   */
  public void setUsedAddressTypes(Long... usedAddressTypes) {
    if (usedAddressTypes == null) {
      m_usedAddressTypes = new Long[0];
    }
    else {
      m_usedAddressTypes = usedAddressTypes;
    }
  }

}
