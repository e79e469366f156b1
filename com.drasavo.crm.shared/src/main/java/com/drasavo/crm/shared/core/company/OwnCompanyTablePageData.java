/*
 * Table page data whose rows add a font string and a last communication date to the common company
 * row. Its overrides narrow the base row API to OwnCompanyTableRowData, so createRow and
 * getRowType must stay in step with those casts.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;

public class OwnCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnCompanyTableRowData addRow() {
    return (OwnCompanyTableRowData) super.addRow();
  }

  @Override
  public OwnCompanyTableRowData addRow(int rowState) {
    return (OwnCompanyTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnCompanyTableRowData createRow() {
    return new OwnCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnCompanyTableRowData.class;
  }

  @Override
  public OwnCompanyTableRowData[] getRows() {
    return (OwnCompanyTableRowData[]) super.getRows();
  }

  @Override
  public OwnCompanyTableRowData rowAt(int index) {
    return (OwnCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Static nested row class, so rows are built without an enclosing page-data instance.
   */
  public static class OwnCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }
    /**
     * The getter hands out the stored Date reference, so changing the returned object changes the
     * row's value too.
     */
    private Date m_lastCommunicationDate;

    public Date getLastCommunicationDate() {
      return m_lastCommunicationDate;
    }

    public void setLastCommunicationDate(Date lastCommunicationDate) {
      m_lastCommunicationDate = lastCommunicationDate;
    }
  }
}
