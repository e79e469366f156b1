/*
 * Table page data for ticket phase codes, one row per code. Each row holds the code's Uid, name,
 * description, external key and sort order, its active and protected flags, a calcSmart Uid with a
 * calcValue, and the phase definition form data as a String. The page-level overrides narrow
 * addRow, getRows and rowAt to this row class. They rely on createRow and getRowType to tell the
 * base class which rows to build.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigDecimal;

public class TicketPhaseCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketPhaseCodeTableRowData addRow() {
    return (TicketPhaseCodeTableRowData) super.addRow();
  }

  @Override
  public TicketPhaseCodeTableRowData addRow(int rowState) {
    return (TicketPhaseCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketPhaseCodeTableRowData createRow() {
    return new TicketPhaseCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketPhaseCodeTableRowData.class;
  }

  @Override
  public TicketPhaseCodeTableRowData[] getRows() {
    return (TicketPhaseCodeTableRowData[]) super.getRows();
  }

  @Override
  public TicketPhaseCodeTableRowData rowAt(int index) {
    return (TicketPhaseCodeTableRowData) super.rowAt(index);
  }

  public static class TicketPhaseCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    /**
     * The phase table row in the ticket management form data holds an AbstractFormData, but this
     * row keeps the phase definition as a String.
     */
    private String m_phaseDefinitionFormData;

    public String getPhaseDefinitionFormData() {
      return m_phaseDefinitionFormData;
    }

    public void setPhaseDefinitionFormData(String phaseDefinitionFormData) {
      m_phaseDefinitionFormData = phaseDefinitionFormData;
    }
    /**
     * Boolean objects rather than primitives, so active and protected can be null as well as true
     * or false. Callers that unbox them must check for null first.
     */
    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private Uid m_calcSmart;

    public Uid getCalcSmart() {
      return m_calcSmart;
    }

    public void setCalcSmart(Uid calcSmart) {
      m_calcSmart = calcSmart;
    }
    private BigDecimal m_calcValue;

    public BigDecimal getCalcValue() {
      return m_calcValue;
    }

    public void setCalcValue(BigDecimal calcValue) {
      m_calcValue = calcValue;
    }
    private String m_description;

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }
    private String m_extKey;

    public String getExtKey() {
      return m_extKey;
    }

    public void setExtKey(String extKey) {
      m_extKey = extKey;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * An Integer, so an unset order is null rather than zero.
     */
    private Integer m_orderBy;

    public Integer getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Integer orderBy) {
      m_orderBy = orderBy;
    }
    private Boolean m_protected;

    public Boolean getProtected() {
      return m_protected;
    }

    /**
     * The parameter cannot be called protected, a Java keyword, so it is named value.
     */
    public void setProtected(Boolean value) {
      m_protected = value;
    }
  }
}
