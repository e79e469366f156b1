/*
 * Base table data for advisor rows. Each row holds an advisor UserKey, an ILegalEntityAdvisorKey
 * of any type argument, and a type Uid. The overrides of addRow, getRows and rowAt only narrow
 * their return types to the common row class, so callers need no casts.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractAdvisorTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  /**
   * The row class is abstract, so every row must be an instance of a subclass's row class. This
   * class declares no createRow of its own.
   */
  public abstract static class AbstractAdvisorTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private UserKey m_advisorUser;

    public UserKey getAdvisorUser() {
      return m_advisorUser;
    }

    public void setAdvisorUser(UserKey advisorUser) {
      m_advisorUser = advisorUser;
    }

    /**
     * The wildcard lets a row hold an advisor key of any type argument; code reading it gets only
     * the wildcard type.
     */
    private ILegalEntityAdvisorKey<?> m_key;

    public ILegalEntityAdvisorKey<?> getKey() {
      return m_key;
    }

    public void setKey(ILegalEntityAdvisorKey<?> key) {
      m_key = key;
    }

    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }
  }

  /**
   * Rows of the common advisor row type; a subclass with its own row class returns that class.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AbstractAdvisorTableRowData.class;
  }

  @Override
  public AbstractAdvisorTableRowData addRow() {
    // The cast holds only while the rows the base class builds are AbstractAdvisorTableRowData
    // instances; rowAt and getRows rely on the same condition.
    return (AbstractAdvisorTableRowData) super.addRow();
  }

  @Override
  public AbstractAdvisorTableRowData addRow(int rowState) {
    return (AbstractAdvisorTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractAdvisorTableRowData[] getRows() {
    return (AbstractAdvisorTableRowData[]) super.getRows();
  }

  @Override
  public AbstractAdvisorTableRowData rowAt(int index) {
    return (AbstractAdvisorTableRowData) super.rowAt(index);
  }
}
