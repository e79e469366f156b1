/*
 * Abstract table field data whose rows carry account, type and link identifiers plus a name and a
 * user key for linked groupware items. Concrete subclasses, such as the SelectedFolderTable
 * classes of the two choose-displayed forms, supply createRow and getRowType. The overrides here
 * only narrow the inherited return types by casting, so they succeed only while those subclasses
 * produce rows of this row type.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractLinkedGroupwareItemTableFieldData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  /**
   * Abstract so each table field subclass defines its own concrete row class; every column is a
   * plain nullable field set without validation.
   */
  public abstract static class AbstractLinkedGroupwareItemTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_accountName;

    public String getAccountName() {
      return m_accountName;
    }

    public void setAccountName(String accountName) {
      m_accountName = accountName;
    }

    private String m_accountNo;

    public String getAccountNo() {
      return m_accountNo;
    }

    public void setAccountNo(String accountNo) {
      m_accountNo = accountNo;
    }

    private Uid m_interfaceUid;

    public Uid getInterfaceUid() {
      return m_interfaceUid;
    }

    public void setInterfaceUid(Uid interfaceUid) {
      m_interfaceUid = interfaceUid;
    }

    private Uid m_itemTypeUid;

    public Uid getItemTypeUid() {
      return m_itemTypeUid;
    }

    public void setItemTypeUid(Uid itemTypeUid) {
      m_itemTypeUid = itemTypeUid;
    }

    /**
     * Typed as the general domain key interface rather than one specific key class, so any domain
     * key can be stored here.
     */
    private IDomainKey m_linkKey;

    public IDomainKey getLinkKey() {
      return m_linkKey;
    }

    public void setLinkKey(IDomainKey linkKey) {
      m_linkKey = linkKey;
    }

    private String m_linkNo;

    public String getLinkNo() {
      return m_linkNo;
    }

    public void setLinkNo(String linkNo) {
      m_linkNo = linkNo;
    }

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    private UserKey m_userKey;

    public UserKey getUserKey() {
      return m_userKey;
    }

    public void setUserKey(UserKey userKey) {
      m_userKey = userKey;
    }
  }

  /**
   * The cast fails with ClassCastException if the superclass hands back a row of any other type.
   */
  @Override
  public AbstractLinkedGroupwareItemTableRowData addRow() {
    return (AbstractLinkedGroupwareItemTableRowData) super.addRow();
  }

  @Override
  public AbstractLinkedGroupwareItemTableRowData addRow(int rowState) {
    return (AbstractLinkedGroupwareItemTableRowData) super.addRow(rowState);
  }

  /**
   * The array cast holds only if the returned array's runtime component type is this row type or a
   * subtype; an array created as AbstractTableRowData[] would fail even when every element fits.
   */
  @Override
  public AbstractLinkedGroupwareItemTableRowData[] getRows() {
    return (AbstractLinkedGroupwareItemTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLinkedGroupwareItemTableRowData rowAt(int index) {
    return (AbstractLinkedGroupwareItemTableRowData) super.rowAt(index);
  }
}
