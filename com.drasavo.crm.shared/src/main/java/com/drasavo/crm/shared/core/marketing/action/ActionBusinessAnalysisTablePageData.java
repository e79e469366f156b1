/*
 * Typed table data for an action channel analysis whose rows carry four Integer values: yellow,
 * green, blue and other. Each override narrows a base-class method to the nested row type, so
 * callers get ActionBusinessAnalysisTableRowData without casting.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionBusinessAnalysisTablePageData extends AbstractActionChannelAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionBusinessAnalysisTableRowData addRow() {
    // The cast holds because the base class builds each new row through createRow below; returning
    // another row class there would make this line throw ClassCastException.
    return (ActionBusinessAnalysisTableRowData) super.addRow();
  }

  @Override
  public ActionBusinessAnalysisTableRowData addRow(int rowState) {
    return (ActionBusinessAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionBusinessAnalysisTableRowData createRow() {
    return new ActionBusinessAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionBusinessAnalysisTableRowData.class;
  }

  @Override
  public ActionBusinessAnalysisTableRowData[] getRows() {
    // The base class types the array from getRowType, so getRowType and createRow have to name the
    // same row class for this cast to succeed.
    return (ActionBusinessAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public ActionBusinessAnalysisTableRowData rowAt(int index) {
    return (ActionBusinessAnalysisTableRowData) super.rowAt(index);
  }

  public static class ActionBusinessAnalysisTableRowData extends AbstractActionChannelAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so a value that was never set stays null and can be told apart from
     * zero; the same holds for green, blue and other.
     */
    private Integer m_yellow;

    public Integer getYellow() {
      return m_yellow;
    }
    private Integer m_green;

    public Integer getGreen() {
      return m_green;
    }
    private Integer m_blue;

    public Integer getBlue() {
      return m_blue;
    }
    private Integer m_other;

    public Integer getOther() {
      return m_other;
    }

    public void setYellow(Integer yellow) {
      m_yellow = yellow;
    }

    public void setGreen(Integer green) {
      m_green = green;
    }

    public void setBlue(Integer blue) {
      m_blue = blue;
    }

    public void setOther(Integer other) {
      m_other = other;
    }
  }
}
