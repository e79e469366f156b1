package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessSearchPersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public static class CaseTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CaseTableRowData addRow() {
      return (CaseTableRowData) super.addRow();
    }

    @Override
    public CaseTableRowData addRow(int rowState) {
      return (CaseTableRowData) super.addRow(rowState);
    }

    @Override
    public CaseTableRowData createRow() {
      return new CaseTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CaseTableRowData.class;
    }

    @Override
    public CaseTableRowData[] getRows() {
      return (CaseTableRowData[]) super.getRows();
    }

    @Override
    public CaseTableRowData rowAt(int index) {
      return (CaseTableRowData) super.rowAt(index);
    }

    public static class CaseTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public CaseTable getCaseTable() {
    return getFieldByClass(CaseTable.class);
  }

  public static class PersonKeyProperty extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public PersonKeyProperty getPersonKeyProperty() {
    return getFieldByClass(PersonKeyProperty.class);
  }
}
