/*
 * Edits the substitution rules of one person, whose number and name are held as plain bean
 * properties. The person's substitutes and the people they stand in for sit in two table
 * field-data entries, each with one Long column. Both tables map column 0 to the person value and
 * nothing else, so generic getValueAt and setValueAt calls and the typed getPerson and setPerson
 * calls reach the same cell store.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class SubstitutionRuleFormData extends AbstractFormDataFields
{
  private static IScoutLogger logger = ScoutLogManager.getLogger(SubstitutionRuleFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Identifies the person the rules apply to; it is kept apart from the table rows.
   */
  private Long m_personNr;
  private String m_personName;

  public Long getPersonNr()
  {
    return m_personNr;
  }

  public void setPersonNr(Long value)
  {
    m_personNr = value;
  }

  public String getPersonName()
  {
    return m_personName;
  }

  public void setPersonName(String personName)
  {
    this.m_personName = personName;
  }

  public SubstitutesTable getSubstitutesTable()
  {
    return getFieldByClass(SubstitutesTable.class);
  }

  public SubstitutedByTable getSubstitutedByTable()
  {
    return getFieldByClass(SubstitutedByTable.class);
  }

  /**
   * Each row holds the person number of one substitute, in column 0, which is the only column.
   */
  @Order(10.0)
  public class SubstitutesTable extends AbstractTableFieldData
  {
    private static final long serialVersionUID = 1L;

    /**
     * Reads cell (row, 0) and casts it to Long, so a cell holding any other type throws a
     * ClassCastException here.
     */
    public Long getPerson(int row)
    {
      return (Long) getValueInternal(row, 0);
    }

    public void setPerson(int row, Long Person)
    {
      setValueInternal(row, 0, Person);
    }

    /**
     * Only column 0 is mapped; asking for any other column returns null instead of throwing an
     * exception.
     */
    @Override
    public Object getValueAt(int row, int column)
    {
      switch (column)
      {
        case 0:
          return getPerson(row);

        default:
          return null;
      }
    }

    /**
     * Tracing the dispatch: setValueAt(2, 0, 5L) becomes setPerson(2, 5L) and then
     * setValueInternal(2, 0, 5L), while setValueAt(2, 1, 5L) is silently ignored. A non-Long value
     * given for column 0 throws a ClassCastException when it is cast.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException
    {
      switch (column)
      {
        case 0:
          setPerson(row, (Long) value);
          break;

        default:
          break;
      }
    }

    /**
     * Must agree with the switch statements above; a second column needs both a new case and a
     * count of 2.
     */
    @Override
    public int getColumnCount()
    {
      return 1;
    }
  }

  /**
   * Has the same one-column layout as SubstitutesTable, but its rows list the other direction of
   * the substitution relation.
   */
  @Order(20)
  public class SubstitutedByTable extends AbstractTableFieldData
  {
    private static final long serialVersionUID = 1L;

    public Long getPerson(int row)
    {
      return (Long) getValueInternal(row, 0);
    }

    public void setPerson(int row, Long Person)
    {
      setValueInternal(row, 0, Person);
    }

    @Override
    public Object getValueAt(int row, int column)
    {
      switch (column)
      {
        case 0:
          return getPerson(row);

        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException
    {
      switch (column)
      {
        case 0:
          setPerson(row, (Long) value);
          break;

        default:
          break;
      }
    }

    @Override
    public int getColumnCount()
    {
      return 1;
    }
  }
}
