/*
 * Carries an index form's data as a Scout form data object: one key property, three single-value
 * fields and two tables, one of score bands and one of parameters. Each typed getter finds its
 * field through getFieldByClass using the matching inner class. Each table keeps its cells through
 * getValueInternal and setValueInternal under its own fixed column numbering. A table's typed
 * accessors, its getValueAt and setValueAt switches and its getColumnCount must all follow that
 * numbering.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CPMIndexFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMIndexFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Key of the index, kept as a plain property outside the field tree. It stays null until
   * setIndexUid is called.
   */
  private Long m_indexUid;

  public Long getIndexUid() {
    return m_indexUid;
  }

  public void setIndexUid(Long value) {
    m_indexUid = value;
  }

  /**
   * Name, Template and OrderBy all carry Long values. Each getter returns the instance held for
   * that inner class.
   */
  public Name getName() {
    return (Name) getFieldByClass(Name.class);
  }

  public Template getTemplate() {
    return (Template) getFieldByClass(Template.class);
  }

  public OrderBy getOrderBy() {
    return (OrderBy) getFieldByClass(OrderBy.class);
  }

  public ScoreTable getScoreTable() {
    return (ScoreTable) getFieldByClass(ScoreTable.class);
  }

  public ParameterTable getParameterTable() {
    return (ParameterTable) getFieldByClass(ParameterTable.class);
  }

  /**
   * The Order values 10 through 50 set the field sequence: the three value fields come first, then
   * ScoreTable, then ParameterTable.
   */
  @Order(10)
  public class Name extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Template extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class OrderBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Has five columns: Id (Long), From and To (Double), Score and Expectation (Long). From and To
   * are separate cells, and this class does not check how they relate within a row or across rows.
   */
  @Order(40)
  public class ScoreTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getId(int row) {

      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {

      setValueInternal(row, 0, Id);
    }

    /**
     * From sits in column 1 and To in column 2; both are read and written as Double objects, and
     * either may be null.
     */
    public Double getFrom(int row) {

      return (Double) getValueInternal(row, 1);
    }

    public void setFrom(int row, Double From) {

      setValueInternal(row, 1, From);
    }

    public Double getTo(int row) {

      return (Double) getValueInternal(row, 2);
    }

    public void setTo(int row, Double To) {

      setValueInternal(row, 2, To);
    }

    public Long getScore(int row) {

      return (Long) getValueInternal(row, 3);
    }

    public void setScore(int row, Long Score) {

      setValueInternal(row, 3, Score);
    }

    /**
     * Expectation is a Long here, but the template form's score table stores it as a Boolean.
     * Copying a row from there with setValueAt(row, 4, value) would therefore throw
     * ClassCastException unless the value is converted first.
     */
    public Long getExpectation(int row) {

      return (Long) getValueInternal(row, 4);
    }

    public void setExpectation(int row, Long Expectation) {

      setValueInternal(row, 4, Expectation);
    }

    /**
     * Maps a column number to its typed getter. For example, getValueAt(0, 1) calls getFrom(0) and
     * returns a Double. Columns 5 and above, or negative ones, return null.
     */
    @Override
    public Object getValueAt(int row, int column) {

      switch (column) {
        case 0: {
          return getId(row);
        }
        case 1: {
          return getFrom(row);
        }
        case 2: {
          return getTo(row);
        }
        case 3: {
          return getScore(row);
        }
        case 4: {
          return getExpectation(row);
        }
        default: {
          return null;
        }
      }
    }

    /**
     * Casts before storing, so a wrong type throws ClassCastException and leaves the cell
     * unchanged. A null clears the cell, and columns outside 0 to 4 are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {

      switch (column) {

        case 0: {
          setId(row, (Long) value);
          break;
        }
        case 1: {
          setFrom(row, (Double) value);
          break;
        }
        case 2: {
          setTo(row, (Double) value);
          break;
        }
        case 3: {
          setScore(row, (Long) value);
          break;
        }
        case 4: {
          setExpectation(row, (Long) value);
          break;
        }
        default: {
          break;
        }
      }
    }

    /**
     * Must equal the five cases, 0 to 4, handled in getValueAt and setValueAt.
     */
    @Override
    public int getColumnCount() {

      return 5;
    }
  }

  /**
   * Ten columns with a different layout from the other parameter tables. Columns 0 to 4 hold five
   * Long ids, and columns 5 to 9 hold Name, Value, Integer (Long), Float (Double) and String. Name
   * therefore sits in column 5 here but in column 1 in the detail and template forms.
   */
  @Order(50)
  public class ParameterTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getId(int row) {

      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {

      setValueInternal(row, 0, Id);
    }

    /**
     * Id2 through Id5 follow the same pattern as Id, as Long cells in columns 1 to 4.
     */
    public Long getId2(int row) {

      return (Long) getValueInternal(row, 1);
    }

    public void setId2(int row, Long Id2) {

      setValueInternal(row, 1, Id2);
    }

    public Long getId3(int row) {

      return (Long) getValueInternal(row, 2);
    }

    public void setId3(int row, Long Id3) {

      setValueInternal(row, 2, Id3);
    }

    public Long getId4(int row) {

      return (Long) getValueInternal(row, 3);
    }

    public void setId4(int row, Long Id4) {

      setValueInternal(row, 3, Id4);
    }

    public Long getId5(int row) {

      return (Long) getValueInternal(row, 4);
    }

    public void setId5(int row, Long Id5) {

      setValueInternal(row, 4, Id5);
    }

    public String getName(int row) {

      return (String) getValueInternal(row, 5);
    }

    public void setName(int row, String Name) {

      setValueInternal(row, 5, Name);
    }

    /**
     * Value, Integer, Float and String sit in columns 6 to 9, as they do in the other two
     * parameter tables. These four columns can be copied by number between the tables; columns 0
     * to 5 cannot.
     */
    public String getValue(int row) {

      return (String) getValueInternal(row, 6);
    }

    public void setValue(int row, String Value) {

      setValueInternal(row, 6, Value);
    }

    public Long getInteger(int row) {

      return (Long) getValueInternal(row, 7);
    }

    public void setInteger(int row, Long Integer) {

      setValueInternal(row, 7, Integer);
    }

    public Double getFloat(int row) {

      return (Double) getValueInternal(row, 8);
    }

    public void setFloat(int row, Double Float) {

      setValueInternal(row, 8, Float);
    }

    public String getString(int row) {

      return (String) getValueInternal(row, 9);
    }

    public void setString(int row, String String) {

      setValueInternal(row, 9, String);
    }

    /**
     * For example, getValueAt(3, 4) calls getId5(3) and returns the Long in row 3, column 4. Any
     * column outside 0 to 9 returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {

      switch (column) {
        case 0: {
          return getId(row);
        }
        case 1: {
          return getId2(row);
        }
        case 2: {
          return getId3(row);
        }
        case 3: {
          return getId4(row);
        }
        case 4: {
          return getId5(row);
        }
        case 5: {
          return getName(row);
        }
        case 6: {
          return getValue(row);
        }
        case 7: {
          return getInteger(row);
        }
        case 8: {
          return getFloat(row);
        }
        case 9: {
          return getString(row);
        }
        default: {
          return null;
        }
      }
    }

    /**
     * A wrong type throws ClassCastException before anything is written. For example, an Integer
     * sent to any of columns 0 to 4 or column 7 fails the Long cast. Unknown columns are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {

      switch (column) {

        case 0: {
          setId(row, (Long) value);
          break;
        }
        case 1: {
          setId2(row, (Long) value);
          break;
        }
        case 2: {
          setId3(row, (Long) value);
          break;
        }
        case 3: {
          setId4(row, (Long) value);
          break;
        }
        case 4: {
          setId5(row, (Long) value);
          break;
        }
        case 5: {
          setName(row, (String) value);
          break;
        }
        case 6: {
          setValue(row, (String) value);
          break;
        }
        case 7: {
          setInteger(row, (Long) value);
          break;
        }
        case 8: {
          setFloat(row, (Double) value);
          break;
        }
        case 9: {
          setString(row, (String) value);
          break;
        }
        default: {
          break;
        }
      }
    }

    /**
     * Must equal the ten cases, 0 to 9, handled by both switches above.
     */
    @Override
    public int getColumnCount() {

      return 10;
    }
  }
}
