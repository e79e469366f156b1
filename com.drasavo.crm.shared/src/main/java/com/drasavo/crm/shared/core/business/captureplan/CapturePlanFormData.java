/*
 * Form data for the capture plan of one business. Four SWOT tables, for strengths, weaknesses,
 * opportunities and threats, share the columns of AbstractCapturePlanTableData; each supplies
 * createRow and getRowType for the abstract base and has its own empty row subclass, so the rows
 * of one quadrant are told apart by type. A fifth table holds red flags with its own, wider row.
 * The tables are reached with getFieldByClass, while businessKey is a plain property.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;

public class CapturePlanFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Fills in what the abstract base leaves open: createRow and getRowType both name
   * StrengthTableRowData, which is what makes the narrowed addRow, getRows and rowAt casts valid.
   */
  public static class StrengthTable extends AbstractCapturePlanTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public StrengthTableRowData addRow() {
      return (StrengthTableRowData) super.addRow();
    }

    @Override
    public StrengthTableRowData addRow(int rowState) {
      return (StrengthTableRowData) super.addRow(rowState);
    }

    @Override
    public StrengthTableRowData createRow() {
      return new StrengthTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return StrengthTableRowData.class;
    }

    @Override
    public StrengthTableRowData[] getRows() {
      return (StrengthTableRowData[]) super.getRows();
    }

    @Override
    public StrengthTableRowData rowAt(int index) {
      return (StrengthTableRowData) super.rowAt(index);
    }

    /**
     * Adds no fields; its distinct type is what separates strength rows from the rows of the other
     * quadrants.
     */
    public static class StrengthTableRowData extends AbstractCapturePlanTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  /**
   * Looks the table up by its class among the fields of this form data.
   */
  public StrengthTable getStrengthTable() {
    return getFieldByClass(StrengthTable.class);
  }

  /**
   * Same pattern as StrengthTable with WeaknessTableRowData; changing createRow or getRowType
   * without the other breaks the casts in the narrowed accessors.
   */
  public static class WeaknessTable extends AbstractCapturePlanTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public WeaknessTableRowData addRow() {
      return (WeaknessTableRowData) super.addRow();
    }

    @Override
    public WeaknessTableRowData addRow(int rowState) {
      return (WeaknessTableRowData) super.addRow(rowState);
    }

    @Override
    public WeaknessTableRowData createRow() {
      return new WeaknessTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return WeaknessTableRowData.class;
    }

    @Override
    public WeaknessTableRowData[] getRows() {
      return (WeaknessTableRowData[]) super.getRows();
    }

    @Override
    public WeaknessTableRowData rowAt(int index) {
      return (WeaknessTableRowData) super.rowAt(index);
    }

    public static class WeaknessTableRowData extends AbstractCapturePlanTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public WeaknessTable getWeaknessTable() {
    return getFieldByClass(WeaknessTable.class);
  }

  /**
   * Same pattern again with OpportunityTableRowData as both the created row and the row type.
   */
  public static class OpportunityTable extends AbstractCapturePlanTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public OpportunityTableRowData addRow() {
      return (OpportunityTableRowData) super.addRow();
    }

    @Override
    public OpportunityTableRowData addRow(int rowState) {
      return (OpportunityTableRowData) super.addRow(rowState);
    }

    @Override
    public OpportunityTableRowData createRow() {
      return new OpportunityTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return OpportunityTableRowData.class;
    }

    @Override
    public OpportunityTableRowData[] getRows() {
      return (OpportunityTableRowData[]) super.getRows();
    }

    @Override
    public OpportunityTableRowData rowAt(int index) {
      return (OpportunityTableRowData) super.rowAt(index);
    }

    public static class OpportunityTableRowData extends AbstractCapturePlanTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public OpportunityTable getOpportunityTable() {
    return getFieldByClass(OpportunityTable.class);
  }

  /**
   * Last quadrant, following the same pattern with ThreatTableRowData.
   */
  public static class ThreatTable extends AbstractCapturePlanTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public ThreatTableRowData addRow() {
      return (ThreatTableRowData) super.addRow();
    }

    @Override
    public ThreatTableRowData addRow(int rowState) {
      return (ThreatTableRowData) super.addRow(rowState);
    }

    @Override
    public ThreatTableRowData createRow() {
      return new ThreatTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ThreatTableRowData.class;
    }

    @Override
    public ThreatTableRowData[] getRows() {
      return (ThreatTableRowData[]) super.getRows();
    }

    @Override
    public ThreatTableRowData rowAt(int index) {
      return (ThreatTableRowData) super.rowAt(index);
    }

    public static class ThreatTableRowData extends AbstractCapturePlanTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ThreatTable getThreatTable() {
    return getFieldByClass(ThreatTable.class);
  }
  /**
   * Names the business the whole plan belongs to; a plain property that travels with the form data
   * but is not found by getFieldByClass.
   */
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  /**
   * Does not extend AbstractCapturePlanTableData, so its rows are not
   * AbstractCapturePlanTableRowData and code written for quadrant rows cannot take them.
   */
  public static class RedFlagTable extends AbstractTableFieldBeanData {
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
     * Repeats most quadrant row columns, without foreground, and adds a red flag key, a SWOT Uid,
     * a registered date, a completed flag and two Long values; every field is a nullable reference
     * that starts out null.
     */
    public static class RedFlagTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Its setter sits further down, after attributeValueKey; the pair works like any other
       * property.
       */
      private String m_text;

      public String getText() {
        return m_text;
      }
      private String m_companyName;

      public String getCompanyName() {
        return m_companyName;
      }

      public void setCompanyName(String companyName) {
        m_companyName = companyName;
      }
      private String m_personName;

      public String getPersonName() {
        return m_personName;
      }

      public void setPersonName(String personName) {
        m_personName = personName;
      }
      private Uid m_roleUid;

      public Uid getRoleUid() {
        return m_roleUid;
      }

      public void setRoleUid(Uid roleUid) {
        m_roleUid = roleUid;
      }
      private Uid m_categoryUid;

      public Uid getCategoryUid() {
        return m_categoryUid;
      }

      public void setCategoryUid(Uid categoryUid) {
        m_categoryUid = categoryUid;
      }
      private Uid m_influenceUid;

      public Uid getInfluenceUid() {
        return m_influenceUid;
      }

      public void setInfluenceUid(Uid influenceUid) {
        m_influenceUid = influenceUid;
      }
      private Uid m_ratingUid;

      public Uid getRatingUid() {
        return m_ratingUid;
      }

      public void setRatingUid(Uid ratingUid) {
        m_ratingUid = ratingUid;
      }
      private Uid m_attributeUid;

      public Uid getAttributeUid() {
        return m_attributeUid;
      }

      public void setAttributeUid(Uid attributeUid) {
        m_attributeUid = attributeUid;
      }
      private AttributeValueKey m_attributeValueKey;

      public AttributeValueKey getAttributeValueKey() {
        return m_attributeValueKey;
      }

      public void setAttributeValueKey(AttributeValueKey attributeValueKey) {
        m_attributeValueKey = attributeValueKey;
      }

      public void setText(String text) {
        m_text = text;
      }
      private CompanyKey m_companyKey;

      public CompanyKey getCompanyKey() {
        return m_companyKey;
      }

      public void setCompanyKey(CompanyKey companyKey) {
        m_companyKey = companyKey;
      }
      private PersonKey m_personKey;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }
      /**
       * The only field in this row that names the red flag itself; the other keys name the
       * company, person and codes it refers to.
       */
      private CapturePlanRedFlagKey m_redFlagKey;

      public CapturePlanRedFlagKey getRedFlagKey() {
        return m_redFlagKey;
      }

      public void setRedFlagKey(CapturePlanRedFlagKey redFlagKey) {
        m_redFlagKey = redFlagKey;
      }
      /**
       * Lets a red flag row carry a SWOT Uid, which quadrant rows express by their table instead.
       */
      private Uid m_swotUid;

      public Uid getSwotUid() {
        return m_swotUid;
      }

      public void setSwotUid(Uid swotUid) {
        m_swotUid = swotUid;
      }
      /**
       * The setter stores the caller's Date object itself, so changing that object afterwards also
       * changes the value of this row.
       */
      private Date m_registered;

      public Date getRegistered() {
        return m_registered;
      }

      public void setRegistered(Date registered) {
        m_registered = registered;
      }
      /**
       * A boxed Boolean: null is a third state next to true and false, and unboxing it without a
       * check throws a NullPointerException.
       */
      private Boolean m_completed;

      public Boolean getCompleted() {
        return m_completed;
      }

      public void setCompleted(Boolean completed) {
        m_completed = completed;
      }
      /**
       * A boxed Long that is null when no value was set, as is tasks below; unboxing either
       * without a null check throws a NullPointerException.
       */
      private Long m_communication;

      public Long getCommunication() {
        return m_communication;
      }

      public void setCommunication(Long communication) {
        m_communication = communication;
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

  public RedFlagTable getRedFlagTable() {
    return getFieldByClass(RedFlagTable.class);
  }

  /**
   * Pairs with getBusinessKey further up; nothing checks this key against the keys inside the
   * table rows.
   */
  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
