/*
 * Table data for the client preference detail page, one row per stored preference of a user. The
 * overrides narrow the base row methods to the row class; the casts in addRow, getRows and rowAt
 * only hold while createRow and getRowType name that same class.
 */
package com.drasavo.crm.shared.core.common.consistency;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the ClientPreferenceDetail table page.
 */
public class ClientPreferenceDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ClientPreferenceDetailTableRowData addRow() {
    return (ClientPreferenceDetailTableRowData) super.addRow();
  }

  @Override
  public ClientPreferenceDetailTableRowData addRow(int rowState) {
    return (ClientPreferenceDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public ClientPreferenceDetailTableRowData createRow() {
    return new ClientPreferenceDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ClientPreferenceDetailTableRowData.class;
  }

  @Override
  public ClientPreferenceDetailTableRowData[] getRows() {
    return (ClientPreferenceDetailTableRowData[]) super.getRows();
  }

  @Override
  public ClientPreferenceDetailTableRowData rowAt(int index) {
    return (ClientPreferenceDetailTableRowData) super.rowAt(index);
  }

  public static class ClientPreferenceDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Part of the preference key before the standard type name, for example the owning table or
     * form.
     */
    private String m_prefix;

    public String getPrefix() {
      return m_prefix;
    }

    public void setPrefix(String prefix) {
      m_prefix = prefix;
    }

    /**
     * Key of the owning user; the user text below is kept separately for display and for the
     * String user search criterion.
     */
    private UserKey m_userKey;

    public UserKey getUserKey() {
      return m_userKey;
    }

    public void setUserKey(UserKey userKey) {
      m_userKey = userKey;
    }

    private String m_user;

    public String getUser() {
      return m_user;
    }

    public void setUser(String user) {
      m_user = user;
    }

    /**
     * Standard type name found in the key, one of those returned by
     * getAllStandardClientPreferenceTypes.
     */
    private String m_clientPreferenceType;

    public String getClientPreferenceType() {
      return m_clientPreferenceType;
    }

    public void setClientPreferenceType(String clientPreferenceType) {
      m_clientPreferenceType = clientPreferenceType;
    }

    private String m_clientPreferenceKey;

    public String getClientPreferenceKey() {
      return m_clientPreferenceKey;
    }

    public void setClientPreferenceKey(String clientPreferenceKey) {
      m_clientPreferenceKey = clientPreferenceKey;
    }

    /**
     * Result of validatePattern for this row: for type TabIndex, the value " 3 " is trimmed to "3"
     * and matches, giving true, while "x" gives false; a type that is not standard gives null.
     */
    private Boolean m_patternValid;

    public Boolean getPatternValid() {
      return m_patternValid;
    }

    public void setPatternValid(Boolean patternValid) {
      m_patternValid = patternValid;
    }

    /**
     * Stored value as raw text; it is trimmed only for the pattern check, so surrounding spaces
     * never make a row invalid.
     */
    private String m_value;

    public String getValue() {
      return m_value;
    }

    public void setValue(String value) {
      m_value = value;
    }
  }
}
