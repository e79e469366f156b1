/*
 * Table page data for imports. The overrides cast base row methods to ImportTableRowData, which
 * createRow builds and getRowType names. Each row holds an execution date, an import meta key, a
 * name, a source system Uid and a type Uid.
 */
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;

public class ImportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ImportTableRowData addRow() {
    return (ImportTableRowData) super.addRow();
  }

  @Override
  public ImportTableRowData addRow(int rowState) {
    return (ImportTableRowData) super.addRow(rowState);
  }

  @Override
  public ImportTableRowData createRow() {
    return new ImportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ImportTableRowData.class;
  }

  @Override
  public ImportTableRowData[] getRows() {
    return (ImportTableRowData[]) super.getRows();
  }

  @Override
  public ImportTableRowData rowAt(int index) {
    return (ImportTableRowData) super.rowAt(index);
  }

  /**
   * One row per import. Its fields are plain bean properties with no defaults, so any of them can
   * be null until it is set.
   */
  public static class ImportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Date m_dateOfExecution;

    public Date getDateOfExecution() {
      return m_dateOfExecution;
    }

    public void setDateOfExecution(Date dateOfExecution) {
      m_dateOfExecution = dateOfExecution;
    }
    /**
     * Key of the import meta record, the same key type that ImportDataTablePageParam and
     * MissingCodeTablePageParam take.
     */
    private ImportMetaKey m_importKey;

    public ImportMetaKey getImportKey() {
      return m_importKey;
    }

    public void setImportKey(ImportMetaKey importKey) {
      m_importKey = importKey;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * Source system and type are held as Uid values, the type used by the code types in this
     * package.
     */
    private Uid m_sourceSystem;

    public Uid getSourceSystem() {
      return m_sourceSystem;
    }

    public void setSourceSystem(Uid sourceSystem) {
      m_sourceSystem = sourceSystem;
    }
    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }
  }
}
