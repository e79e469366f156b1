package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ControlOfSuccessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ControlOfSuccessTableRowData addRow() {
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

  public static class ControlOfSuccessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

  private Object m_communicationBefore;

  public Object getCommunicationBefore() {
    return m_communicationBefore;
  }
  private Object m_communicationAfter;

  public Object getCommunicationAfter() {
    return m_communicationAfter;
  }
  private Object m_leadBefore;

  public Object getLeadBefore() {
    return m_leadBefore;
  }
  private Object m_leadAfter;

  public Object getLeadAfter() {
    return m_leadAfter;
  }
  private Object m_orderBefore;

  public Object getOrderBefore() {
    return m_orderBefore;
  }
  private Object m_orderAfter;

  public Object getOrderAfter() {
    return m_orderAfter;
  }
}
}
