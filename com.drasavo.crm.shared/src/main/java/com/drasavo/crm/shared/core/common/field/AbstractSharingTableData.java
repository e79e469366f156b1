/*
 * Table field data listing the recipients an item is shared with, one row per sharing. The
 * overrides return the row class instead of the base row type, and the casts in addRow and getRows
 * only hold while createRow and getRowType name that same class.
 */
package com.drasavo.crm.shared.core.common.field;

import com.drasavo.crm.shared.core.common.sharing.SharingKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Table of the recipients an item is shared with.
 */
public abstract class AbstractSharingTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractSharingTableRowData addRow() {
    return (AbstractSharingTableRowData) super.addRow();
  }

  @Override
  public AbstractSharingTableRowData createRow() {
    // The row class is static and concrete, so rows can be created here even though the table
    // class itself is abstract.
    return new AbstractSharingTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AbstractSharingTableRowData.class;
  }

  @Override
  public AbstractSharingTableRowData[] getRows() {
    return (AbstractSharingTableRowData[]) super.getRows();
  }

  /**
   * A sharing: the recipient and how it is shown.
   */
  public static class AbstractSharingTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the sharing record itself, which is distinct from the key of the recipient.
     */
    private SharingKey m_sharingKey;
    /**
     * Typed as a root key of any domain, so a single table can hold recipients of different kinds.
     */
    private IDomainRootKey m_recipientKey;
    /**
     * Display texts for the recipient and its kind, held as plain strings so the table can show
     * them without further lookups.
     */
    private String m_recipientDisplay;
    private String m_recipientTypeDisplay;

    public SharingKey getSharingKey() {
      return m_sharingKey;
    }

    public void setSharingKey(SharingKey sharingKey) {
      m_sharingKey = sharingKey;
    }

    public IDomainRootKey getRecipientKey() {
      return m_recipientKey;
    }

    public void setRecipientKey(IDomainRootKey recipientKey) {
      m_recipientKey = recipientKey;
    }

    public String getRecipientDisplay() {
      return m_recipientDisplay;
    }

    public void setRecipientDisplay(String recipientDisplay) {
      m_recipientDisplay = recipientDisplay;
    }

    public String getRecipientTypeDisplay() {
      return m_recipientTypeDisplay;
    }

    public void setRecipientTypeDisplay(String recipientTypeDisplay) {
      m_recipientTypeDisplay = recipientTypeDisplay;
    }
  }
}
