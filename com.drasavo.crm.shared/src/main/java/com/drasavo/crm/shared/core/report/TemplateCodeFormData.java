/*
 * Form data for editing a template code. A few plain properties sit beside nested field data
 * classes: the template uid, the document descriptor, a semaphore object and a template domain key
 * descriptor. The getters find the nested classes by class through getFieldByClass. These nested
 * parts are a references table and an overview group box with owner, type, flag, address usage and
 * order fields plus a list of language form data. They also include a process selection, three
 * sharing boxes, an attachments box, a lock box, and a document group box that wraps two further
 * form data objects. Two alias getters return the same instances as their counterparts. The
 * document group box casts what it wraps to TemplateBarFormData when its table getters run.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.List;
import com.drasavo.crm.shared.core.user.UserKey;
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
  /**
   * Typed Object, so any value is accepted; the form data only stores it and returns it.
   */
  private Object m_semaphore;
  private IDomainKeyDescriptor m_templateDomainKeyDescriptor;

  /**
   * Each override calls the base method and casts to the row class, which holds only for rows
   * built by createRow.
   */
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
      // The array cast needs an array whose runtime element type is the row class, so getRowType
      // must keep naming it.
      return (TemplateReferencesTableRowData[]) super.getRows();
    }

    @Override
    public TemplateReferencesTableRowData rowAt(int index) {
      return (TemplateReferencesTableRowData) super.rowAt(index);
    }

    public static class TemplateReferencesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * Boolean wrappers, so each flag can be null as well as true or false.
       */
      private Boolean m_availabilityAppendixRef;
      private Boolean m_templateRef;
      private String m_documents;
      private Uid m_ownerPartition;
      private Uid m_type;
      private Boolean m_active;
      private String m_description;
      private String m_name;
      private Uid m_templateUid;

      public void setTemplateUid(Uid templateUid) {
        m_templateUid = templateUid;
      }

      public void setName(String name) {
        m_name = name;
      }

      public void setDescription(String description) {
        m_description = description;
      }

      public void setActive(Boolean active) {
        m_active = active;
      }

      public void setType(Uid type) {
        m_type = type;
      }

      public void setOwnerPartition(Uid ownerPartition) {
        m_ownerPartition = ownerPartition;
      }

      public Uid getOwnerPartition() {
        return m_ownerPartition;
      }

      public void setDocuments(String documents) {
        m_documents = documents;
      }

      public void setTemplateRef(Boolean templateRef) {
        m_templateRef = templateRef;
      }

      public void setAvailabilityAppendixRef(Boolean availabilityAppendixRef) {
        m_availabilityAppendixRef = availabilityAppendixRef;
      }
    }
  }

  public TemplateReferencesTable getTemplateReferencesTable() {
    // Looks up the nested field data instance of exactly this class that this form data holds.
    return getFieldByClass(TemplateReferencesTable.class);
  }

  /**
   * The template references table under the name of its facade's items (TemplateReferenceItems).
   */
  public TemplateReferencesTable getTemplateReferenceTable() {
    // Returns the very same instance, so rows added through either getter end up in one table.
    return getTemplateReferencesTable();
  }

  /**
   * Besides its value fields, the box keeps the language list as a plain property, stored by
   * reference and null until set.
   */
  public static class OverviewGroupBox extends AbstractTemplateOverviewGroupBoxData {
    private static final long serialVersionUID = 1L;
    private List<TemplateLanguageFormData> m_templateLanguages;

    public List<TemplateLanguageFormData> getTemplateLanguages() {
      return m_templateLanguages;
    }

    public static class Owner extends AbstractValueFieldData<Uid> {
      /**
       * Holds a Uid through the value accessors of AbstractValueFieldData; the class adds nothing
       * of its own.
       */
      private static final long serialVersionUID = 1L;
    }

    public Owner getOwner() {
      return getFieldByClass(Owner.class);
    }

    public static class TemplateType extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }

    public TemplateType getTemplateType() {
      return getFieldByClass(TemplateType.class);
    }

    public static class SenderAndRecipientRequired extends AbstractValueFieldData<Boolean> {
      /**
       * The Boolean value stays null when never set, so it is not simply true or false.
       */
      private static final long serialVersionUID = 1L;
    }

    public SenderAndRecipientRequired getSenderAndRecipientRequired() {
      return getFieldByClass(SenderAndRecipientRequired.class);
    }

    public void setTemplateLanguages(List<TemplateLanguageFormData> templateLanguages) {
      m_templateLanguages = templateLanguages;
    }

    public static class PreferredAddressUsageUid extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }

    public PreferredAddressUsageUid getPreferredAddressUsageUid() {
      return getFieldByClass(PreferredAddressUsageUid.class);
    }

    public static class Order extends AbstractValueFieldData<Integer> {
      /**
       * An Integer value that also stays null until set.
       */
      private static final long serialVersionUID = 1L;
    }

    public Order getOrder() {
      return getFieldByClass(Order.class);
    }
  }

  public OverviewGroupBox getOverviewGroupBox() {
    return getFieldByClass(OverviewGroupBox.class);
  }

  /**
   * A plain property, not field data, so getFieldByClass never returns it.
   */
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

  public Processes getProcesses() {
    return getFieldByClass(Processes.class);
  }

  public static class Processes extends AbstractFormFieldData {
    /**
     * A container field: its Process child is reached through getProcess on this box, not on the
     * form data.
     */
    private static final long serialVersionUID = 1L;

    public static class Process extends AbstractValueFieldData<Uid[]> {
      /**
       * Its value is a Uid array, null until set.
       */
      private static final long serialVersionUID = 1L;
    }

    public Process getProcess() {
      return getFieldByClass(Process.class);
    }
  }

  public AppendixDocumentGroupBox getAppendixDocumentGroupBox() {
    return getFieldByClass(AppendixDocumentGroupBox.class);
  }

  /**
   * The appendix document group box under the name of its facade's items (AppendixSharingTemplateItems).
   */
  public AppendixDocumentGroupBox getAppendixSharingGroupBox() {
    // Returns the same instance as getAppendixDocumentGroupBox.
    return getAppendixDocumentGroupBox();
  }

  public static class AppendixDocumentGroupBox extends AbstractTemplateSharingGroupBoxData {
    /**
     * An empty subclass of the sharing box data. It needs its own class because getFieldByClass
     * tells the three sharing boxes apart only by their class.
     */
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
    /**
     * Typed AbstractFormData, so the setter accepts any form data, while both table getters below
     * cast it to TemplateBarFormData.
     */
    private AbstractFormData m_wrappedTextblockBarFormData;
    private AbstractFormData m_wrappedTemplateBarFormData;

    public AbstractFormData getWrappedTextblockBarFormData() {
      return m_wrappedTextblockBarFormData;
    }

    public void setWrappedTextblockBarFormData(AbstractFormData wrappedTextblockBarFormData) {
      m_wrappedTextblockBarFormData = wrappedTextblockBarFormData;
    }

    public AbstractFormData getWrappedTemplateBarFormData() {
      return m_wrappedTemplateBarFormData;
    }

    public void setWrappedTemplateBarFormData(AbstractFormData wrappedTemplateBarFormData) {
      m_wrappedTemplateBarFormData = wrappedTemplateBarFormData;
    }

    /**
     * The table of the wrapped textblock bar under the name of its facade's items (TextblockBarTemplateItems).
     */
    public TemplateBarFormData.TemplateTable getTextblockBarTemplateTable() {
      // Throws ClassCastException if the wrapped data is another form data type. Throws
      // NullPointerException if it was never set, since a null casts without error and then the
      // call fails.
      return ((TemplateBarFormData) m_wrappedTextblockBarFormData).getTemplateTable();
    }

    /**
     * The table of the wrapped template bar under the name of its facade's items (TemplateBarTemplateItems).
     */
    public TemplateBarFormData.TemplateTable getTemplateBarTemplateTable() {
      // Same cast and the same failures as above, on the wrapped template bar data.
      return ((TemplateBarFormData) m_wrappedTemplateBarFormData).getTemplateTable();
    }
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public static class LockedByBox extends AbstractFormFieldData {
    /**
     * Declares nothing beyond the base form field data.
     */
    private static final long serialVersionUID = 1L;
  }

  public TextblockSharingGroupBox getTextblockSharingGroupBox() {
    return getFieldByClass(TextblockSharingGroupBox.class);
  }

  public static class TextblockSharingGroupBox extends AbstractTemplateSharingGroupBoxData {
    /**
     * Identical in content to TextblockTemplateSharingGroupBox and AppendixDocumentGroupBox; only
     * its class tells it apart in lookups.
     */
    private static final long serialVersionUID = 1L;
  }

  public TextblockTemplateSharingGroupBox getTextblockTemplateSharingGroupBox() {
    return getFieldByClass(TextblockTemplateSharingGroupBox.class);
  }

  public static class TextblockTemplateSharingGroupBox extends AbstractTemplateSharingGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

}
