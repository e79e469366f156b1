/*
 * Table page data whose rows extend the common company row with a participation percent, a type
 * string and a CompanyCompanyKey. The overrides narrow the base row methods to
 * GroupStructureCompanyTableRowData, relying on createRow and getRowType naming that class.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;

public class GroupStructureCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast is valid because the base addRow builds its rows with createRow.
   */
  @Override
  public GroupStructureCompanyTableRowData addRow() {
    return (GroupStructureCompanyTableRowData) super.addRow();
  }

  @Override
  public GroupStructureCompanyTableRowData addRow(int rowState) {
    return (GroupStructureCompanyTableRowData) super.addRow(rowState);
  }

  @Override
  public GroupStructureCompanyTableRowData createRow() {
    return new GroupStructureCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return GroupStructureCompanyTableRowData.class;
  }

  @Override
  public GroupStructureCompanyTableRowData[] getRows() {
    return (GroupStructureCompanyTableRowData[]) super.getRows();
  }

  @Override
  public GroupStructureCompanyTableRowData rowAt(int index) {
    return (GroupStructureCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Static nested, so a row can be built without an enclosing page-data instance.
   */
  public static class GroupStructureCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps the percentage's decimal digits exactly; null when not set.
     */
    private BigDecimal m_participationPercent;

    public BigDecimal getParticipationPercent() {
      return m_participationPercent;
    }

    public void setParticipationPercent(BigDecimal participationPercent) {
      m_participationPercent = participationPercent;
    }
    private String m_type;

    public String getType() {
      return m_type;
    }

    public void setType(String type) {
      m_type = type;
    }
    /**
     * The row's own CompanyCompanyKey, held separately from the fields of the base row type.
     */
    private CompanyCompanyKey m_key;

    public CompanyCompanyKey getKey() {
      return m_key;
    }

    public void setKey(CompanyCompanyKey key) {
      m_key = key;
    }
  }
}
