/*
 * Table page data whose rows carry an ActionSearchKey, a name, two Boolean condition flags (form
 * data and XML) and a migration message. The overrides only narrow return types. Their casts hold
 * because createRow and getRowType both name ActionSearchMigrationTableRowData.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ActionSearchMigrationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionSearchMigrationTableRowData addRow() {
    return (ActionSearchMigrationTableRowData) super.addRow();
  }

  @Override
  public ActionSearchMigrationTableRowData addRow(int rowState) {
    return (ActionSearchMigrationTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionSearchMigrationTableRowData createRow() {
    return new ActionSearchMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionSearchMigrationTableRowData.class;
  }

  @Override
  public ActionSearchMigrationTableRowData[] getRows() {
    return (ActionSearchMigrationTableRowData[]) super.getRows();
  }

  @Override
  public ActionSearchMigrationTableRowData rowAt(int index) {
    return (ActionSearchMigrationTableRowData) super.rowAt(index);
  }

  public static class ActionSearchMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Boolean objects, so each condition flag can be null as well as true or false; callers that
     * unbox them must check for null first.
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
     * Free text with no format checks; it stays null until set.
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
     * ActionSearchKey.create maps both null and 0 to null, so a key made that way is never a 0
     * key; this setter still accepts null.
     */
    private ActionSearchKey m_searchKey;

    public ActionSearchKey getSearchKey() {
      return m_searchKey;
    }

    public void setSearchKey(ActionSearchKey searchKey) {
      m_searchKey = searchKey;
    }
  }
}
