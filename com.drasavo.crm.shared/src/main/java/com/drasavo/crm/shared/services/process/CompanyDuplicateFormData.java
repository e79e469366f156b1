/*
 * Holds an array of company candidate ids and a seven-column table field. Each table row has id,
 * short name, name, street, ZIP code, city and country. The typed getters and setters address
 * cells at fixed column indexes 0 to 6. getValueAt and setValueAt map a column number onto those
 * same accessors, so the table can be filled by name or generically by index.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CompanyDuplicateFormData extends AbstractFormData {
  private static final IScoutLogger logger = ScoutLogManager.getLogger(CompanyDuplicateFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Kept by reference: the setter stores the caller's array and the getter returns that same
   * array, so a change through either is visible to both. It is null until set.
   */
  private Long[] m_companyCandidates;

  public Long[] getCompanyCandidates() {
    return m_companyCandidates;
  }

  public void setCompanyCandidates(Long[] companyCandidates) {
    this.m_companyCandidates = companyCandidates;
  }

  public CompanyDuplicateTable getCompanyDuplicateTable() {
    return getFieldByClass(CompanyDuplicateTable.class);
  }

  /**
   * The table field is the bean's single holder; its rows live in AbstractTableFieldData and are
   * reached with getValueInternal and setValueInternal.
   */
  @Order(10.0)
  public class CompanyDuplicateTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public CompanyDuplicateTable() {
    }

    /**
     * Column 0 is the id. The cast means any non-Long object stored in that cell throws
     * ClassCastException when read.
     */
    public Long getId(int row) {
      return (Long) this.getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {
      this.setValueInternal(row, 0, Id);
    }

    public String getShortName(int row) {
      return (String) this.getValueInternal(row, 1);
    }

    public void setShortName(int row, String ShortName) {
      this.setValueInternal(row, 1, ShortName);
    }

    public String getName(int row) {
      return (String) this.getValueInternal(row, 2);
    }

    public void setName(int row, String Name) {
      this.setValueInternal(row, 2, Name);
    }

    public String getStreet(int row) {
      return (String) this.getValueInternal(row, 3);
    }

    public void setStreet(int row, String Street) {
      this.setValueInternal(row, 3, Street);
    }

    /**
     * The ZIP code is stored as a String, so leading zeros and letters are kept as given.
     */
    public String getZIPCode(int row) {
      return (String) this.getValueInternal(row, 4);
    }

    public void setZIPCode(int row, String ZIPCode) {
      this.setValueInternal(row, 4, ZIPCode);
    }

    public String getCity(int row) {
      return (String) this.getValueInternal(row, 5);
    }

    public void setCity(int row, String City) {
      this.setValueInternal(row, 5, City);
    }

    public String getCountry(int row) {
      return (String) this.getValueInternal(row, 6);
    }

    public void setCountry(int row, String Country) {
      this.setValueInternal(row, 6, Country);
    }

    /**
     * Example: getValueAt(2, 4) calls getZIPCode(2) and returns the ZIP code of the third row. A
     * column outside 0 to 6 returns null instead of throwing.
     */
    public Object getValueAt(int row, int column) {
      switch (column) {
      case 0:
        return this.getId(row);
      case 1:
        return this.getShortName(row);
      case 2:
        return this.getName(row);
      case 3:
        return this.getStreet(row);
      case 4:
        return this.getZIPCode(row);
      case 5:
        return this.getCity(row);
      case 6:
        return this.getCountry(row);
      default:
        return null;
      }
    }

    /**
     * The value is cast to the column's type, so an Integer passed for column 0 throws
     * ClassCastException, not IllegalArgumentException. A column outside 0 to 6 matches no case
     * and changes nothing.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
      case 0:
        this.setId(row, (Long) value);
        break;
      case 1:
        this.setShortName(row, (String) value);
        break;
      case 2:
        this.setName(row, (String) value);
        break;
      case 3:
        this.setStreet(row, (String) value);
        break;
      case 4:
        this.setZIPCode(row, (String) value);
        break;
      case 5:
        this.setCity(row, (String) value);
        break;
      case 6:
        this.setCountry(row, (String) value);
        break;
      }
    }

    /**
     * Must equal the seven cases above. A new column needs this count raised, a new index and a
     * new case in both switches.
     */
    public int getColumnCount() {
      return 7;
    }
  }
}
