/*
 * Person table page data whose rows add a relation text and a font string to the shared columns;
 * createRow and getRowType make the base class build OwnPersonTableRowData, which the overridden
 * accessors cast to.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OwnPersonTablePageData extends AbstractPersonTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnPersonTableRowData addRow() {
    return (OwnPersonTableRowData) super.addRow();
  }

  @Override
  public OwnPersonTableRowData addRow(int rowState) {
    return (OwnPersonTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnPersonTableRowData createRow() {
    return new OwnPersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnPersonTableRowData.class;
  }

  @Override
  public OwnPersonTableRowData[] getRows() {
    // The array cast succeeds only if the base class built the array with the getRowType class.
    return (OwnPersonTableRowData[]) super.getRows();
  }

  @Override
  public OwnPersonTableRowData rowAt(int index) {
    return (OwnPersonTableRowData) super.rowAt(index);
  }

  public static class OwnPersonTableRowData extends AbstractPersonTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Hides the inherited m_personKey: getPersonKey and setPersonKey here read and write this
     * field, so a value set through this row type leaves the base class field null.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    private String m_relation;

    public String getRelation() {
      return m_relation;
    }

    public void setRelation(String relation) {
      m_relation = relation;
    }
    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }
  }
}
