/*
 * Form field data for a table of documents, where each row carries one DocumentData. The nested
 * table overrides the inherited row methods only to narrow their return type, so callers get
 * DocumentTableRowData without casting. createRow and getRowType decide what the inherited code
 * actually builds, and the casts depend on both of them.
 */
package com.drasavo.crm.shared.core.document;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractDocumentTableBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class DocumentTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public DocumentTableRowData addRow() {
      return (DocumentTableRowData) super.addRow();
    }

    @Override
    public DocumentTableRowData addRow(int rowState) {
      return (DocumentTableRowData) super.addRow(rowState);
    }

    @Override
    public DocumentTableRowData createRow() {
      // The casts in both addRow overrides rely on every new row coming from this method.
      return new DocumentTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return DocumentTableRowData.class;
    }

    @Override
    public DocumentTableRowData[] getRows() {
      // The array cast succeeds only if the inherited getRows creates its array with the class
      // from getRowType; a plain AbstractTableRowData array would not cast.
      return (DocumentTableRowData[]) super.getRows();
    }

    @Override
    public DocumentTableRowData rowAt(int index) {
      return (DocumentTableRowData) super.rowAt(index);
    }

    public static class DocumentTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private DocumentData m_documentData;

      public DocumentData getDocumentData() {
        return m_documentData;
      }

      public void setDocumentData(DocumentData documentData) {
        m_documentData = documentData;
      }
    }
  }

  public DocumentTable getDocumentTable() {
    return getFieldByClass(DocumentTable.class);
  }
}
