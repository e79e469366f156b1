/*
 * Shared base for the activity analysis table payloads. It narrows the inherited row accessors to
 * AbstractActivityAnalysisTableRowData and defines the columns every analysis row has: a business
 * key, a name, a project manager user key and a status Uid. It does not override createRow or
 * getRowType. The concrete subclasses do, so each one picks its row class and adds its own
 * columns.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractActivityAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * These casts hold only if the concrete subclass's createRow returns a subtype of
   * AbstractActivityAnalysisTableRowData, and each subclass narrows them again to its own row
   * class.
   */
  @Override
  public AbstractActivityAnalysisTableRowData addRow() {
    return (AbstractActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public AbstractActivityAnalysisTableRowData addRow(int rowState) {
    return (AbstractActivityAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActivityAnalysisTableRowData[] getRows() {
    return (AbstractActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActivityAnalysisTableRowData rowAt(int index) {
    return (AbstractActivityAnalysisTableRowData) super.rowAt(index);
  }

  /**
   * The row is abstract, so it is only ever built as a subclass row. Code reading any of the
   * analysis tables can use these four columns without knowing which subclass it has.
   */
  public abstract static class AbstractActivityAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private BusinessKey m_businessKey;

    public BusinessKey getBusinessKey() {
      return m_businessKey;
    }

    public void setBusinessKey(BusinessKey businessKey) {
      m_businessKey = businessKey;
    }

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    private UserKey m_projectManager;

    public UserKey getProjectManager() {
      return m_projectManager;
    }

    public void setProjectManager(UserKey projectManager) {
      m_projectManager = projectManager;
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
