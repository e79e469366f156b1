/*
 * Table data for the invalid templates migration page. Unlike the document migration pages it
 * extends AbstractTablePageData directly, so its rows have none of the shared name, language or
 * format fields. Each row holds a template uid plus name, description and active values typed as
 * Object.
 */
package com.drasavo.crm.shared.core.report.migration;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class InvalidTemplatesMigrationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InvalidTemplatesMigrationTableRowData addRow() {
    return (InvalidTemplatesMigrationTableRowData) super.addRow();
  }

  @Override
  public InvalidTemplatesMigrationTableRowData addRow(int rowState) {
    return (InvalidTemplatesMigrationTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType must both name InvalidTemplatesMigrationTableRowData; the casts in
   * addRow, getRows and rowAt depend on it.
   */
  @Override
  public InvalidTemplatesMigrationTableRowData createRow() {
    return new InvalidTemplatesMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InvalidTemplatesMigrationTableRowData.class;
  }

  @Override
  public InvalidTemplatesMigrationTableRowData[] getRows() {
    return (InvalidTemplatesMigrationTableRowData[]) super.getRows();
  }

  @Override
  public InvalidTemplatesMigrationTableRowData rowAt(int index) {
    return (InvalidTemplatesMigrationTableRowData) super.rowAt(index);
  }

  public static class InvalidTemplatesMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the template, held as a Uid rather than a dedicated key class.
     */
    private Uid m_templateKey;

    public Uid getTemplateKey() {
      return m_templateKey;
    }

    public void setTemplateKey(Uid templateKey) {
      m_templateKey = templateKey;
    }

    /**
     * Typed as Object, like description and active, so any value type can be stored and readers
     * must cast or convert it themselves.
     */
    private Object m_name;

    public Object getName() {
      return m_name;
    }

    public void setName(Object name) {
      m_name = name;
    }

    private Object m_description;

    public Object getDescription() {
      return m_description;
    }

    public void setDescription(Object description) {
      m_description = description;
    }

    private Object m_active;

    public Object getActive() {
      return m_active;
    }

    public void setActive(Object active) {
      m_active = active;
    }
  }
}
