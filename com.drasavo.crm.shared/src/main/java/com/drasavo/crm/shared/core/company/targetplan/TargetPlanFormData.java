/*
 * Form data for the full target plan form. It bundles four table fields, for analyses, key
 * persons, next steps and red flags, and keeps the company key and target key as plain properties.
 * Each table class narrows its base row methods to its own inner row class, created in createRow,
 * so the casts in addRow, getRows and rowAt hold. The getters at the bottom find each table holder
 * by class. The table and row classes are inner, not static, so every row is tied to the table
 * instance that created it.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TargetPlanFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Next steps table: each row can name an analysis, an attribute and a role by uid, plus a text.
   * These are the same four columns that open a red flag row.
   */
  public class NextStepsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public NextStepsTableRowData addRow() {
      return (NextStepsTableRowData) super.addRow();
    }

    @Override
    public NextStepsTableRowData addRow(int rowState) {
      return (NextStepsTableRowData) super.addRow(rowState);
    }

    /**
     * Builds the row as an inner instance of this table, so this row class cannot be created apart
     * from a NextStepsTable instance.
     */
    @Override
    public NextStepsTableRowData createRow() {
      return new NextStepsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return NextStepsTableRowData.class;
    }

    @Override
    public NextStepsTableRowData[] getRows() {
      // The array cast succeeds only if the runtime array holds this row type or a subtype; a
      // plain base-typed array would throw ClassCastException.
      return (NextStepsTableRowData[]) super.getRows();
    }

    @Override
    public NextStepsTableRowData rowAt(int index) {
      return (NextStepsTableRowData) super.rowAt(index);
    }

    /**
     * All four fields start null, and this class does not require any of them, so a row with only
     * text set is allowed.
     */
    public class NextStepsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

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

      private Uid m_roleUid;

      public Uid getRoleUid() {
        return m_roleUid;
      }

      public void setRoleUid(Uid roleUid) {
        m_roleUid = roleUid;
      }

      private String m_text;

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }
    }
  }

  /**
   * Key person table: one row per person key, with a rating uid and a role uid. These are the same
   * three values that TargetPersonFormData holds as fields for a single person.
   */
  public class KeyPersonTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public KeyPersonTableRowData addRow() {
      return (KeyPersonTableRowData) super.addRow();
    }

    @Override
    public KeyPersonTableRowData addRow(int rowState) {
      return (KeyPersonTableRowData) super.addRow(rowState);
    }

    @Override
    public KeyPersonTableRowData createRow() {
      return new KeyPersonTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return KeyPersonTableRowData.class;
    }

    @Override
    public KeyPersonTableRowData[] getRows() {
      return (KeyPersonTableRowData[]) super.getRows();
    }

    @Override
    public KeyPersonTableRowData rowAt(int index) {
      return (KeyPersonTableRowData) super.rowAt(index);
    }

    /**
     * Unlike the other row classes, its columns are named without a Uid or Key suffix (person,
     * rating, role), though they hold a PersonKey and two Uids.
     */
    public class KeyPersonTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      private Uid m_rating;

      public Uid getRating() {
        return m_rating;
      }

      public void setRating(Uid rating) {
        m_rating = rating;
      }

      private Uid m_role;

      public Uid getRole() {
        return m_role;
      }

      public void setRole(Uid role) {
        m_role = role;
      }
    }
  }

  /**
   * Red flag table: each row extends the next-steps columns with a red flag key, counts of
   * communications and tasks, a completed flag and a registration date.
   */
  public class RedFlagTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RedFlagTableRowData addRow() {
      return (RedFlagTableRowData) super.addRow();
    }

    @Override
    public RedFlagTableRowData addRow(int rowState) {
      return (RedFlagTableRowData) super.addRow(rowState);
    }

    @Override
    public RedFlagTableRowData createRow() {
      return new RedFlagTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RedFlagTableRowData.class;
    }

    @Override
    public RedFlagTableRowData[] getRows() {
      return (RedFlagTableRowData[]) super.getRows();
    }

    @Override
    public RedFlagTableRowData rowAt(int index) {
      return (RedFlagTableRowData) super.rowAt(index);
    }

    /**
     * Each row carries a TargetPlanRedFlagKey, the type that
     * ITargetPlanRedFlagProcessService.remove takes.
     */
    public class RedFlagTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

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

      private Uid m_roleUid;

      public Uid getRoleUid() {
        return m_roleUid;
      }

      public void setRoleUid(Uid roleUid) {
        m_roleUid = roleUid;
      }

      private String m_text;

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }

      /**
       * Boxed Long, so an unset count is null rather than zero; code that adds or compares counts
       * must check for null first.
       */
      private Long m_communications;

      public Long getCommunications() {
        return m_communications;
      }

      public void setCommunications(Long communications) {
        m_communications = communications;
      }

      /**
       * Primitive boolean, so unlike the counts it defaults to false and cannot express an unknown
       * state.
       */
      private boolean m_completed;

      public boolean isCompleted() {
        return m_completed;
      }

      public void setCompleted(boolean completed) {
        m_completed = completed;
      }

      private TargetPlanRedFlagKey m_redFlagKey;

      public TargetPlanRedFlagKey getRedFlagKey() {
        return m_redFlagKey;
      }

      public void setRedFlagKey(TargetPlanRedFlagKey redFlagKey) {
        m_redFlagKey = redFlagKey;
      }

      /**
       * The setter stores the caller's Date instance, and the getter returns it as is, so mutating
       * that Date later also changes the row.
       */
      private Date m_registered;

      public Date getRegistered() {
        return m_registered;
      }

      public void setRegistered(Date registered) {
        m_registered = registered;
      }

      private Long m_tasks;

      public Long getTasks() {
        return m_tasks;
      }

      public void setTasks(Long tasks) {
        m_tasks = tasks;
      }
    }
  }

  /**
   * Analyses table: one row per analysis uid, with a text value.
   */
  public class AnalysesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public AnalysesTableRowData addRow() {
      return (AnalysesTableRowData) super.addRow();
    }

    @Override
    public AnalysesTableRowData addRow(int rowState) {
      return (AnalysesTableRowData) super.addRow(rowState);
    }

    @Override
    public AnalysesTableRowData createRow() {
      return new AnalysesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return AnalysesTableRowData.class;
    }

    @Override
    public AnalysesTableRowData[] getRows() {
      return (AnalysesTableRowData[]) super.getRows();
    }

    @Override
    public AnalysesTableRowData rowAt(int index) {
      return (AnalysesTableRowData) super.rowAt(index);
    }

    /**
     * The value column is a String, so any number or code is kept here in its text form.
     */
    public class AnalysesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_analysis;

      public Uid getAnalysis() {
        return m_analysis;
      }

      public void setAnalysis(Uid analysis) {
        m_analysis = analysis;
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

  /**
   * Each getter returns the table holder looked up by its class; rows are read and added through
   * that holder.
   */
  public AnalysesTable getAnalysesTable() {
    return getFieldByClass(AnalysesTable.class);
  }

  public KeyPersonTable getKeyPersonTable() {
    return getFieldByClass(KeyPersonTable.class);
  }

  public NextStepsTable getNextStepsTable() {
    return getFieldByClass(NextStepsTable.class);
  }

  public RedFlagTable getRedFlagTable() {
    return getFieldByClass(RedFlagTable.class);
  }

  /**
   * The company and target keys are plain properties outside the field set and are set directly on
   * this object.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  /**
   * Named targetKey, as in TargetPlanDetailFormData and TargetAnalysisFormData; this class has
   * only the one setter for it.
   */
  private TargetPlanKey m_targetKey;

  public TargetPlanKey getTargetKey() {
    return m_targetKey;
  }

  public void setTargetKey(TargetPlanKey targetKey) {
    m_targetKey = targetKey;
  }
}
