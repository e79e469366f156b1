/*
 * Lists the address types of BusinessPersonAddressTypeCodeTypeForFKE locally, leaving out the ids
 * in m_usedAddressTypes and sorting rows by key. setUsedAddressTypes must be called before
 * execCreateLookupRows to take effect. getDataByKey resolves any key of the code type, used or
 * not.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.BusinessPersonAddressTypeCodeTypeForFKE;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class BusinessPersonAddressTypeNotUsedForFKELookupCall extends LocalLookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BusinessPersonAddressTypeNotUsedForFKELookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Never null: starts as the single entry -1L, and setUsedAddressTypes restores it on null, so
   * only a code with id -1L is excluded by default.
   */
  private Long[] m_usedAddressTypes = new Long[] { -1L };

  @Override
  public String getAll() {
    return "";
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    ICode[] codes = CODES.getCodeType(BusinessPersonAddressTypeCodeTypeForFKE.class).getCodes(true);

    if (codes == null || codes.length == 0) {
      return result;
    }
    for (ICode c : codes) {
      boolean used = false;
      for (int i = 0; i < m_usedAddressTypes.length; i++) {
        // Code ids are cast to Long and compared by value with equals; one match is enough to drop
        // the code.
        if (((Long) c.getId()).equals(m_usedAddressTypes[i])) {
          used = true;
          break;
        }
      }
      if (!used) {
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), c.isEnabled(), null, c.isActive()));
      }
    }
    // Sorts ascending by Long key, so every key must be a non-null Long. Example: kept keys 3, 1,
    // 2 become 1, 2, 3.
    result.sort((left, right) -> {
      return ((Long) left.getKey()).compareTo((Long) right.getKey());
    });
    return result;
  }

  /**
   * Looks the key up directly without the used-types filter, so a used type still resolves to its
   * text.
   */
  @Override
  public LookupRow[] getDataByKey() throws ProcessingException {
    ICode c = CODES.getCodeType(BusinessPersonAddressTypeCodeTypeForFKE.class).getCode(getKey());
    return new LookupRow[] { new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), c.isEnabled(), null, c.isActive()) };
  }

  public Long[] getUsedAddressTypes() {
    return m_usedAddressTypes;
  }

  /**
   * A null argument restores the single -1L entry rather than an empty array.
   */
  public void setUsedAddressTypes(Long... usedAddressTypes) {
    if (usedAddressTypes == null) {
      m_usedAddressTypes = new Long[] { -1L };
    }
    else {
      m_usedAddressTypes = usedAddressTypes;
    }
  }

}
