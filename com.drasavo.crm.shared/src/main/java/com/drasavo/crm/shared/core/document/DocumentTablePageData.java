/*
 * Table page data for documents. The page-level overrides narrow the inherited row methods to
 * DocumentTableRowData, and each row adds a domain key and its display text alongside the
 * inherited row state.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DocumentTablePageData extends AbstractTablePageData {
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
    // Supplies the row instances returned by the inherited addRow methods, which the casts in both
    // addRow overrides rely on.
    return new DocumentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DocumentTableRowData.class;
  }

  @Override
  public DocumentTableRowData[] getRows() {
    // The cast needs the inherited array to be created with the class from getRowType; a plain
    // AbstractTableRowData array would not cast.
    return (DocumentTableRowData[]) super.getRows();
  }

  @Override
  public DocumentTableRowData rowAt(int index) {
    return (DocumentTableRowData) super.rowAt(index);
  }

  public static class DocumentTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_domainDisplayText;

    public String getDomainDisplayText() {
      return m_domainDisplayText;
    }

    public void setDomainDisplayText(String domainDisplayText) {
      m_domainDisplayText = domainDisplayText;
    }

    private IDomainKey m_domainKey;

    public IDomainKey getDomainKey() {
      return m_domainKey;
    }

    public void setDomainKey(IDomainKey domainKey) {
      m_domainKey = domainKey;
    }
  }
}
