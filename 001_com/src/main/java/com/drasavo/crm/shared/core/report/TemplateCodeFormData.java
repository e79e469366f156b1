package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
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

  public Object getSemaphore() {
    return m_semaphore;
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

  public void setProcesses(Object processes) {
    m_processes = processes;
  }

  public AppendixDocumentGroupBox getAppendixDocumentGroupBox() {
    return getFieldByClass(AppendixDocumentGroupBox.class);
  }

  public static class AppendixDocumentGroupBox extends AbstractTemplateSharingGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public AttachmentsDocumentsBox getAttachmentsDocumentsBox() {
    return getFieldByClass(AttachmentsDocumentsBox.class);
  }

  public static class AttachmentsDocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public DocumentGroupBox getDocumentGroupBox() {
    return getFieldByClass(DocumentGroupBox.class);
  }

  public static class DocumentGroupBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public TextblockSharingGroupBox getTextblockSharingGroupBox() {
    return getFieldByClass(TextblockSharingGroupBox.class);
  }

  public static class TextblockSharingGroupBox extends AbstractTemplateSharingGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public TextblockTemplateSharingGroupBox getTextblockTemplateSharingGroupBox() {
    return getFieldByClass(TextblockTemplateSharingGroupBox.class);
  }

  public static class TextblockTemplateSharingGroupBox extends AbstractTemplateSharingGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

}
