/*
 * Table page data for the case anonymisation admin view. Unlike the other case pages it extends
 * AbstractTablePageData directly, with its own row class holding an id Uid, an information string
 * and a Long named personal, and it creates, types and casts rows the same way its siblings do.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AnonymiseCaseAdminTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AnonymiseCaseAdminTableRowData addRow() {
    return (AnonymiseCaseAdminTableRowData) super.addRow();
  }

  @Override
  public AnonymiseCaseAdminTableRowData addRow(int rowState) {
    return (AnonymiseCaseAdminTableRowData) super.addRow(rowState);
  }

  @Override
  public AnonymiseCaseAdminTableRowData createRow() {
    return new AnonymiseCaseAdminTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AnonymiseCaseAdminTableRowData.class;
  }

  @Override
  public AnonymiseCaseAdminTableRowData[] getRows() {
    return (AnonymiseCaseAdminTableRowData[]) super.getRows();
  }

  @Override
  public AnonymiseCaseAdminTableRowData rowAt(int index) {
    return (AnonymiseCaseAdminTableRowData) super.rowAt(index);
  }

  /**
   * Shares no fields with AbstractCaseTableRowData, so code written for case rows cannot take
   * these rows.
   */
  public static class AnonymiseCaseAdminTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_id;

    public Uid getId() {
      return m_id;
    }

    public void setId(Uid id) {
      m_id = id;
    }
    private String m_information;

    public String getInformation() {
      return m_information;
    }

    public void setInformation(String information) {
      m_information = information;
    }
    /**
     * A boxed Long, so null is possible and unboxing it into a long would throw
     * NullPointerException.
     */
    private Long m_personal;

    public Long getPersonal() {
      return m_personal;
    }

    public void setPersonal(Long personal) {
      m_personal = personal;
    }
  }
}
