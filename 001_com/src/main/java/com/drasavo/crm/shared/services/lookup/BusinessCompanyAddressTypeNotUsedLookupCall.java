package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.services.code.BusinessCompanyAddressTypeCodeType;
import com.drasavo.scout.shared.services.common.code.CODES;
import com.drasavo.scout.shared.services.common.code.ICode;
import com.drasavo.scout.shared.services.lookup.LocalLookupCall;
import com.drasavo.scout.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists business company address types that are not yet in use, by filtering out the ids given in
 * the used-types list.
 */
public class BusinessCompanyAddressTypeNotUsedLookupCall extends LocalLookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(BusinessCompanyAddressTypeNotUsedLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long[] m_usedAddressTypes = new Long[0];

  /**
   * Returns an empty string instead of the default "all" value.
   */
  @Override
  public String getAll() {
    return "";
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    // getCodes(true) is called with true, so the codes it returns differ from the plain getCodes()
    // list.
    ICode[] codes = CODES.getCodeType(BusinessCompanyAddressTypeCodeType.class).getCodes(true);

    if (codes == null || codes.length == 0) {
      return result;
    }
    for (ICode c : codes) {
      boolean used = false;
      for (int i = 0; i < m_usedAddressTypes.length; i++) {
        // Code ids are cast to Long; a code type with ids of another type would throw a
        // ClassCastException here.
        if (((Long) c.getId()).equals(m_usedAddressTypes[i])) {
          used = true;
          break;
        }
      }
      if (!used) {
        result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), c.isEnabled(), null, c.isActive()));
      }
    }
    return result;
  }

  @Override
  public LookupRow[] getDataByKey() throws ProcessingException {
    // No null check: an unknown key makes the next line throw a NullPointerException.
    ICode c = CODES.getCodeType(BusinessCompanyAddressTypeCodeType.class).getCode(getKey());
    return new LookupRow[] { new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), c.isEnabled(), null, c.isActive()) };
  }

  public Long[] getUsedAddressTypes() {
    return m_usedAddressTypes;
  }

  /**
   * Null resets the list to empty, so the filter loop never sees a null array.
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
