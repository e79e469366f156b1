/*
 * Carries a red flag of a target plan between form and service as serializable data. Two table
 * fields hold related communication and task rows. Value fields hold name, target, due and
 * registration dates, completion and responsible user. Plain properties hold the plan, red flag
 * and company keys plus the role, analysis and attribute Uids. Tables and value fields are reached
 * through getFieldByClass, while the keys and Uids are read and written directly.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.person.PersonKey;

public class TargetPlanRedFlagFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Table field data typed to CommunicationTableRowData; each override only narrows the base
   * method's return type by a cast, so the casts hold only while createRow and getRowType name
   * that same row class.
   */
  public class CommunicationTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CommunicationTableRowData addRow() {
      return (CommunicationTableRowData) super.addRow();
    }

    @Override
    public CommunicationTableRowData addRow(int rowState) {
      return (CommunicationTableRowData) super.addRow(rowState);
    }

    @Override
    public CommunicationTableRowData createRow() {
      // Row factory used by the base class when adding rows; returning a row of another type here
      // would make the cast in addRow throw ClassCastException.
      return new CommunicationTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // getRows casts a whole array, which succeeds only if the array's runtime element type is
      // this class, so this must stay in step with createRow.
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
     * One row of the communication table; as an inner class each row belongs to an enclosing table
     * instance. Every column is a nullable property, and the id, responsible, company and contact
     * person columns hold keys, not display texts.
     */
    public class CommunicationTableRowData extends AbstractTableRowData {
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
      /**
       * Status is held as a Uid code value rather than as text.
       */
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
   * Same typed wrapper as CommunicationTable, for TasksTableRowData rows; the same pairing of
   * createRow and getRowType keeps its casts valid.
   */
  public class TasksTable extends AbstractTableFieldBeanData {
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
     * One task row; completed is a Boolean object, so besides true and false it can be null when
     * never set.
     */
    public class TasksTableRowData extends AbstractTableRowData {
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

  /**
   * Looks up the nested table field data by its class; rows are read and added through the
   * returned table.
   */
  public CommunicationTable getCommunicationTable() {
    return getFieldByClass(CommunicationTable.class);
  }

  public TasksTable getTasksTable() {
    return getFieldByClass(TasksTable.class);
  }

  /**
   * Plain bean property, not wrapped in field data like Name or DueDate, so it is set and read
   * directly.
   */
  private Uid m_analysisUid;

  public Uid getAnalysisUid() {
    return m_analysisUid;
  }

  public void setAnalysisUid(Uid analysisUid) {
    m_analysisUid = analysisUid;
  }

  private Uid m_attributeUid;

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Uid attributeUid) {
    m_attributeUid = attributeUid;
  }

  /**
   * Completion state as value field data; the Boolean itself is reached through the returned
   * field's getValue and setValue.
   */
  public Completed getCompleted() {
    return getFieldByClass(Completed.class);
  }

  public class Completed extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  public class DueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Registered getRegistered() {
    return getFieldByClass(Registered.class);
  }

  public class Registered extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  /**
   * Holds a UserKey, the same key type the table rows use for their responsible column.
   */
  public class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Role Uid; together with the analysis and attribute Uids it names a cell of the matrix whose
   * text TargetPlanUtility builds.
   */
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }

  public Target getTarget() {
    return getFieldByClass(Target.class);
  }

  public class Target extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Key of the target plan; if built by TargetPlanKey.create, a raw 0 or null arrives here as
   * null.
   */
  private TargetPlanKey m_targetPlanKey;

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }

  public void setTargetPlanKey(TargetPlanKey targetPlanKey) {
    m_targetPlanKey = targetPlanKey;
  }

  /**
   * Key of the red flag itself; it and targetPlanKey mirror the two keys of
   * TargetPlanRedFlagFormParam.
   */
  private TargetPlanRedFlagKey m_targetPlanRedFlagKey;

  public TargetPlanRedFlagKey getTargetPlanRedFlagKey() {
    return m_targetPlanRedFlagKey;
  }

  public void setTargetPlanRedFlagKey(TargetPlanRedFlagKey targetPlanRedFlagKey) {
    m_targetPlanRedFlagKey = targetPlanRedFlagKey;
  }

  /**
   * Company key, set and read directly, separate from the company column of each table row.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
