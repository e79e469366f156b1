/*
 * Carries the rows of the global text table page, each holding a text key, its language uid and
 * the text. The overrides narrow the base accessors to GlobalTextTableRowData by casting.
 * createRow and getRowType tell the base class which row class to build, which keeps those casts
 * valid.
 */
package com.drasavo.crm.shared.core.configuration.text;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Rows of the GlobalText table page.
 */
public class GlobalTextTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public GlobalTextTableRowData addRow() {
    return (GlobalTextTableRowData) super.addRow();
  }

  @Override
  public GlobalTextTableRowData addRow(int rowState) {
    return (GlobalTextTableRowData) super.addRow(rowState);
  }

  @Override
  public GlobalTextTableRowData createRow() {
    return new GlobalTextTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return GlobalTextTableRowData.class;
  }

  @Override
  public GlobalTextTableRowData[] getRows() {
    // An array cast only holds when the array's runtime component type is this row class, so
    // getRowType must keep naming it.
    return (GlobalTextTableRowData[]) super.getRows();
  }

  @Override
  public GlobalTextTableRowData rowAt(int index) {
    return (GlobalTextTableRowData) super.rowAt(index);
  }

  public static class GlobalTextTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * GlobalTextKey.create turns a stored 0 or null into null, so a row made from a missing key
     * carries null here.
     */
    private GlobalTextKey m_globalTextKey;

    public GlobalTextKey getGlobalTextKey() {
      return m_globalTextKey;
    }

    public void setGlobalTextKey(GlobalTextKey globalTextKey) {
      m_globalTextKey = globalTextKey;
    }
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }
    private String m_text;

    public String getText() {
      return m_text;
    }

    public void setText(String text) {
      m_text = text;
    }
  }
}
