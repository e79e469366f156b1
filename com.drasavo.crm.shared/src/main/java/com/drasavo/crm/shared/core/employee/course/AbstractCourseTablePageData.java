/*
 * Shared row layout for course tables, held as serializable page data. The class is abstract and
 * leaves createRow and getRowType to subclasses, so a concrete subclass decides which row class
 * the base creates and how the row array is typed. The accessors here only narrow results to
 * AbstractCourseTableRowData, which every such subclass row must extend. A row holds a course key,
 * title, organiser, speaker, start, end, deadline, cost, goal, level code, location, notes and a
 * web visibility flag.
 */
package com.drasavo.crm.shared.core.employee.course;

import java.util.Date;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractCourseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds only while the subclass's createRow returns an AbstractCourseTableRowData.
   */
  @Override
  public AbstractCourseTableRowData addRow() {
    return (AbstractCourseTableRowData) super.addRow();
  }

  @Override
  public AbstractCourseTableRowData addRow(int rowState) {
    return (AbstractCourseTableRowData) super.addRow(rowState);
  }

  /**
   * The array cast depends on the subclass's getRowType naming a subclass of
   * AbstractCourseTableRowData.
   */
  @Override
  public AbstractCourseTableRowData[] getRows() {
    return (AbstractCourseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCourseTableRowData rowAt(int index) {
    return (AbstractCourseTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so rows exist only as subclass instances such as AllCourseTableRowData; every field
   * starts null.
   */
  public abstract static class AbstractCourseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CourseKey m_courseKey;

    public CourseKey getCourseKey() {
      return m_courseKey;
    }

    public void setCourseKey(CourseKey courseKey) {
      m_courseKey = courseKey;
    }

    private String m_title;

    public String getTitle() {
      return m_title;
    }

    public void setTitle(String title) {
      m_title = title;
    }

    /**
     * Organiser and speaker are stored as CompanyKey and PersonKey rather than as texts.
     */
    private CompanyKey m_organiser;

    public CompanyKey getOrganiser() {
      return m_organiser;
    }

    public void setOrganiser(CompanyKey organiser) {
      m_organiser = organiser;
    }

    private PersonKey m_speaker;

    public PersonKey getSpeaker() {
      return m_speaker;
    }

    public void setSpeaker(PersonKey speaker) {
      m_speaker = speaker;
    }

    /**
     * Start, end and deadline are independent Date fields whose order is not checked here.
     */
    private Date m_startDateTime;

    public Date getStartDateTime() {
      return m_startDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
      m_startDateTime = startDateTime;
    }

    private Date m_endDateTime;

    public Date getEndDateTime() {
      return m_endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
      m_endDateTime = endDateTime;
    }

    private Date m_deadline;

    public Date getDeadline() {
      return m_deadline;
    }

    public void setDeadline(Date deadline) {
      m_deadline = deadline;
    }

    /**
     * BigDecimal keeps amounts such as 99.95 exact.
     */
    private BigDecimal m_cost;

    public BigDecimal getCost() {
      return m_cost;
    }

    public void setCost(BigDecimal cost) {
      m_cost = cost;
    }

    private String m_goal;

    public String getGoal() {
      return m_goal;
    }

    public void setGoal(String goal) {
      m_goal = goal;
    }

    /**
     * Level is a Uid code value rather than text.
     */
    private Uid m_level;

    public Uid getLevel() {
      return m_level;
    }

    public void setLevel(Uid level) {
      m_level = level;
    }

    private String m_location;

    public String getLocation() {
      return m_location;
    }

    public void setLocation(String location) {
      m_location = location;
    }

    private String m_notes;

    public String getNotes() {
      return m_notes;
    }

    public void setNotes(String notes) {
      m_notes = notes;
    }

    /**
     * Boolean wrapper, so an unset flag stays null instead of false.
     */
    private Boolean m_showOnWeb;

    public Boolean getShowOnWeb() {
      return m_showOnWeb;
    }

    public void setShowOnWeb(Boolean showOnWeb) {
      m_showOnWeb = showOnWeb;
    }
  }
}
