package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TemplateCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;
  private DocumentDescriptor m_documentDescriptor;
  private Object m_semaphore;
  private IDomainKeyDescriptor m_templateDomainKeyDescriptor;
  private Object m_processes;

  public static class TemplateReferencesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TemplateReferencesTableRowData addRow() {
      return (TemplateReferencesTableRowData) super.addRow();
    }

    @Override
    public TemplateReferencesTableRowData addRow(int rowState) {
      return (TemplateReferencesTableRowData) super.addRow(rowState);
    }

    @Override
    public TemplateReferencesTableRowData createRow() {
      return new TemplateReferencesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TemplateReferencesTableRowData.class;
    }

    @Override
    public TemplateReferencesTableRowData[] getRows() {
      return (TemplateReferencesTableRowData[]) super.getRows();
    }

    @Override
    public TemplateReferencesTableRowData rowAt(int index) {
      return (TemplateReferencesTableRowData) super.rowAt(index);
    }

    public static class TemplateReferencesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public TemplateReferencesTable getTemplateReferencesTable() {
    return getFieldByClass(TemplateReferencesTable.class);
  }

  public static class OverviewGroupBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public OverviewGroupBox getOverviewGroupBox() {
    return getFieldByClass(OverviewGroupBox.class);
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public void setDocumentDescriptor(DocumentDescriptor documentDescriptor) {
    m_documentDescriptor = documentDescriptor;
  }

  public void setSemaphore(Object semaphore) {
    m_semaphore = semaphore;
  }

  public IDomainKeyDescriptor getTemplateDomainKeyDescriptor() {
    return m_templateDomainKeyDescriptor;
  }

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public DocumentDescriptor getDocumentDescriptor() {
    return m_documentDescriptor;
  }

  public void setTemplateDomainKeyDescriptor(IDomainKeyDescriptor templateDomainKeyDescriptor) {
    m_templateDomainKeyDescriptor = templateDomainKeyDescriptor;
  }

  public Object getProcesses() {
    return m_processes;
  }
}
