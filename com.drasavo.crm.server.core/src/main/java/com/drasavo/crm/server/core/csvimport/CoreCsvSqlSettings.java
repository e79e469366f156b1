/*
 * Extends the Scout CSV SQL settings with one more value, the name of a primary key column, which
 * is stored as a plain string and returned unchanged by its getter.
 */
package com.drasavo.crm.server.core.csvimport;

import org.eclipse.scout.rt.server.services.common.csv.CsvSqlSettings;

/**
 * CSV SQL settings with an additional primary key column.
 */
public class CoreCsvSqlSettings extends CsvSqlSettings {

  private static final long serialVersionUID = 1L;
  private String m_primaryKeyColumn;

  public String getPrimaryKeyColumn() {
    return m_primaryKeyColumn;
  }

  public void setPrimaryKeyColumn(String primaryKey) {
    m_primaryKeyColumn = primaryKey;
  }
}
