package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseTestcaseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public Testcase getTestcase() {
    return getFieldByClass(Testcase.class);
  }

  public static class Testcase extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TestcaseRowData addRow() {
      return (TestcaseRowData) super.addRow();
    }

    @Override
    public TestcaseRowData addRow(int rowState) {
      return (TestcaseRowData) super.addRow(rowState);
    }

    @Override
    public TestcaseRowData createRow() {
      return new TestcaseRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TestcaseRowData.class;
    }

    @Override
    public TestcaseRowData[] getRows() {
      return (TestcaseRowData[]) super.getRows();
    }

    @Override
    public TestcaseRowData rowAt(int index) {
      return (TestcaseRowData) super.rowAt(index);
    }

    public static class TestcaseRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }
}
