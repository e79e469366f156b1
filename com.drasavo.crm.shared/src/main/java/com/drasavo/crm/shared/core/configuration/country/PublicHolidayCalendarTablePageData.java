/*
 * Typed table page data for the public holiday calendar page: the overrides narrow the row methods
 * of AbstractTablePageData to PublicHolidayCalendarTableRowData, and the nested row class holds
 * one calendar entry per row. createRow and getRowType must both name the row class, because the
 * casts in addRow, getRows and rowAt rely on the base class having built its rows and row array
 * from them.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the PublicHolidayCalendar table page.
 */
public class PublicHolidayCalendarTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PublicHolidayCalendarTableRowData addRow() {
    // The cast succeeds because the base class obtains the new row from createRow below.
    return (PublicHolidayCalendarTableRowData) super.addRow();
  }

  @Override
  public PublicHolidayCalendarTableRowData addRow(int rowState) {
    return (PublicHolidayCalendarTableRowData) super.addRow(rowState);
  }

  @Override
  public PublicHolidayCalendarTableRowData createRow() {
    return new PublicHolidayCalendarTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PublicHolidayCalendarTableRowData.class;
  }

  @Override
  public PublicHolidayCalendarTableRowData[] getRows() {
    // This array cast holds only while getRowType returns the row class; changing one without the
    // other fails here at runtime.
    return (PublicHolidayCalendarTableRowData[]) super.getRows();
  }

  @Override
  public PublicHolidayCalendarTableRowData rowAt(int index) {
    return (PublicHolidayCalendarTableRowData) super.rowAt(index);
  }

  /**
   * Plain holder of one calendar entry; every field starts null, except yearly, which starts false
   * as a primitive.
   */
  public static class PublicHolidayCalendarTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_elemId;

    public String getElemId() {
      return m_elemId;
    }

    public void setElemId(String elemId) {
      m_elemId = elemId;
    }

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    /**
     * A second identifier besides elemId, exposed as getID and setID in capitals, so callers must
     * use exactly those names.
     */
    private String m_iD;

    public String getID() {
      return m_iD;
    }

    public void setID(String iD) {
      m_iD = iD;
    }

    private String m_relativeTo;

    public String getRelativeTo() {
      return m_relativeTo;
    }

    public void setRelativeTo(String relativeTo) {
      m_relativeTo = relativeTo;
    }

    private Date m_date;

    public Date getDate() {
      return m_date;
    }

    public void setDate(Date date) {
      m_date = date;
    }

    /**
     * Primitive, so it can never be null and defaults to false; the getter is getYearly, not
     * isYearly.
     */
    private boolean m_yearly;

    public boolean getYearly() {
      return m_yearly;
    }

    public void setYearly(boolean yearly) {
      m_yearly = yearly;
    }

    private Uid m_weekDay;

    public Uid getWeekDay() {
      return m_weekDay;
    }

    public void setWeekDay(Uid weekDay) {
      m_weekDay = weekDay;
    }

    private String m_multiplier;

    public String getMultiplier() {
      return m_multiplier;
    }

    public void setMultiplier(String multiplier) {
      m_multiplier = multiplier;
    }

    private String m_rGBColor;

    public String getRGBColor() {
      return m_rGBColor;
    }

    public void setRGBColor(String rGBColor) {
      m_rGBColor = rGBColor;
    }
  }
}
