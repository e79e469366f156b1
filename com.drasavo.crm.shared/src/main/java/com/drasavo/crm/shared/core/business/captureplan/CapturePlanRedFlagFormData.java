/*
 * Form data that carries one red flag entry between its form and the services. It holds four value
 * fields (Registered, Completed, Target, Name) and two table fields, one for communications and
 * one for tasks, each reached through getFieldByClass. Plain properties hold the entry's key,
 * business, SWOT code, company, person, role, influence, category, rating and attribute. These
 * fourteen properties have the same names and types as those of CapturePlanRedFlagFormParam, where
 * the key is named capturePlanRedFlagKey. The company name, code name and person name can be set
 * here but have no getter in this class.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.task.TaskKey;

import com.drasavo.crm.shared.core.communication.CommunicationKey;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.user.UserKey;

public class CapturePlanRedFlagFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Table field for the communication rows. Each override narrows a return type by casting the
   * base class result. The casts hold because the base class builds rows through createRow and
   * builds the row array with getRowType, and both name CommunicationTableRowData. Changing one of
   * them without the other would cause a ClassCastException.
   */
  public static class CommunicationTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CommunicationTableRowData addRow() {
      return (CommunicationTableRowData) super.addRow();
    }

    /**
     * rowState is one of the row status constants of AbstractTableRowData, which tells the
     * receiving service whether the row is inserted, updated, deleted or unchanged.
     */
    @Override
    public CommunicationTableRowData addRow(int rowState) {
      return (CommunicationTableRowData) super.addRow(rowState);
    }

    @Override
    public CommunicationTableRowData createRow() {
      return new CommunicationTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CommunicationTableRowData.class;
    }

    @Override
    public CommunicationTableRowData[] getRows() {
      return (CommunicationTableRowData[]) super.getRows();
    }

    @Override
    public CommunicationTableRowData rowAt(int index) {
      return (CommunicationTableRowData) super.rowAt(index);
    }

    /**
     * One communication row: its key, subject, start date and a status code Uid, plus keys for the
     * responsible user, the company and the contact person. Every value may be null until it is
     * set.
     */
    public static class CommunicationTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CommunicationKey m_id;

      public CommunicationKey getId() {
        return m_id;
      }

      public void setId(CommunicationKey id) {
        m_id = id;
      }
      private String m_subject;

      public String getSubject() {
        return m_subject;
      }

      public void setSubject(String subject) {
        m_subject = subject;
      }
      private Date m_startDate;

      public Date getStartDate() {
        return m_startDate;
      }

      public void setStartDate(Date startDate) {
        m_startDate = startDate;
      }
      private Uid m_status;

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }
      private UserKey m_responsible;

      public UserKey getResponsible() {
        return m_responsible;
      }

      public void setResponsible(UserKey responsible) {
        m_responsible = responsible;
      }
      private CompanyKey m_company;

      public CompanyKey getCompany() {
        return m_company;
      }

      public void setCompany(CompanyKey company) {
        m_company = company;
      }
      private PersonKey m_contactPerson;

      public PersonKey getContactPerson() {
        return m_contactPerson;
      }

      public void setContactPerson(PersonKey contactPerson) {
        m_contactPerson = contactPerson;
      }
    }
  }

  /**
   * Looks up the table field instance this form data holds for the class, so callers add and read
   * rows on that shared object.
   */
  public CommunicationTable getCommunicationTable() {
    return getFieldByClass(CommunicationTable.class);
  }

  /**
   * Task table field that follows the same pattern as the communication table: the casts rely on
   * createRow and getRowType both naming TasksTableRowData.
   */
  public static class TasksTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TasksTableRowData addRow() {
      return (TasksTableRowData) super.addRow();
    }

    @Override
    public TasksTableRowData addRow(int rowState) {
      return (TasksTableRowData) super.addRow(rowState);
    }

    @Override
    public TasksTableRowData createRow() {
      return new TasksTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TasksTableRowData.class;
    }

    @Override
    public TasksTableRowData[] getRows() {
      return (TasksTableRowData[]) super.getRows();
    }

    @Override
    public TasksTableRowData rowAt(int index) {
      return (TasksTableRowData) super.rowAt(index);
    }

    /**
     * One task row. It differs from a communication row by having a due date and a completed flag
     * in place of a start date and a status.
     */
    public static class TasksTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private TaskKey m_id;

      public TaskKey getId() {
        return m_id;
      }

      public void setId(TaskKey id) {
        m_id = id;
      }
      private String m_subject;

      public String getSubject() {
        return m_subject;
      }

      public void setSubject(String subject) {
        m_subject = subject;
      }
      private Date m_dueDate;

      public Date getDueDate() {
        return m_dueDate;
      }

      public void setDueDate(Date dueDate) {
        m_dueDate = dueDate;
      }
      /**
       * Boxed Boolean, so a row can be completed, not completed, or unknown (null).
       */
      private Boolean m_completed;

      public Boolean getCompleted() {
        return m_completed;
      }

      public void setCompleted(Boolean completed) {
        m_completed = completed;
      }
      private UserKey m_responsible;

      public UserKey getResponsible() {
        return m_responsible;
      }

      public void setResponsible(UserKey responsible) {
        m_responsible = responsible;
      }
      private CompanyKey m_company;

      public CompanyKey getCompany() {
        return m_company;
      }

      public void setCompany(CompanyKey company) {
        m_company = company;
      }
      private PersonKey m_contactPerson;

      public PersonKey getContactPerson() {
        return m_contactPerson;
      }

      public void setContactPerson(PersonKey contactPerson) {
        m_contactPerson = contactPerson;
      }
    }
  }

  public TasksTable getTasksTable() {
    return getFieldByClass(TasksTable.class);
  }
  /**
   * Held as a plain property rather than a field data object, so getFieldByClass cannot find it
   * and it travels only through its getter and setter.
   */
  private CapturePlanRedFlagKey m_redFlagKey;

  public void setRedFlagKey(CapturePlanRedFlagKey redFlagKey) {
    m_redFlagKey = redFlagKey;
  }

  /**
   * A value field keeps its value through getValue and setValue of AbstractValueFieldData, which
   * also records whether a value was set. A receiver can therefore tell an explicit null from an
   * untouched field.
   */
  public static class Registered extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Registered getRegistered() {
    return getFieldByClass(Registered.class);
  }

  public CapturePlanRedFlagKey getRedFlagKey() {
    return m_redFlagKey;
  }

  /**
   * Boxed Boolean field, so its value can also be null.
   */
  public static class Completed extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Completed getCompleted() {
    return getFieldByClass(Completed.class);
  }

  public static class Target extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Target getTarget() {
    return getFieldByClass(Target.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }
  /**
   * The properties from here on, apart from the code name, have the same names and types as the
   * arguments of CapturePlanUtility.verboseSWOT.
   */
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
  private Uid m_swotUid;

  public Uid getSwotUid() {
    return m_swotUid;
  }
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }
  private Uid m_influenceUid;

  public Uid getInfluenceUid() {
    return m_influenceUid;
  }
  private Uid m_categoryUid;

  public Uid getCategoryUid() {
    return m_categoryUid;
  }
  private Uid m_ratingUid;

  public Uid getRatingUid() {
    return m_ratingUid;
  }
  private Uid m_attributeUid;

  public Uid getAttributeUid() {
    return m_attributeUid;
  }
  /**
   * Key of the chosen attribute value. verboseSWOT shows it as its raw unwrapped value, and only
   * when an attribute Uid is set.
   */
  private AttributeValueKey m_attributeValueKey;

  public AttributeValueKey getAttributeValueKey() {
    return m_attributeValueKey;
  }

  public void setSwotUid(Uid swotUid) {
    m_swotUid = swotUid;
  }
  /**
   * Setter-only in this class, like the code name and the person name below, so these three values
   * can be written here but not read back through this class.
   */
  private String m_companyName;

  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }

  public void setInfluenceUid(Uid influenceUid) {
    m_influenceUid = influenceUid;
  }

  public void setCategoryUid(Uid categoryUid) {
    m_categoryUid = categoryUid;
  }

  public void setRatingUid(Uid ratingUid) {
    m_ratingUid = ratingUid;
  }

  public void setAttributeUid(Uid attributeUid) {
    m_attributeUid = attributeUid;
  }

  public void setAttributeValueKey(AttributeValueKey attributeValueKey) {
    m_attributeValueKey = attributeValueKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
  private String m_codeName;

  public void setCodeName(String codeName) {
    m_codeName = codeName;
  }
  private String m_personName;

  public void setPersonName(String personName) {
    m_personName = personName;
  }
}
