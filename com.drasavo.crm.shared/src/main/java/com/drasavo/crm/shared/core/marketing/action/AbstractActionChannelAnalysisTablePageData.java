/*
 * Abstract table page data for action channel analysis pages. It narrows the row methods to
 * AbstractActionChannelAnalysisTableRowData but defines neither createRow nor getRowType, so each
 * concrete subclass supplies both. The casts hold only when that subclass's row type extends the
 * abstract row class here.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public abstract class AbstractActionChannelAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractActionChannelAnalysisTableRowData addRow() {
    // Works only if the subclass's createRow returns a subclass of the abstract row class;
    // otherwise this cast throws ClassCastException.
    return (AbstractActionChannelAnalysisTableRowData) super.addRow();
  }

  @Override
  public AbstractActionChannelAnalysisTableRowData addRow(int rowState) {
    return (AbstractActionChannelAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActionChannelAnalysisTableRowData[] getRows() {
    return (AbstractActionChannelAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActionChannelAnalysisTableRowData rowAt(int index) {
    return (AbstractActionChannelAnalysisTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so only subclass rows are ever created; they inherit these eight columns.
   */
  public abstract static class AbstractActionChannelAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, null until set, like the other numeric column, executed.
     */
    private Integer m_sort;

    public Integer getSort() {
      return m_sort;
    }

    public void setSort(Integer sort) {
      m_sort = sort;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private Integer m_executed;

    public Integer getExecuted() {
      return m_executed;
    }


    public void setExecuted(Integer executed) {
      m_executed = executed;
    }
    /**
     * Holds the action key itself, while name carries text; the two are set separately.
     */
    private ActionKey m_action;

    public ActionKey getAction() {
      return m_action;
    }

    public void setAction(ActionKey action) {
      m_action = action;
    }
    /**
     * Start and closing dates are stored as given, and nothing here checks that start precedes
     * closing. The getters return the mutable Date instances themselves.
     */
    private Date m_closingDate;

    public Date getClosingDate() {
      return m_closingDate;
    }

    public void setClosingDate(Date closingDate) {
      m_closingDate = closingDate;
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
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
  }
}
