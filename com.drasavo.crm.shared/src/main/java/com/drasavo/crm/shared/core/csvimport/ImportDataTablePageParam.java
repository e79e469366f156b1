/*
 * Serializable parameter for the import data table page holding one ImportMetaKey, stored and
 * returned unchanged.
 */
package com.drasavo.crm.shared.core.csvimport;

import java.io.Serializable;

public class ImportDataTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ImportMetaKey m_importKey;

  public ImportMetaKey getImportKey() {
    return m_importKey;
  }

  public void setImportKey(ImportMetaKey importKey) {
    m_importKey = importKey;
  }
}
