/*
 * Table page data listing email rule codes, one row per code with active and protected flags, a
 * code Uid, a name and an order number. The overrides narrow the base row type, so callers get
 * EmailRuleCodeTableRowData without casting.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * addRow builds its row through createRow, so this cast holds only while createRow returns this
   * row class.
   */
  @Override
  public EmailRuleCodeTableRowData addRow() {
    return (EmailRuleCodeTableRowData) super.addRow();
  }

  @Override
  public EmailRuleCodeTableRowData addRow(int rowState) {
    return (EmailRuleCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailRuleCodeTableRowData createRow() {
    return new EmailRuleCodeTableRowData();
  }

  /**
   * Must name the same class that createRow builds, since getRows casts the returned array to that
   * type.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailRuleCodeTableRowData.class;
  }

  @Override
  public EmailRuleCodeTableRowData[] getRows() {
    return (EmailRuleCodeTableRowData[]) super.getRows();
  }

  @Override
  public EmailRuleCodeTableRowData rowAt(int index) {
    return (EmailRuleCodeTableRowData) super.rowAt(index);
  }

  public static class EmailRuleCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Row values use wrapper types, so each one may be null when it was never set.
     */
    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * A wrapper Integer, so it is null when unset; anything sorting rows by it has to allow for
     * null.
     */
    private Integer m_orderBy;

    public Integer getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Integer orderBy) {
      m_orderBy = orderBy;
    }
    private Boolean m_protected;

    public Boolean getProtected() {
      return m_protected;
    }

    /**
     * The parameter is named value because protected is a Java keyword.
     */
    public void setProtected(Boolean value) {
      m_protected = value;
    }
  }
}
