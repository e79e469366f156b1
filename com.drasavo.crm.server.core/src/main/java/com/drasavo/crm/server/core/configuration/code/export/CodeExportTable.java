/*
 * Holds one exported table: a name plus column and row lists. Callers fill the lists through the
 * returned lists or addRow, and sorting orders tables by name.
 */
package com.drasavo.crm.server.core.configuration.code.export;

import java.util.ArrayList;
import java.util.List;

/**
 * One database table of a code export: its columns and its rows. Tables sort by name.
 */
public class CodeExportTable implements Comparable<CodeExportTable> {
  private String m_name;
  private final List<CodeExportColumn> m_columns = new ArrayList<CodeExportColumn>();
  private final List<CodeExportRow> m_rows = new ArrayList<CodeExportRow>();

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public List<CodeExportColumn> getColumns() {
    return m_columns;
  }

  public List<CodeExportRow> getRows() {
    return m_rows;
  }

  public void addRow(CodeExportRow row) {
    m_rows.add(row);
  }

  @Override
  public int compareTo(CodeExportTable o) {
    // Uses the row comparison for text, so a null name sorts before any named table and two null
    // names compare as equal.
    return CodeExportRow.compareText(m_name, o.m_name);
  }
}
