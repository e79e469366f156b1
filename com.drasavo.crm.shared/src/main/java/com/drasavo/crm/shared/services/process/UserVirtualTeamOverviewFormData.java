/*
 * Carries two numeric keys as plain bean properties, plus a six-column table of team rows, as
 * Eclipse Scout form data. getUsersVirtualTeams returns the nested table field-data instance
 * looked up by its class rather than a new object, so rows are filled and read on that instance.
 * Inside the table, the typed per-column accessors and the generic getValueAt/setValueAt pair
 * share the column indexes 0 to 5, and getColumnCount must match them.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class UserVirtualTeamOverviewFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_userVirtualTeamOverviewNr;

  private Long m_userNr;

  @BsiCaseBeanProperty
  public Long getUserVirtualTeamOverviewNr() {
    return m_userVirtualTeamOverviewNr;
  }

  @BsiCaseBeanProperty
  public void setUserVirtualTeamOverviewNr(Long userVirtualTeamOverviewNr) {
    m_userVirtualTeamOverviewNr = userVirtualTeamOverviewNr;
  }

  @BsiCaseBeanProperty
  public Long getUserNr() {
    return m_userNr;
  }

  @BsiCaseBeanProperty
  public void setUserNr(Long userNr) {
    m_userNr = userNr;
  }

  public UsersVirtualTeams getUsersVirtualTeams() {
    return getFieldByClass(UsersVirtualTeams.class);
  }

  public class UsersVirtualTeams extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Fixes the row width at six, and the accessors below use indexes 0 to 5. A new column
      // therefore needs this count, a new typed accessor pair and a new case in both switches, all
      // changed together.
      return 6;
    }

    public Long getTeamNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setTeamNr(int row, Long teamNr) {
      setValueInternal(row, 0, teamNr);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String name) {
      setValueInternal(row, 1, name);
    }

    public String getExtKey(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setExtKey(int row, String extKey) {
      setValueInternal(row, 2, extKey);
    }

    public Date getLastStatusChange(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setLastStatusChange(int row, Date lastStatusChange) {
      setValueInternal(row, 3, lastStatusChange);
    }

    public String getNotes(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setNotes(int row, String notes) {
      setValueInternal(row, 4, notes);
    }

    public Boolean getActiv(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setActiv(int row, Boolean activ) {
      setValueInternal(row, 5, activ);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Hands the generic index to the typed getter, so getValueAt(2, 3) returns
      // getLastStatusChange(2), the Date in column 3 of the third row. A column outside 0 to 5
      // yields null instead of an exception.
      switch (column) {
        case 0:
          return getTeamNr(row);

        case 1:
          return getName(row);

        case 2:
          return getExtKey(row);

        case 3:
          return getLastStatusChange(row);

        case 4:
          return getNotes(row);

        case 5:
          return getActiv(row);

        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Casts value to the column's type before storing it, so a non-null value of the wrong type,
      // such as a String for column 0, raises ClassCastException. An unknown column is ignored and
      // nothing is stored.
      switch (column) {
        case 0:
          setTeamNr(row, (Long) value);

          break;

        case 1:
          setName(row, (String) value);

          break;

        case 2:
          setExtKey(row, (String) value);

          break;

        case 3:
          setLastStatusChange(row, (Date) value);

          break;

        case 4:
          setNotes(row, (String) value);

          break;

        case 5:
          setActiv(row, (Boolean) value);

          break;

        default:
          break;
      }
    }
  }
}
