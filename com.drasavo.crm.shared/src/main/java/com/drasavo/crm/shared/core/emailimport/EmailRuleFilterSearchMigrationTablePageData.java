/*
 * Table page data with one row per filter search being migrated, holding its search key, its name,
 * two Boolean condition flags (form data and XML) and a migration message. The overrides narrow
 * the row type, so getRows and rowAt return EmailRuleFilterSearchMigrationTableRowData directly.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleFilterSearchMigrationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * addRow builds its row through createRow, so this cast holds only while createRow returns the
   * migration row class.
   */
  @Override
  public EmailRuleFilterSearchMigrationTableRowData addRow() {
    return (EmailRuleFilterSearchMigrationTableRowData) super.addRow();
  }

  @Override
  public EmailRuleFilterSearchMigrationTableRowData addRow(int rowState) {
    return (EmailRuleFilterSearchMigrationTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailRuleFilterSearchMigrationTableRowData createRow() {
    return new EmailRuleFilterSearchMigrationTableRowData();
  }

  /**
   * getRows casts the array built for this row type, so this class must match the one createRow
   * builds.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailRuleFilterSearchMigrationTableRowData.class;
  }

  @Override
  public EmailRuleFilterSearchMigrationTableRowData[] getRows() {
    return (EmailRuleFilterSearchMigrationTableRowData[]) super.getRows();
  }

  @Override
  public EmailRuleFilterSearchMigrationTableRowData rowAt(int index) {
    return (EmailRuleFilterSearchMigrationTableRowData) super.rowAt(index);
  }

  public static class EmailRuleFilterSearchMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * These flags are Boolean wrappers, so each has three states: true, false, or null when never
     * set.
     */
    private Boolean m_conditionFormdata;

    public Boolean getConditionFormdata() {
      return m_conditionFormdata;
    }

    public void setConditionFormdata(Boolean conditionFormdata) {
      m_conditionFormdata = conditionFormdata;
    }
    private Boolean m_conditionXml;

    public Boolean getConditionXml() {
      return m_conditionXml;
    }

    public void setConditionXml(Boolean conditionXml) {
      m_conditionXml = conditionXml;
    }
    /**
     * Free text; null when no message was set.
     */
    private String m_migrationMessage;

    public String getMigrationMessage() {
      return m_migrationMessage;
    }

    public void setMigrationMessage(String migrationMessage) {
      m_migrationMessage = migrationMessage;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * Identifies the filter search for the row; null until set.
     */
    private Uid m_searchKey;

    public Uid getSearchKey() {
      return m_searchKey;
    }

    public void setSearchKey(Uid searchKey) {
      m_searchKey = searchKey;
    }
  }
}
