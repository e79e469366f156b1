/*
 * Row container for a table page that lists actions. Each row holds an action's campaign, start
 * and closing dates, budget and costs, status, and target group codes. It also holds counters for
 * preselected, confirmed, executed and rejected entries. The outer class narrows the base add and
 * read methods to the row type declared here but creates no rows, so subclasses decide the
 * concrete row class. Row fields are plain properties without checks, so each may be null.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Neither getRowType nor createRow is overridden, so the casts hold only while rows are
 * AbstractActionTableRowData or a subclass; otherwise they throw ClassCastException.
 */
public abstract class AbstractActionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractActionTableRowData addRow() {
    return (AbstractActionTableRowData) super.addRow();
  }

  @Override
  public AbstractActionTableRowData addRow(int rowState) {
    // rowState is passed unchanged to the base for the new row.
    return (AbstractActionTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActionTableRowData[] getRows() {
    // The array cast checks the runtime component type, so the base must return an array typed to
    // this row class, not to the base row class.
    return (AbstractActionTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActionTableRowData rowAt(int index) {
    return (AbstractActionTableRowData) super.rowAt(index);
  }

  /**
   * Abstract and static: concrete page rows extend it with their own columns, and it keeps no
   * reference to an outer instance.
   */
  public abstract static class AbstractActionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ActionOutputType m_outputType;

    public ActionOutputType getOutputType() {
      return m_outputType;
    }

    public void setOutputType(ActionOutputType outputType) {
      m_outputType = outputType;
    }
    private String m_action;

    public String getAction() {
      return m_action;
    }

    public void setAction(String action) {
      m_action = action;
    }
    private ActionKey m_actionKey;

    public ActionKey getActionKey() {
      return m_actionKey;
    }

    public void setActionKey(ActionKey actionKey) {
      m_actionKey = actionKey;
    }
    /**
     * BigDecimal keeps budget and costs exact in decimal. Compare them with compareTo, since
     * equals also weighs the scale, so 10.0 and 10.00 differ under equals.
     */
    private BigDecimal m_budget;

    public BigDecimal getBudget() {
      return m_budget;
    }

    public void setBudget(BigDecimal budget) {
      m_budget = budget;
    }
    private String m_campaign;

    public String getCampaign() {
      return m_campaign;
    }

    public void setCampaign(String campaign) {
      m_campaign = campaign;
    }
    /**
     * The getters hand out the stored mutable Date, and nothing here requires startDate to come
     * before closingDate.
     */
    private Date m_closingDate;

    public Date getClosingDate() {
      return m_closingDate;
    }

    public void setClosingDate(Date closingDate) {
      m_closingDate = closingDate;
    }
    /**
     * The counters are boxed Long, so a missing count is null rather than 0, and unboxing one
     * without a check throws NullPointerException.
     */
    private Long m_confirmed;

    public Long getConfirmed() {
      return m_confirmed;
    }

    public void setConfirmed(Long confirmed) {
      m_confirmed = confirmed;
    }
    private BigDecimal m_costs;

    public BigDecimal getCosts() {
      return m_costs;
    }

    public void setCosts(BigDecimal costs) {
      m_costs = costs;
    }
    private Long m_executed;

    public Long getExecuted() {
      return m_executed;
    }

    public void setExecuted(Long executed) {
      m_executed = executed;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private Long m_preselected;

    public Long getPreselected() {
      return m_preselected;
    }

    public void setPreselected(Long preselected) {
      m_preselected = preselected;
    }
    private Long m_rejected;

    public Long getRejected() {
      return m_rejected;
    }

    public void setRejected(Long rejected) {
      m_rejected = rejected;
    }
    private UserKey m_responsible;

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    /**
     * Status and both target group fields hold Uid values rather than text, so showing them needs
     * a lookup outside this class.
     */
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private Uid m_targetGroupCompanyType;

    public Uid getTargetGroupCompanyType() {
      return m_targetGroupCompanyType;
    }

    public void setTargetGroupCompanyType(Uid targetGroupCompanyType) {
      m_targetGroupCompanyType = targetGroupCompanyType;
    }
    private Uid m_targetGroupType;

    public Uid getTargetGroupType() {
      return m_targetGroupType;
    }

    public void setTargetGroupType(Uid targetGroupType) {
      m_targetGroupType = targetGroupType;
    }
  }
}
