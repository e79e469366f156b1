/*
 * Serializable parameter carrying one GlobalImportFilterKey, stored and returned unchanged through
 * its getter and setter.
 */
package com.drasavo.crm.shared.core.csvimport;

import java.io.Serializable;

public class ImportFilterFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private GlobalImportFilterKey m_importFilterKey;

  public GlobalImportFilterKey getImportFilterKey() {
    return m_importFilterKey;
  }

  public void setImportFilterKey(GlobalImportFilterKey importFilterKey) {
    m_importFilterKey = importFilterKey;
  }
}
