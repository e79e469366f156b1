/*
 * Table page data listing processed files, one row per file holding its file import log key, file
 * name and processing time. Unlike the log pages, it extends AbstractTablePageData directly and
 * declares its own row columns. createRow and getRowType both name the nested row class, and the
 * narrowing casts in addRow, getRows and rowAt rely on that. The row fields are plain nullable
 * properties.
 */
package com.drasavo.crm.shared.core.interfaces;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportLogKey;
import java.util.Date;

public class InterfacesProcessedFilesTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InterfacesProcessedFilesTableRowData addRow() {
    return (InterfacesProcessedFilesTableRowData) super.addRow();
  }

  @Override
  public InterfacesProcessedFilesTableRowData addRow(int rowState) {
    return (InterfacesProcessedFilesTableRowData) super.addRow(rowState);
  }

  @Override
  public InterfacesProcessedFilesTableRowData createRow() {
    return new InterfacesProcessedFilesTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InterfacesProcessedFilesTableRowData.class;
  }

  @Override
  public InterfacesProcessedFilesTableRowData[] getRows() {
    return (InterfacesProcessedFilesTableRowData[]) super.getRows();
  }

  @Override
  public InterfacesProcessedFilesTableRowData rowAt(int index) {
    return (InterfacesProcessedFilesTableRowData) super.rowAt(index);
  }

  /**
   * Row of the processed files table; each property has a getter and a setter and starts as null.
   */
  public static class InterfacesProcessedFilesTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Holds the typed FileImportLogKey even though the name ends in Nr. When filled through
     * FileImportLogKey.create, a raw null or 0 arrives here as null.
     */
    private FileImportLogKey m_fileImportLogNr;

    public FileImportLogKey getFileImportLogNr() {
      return m_fileImportLogNr;
    }

    public void setFileImportLogNr(FileImportLogKey fileImportLogNr) {
      m_fileImportLogNr = fileImportLogNr;
    }
    private String m_fileName;

    public String getFileName() {
      return m_fileName;
    }

    public void setFileName(String fileName) {
      m_fileName = fileName;
    }
    /**
     * Processing time as a java.util.Date, which is mutable, so a caller that changes the returned
     * object also changes this row.
     */
    private Date m_processedOn;

    public Date getProcessedOn() {
      return m_processedOn;
    }

    public void setProcessedOn(Date processedOn) {
      m_processedOn = processedOn;
    }
  }
}
