/*
 * Carries the data of an index detail form as a Scout form data object: one key property, six
 * single-value fields and one ten-column parameter table. Each typed getter finds its field
 * through getFieldByClass using the matching inner class. The table keeps its cells through
 * getValueInternal and setValueInternal under one fixed column numbering. Its typed accessors, its
 * getValueAt and setValueAt switches and its getColumnCount must all follow that numbering.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CPMIndexDetailFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMIndexDetailFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Key of the index, kept as a plain property outside the field tree, so getFieldByClass never
   * returns it. It stays null until setIndexUid is called.
   */
  private Long m_indexUid;

  public Long getIndexUid() {
    return m_indexUid;
  }

  public void setIndexUid(Long value) {
    m_indexUid = value;
  }

  /**
   * Each field getter returns the instance the base class holds for that inner class. Renaming or
   * removing an inner class therefore breaks its getter at compile time.
   */
  public Name getName() {
    return (Name) getFieldByClass(Name.class);
  }

  public Type getType() {
    return (Type) getFieldByClass(Type.class);
  }

  public Year getYear() {
    return (Year) getFieldByClass(Year.class);
  }

  public OrderBy getOrderBy() {
    return (OrderBy) getFieldByClass(OrderBy.class);
  }

  public Periodicity getPeriodicity() {
    return (Periodicity) getFieldByClass(Periodicity.class);
  }

  public Statement getStatement() {
    return (Statement) getFieldByClass(Statement.class);
  }

  public ParameterTable getParameterTable() {
    return (ParameterTable) getFieldByClass(ParameterTable.class);
  }

  /**
   * The Order values 10 through 70 give the fields their sequence within the form data, matching
   * declaration order.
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
  public class Year extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class OrderBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Periodicity and Statement carry String values; Name, Type, Year and OrderBy carry Long values.
   */
  @Order(50)
  public class Periodicity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class Statement extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Columns 0 to 9 hold Id, Name, Type, CodeType, OnlyTopLevel, Multi, Value, Integer, Float and
   * String. Each typed getter casts the stored cell, so a cell holding another type throws
   * ClassCastException when read.
   */
  @Order(70)
  public class ParameterTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * The row index goes straight to getValueInternal; this class checks no range.
     */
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
     * This column stores a Long, not an Integer. For example, setValueAt(r, 7, Integer.valueOf(5))
     * fails the Long cast with ClassCastException.
     */
    public Long getInteger(int row) {

      return (Long) getValueInternal(row, 7);
    }

    public void setInteger(int row, Long Integer) {

      setValueInternal(row, 7, Integer);
    }

    /**
     * This column stores a Double, so a Float object passed through setValueAt fails the cast.
     */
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
     * Maps a column number to its typed getter. For example, getValueAt(2, 8) calls getFloat(2)
     * and returns the Double in row 2, column 8. Any column outside 0 to 9, such as 10 or -1,
     * returns null instead of throwing.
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
     * Casts value to the column's type before storing, so a wrong type throws ClassCastException
     * and nothing is written. A null passes every cast and clears the cell. A column outside 0 to
     * 9 is ignored without error.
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
     * Must equal the number of cases handled in getValueAt and setValueAt. Adding a column means
     * updating all three together, plus a new typed accessor pair.
     */
    @Override
    public int getColumnCount() {

      return 10;
    }
  }
}
