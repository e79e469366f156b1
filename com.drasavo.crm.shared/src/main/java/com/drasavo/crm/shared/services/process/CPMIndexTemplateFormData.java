/*
 * Carries an index template form's data as a Scout form data object: four single-value fields, a
 * table of score bands and a table of parameters, with no key property. Each typed getter finds
 * its field through getFieldByClass using the matching inner class. Each table keeps its cells
 * through getValueInternal and setValueInternal under a fixed column numbering. A table's typed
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

public class CPMIndexTemplateFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMIndexTemplateFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Each getter returns the instance held for its inner class. Removing or renaming an inner class
   * breaks the matching getter at compile time.
   */
  public Name getName() {
    return (Name) getFieldByClass(Name.class);
  }

  public Type getType() {
    return (Type) getFieldByClass(Type.class);
  }

  public OrderBy getOrderBy() {
    return (OrderBy) getFieldByClass(OrderBy.class);
  }

  public Statement getStatement() {
    return (Statement) getFieldByClass(Statement.class);
  }

  public ScoreTable getScoreTable() {
    return (ScoreTable) getFieldByClass(ScoreTable.class);
  }

  public ParameterTable getParameterTable() {
    return (ParameterTable) getFieldByClass(ParameterTable.class);
  }

  /**
   * The Order values 10 through 60 set the field sequence: Name, Type, OrderBy, Statement,
   * ScoreTable, ParameterTable.
   */
  @Order(10)
  public class Name extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Type extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class OrderBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Statement is the only String value field here; Name, Type and OrderBy carry Long values.
   */
  @Order(40)
  public class Statement extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Has five columns: Id (Long), From and To (Double), Score (Long) and Expectation (Boolean).
   * This class checks no relation between From and To.
   */
  @Order(50)
  public class ScoreTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getId(int row) {

      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {

      setValueInternal(row, 0, Id);
    }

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
     * Expectation is a Boolean object, so a cell can be true, false or null. It differs from the
     * index form's Long column of the same name, so values moved between the two need conversion.
     */
    public Boolean getExpectation(int row) {

      return (Boolean) getValueInternal(row, 4);
    }

    public void setExpectation(int row, Boolean Expectation) {

      setValueInternal(row, 4, Expectation);
    }

    /**
     * Maps a column number to its typed getter. For example, getValueAt(1, 4) calls
     * getExpectation(1) and returns a Boolean or null. Columns outside 0 to 4 return null.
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
     * Casts before storing. For example, setValueAt(r, 4, Long.valueOf(1)) throws
     * ClassCastException, because column 4 expects a Boolean. A null clears the cell, and unknown
     * columns are ignored.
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
          setExpectation(row, (Boolean) value);
          break;
        }
        default: {
          break;
        }
      }
    }

    /**
     * Must equal the five cases, 0 to 4, handled by both switches.
     */
    @Override
    public int getColumnCount() {

      return 5;
    }
  }

  /**
   * Has the same ten-column layout and types as the detail form's parameter table. Rows can be
   * copied between the two column for column through getValueAt and setValueAt without any cast
   * failing.
   */
  @Order(60)
  public class ParameterTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getId(int row) {

      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {

      setValueInternal(row, 0, Id);
    }

    public String getName(int row) {

      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String Name) {

      setValueInternal(row, 1, Name);
    }

    public Long getType(int row) {

      return (Long) getValueInternal(row, 2);
    }

    public void setType(int row, Long Type) {

      setValueInternal(row, 2, Type);
    }

    public Long getCodeType(int row) {

      return (Long) getValueInternal(row, 3);
    }

    public void setCodeType(int row, Long CodeType) {

      setValueInternal(row, 3, CodeType);
    }

    /**
     * OnlyTopLevel and Multi are stored as Long cells, not Boolean, so setting them through
     * setValueAt needs a Long value.
     */
    public Long getOnlyTopLevel(int row) {

      return (Long) getValueInternal(row, 4);
    }

    public void setOnlyTopLevel(int row, Long OnlyTopLevel) {

      setValueInternal(row, 4, OnlyTopLevel);
    }

    public Long getMulti(int row) {

      return (Long) getValueInternal(row, 5);
    }

    public void setMulti(int row, Long Multi) {

      setValueInternal(row, 5, Multi);
    }

    public String getValue(int row) {

      return (String) getValueInternal(row, 6);
    }

    public void setValue(int row, String Value) {

      setValueInternal(row, 6, Value);
    }

    /**
     * Integer is a Long column and Float is a Double column. Passing a java.lang.Integer or
     * java.lang.Float through setValueAt fails the cast.
     */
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
     * For example, getValueAt(0, 3) calls getCodeType(0) and returns a Long. Any column outside 0
     * to 9 returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {

      switch (column) {
        case 0: {
          return getId(row);
        }
        case 1: {
          return getName(row);
        }
        case 2: {
          return getType(row);
        }
        case 3: {
          return getCodeType(row);
        }
        case 4: {
          return getOnlyTopLevel(row);
        }
        case 5: {
          return getMulti(row);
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
     * A wrong type throws ClassCastException before the cell changes. A null clears the cell, and
     * columns outside 0 to 9 are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {

      switch (column) {

        case 0: {
          setId(row, (Long) value);
          break;
        }
        case 1: {
          setName(row, (String) value);
          break;
        }
        case 2: {
          setType(row, (Long) value);
          break;
        }
        case 3: {
          setCodeType(row, (Long) value);
          break;
        }
        case 4: {
          setOnlyTopLevel(row, (Long) value);
          break;
        }
        case 5: {
          setMulti(row, (Long) value);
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
