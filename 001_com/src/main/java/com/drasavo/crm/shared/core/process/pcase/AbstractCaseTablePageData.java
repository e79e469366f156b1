package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractCaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractCaseTableRowData addRow() {
    return (AbstractCaseTableRowData) super.addRow();
  }

  @Override
  public AbstractCaseTableRowData addRow(int rowState) {
    return (AbstractCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractCaseTableRowData[] getRows() {
    return (AbstractCaseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCaseTableRowData rowAt(int index) {
    return (AbstractCaseTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractCaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ProcessStepDefinitionKey m_stepDefinitionKey;

    public ProcessStepDefinitionKey getStepDefinitionKey() {
      return m_stepDefinitionKey;
    }

    public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
      m_stepDefinitionKey = stepDefinitionKey;
    }

    private String m_stepName;

    public String getStepName() {
      return m_stepName;
    }

    public void setStepName(String stepName) {
      m_stepName = stepName;
    }

    private Uid m_stepUid;

    public Uid getStepUid() {
      return m_stepUid;
    }

    public void setStepUid(Uid stepUid) {
      m_stepUid = stepUid;
    }
  }
}
