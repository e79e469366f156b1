/*
 * Carries the data of a target plan outline form: company and target numbers as plain Long
 * properties, and six table field data entries for next steps, key persons, red flags, planned
 * contacts, open issues and analyses. Each table holds rows whose cells are read and written by
 * column index through the base getValueInternal and setValueInternal, and typed accessors cast
 * each stored Object to Long, String or Date. The generic getValueAt and setValueAt switch on the
 * column index and hand off to those accessors, so a column's index must agree across its accessor
 * pair, both switches and getColumnCount.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class TargetPlanOutlineFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetPlanOutlineFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Plain properties outside the tables; no table class reads them, so callers must set them
   * separately from the rows.
   */
  private Long m_companyNr;
  private Long m_targetNr;

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long m_companyNr) {
    this.m_companyNr = m_companyNr;
  }

  public Long getTargetNr() {
    return m_targetNr;
  }

  public void setTargetNr(Long m_targetNr) {
    this.m_targetNr = m_targetNr;
  }

  // Fields

  public NextStepsTable getNextStepsTable() {
    // Looks up the table instance that the AbstractFormData base holds for this inner class; the
    // five table getters below work the same way.
    return getFieldByClass(NextStepsTable.class);
  }

  public KeyPersonTable getKeyPersonTable() {
    return getFieldByClass(KeyPersonTable.class);
  }

  public RedFlagTable getRedFlagTable() {
    return getFieldByClass(RedFlagTable.class);
  }

  public PlannedContactsTable getPlannedContactsTable() {
    return getFieldByClass(PlannedContactsTable.class);
  }

  public OpenIssuesTable getOpenIssuesTable() {
    return getFieldByClass(OpenIssuesTable.class);
  }

  public AnalysesTable getAnalysesTable() {
    return getFieldByClass(AnalysesTable.class);
  }

  @Order(10.0)
  public class NextStepsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Column 0. The cast means that a non-Long value stored at this index raises
     * ClassCastException when it is read.
     */
    public Long getAttributeUid(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAttributeUid(int row, Long attributeUid) {
      setValueInternal(row, 0, attributeUid);

    }

    public Long getCodeType(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setCodeType(int row, Long codeType) {
      setValueInternal(row, 1, codeType);
    }

    /**
     * Column 2 holds the next steps entry as a Long, not as text.
     */
    public Long getNextSteps(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setNextSteps(int row, Long NextSteps) {
      setValueInternal(row, 2, NextSteps);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Maps a column index to its typed getter. For example, getValueAt(r, 1) returns
      // getCodeType(r), and any index outside 0 to 2 returns null rather than failing.
      switch (column) {
        case 0:
          return getAttributeUid(row);

        case 1:
          return getCodeType(row);

        case 2:
          return getNextSteps(row);

        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Casts the value to the column's type before storing it. Passing a String for column 0
      // throws ClassCastException, and an index outside 0 to 2 is ignored without error.
      switch (column) {
        case 0:
          setAttributeUid(row, (Long) value);
          break;

        case 1:
          setCodeType(row, (Long) value);
          break;

        case 2:
          setNextSteps(row, (Long) value);
          break;

        default:
          break;
      }
    }

    @Override
    public int getColumnCount() {
      // Must equal the number of cases in both switches; raising it without adding a case makes
      // the new column read as null and drops every write to it.
      return 3;
    }

  }

  @Order(20.0)
  public class KeyPersonTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Column 0 holds the person number, column 1 a String, column 2 the role and column 3 the
     * rating; both switches below follow this order.
     */
    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 0, personNr);
    }

    public String getKeyPersons(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setKeyPersons(int row, String KeyPersons) {
      setValueInternal(row, 1, KeyPersons);
    }

    public Long getRole(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setRole(int row, Long Role) {
      setValueInternal(row, 2, Role);
    }

    public Long getRating(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setRating(int row, Long Rating) {
      setValueInternal(row, 3, Rating);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Same dispatch over four columns: getValueAt(r, 3) returns getRating(r), and any index
      // outside 0 to 3 returns null.
      switch (column) {
        case 0:
          return getPersonNr(row);

        case 1:
          return getKeyPersons(row);

        case 2:
          return getRole(row);

        case 3:
          return getRating(row);

        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // A value of the wrong type, such as a Long for column 1, fails the String cast with
      // ClassCastException.
      switch (column) {
        case 0:
          setPersonNr(row, (Long) value);
          break;

        case 1:
          setKeyPersons(row, (String) value);
          break;

        case 2:
          setRole(row, (Long) value);
          break;

        case 3:
          setRating(row, (Long) value);
          break;

        default:
          break;
      }
    }

    @Override
    public int getColumnCount() {
      // Four columns, indices 0 to 3.
      return 4;
    }

  }

  @Order(30.0)
  public class RedFlagTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * The widest table, with nine columns, 0 to 8, mixing Long, String and Date. The index used in
     * each accessor must stay in step with both switches and with getColumnCount.
     */
    public Long getRedFlagNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setRedFlagNr(int row, Long redFlagNr) {
      setValueInternal(row, 0, redFlagNr);
    }

    public Long getAttributeUid(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setAttributeUid(int row, Long attributeUid) {
      setValueInternal(row, 1, attributeUid);
    }

    public String getCodeName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setCodeName(int row, String codeName) {
      setValueInternal(row, 2, codeName);
    }

    public Long getRedFlag(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setRedFlag(int row, Long RedFlag) {
      setValueInternal(row, 3, RedFlag);
    }

    /**
     * Column 4 is the only Date column in this table, so the cast accepts only a java.util.Date or
     * null.
     */
    public Date getRegistered(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setRegistered(int row, Date Registered) {
      setValueInternal(row, 4, Registered);
    }

    public Long getCompleted(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setCompleted(int row, Long Completed) {
      setValueInternal(row, 5, Completed);
    }

    public Long getContacts(int row) {
      return (Long) getValueInternal(row, 6);
    }

    public void setContacts(int row, Long Contacts) {
      setValueInternal(row, 6, Contacts);
    }

    public Long getTasks(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setTasks(int row, Long Tasks) {
      setValueInternal(row, 7, Tasks);
    }

    /**
     * Column 8 is stored as a String, and nothing in this class interprets it.
     */
    public String getForeground(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setForeground(int row, String Foreground) {
      setValueInternal(row, 8, Foreground);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Worked case: getValueAt(r, 4) calls getRegistered(r) and returns the Date in cell 4, while
      // getValueAt(r, 9) falls to default and returns null.
      switch (column) {
        case 0:
          return getRedFlagNr(row);

        case 1:
          return getAttributeUid(row);

        case 2:
          return getCodeName(row);

        case 3:
          return getRedFlag(row);

        case 4:
          return getRegistered(row);

        case 5:
          return getCompleted(row);

        case 6:
          return getContacts(row);

        case 7:
          return getTasks(row);

        case 8:
          return getForeground(row);

        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // setValueAt(r, 5, 1L) stores the Long through setCompleted. Passing a Date for column 5
      // throws ClassCastException before anything is stored.
      switch (column) {
        case 0:
          setRedFlagNr(row, (Long) value);
          break;

        case 1:
          setAttributeUid(row, (Long) value);
          break;

        case 2:
          setCodeName(row, (String) value);
          break;

        case 3:
          setRedFlag(row, (Long) value);
          break;

        case 4:
          setRegistered(row, (Date) value);
          break;

        case 5:
          setCompleted(row, (Long) value);
          break;

        case 6:
          setContacts(row, (Long) value);
          break;

        case 7:
          setTasks(row, (Long) value);
          break;

        case 8:
          setForeground(row, (String) value);
          break;

        default:
          break;
      }
    }

    @Override
    public int getColumnCount() {
      // Nine columns, indices 0 to 8, one for each case above.
      return 9;
    }

  }

  @Order(40.0)
  public class PlannedContactsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Column 0 holds the visit number and column 1 a person number; column 2 is a String and
     * column 3 a Date.
     */
    public Long getVisitNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setVisitNr(int row, Long visitNr) {
      setValueInternal(row, 0, visitNr);
    }

    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 1, personNr);
    }

    public String getPlannedContacts(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setPlannedContacts(int row, String PlannedContacts) {
      setValueInternal(row, 2, PlannedContacts);
    }

    public Date getStartDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setStartDate(int row, Date StartDate) {
      setValueInternal(row, 3, StartDate);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Same dispatch: column 3 returns the Date from getStartDate, and any index other than 0 to
      // 3 returns null.
      switch (column) {
        case 0:
          return getVisitNr(row);

        case 1:
          return getPersonNr(row);

        case 2:
          return getPlannedContacts(row);

        case 3:
          return getStartDate(row);

        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Each case casts to its column's type, so a value of another type throws
      // ClassCastException.
      switch (column) {
        case 0:
          setVisitNr(row, (Long) value);
          break;

        case 1:
          setPersonNr(row, (Long) value);
          break;

        case 2:
          setPlannedContacts(row, (String) value);
          break;

        case 3:
          setStartDate(row, (Date) value);
          break;

        default:
          break;
      }
    }

    @Override
    public int getColumnCount() {
      return 4;
    }

  }

  @Order(50.0)
  public class OpenIssuesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Same column types as PlannedContactsTable (Long, Long, String, Date), but column 0 holds a
     * task number and column 3 a due date.
     */
    public Long getTaskNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setTaskNr(int row, Long taskNr) {
      setValueInternal(row, 0, taskNr);
    }

    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 1, personNr);
    }

    public String getOpenIssues(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setOpenIssues(int row, String OpenIssues) {
      setValueInternal(row, 2, OpenIssues);
    }

    public Date getDueDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setDueDate(int row, Date DueDate) {
      setValueInternal(row, 3, DueDate);
    }

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getTaskNr(row);

        case 1:
          return getPersonNr(row);

        case 2:
          return getOpenIssues(row);

        case 3:
          return getDueDate(row);

        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Unknown indexes are ignored, so a write to column 4 leaves the row unchanged.
      switch (column) {
        case 0:
          setTaskNr(row, (Long) value);
          break;

        case 1:
          setPersonNr(row, (Long) value);
          break;

        case 2:
          setOpenIssues(row, (String) value);
          break;

        case 3:
          setDueDate(row, (Date) value);
          break;

        default:
          break;
      }
    }

    @Override
    public int getColumnCount() {
      return 4;
    }

  }

  @Order(60.0)
  public class AnalysesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Column 0 is a Long analysis uid and column 1 a Long sort code; nothing in this class orders
     * rows by it.
     */
    public Long getAnalysisUid(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAnalysisUid(int row, Long analysisUid) {
      setValueInternal(row, 0, analysisUid);
    }

    public Long getSortcode(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setSortcode(int row, Long sortcode) {
      setValueInternal(row, 1, sortcode);
    }

    public String getTargetingAnalysis(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setTargetingAnalysis(int row, String TargetingAnalysis) {
      setValueInternal(row, 2, TargetingAnalysis);
    }

    /**
     * Takes a row index and reads column 3 as a String; it is this table's accessor, not the value
     * of a single-value field.
     */
    public String getValue(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setValue(int row, String Value) {
      setValueInternal(row, 3, Value);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // getValueAt(r, 2) returns getTargetingAnalysis(r), and any index outside 0 to 3 returns
      // null.
      switch (column) {
        case 0:
          return getAnalysisUid(row);

        case 1:
          return getSortcode(row);

        case 2:
          return getTargetingAnalysis(row);

        case 3:
          return getValue(row);

        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Columns 2 and 3 take Strings and columns 0 and 1 take Longs; a mismatch throws
      // ClassCastException.
      switch (column) {
        case 0:
          setAnalysisUid(row, (Long) value);
          break;

        case 1:
          setSortcode(row, (Long) value);
          break;

        case 2:
          setTargetingAnalysis(row, (String) value);
          break;

        case 3:
          setValue(row, (String) value);
          break;

        default:
          break;
      }
    }

    @Override
    public int getColumnCount() {
      // Four columns, matching the cases in both switches.
      return 4;
    }

  }

}
