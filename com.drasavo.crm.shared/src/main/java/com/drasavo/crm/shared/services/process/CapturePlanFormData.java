package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Data carrier for the capture plan form. There are four SWOT tables that share the
 * AbstractSwotTable column layout, plus a red flags table with its own wider layout and a Dates
 * value.
 */
public class CapturePlanFormData extends AbstractFormData {

  /**
   * The logger is not used anywhere in this class.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CapturePlanFormData.class);
  private static final long serialVersionUID = 1L;

  private Long m_projectNr;

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long projectNr) {
    m_projectNr = projectNr;
  }

  /**
   * Each SWOT table is a separate subclass so that getFieldByClass can tell the four apart even
   * though their columns are identical. Merging them into one class would make the lookup
   * ambiguous.
   */
  public StrengthTable getStrengthTable() {
    return (StrengthTable) (Object) getFieldByClass(StrengthTable.class);
  }

  public WeaknessTable getWeaknessTable() {
    return (WeaknessTable) (Object) getFieldByClass(WeaknessTable.class);
  }

  public OpportunitiesTable getOpportunitiesTable() {
    return (OpportunitiesTable) (Object) getFieldByClass(OpportunitiesTable.class);
  }

  public ThreatsTable getThreatsTable() {
    return (ThreatsTable) (Object) getFieldByClass(ThreatsTable.class);
  }

  public RedFlagsTable getRedFlagsTable() {
    return (RedFlagsTable) (Object) getFieldByClass(RedFlagsTable.class);
  }

  public Dates getDates() {
    return (Dates) (Object) getFieldByClass(Dates.class);
  }

  /**
   * Only the subclass and its Order value differ from the other SWOT tables. All column handling
   * is inherited from AbstractSwotTable.
   */
  @Order(10.0)
  public class StrengthTable extends AbstractSwotTable {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class WeaknessTable extends AbstractSwotTable {
    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class OpportunitiesTable extends AbstractSwotTable {
    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class ThreatsTable extends AbstractSwotTable {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This table extends the base table data directly and does not share AbstractSwotTable's
   * indexes. Columns 0 to 9 are the same in both, but from column 10 onward the two layouts
   * diverge.
   */
  @Order(50.0)
  public class RedFlagsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Access method for the column CompanyNr.
     */
    public Long getCompanyNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Sets the value in the column CompanyNr.
     * 
     * @param companyNr
     */
    public void setCompanyNr(int row, Long companyNr) {
      setValueInternal(row, 0, companyNr);
    }

    /**
     * Access method for the column CompetitorName.
     */
    public String getCompetitorName(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * Sets the value in the column CompetitorName.
     * 
     * @param competitorName
     */
    public void setCompetitorName(int row, String competitorName) {
      setValueInternal(row, 1, competitorName);
    }

    /**
     * Access method for the column PersonNr.
     */
    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 2);
    }

    /**
     * Sets the value in the column PersonNr.
     * 
     * @param personNr
     */
    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 2, personNr);
    }

    /**
     * Access method for the column BuyerName.
     */
    public String getBuyerName(int row) {
      return (String) getValueInternal(row, 3);
    }

    /**
     * Sets the value in the column BuyerName.
     * 
     * @param buyerName
     */
    public void setBuyerName(int row, String buyerName) {
      setValueInternal(row, 3, buyerName);
    }

    /**
     * Access method for the column CompetitorUid.
     */
    public Long getCompetitorUid(int row) {
      return (Long) getValueInternal(row, 4);
    }

    /**
     * Sets the value in the column CompetitorUid.
     * 
     * @param competitorUid
     */
    public void setCompetitorUid(int row, Long competitorUid) {
      setValueInternal(row, 4, competitorUid);
    }

    /**
     * Access method for the column CategoryUid.
     */
    public Long getCategoryUid(int row) {
      return (Long) getValueInternal(row, 5);
    }

    /**
     * Sets the value in the column CategoryUid.
     * 
     * @param categoryUid
     */
    public void setCategoryUid(int row, Long categoryUid) {
      setValueInternal(row, 5, categoryUid);
    }

    /**
     * Access method for the column BuyerUid.
     */
    public Long getBuyerUid(int row) {
      return (Long) getValueInternal(row, 6);
    }

    /**
     * Sets the value in the column BuyerUid.
     * 
     * @param buyerUid
     */
    public void setBuyerUid(int row, Long buyerUid) {
      setValueInternal(row, 6, buyerUid);
    }

    /**
     * Access method for the column InfluenceUid.
     */
    public Long getInfluenceUid(int row) {
      return (Long) getValueInternal(row, 7);
    }

    /**
     * Sets the value in the column InfluenceUid.
     * 
     * @param influenceUid
     */
    public void setInfluenceUid(int row, Long influenceUid) {
      setValueInternal(row, 7, influenceUid);
    }

    /**
     * Access method for the column RatingUid.
     */
    public Long getRatingUid(int row) {
      return (Long) getValueInternal(row, 8);
    }

    /**
     * Sets the value in the column RatingUid.
     * 
     * @param ratingUid
     */
    public void setRatingUid(int row, Long ratingUid) {
      setValueInternal(row, 8, ratingUid);
    }

    /**
     * Access method for the column AttributeUid.
     */
    public Long getAttributeUid(int row) {
      return (Long) getValueInternal(row, 9);
    }

    /**
     * Sets the value in the column AttributeUid.
     * 
     * @param attributeUid
     */
    public void setAttributeUid(int row, Long attributeUid) {
      setValueInternal(row, 9, attributeUid);
    }

    /**
     * Access method for the column ValueUid.
     */
    public Long getValueUid(int row) {
      // Index 10 holds ValueUid here, while in AbstractSwotTable index 10 holds MessageUid.
      return (Long) getValueInternal(row, 10);
    }

    /**
     * Sets the value in the column ValueUid.
     * 
     * @param valueUid
     */
    public void setValueUid(int row, Long valueUid) {
      setValueInternal(row, 10, valueUid);
    }

    /**
     * Access method for the column RedFlagNr.
     */
    public Long getRedFlagNr(int row) {
      return (Long) getValueInternal(row, 11);
    }

    /**
     * Sets the value in the column RedFlagNr.
     * 
     * @param redFlagNr
     */
    public void setRedFlagNr(int row, Long redFlagNr) {
      setValueInternal(row, 11, redFlagNr);
    }

    /**
     * Access method for the column SwotId.
     */
    public Long getSwotId(int row) {
      return (Long) getValueInternal(row, 12);
    }

    /**
     * Sets the value in the column SwotId.
     * 
     * @param swotId
     */
    public void setSwotId(int row, Long swotId) {
      setValueInternal(row, 12, swotId);
    }

    /**
     * Access method for the column MessageUid.
     */
    public String getMessageUid(int row) {
      // MessageUid is a String at index 13 in this table. In AbstractSwotTable it is a Long at
      // index 10. Code copying values between the two layouts must convert between them.
      return (String) getValueInternal(row, 13);
    }

    /**
     * Sets the value in the column MessageUid.
     * 
     * @param messageUid
     */
    public void setMessageUid(int row, String messageUid) {
      setValueInternal(row, 13, messageUid);
    }

    /**
     * Access method for the column Text.
     */
    public Long getText(int row) {
      // Text is read as a Long, so any value stored here must be a Long. Storing a String causes a
      // ClassCastException on read.
      return (Long) getValueInternal(row, 14);
    }

    /**
     * Sets the value in the column Text.
     * 
     * @param RedFlag
     */
    public void setText(int row, Long RedFlag) {
      setValueInternal(row, 14, RedFlag);
    }

    /**
     * Access method for the column Registered.
     */
    public Date getRegistered(int row) {
      return (Date) getValueInternal(row, 15);
    }

    /**
     * Sets the value in the column Registered.
     * 
     * @param Registered
     */
    public void setRegistered(int row, Date Registered) {
      setValueInternal(row, 15, Registered);
    }

    /**
     * Access method for the column Completed.
     */
    public Boolean getCompleted(int row) {
      // The value is a boxed Boolean, so null is possible. Unboxing it directly into a boolean
      // throws a NullPointerException.
      return (Boolean) getValueInternal(row, 16);
    }

    /**
     * Sets the value in the column Completed.
     * 
     * @param Completed
     */
    public void setCompleted(int row, Boolean Completed) {
      setValueInternal(row, 16, Completed);
    }

    /**
     * Access method for the column Contacts.
     */
    public Long getContacts(int row) {
      return (Long) getValueInternal(row, 17);
    }

    /**
     * Sets the value in the column Contacts.
     * 
     * @param Contacts
     */
    public void setContacts(int row, Long Contacts) {
      setValueInternal(row, 17, Contacts);
    }

    /**
     * Access method for the column Tasks.
     */
    public Long getTasks(int row) {
      return (Long) getValueInternal(row, 18);
    }

    /**
     * Sets the value in the column Tasks.
     * 
     * @param Tasks
     */
    public void setTasks(int row, Long Tasks) {
      setValueInternal(row, 18, Tasks);
    }

    /**
     * Access method for the column Foreground.
     */
    public String getForeground(int row) {
      return (String) getValueInternal(row, 19);
    }

    /**
     * Sets the value in the column Foreground.
     * 
     * @param Foreground
     */
    public void setForeground(int row, String Foreground) {
      setValueInternal(row, 19, Foreground);
    }

    /**
     * This dispatches on all twenty column indexes. Any index outside 0 to 19 returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCompanyNr(row);
        case 1:
          return getCompetitorName(row);
        case 2:
          return getPersonNr(row);
        case 3:
          return getBuyerName(row);
        case 4:
          return getCompetitorUid(row);
        case 5:
          return getCategoryUid(row);
        case 6:
          return getBuyerUid(row);
        case 7:
          return getInfluenceUid(row);
        case 8:
          return getRatingUid(row);
        case 9:
          return getAttributeUid(row);
        case 10:
          return getValueUid(row);
        case 11:
          return getRedFlagNr(row);
        case 12:
          return getSwotId(row);
        case 13:
          return getMessageUid(row);
        case 14:
          return getText(row);
        case 15:
          return getRegistered(row);
        case 16:
          return getCompleted(row);
        case 17:
          return getContacts(row);
        case 18:
          return getTasks(row);
        case 19:
          return getForeground(row);
      }
      return null;
    }

    /**
     * The casts must agree with the getter types. A null value is stored unchanged, and an unknown
     * index is ignored without an error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCompanyNr(row, (Long) value);
          break;
        case 1:
          setCompetitorName(row, (String) value);
          break;
        case 2:
          setPersonNr(row, (Long) value);
          break;
        case 3:
          setBuyerName(row, (String) value);
          break;
        case 4:
          setCompetitorUid(row, (Long) value);
          break;
        case 5:
          setCategoryUid(row, (Long) value);
          break;
        case 6:
          setBuyerUid(row, (Long) value);
          break;
        case 7:
          setInfluenceUid(row, (Long) value);
          break;
        case 8:
          setRatingUid(row, (Long) value);
          break;
        case 9:
          setAttributeUid(row, (Long) value);
          break;
        case 10:
          setValueUid(row, (Long) value);
          break;
        case 11:
          setRedFlagNr(row, (Long) value);
          break;
        case 12:
          setSwotId(row, (Long) value);
          break;
        case 13:
          setMessageUid(row, (String) value);
          break;
        case 14:
          setText(row, (Long) value);
          break;
        case 15:
          setRegistered(row, (Date) value);
          break;
        case 16:
          setCompleted(row, (Boolean) value);
          break;
        case 17:
          setContacts(row, (Long) value);
          break;
        case 18:
          setTasks(row, (Long) value);
          break;
        case 19:
          setForeground(row, (String) value);
          break;
      }
    }

    /**
     * The count of 20 matches indexes 0 to 19 used in the switch cases.
     */
    @Override
    public int getColumnCount() {
      return 20;
    }
  }

  /**
   * Dates is a single Date value placed after the tables by its Order value of 60.
   */
  @Order(60.0)
  public class Dates extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Shared layout for the strength, weakness, opportunities and threats tables. It has no Order
   * annotation, so its subclasses supply the ordering.
   */
  public class AbstractSwotTable extends AbstractTableFieldData {
    /**
     * Columns 0 to 12 here are addressed by the same index in each accessor and in both switch
     * methods. Changing an index means updating all three places together.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Access method for the column CompanyNr.
     */
    public Long getCompanyNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Sets the value in the column CompanyNr.
     * 
     * @param companyNr
     */
    public void setCompanyNr(int row, Long companyNr) {
      setValueInternal(row, 0, companyNr);
    }

    /**
     * Access method for the column CompetitorName.
     */
    public String getCompetitorName(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * Sets the value in the column CompetitorName.
     * 
     * @param competitorName
     */
    public void setCompetitorName(int row, String competitorName) {
      setValueInternal(row, 1, competitorName);
    }

    /**
     * Access method for the column PersonNr.
     */
    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 2);
    }

    /**
     * Sets the value in the column PersonNr.
     * 
     * @param personNr
     */
    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 2, personNr);
    }

    /**
     * Access method for the column BuyerName.
     */
    public String getBuyerName(int row) {
      return (String) getValueInternal(row, 3);
    }

    /**
     * Sets the value in the column BuyerName.
     * 
     * @param buyerName
     */
    public void setBuyerName(int row, String buyerName) {
      setValueInternal(row, 3, buyerName);
    }

    /**
     * Access method for the column CompetitorUid.
     */
    public Long getCompetitorUid(int row) {
      return (Long) getValueInternal(row, 4);
    }

    /**
     * Sets the value in the column CompetitorUid.
     * 
     * @param competitorUid
     */
    public void setCompetitorUid(int row, Long competitorUid) {
      setValueInternal(row, 4, competitorUid);
    }

    /**
     * Access method for the column CategoryUid.
     */
    public Long getCategoryUid(int row) {
      return (Long) getValueInternal(row, 5);
    }

    /**
     * Sets the value in the column CategoryUid.
     * 
     * @param categoryUid
     */
    public void setCategoryUid(int row, Long categoryUid) {
      setValueInternal(row, 5, categoryUid);
    }

    /**
     * Access method for the column BuyerUid.
     */
    public Long getBuyerUid(int row) {
      return (Long) getValueInternal(row, 6);
    }

    /**
     * Sets the value in the column BuyerUid.
     * 
     * @param buyerUid
     */
    public void setBuyerUid(int row, Long buyerUid) {
      setValueInternal(row, 6, buyerUid);
    }

    /**
     * Access method for the column InfluenceUid.
     */
    public Long getInfluenceUid(int row) {
      return (Long) getValueInternal(row, 7);
    }

    /**
     * Sets the value in the column InfluenceUid.
     * 
     * @param influenceUid
     */
    public void setInfluenceUid(int row, Long influenceUid) {
      setValueInternal(row, 7, influenceUid);
    }

    /**
     * Access method for the column RatingUid.
     */
    public Long getRatingUid(int row) {
      return (Long) getValueInternal(row, 8);
    }

    /**
     * Sets the value in the column RatingUid.
     * 
     * @param ratingUid
     */
    public void setRatingUid(int row, Long ratingUid) {
      setValueInternal(row, 8, ratingUid);
    }

    /**
     * Access method for the column AttributeUid.
     */
    public Long getAttributeUid(int row) {
      return (Long) getValueInternal(row, 9);
    }

    /**
     * Sets the value in the column AttributeUid.
     * 
     * @param attributeUid
     */
    public void setAttributeUid(int row, Long attributeUid) {
      setValueInternal(row, 9, attributeUid);
    }

    /**
     * Access method for the column MessageUid.
     */
    public Long getMessageUid(int row) {
      // In this layout MessageUid is a Long at index 10.
      return (Long) getValueInternal(row, 10);
    }

    /**
     * Sets the value in the column MessageUid.
     * 
     * @param messageUid
     */
    public void setMessageUid(int row, Long messageUid) {
      setValueInternal(row, 10, messageUid);
    }

    /**
     * Access method for the column Text.
     */
    public Long getText(int row) {
      // Text sits at index 11 and is typed Long, the same type as in RedFlagsTable but at a
      // different index.
      return (Long) getValueInternal(row, 11);
    }

    /**
     * Sets the value in the column Text.
     * 
     * @param Strenghts
     */
    public void setText(int row, Long Strenghts) {
      setValueInternal(row, 11, Strenghts);
    }

    /**
     * Access method for the column Foreground.
     */
    public String getForeground(int row) {
      return (String) getValueInternal(row, 12);
    }

    /**
     * Sets the value in the column Foreground.
     * 
     * @param Foreground
     */
    public void setForeground(int row, String Foreground) {
      setValueInternal(row, 12, Foreground);
    }

    /**
     * Indexes outside 0 to 12 return null instead of throwing an error.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCompanyNr(row);
        case 1:
          return getCompetitorName(row);
        case 2:
          return getPersonNr(row);
        case 3:
          return getBuyerName(row);
        case 4:
          return getCompetitorUid(row);
        case 5:
          return getCategoryUid(row);
        case 6:
          return getBuyerUid(row);
        case 7:
          return getInfluenceUid(row);
        case 8:
          return getRatingUid(row);
        case 9:
          return getAttributeUid(row);
        case 10:
          return getMessageUid(row);
        case 11:
          return getText(row);
        case 12:
          return getForeground(row);
      }
      return null;
    }

    /**
     * A wrong value type throws ClassCastException. Indexes outside 0 to 12 are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCompanyNr(row, (Long) value);
          break;
        case 1:
          setCompetitorName(row, (String) value);
          break;
        case 2:
          setPersonNr(row, (Long) value);
          break;
        case 3:
          setBuyerName(row, (String) value);
          break;
        case 4:
          setCompetitorUid(row, (Long) value);
          break;
        case 5:
          setCategoryUid(row, (Long) value);
          break;
        case 6:
          setBuyerUid(row, (Long) value);
          break;
        case 7:
          setInfluenceUid(row, (Long) value);
          break;
        case 8:
          setRatingUid(row, (Long) value);
          break;
        case 9:
          setAttributeUid(row, (Long) value);
          break;
        case 10:
          setMessageUid(row, (Long) value);
          break;
        case 11:
          setText(row, (Long) value);
          break;
        case 12:
          setForeground(row, (String) value);
          break;
      }
    }

    /**
     * The count of 13 matches indexes 0 to 12 handled by the switch cases.
     */
    @Override
    public int getColumnCount() {
      return 13;
    }
  }
}
