/*
 * Abstract base of the user table page data. It fixes the row columns shared by the user lists and
 * narrows the row methods to AbstractUserTableRowData. It leaves createRow and getRowType to the
 * concrete subclasses, which name their own row class there. The casts in this class hold only if
 * that row class extends AbstractUserTableRowData, as it does in each subclass shown.
 */
package com.drasavo.crm.shared.core.user;

import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractUserTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractUserTableRowData addRow() {
    // Delegates row creation to the subclass through the base class; the cast fails with
    // ClassCastException if the subclass's row class does not extend AbstractUserTableRowData.
    return (AbstractUserTableRowData) super.addRow();
  }

  @Override
  public AbstractUserTableRowData addRow(int rowState) {
    return (AbstractUserTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractUserTableRowData[] getRows() {
    // The array cast needs the base array's runtime component type to be AbstractUserTableRowData
    // or a subclass of it.
    return (AbstractUserTableRowData[]) super.getRows();
  }

  @Override
  public AbstractUserTableRowData rowAt(int index) {
    return (AbstractUserTableRowData) super.rowAt(index);
  }

  /**
   * Columns shared by every concrete user row. Summary, last name, first name and external are
   * typed Object, so callers must check the runtime type before casting them to text.
   */
  public abstract static class AbstractUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private UserKey m_userKey;

    public UserKey getUserKey() {
      return m_userKey;
    }

    public void setUserKey(UserKey userKey) {
      m_userKey = userKey;
    }

    private Object m_summary;

    public Object getSummary() {
      return m_summary;
    }

    public void setSummary(Object summary) {
      m_summary = summary;
    }

    private Object m_lastName;

    public Object getLastName() {
      return m_lastName;
    }

    public void setLastName(Object lastName) {
      m_lastName = lastName;
    }

    private Object m_firstName;

    public Object getFirstName() {
      return m_firstName;
    }

    public void setFirstName(Object firstName) {
      m_firstName = firstName;
    }

    private String m_username;

    public String getUsername() {
      return m_username;
    }

    public void setUsername(String username) {
      m_username = username;
    }

    /**
     * Boolean wrapper: null is neither locked nor unlocked and throws NullPointerException on
     * unboxing.
     */
    private Boolean m_locked;

    public Boolean getLocked() {
      return m_locked;
    }

    public void setLocked(Boolean locked) {
      m_locked = locked;
    }

    private Date m_validUntil;

    public Date getValidUntil() {
      return m_validUntil;
    }

    public void setValidUntil(Date validUntil) {
      m_validUntil = validUntil;
    }

    /**
     * Holds the department as a code Uid rather than as display text.
     */
    private Uid m_department;

    public Uid getDepartment() {
      return m_department;
    }

    public void setDepartment(Uid department) {
      m_department = department;
    }

    private Object m_external;

    public Object getExternal() {
      return m_external;
    }

    public void setExternal(Object external) {
      m_external = external;
    }

    private String m_phone;

    public String getPhone() {
      return m_phone;
    }

    public void setPhone(String phone) {
      m_phone = phone;
    }

    private String m_mobile;

    public String getMobile() {
      return m_mobile;
    }

    public void setMobile(String mobile) {
      m_mobile = mobile;
    }
  }
}
