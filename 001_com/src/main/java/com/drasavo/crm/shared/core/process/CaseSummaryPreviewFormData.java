package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.HashMap;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CaseSummaryPreviewFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public static class CasesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CasesTableRowData addRow() {
      return (CasesTableRowData) super.addRow();
    }

    @Override
    public CasesTableRowData addRow(int rowState) {
      return (CasesTableRowData) super.addRow(rowState);
    }

    @Override
    public CasesTableRowData createRow() {
      return new CasesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CasesTableRowData.class;
    }

    @Override
    public CasesTableRowData[] getRows() {
      return (CasesTableRowData[]) super.getRows();
    }

    @Override
    public CasesTableRowData rowAt(int index) {
      return (CasesTableRowData) super.rowAt(index);
    }

    public static class CasesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public CasesTable getCasesTable() {
    return getFieldByClass(CasesTable.class);
  }
  private HashMap<IDomainKey,CaseStepItemBean> m_caseStepLinkBeansMap;

  public void setCaseStepLinkBeansMap(HashMap<IDomainKey,CaseStepItemBean> caseStepLinkBeansMap) {
    m_caseStepLinkBeansMap = caseStepLinkBeansMap;
  }
}
