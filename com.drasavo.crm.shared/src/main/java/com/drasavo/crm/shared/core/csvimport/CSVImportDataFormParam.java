package com.drasavo.crm.shared.core.csvimport;

import java.io.Serializable;

/**
 * Parameter of ICSVImportDataProcessService.load, holding the key of the import data to load.
 */
public class CSVImportDataFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ImportDataKey m_importDataKey;

  public ImportDataKey getImportDataKey() {
    return m_importDataKey;
  }

  public void setImportDataKey(ImportDataKey importDataKey) {
    m_importDataKey = importDataKey;
  }
}
