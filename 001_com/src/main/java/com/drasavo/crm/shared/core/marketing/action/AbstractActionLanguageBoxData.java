package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractActionLanguageBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class ActionLanguageTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ActionLanguageTableRowData addRow() {
      return (ActionLanguageTableRowData) super.addRow();
    }

    @Override
    public ActionLanguageTableRowData addRow(int rowState) {
      return (ActionLanguageTableRowData) super.addRow(rowState);
    }

    @Override
    public ActionLanguageTableRowData createRow() {
      return new ActionLanguageTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ActionLanguageTableRowData.class;
    }

    @Override
    public ActionLanguageTableRowData[] getRows() {
      return (ActionLanguageTableRowData[]) super.getRows();
    }

    @Override
    public ActionLanguageTableRowData rowAt(int index) {
      return (ActionLanguageTableRowData) super.rowAt(index);
    }

    public static class ActionLanguageTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ActionLanguageTable getActionLanguageTable() {
    return getFieldByClass(ActionLanguageTable.class);
  }
  private Object m_documentDescriptor;

  public Object getDocumentDescriptor() {
    return m_documentDescriptor;
  }

  public void setDocumentDescriptor(DocumentDescriptor documentDescriptor) {
    m_documentDescriptor = documentDescriptor;
  }
}
