/*
 * Scout form data for the process definition form. Each value field is a nested
 * AbstractValueFieldData subclass that getFieldByClass finds by its class, so the nested class is
 * the field's identity. State that is not a form field, such as the process uid, flags and
 * assigned template uids, is kept in plain members. Four table fields (form fields, texts,
 * forwarding, attributes) override the row methods to return their own row type. Two SLA time
 * boxes each add an expiration warning value.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.AbstractSlaTimeGroupBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessDefinitionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Partition extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * getFieldByClass returns the field instance this form data holds for the class, so renaming or
   * moving the nested class changes which field the getter finds.
   */
  public Partition getPartition() {
    return getFieldByClass(Partition.class);
  }

  /**
   * A plain property rather than a field class, so getFieldByClass does not see it; its setter
   * sits further down.
   */
  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  /**
   * The value is a Boolean object, so it can be null when unset, unlike the primitive flags in
   * this class, which default to false.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * An integer amount paired with the uid in AnonymousTimeUnit; read the two together.
   */
  public static class AnonymousTime extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public AnonymousTime getAnonymousTime() {
    return getFieldByClass(AnonymousTime.class);
  }

  public static class AnonymousTimeUnit extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public AnonymousTimeUnit getAnonymousTimeUnit() {
    return getFieldByClass(AnonymousTimeUnit.class);
  }

  public static class Version extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Version getVersion() {
    return getFieldByClass(Version.class);
  }

  public static class PersonRequired extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PersonRequired getPersonRequired() {
    return getFieldByClass(PersonRequired.class);
  }

  /**
   * A primitive flag that defaults to false; it is written through its setter only.
   */
  private boolean m_personRequiredFlagEnabled;

  public void setPersonRequiredFlagEnabled(boolean personRequiredFlagEnabled) {
    m_personRequiredFlagEnabled = personRequiredFlagEnabled;
  }

  /**
   * Each override narrows the base table's return type by a cast. That cast holds only because
   * createRow makes every new row a FormFieldsTableRowData.
   */
  public static class FormFieldsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public FormFieldsTableRowData addRow() {
      return (FormFieldsTableRowData) super.addRow();
    }

    @Override
    public FormFieldsTableRowData addRow(int rowState) {
      return (FormFieldsTableRowData) super.addRow(rowState);
    }

    /**
     * The base addRow methods take their new instance from this method, which is what makes the
     * casts in addRow valid.
     */
    @Override
    public FormFieldsTableRowData createRow() {
      return new FormFieldsTableRowData();
    }

    /**
     * The base builds the array for getRows with this class, so the cast in getRows does not fail.
     */
    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return FormFieldsTableRowData.class;
    }

    @Override
    public FormFieldsTableRowData[] getRows() {
      return (FormFieldsTableRowData[]) super.getRows();
    }

    @Override
    public FormFieldsTableRowData rowAt(int index) {
      return (FormFieldsTableRowData) super.rowAt(index);
    }

    /**
     * A row per name uid with visible and mandatory flags; in a new row both flags are false.
     */
    public static class FormFieldsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private boolean m_mandatory;

      public boolean getMandatory() {
        return m_mandatory;
      }

      public void setMandatory(boolean mandatory) {
        m_mandatory = mandatory;
      }

      private Uid m_name;

      public Uid getName() {
        return m_name;
      }

      public void setName(Uid name) {
        m_name = name;
      }

      private boolean m_visible;

      public boolean getVisible() {
        return m_visible;
      }

      public void setVisible(boolean visible) {
        m_visible = visible;
      }
    }
  }

  public FormFieldsTable getFormFieldsTable() {
    return getFieldByClass(FormFieldsTable.class);
  }

  public static class ProcessGroup extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ProcessGroup getProcessGroup() {
    return getFieldByClass(ProcessGroup.class);
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public static class Sortcode extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public Sortcode getSortcode() {
    return getFieldByClass(Sortcode.class);
  }

  public static class Reference extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Reference getReference() {
    return getFieldByClass(Reference.class);
  }

  /**
   * A plain flag that is false until set.
   */
  private boolean m_hasOpenCases;

  public void setHasOpenCases(boolean hasOpenCases) {
    m_hasOpenCases = hasOpenCases;
  }

  private boolean m_hasCases;

  public void setHasCases(boolean hasCases) {
    m_hasCases = hasCases;
  }

  public static class PrimaryProcessId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PrimaryProcessId getPrimaryProcessId() {
    return getFieldByClass(PrimaryProcessId.class);
  }

  /**
   * The array is stored and returned as is, so the caller and this object share it; it is null
   * until set.
   */
  private Uid[] m_assignedTemplateUids;

  public void setAssignedTemplateUids(Uid[] assignedTemplateUids) {
    m_assignedTemplateUids = assignedTemplateUids;
  }

  public Uid[] getAssignedTemplateUids() {
    return m_assignedTemplateUids;
  }

  /**
   * The value is an array of keys, so one field holds several service lines; it is null when
   * unset.
   */
  public static class ServiceLine extends AbstractValueFieldData<ServiceLineKey[]> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLine getServiceLine() {
    return getFieldByClass(ServiceLine.class);
  }

  /**
   * Same typed-row pattern as FormFieldsTable; the casts rely on createRow and getRowType below.
   */
  public static class ProcessTextsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ProcessTextsTableRowData addRow() {
      return (ProcessTextsTableRowData) super.addRow();
    }

    @Override
    public ProcessTextsTableRowData addRow(int rowState) {
      return (ProcessTextsTableRowData) super.addRow(rowState);
    }

    @Override
    public ProcessTextsTableRowData createRow() {
      return new ProcessTextsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ProcessTextsTableRowData.class;
    }

    @Override
    public ProcessTextsTableRowData[] getRows() {
      return (ProcessTextsTableRowData[]) super.getRows();
    }

    @Override
    public ProcessTextsTableRowData rowAt(int index) {
      return (ProcessTextsTableRowData) super.rowAt(index);
    }

    /**
     * Each row wraps one language entry bean, which is shared as passed to the setter.
     */
    public static class ProcessTextsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private ProcessDefinitionLanguageEntryBean m_languageEntryBean;

      public ProcessDefinitionLanguageEntryBean getLanguageEntryBean() {
        return m_languageEntryBean;
      }

      public void setLanguageEntryBean(ProcessDefinitionLanguageEntryBean languageEntryBean) {
        m_languageEntryBean = languageEntryBean;
      }
    }
  }

  public ProcessTextsTable getProcessTextsTable() {
    return getFieldByClass(ProcessTextsTable.class);
  }

  /**
   * Same typed-row pattern as the other tables; its rows carry company, person, three uid fields
   * and a string value.
   */
  public static class ForwardingTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ForwardingTableRowData addRow() {
      return (ForwardingTableRowData) super.addRow();
    }

    @Override
    public ForwardingTableRowData addRow(int rowState) {
      return (ForwardingTableRowData) super.addRow(rowState);
    }

    @Override
    public ForwardingTableRowData createRow() {
      return new ForwardingTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ForwardingTableRowData.class;
    }

    @Override
    public ForwardingTableRowData[] getRows() {
      return (ForwardingTableRowData[]) super.getRows();
    }

    @Override
    public ForwardingTableRowData rowAt(int index) {
      return (ForwardingTableRowData) super.rowAt(index);
    }

    public static class ForwardingTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_company;

      public CompanyKey getCompany() {
        return m_company;
      }

      public void setCompany(CompanyKey company) {
        m_company = company;
      }

      private Uid m_destinationType;

      public Uid getDestinationType() {
        return m_destinationType;
      }

      public void setDestinationType(Uid destinationType) {
        m_destinationType = destinationType;
      }

      private Uid m_emotion;

      public Uid getEmotion() {
        return m_emotion;
      }

      public void setEmotion(Uid emotion) {
        m_emotion = emotion;
      }

      private Uid m_forwardType;

      public Uid getForwardType() {
        return m_forwardType;
      }

      public void setForwardType(Uid forwardType) {
        m_forwardType = forwardType;
      }

      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      private String m_value;

      public String getValue() {
        return m_value;
      }

      public void setValue(String value) {
        m_value = value;
      }
    }
  }

  public ForwardingTable getForwardingTable() {
    return getFieldByClass(ForwardingTable.class);
  }

  /**
   * Same typed-row pattern; each row holds the attribute bean with its display text, name and type
   * uids, and visible and mandatory flags.
   */
  public static class AttributeFieldsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public AttributeFieldsTableRowData addRow() {
      return (AttributeFieldsTableRowData) super.addRow();
    }

    @Override
    public AttributeFieldsTableRowData addRow(int rowState) {
      return (AttributeFieldsTableRowData) super.addRow(rowState);
    }

    @Override
    public AttributeFieldsTableRowData createRow() {
      return new AttributeFieldsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return AttributeFieldsTableRowData.class;
    }

    @Override
    public AttributeFieldsTableRowData[] getRows() {
      return (AttributeFieldsTableRowData[]) super.getRows();
    }

    @Override
    public AttributeFieldsTableRowData rowAt(int index) {
      return (AttributeFieldsTableRowData) super.rowAt(index);
    }

    public static class AttributeFieldsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private AttributeBean m_attribute;

      public AttributeBean getAttribute() {
        return m_attribute;
      }

      public void setAttribute(AttributeBean attribute) {
        m_attribute = attribute;
      }

      private String m_displayValue;

      public String getDisplayValue() {
        return m_displayValue;
      }

      public void setDisplayValue(String displayValue) {
        m_displayValue = displayValue;
      }

      private boolean m_mandatory;

      public boolean getMandatory() {
        return m_mandatory;
      }

      public void setMandatory(boolean mandatory) {
        m_mandatory = mandatory;
      }

      private Uid m_name;

      public Uid getName() {
        return m_name;
      }

      public void setName(Uid name) {
        m_name = name;
      }

      private Uid m_type;

      public Uid getType() {
        return m_type;
      }

      public void setType(Uid type) {
        m_type = type;
      }

      private boolean m_visible;

      public boolean getVisible() {
        return m_visible;
      }

      public void setVisible(boolean visible) {
        m_visible = visible;
      }
    }
  }

  public AttributeFieldsTable getAttributeFieldsTable() {
    return getFieldByClass(AttributeFieldsTable.class);
  }

  /**
   * Declared before its class; the order of members does not matter to Java or to getFieldByClass.
   */
  public ProcessingTimeEscalationBox getProcessingTimeEscalationBox() {
    return getFieldByClass(ProcessingTimeEscalationBox.class);
  }

  /**
   * Each SLA box declares its own nested ExpirationWarning. The two nested classes are distinct,
   * so each box's getter finds only its own field.
   */
  public static class ProcessingTimeEscalationBox extends AbstractSlaTimeGroupBoxData {
    private static final long serialVersionUID = 1L;

    /**
     * A Double value, so the warning can be fractional; it is null when not set.
     */
    public static class ExpirationWarning extends AbstractValueFieldData<Double> {
      private static final long serialVersionUID = 1L;
    }

    public ExpirationWarning getExpirationWarning() {
      return getFieldByClass(ExpirationWarning.class);
    }
  }

  public ProcessingTimeOverdueBox getProcessingTimeOverdueBox() {
    return getFieldByClass(ProcessingTimeOverdueBox.class);
  }

  public static class ProcessingTimeOverdueBox extends AbstractSlaTimeGroupBoxData {
    private static final long serialVersionUID = 1L;

    /**
     * A separate class from the escalation box's ExpirationWarning despite the same name; code
     * that refers to it must qualify it with this box.
     */
    public static class ExpirationWarning extends AbstractValueFieldData<Double> {
      private static final long serialVersionUID = 1L;
    }

    public ExpirationWarning getExpirationWarning() {
      return getFieldByClass(ExpirationWarning.class);
    }
  }
}
