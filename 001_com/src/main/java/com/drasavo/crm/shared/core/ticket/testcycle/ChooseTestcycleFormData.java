package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseTestcycleFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Testzyklen getTestzyklen() {
    return getFieldByClass(Testzyklen.class);
  }
  private CaseKey[] m_caseKeys;

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  public static class Testzyklen extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TestzyklenRowData addRow() {
      return (TestzyklenRowData) super.addRow();
    }

    @Override
    public TestzyklenRowData addRow(int rowState) {
      return (TestzyklenRowData) super.addRow(rowState);
    }

    @Override
    public TestzyklenRowData createRow() {
      return new TestzyklenRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TestzyklenRowData.class;
    }

    @Override
    public TestzyklenRowData[] getRows() {
      return (TestzyklenRowData[]) super.getRows();
    }

    @Override
    public TestzyklenRowData rowAt(int index) {
      return (TestzyklenRowData) super.rowAt(index);
    }

    public static class TestzyklenRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }
  private BusinessKey m_businessKey;

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
