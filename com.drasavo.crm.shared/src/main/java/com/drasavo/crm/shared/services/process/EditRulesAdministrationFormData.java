/*
 * Holds the data of a rule editing form as Scout form data. A rule number is kept as a plain bean
 * property, and five single-value fields are fetched from the base class by inner class. The
 * Processes table field stores one row per entry, each with an order, a close flag, a process, an
 * information reason and a team. Each column has a typed getter and setter that use a fixed column
 * index, and the generic getValueAt and setValueAt route to those same accessors, so both paths
 * read and write the same cells.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class EditRulesAdministrationFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Boxed Long, null until setRuleNr is called.
   */
  private Long m_ruleNr;

  public EditRulesAdministrationFormData() {
    super();
  }

  @BsiCaseBeanProperty
  public Long getRuleNr() {
    return m_ruleNr;
  }

  @BsiCaseBeanProperty
  public void setRuleNr(Long ruleNr) {
    m_ruleNr = ruleNr;
  }

  public EditRulesType getEditRulesType() {
    return getFieldByClass(EditRulesType.class);
  }

  public EditRulesStrategy getEditRulesStrategy() {
    return getFieldByClass(EditRulesStrategy.class);
  }

  public CoIssuer getCoIssuer() {
    return getFieldByClass(CoIssuer.class);
  }

  public CreateContact getCreateContact() {
    return getFieldByClass(CreateContact.class);
  }

  public ContactReason getContactReason() {
    return getFieldByClass(ContactReason.class);
  }

  public Processes getProcesses() {
    return getFieldByClass(Processes.class);
  }

  public class EditRulesType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class EditRulesStrategy extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CoIssuer extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class CreateContact extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ContactReason extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Column order is fixed by the indexes 0 to 4 used in the accessors below. getColumnCount, the
   * typed accessors and both switches must change together, or generic and typed access would read
   * different cells.
   */
  public class Processes extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Gives the width of each row; it must equal the highest column index used below plus one.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }

    /**
     * Casts the stored Object, so a cell written with another type through setValueInternal fails
     * here with a ClassCastException.
     */
    public Integer getOrderBy(int row) {
      return (Integer) getValueInternal(row, 0);
    }

    public void setOrderBy(int row, Integer orderBy) {
      setValueInternal(row, 0, orderBy);
    }

    public Boolean getCloseCase(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setCloseCase(int row, Boolean closeCase) {
      setValueInternal(row, 1, closeCase);
    }

    public String getProcess(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setProcess(int row, String process) {
      setValueInternal(row, 2, process);
    }

    public Long getInformationReason(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setInformationReason(int row, Long informationReason) {
      setValueInternal(row, 3, informationReason);
    }

    public Long getTeam(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setTeam(int row, Long team) {
      setValueInternal(row, 4, team);
    }

    /**
     * Example: getValueAt(2, 3) calls getInformationReason(2) and returns the Long in row 2,
     * column 3. Any column outside 0 to 4 yields null rather than an error.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getOrderBy(row);
        case 1:
          return getCloseCase(row);
        case 2:
          return getProcess(row);
        case 3:
          return getInformationReason(row);
        case 4:
          return getTeam(row);
        default:
          return null;
      }
    }

    /**
     * Casts the value to the column's type before storing it, so setValueAt(0, 0, "1") throws
     * ClassCastException instead of storing a String. A column outside 0 to 4 matches no case and
     * is ignored, leaving the row unchanged.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setOrderBy(row, (Integer) value);
          break;
        case 1:
          setCloseCase(row, (Boolean) value);
          break;
        case 2:
          setProcess(row, (String) value);
          break;
        case 3:
          setInformationReason(row, (Long) value);
          break;
        case 4:
          setTeam(row, (Long) value);
          break;
      }
    }
  }
}
