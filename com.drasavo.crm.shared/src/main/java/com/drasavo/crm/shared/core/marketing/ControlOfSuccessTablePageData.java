/*
 * Table page data whose rows hold before and after counts for communications, leads and orders,
 * each with a Double change value. It extends AbstractTablePageData directly and narrows the row
 * methods to ControlOfSuccessTableRowData by casting. This holds because createRow and getRowType
 * both name that class.
 */
package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ControlOfSuccessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ControlOfSuccessTableRowData addRow() {
    // Rows added here come from createRow, so the cast succeeds; getRows and rowAt rely on the
    // same match.
    return (ControlOfSuccessTableRowData) super.addRow();
  }

  @Override
  public ControlOfSuccessTableRowData addRow(int rowState) {
    return (ControlOfSuccessTableRowData) super.addRow(rowState);
  }

  @Override
  public ControlOfSuccessTableRowData createRow() {
    return new ControlOfSuccessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ControlOfSuccessTableRowData.class;
  }

  @Override
  public ControlOfSuccessTableRowData[] getRows() {
    return (ControlOfSuccessTableRowData[]) super.getRows();
  }

  @Override
  public ControlOfSuccessTableRowData rowAt(int index) {
    return (ControlOfSuccessTableRowData) super.rowAt(index);
  }

  /**
   * Counts are boxed Integer and change values are boxed Double, so any cell can be null when no
   * value was set; unboxing such a value into int or double throws NullPointerException.
   */
  public static class ControlOfSuccessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Each measure comes as a Before and After pair set independently; nothing here keeps them
     * consistent with each other or with the change value.
     */
    private Integer m_communicationBefore;

    public Integer getCommunicationBefore() {
      return m_communicationBefore;
    }

    public void setCommunicationBefore(Integer communicationBefore) {
      m_communicationBefore = communicationBefore;
    }
    private Integer m_communicationAfter;

    public Integer getCommunicationAfter() {
      return m_communicationAfter;
    }

    public void setCommunicationAfter(Integer communicationAfter) {
      m_communicationAfter = communicationAfter;
    }
    private Integer m_leadBefore;

    public Integer getLeadBefore() {
      return m_leadBefore;
    }

    public void setLeadBefore(Integer leadBefore) {
      m_leadBefore = leadBefore;
    }
    private Integer m_leadAfter;

    public Integer getLeadAfter() {
      return m_leadAfter;
    }

    public void setLeadAfter(Integer leadAfter) {
      m_leadAfter = leadAfter;
    }
    private Integer m_orderBefore;

    public Integer getOrderBefore() {
      return m_orderBefore;
    }

    public void setOrderBefore(Integer orderBefore) {
      m_orderBefore = orderBefore;
    }
    private Integer m_orderAfter;

    public Integer getOrderAfter() {
      return m_orderAfter;
    }

    public void setOrderAfter(Integer orderAfter) {
      m_orderAfter = orderAfter;
    }

    /**
     * Change values are Double, unlike the Integer counts, so they can carry fractions; this class
     * only stores them and does not compute them from the counts.
     */
    private Double m_communicationChanges;

    public Double getCommunicationChanges() {
      return m_communicationChanges;
    }

    public void setCommunicationChanges(Double communicationChanges) {
      m_communicationChanges = communicationChanges;
    }
    private Double m_leadChanges;

    public Double getLeadChanges() {
      return m_leadChanges;
    }

    public void setLeadChanges(Double leadChanges) {
      m_leadChanges = leadChanges;
    }
    private Double m_orderChanges;

    public Double getOrderChanges() {
      return m_orderChanges;
    }

    public void setOrderChanges(Double orderChanges) {
      m_orderChanges = orderChanges;
    }
  }
}
