/*
 * Carries the data of a duplicate classification form: an input array of candidate person ids,
 * plus a nine-column table of possible duplicates with one row per person. The typed row accessors
 * read and write cells by fixed column index. The generic getValueAt and setValueAt dispatch onto
 * those same accessors, so both paths see the same cell storage.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Formulardaten zur Klassifizierung von Duplikate bei Adressen
 */
public class PersonDuplicateFormData extends AbstractFormData {

  /**
   * Java serialization compares this value on deserialization, so both sides must hold a
   * compatible class shape under the same value.
   */
  private static final long serialVersionUID = 1L;

  // Eingabe-Parameter
  private Long[] m_personCandidates;

  /**
   * Berechnete Duplikate
   */
  @BsiCaseBeanProperty
  public Long[] getPersonCandidates() {
    // Returns the stored array itself, so element changes made by the caller are visible here; it
    // is null until the setter has run.
    return m_personCandidates;
  }

  @BsiCaseBeanProperty
  public void setPersonCandidates(final Long[] personCandidates) {
    // Stores the reference as given, without copying; null is accepted.
    m_personCandidates = personCandidates;
  }

  /**
   * Möglich Duplikate
   */
  public PersonDuplicateTable getPersonDuplicateTable() {
    // Resolves the table field data this form data holds for the inner class, instead of keeping a
    // field of its own.
    return getFieldByClass(PersonDuplicateTable.class);
  }

  /**
   * A non-static inner class, so each table instance belongs to one enclosing form data. Rows are
   * addressed by index, and columns by the fixed constants 0 to 8 used below.
   */
  public class PersonDuplicateTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    // TableRow: Manuelle Identifikation von Duplikate
    @Override
    public int getColumnCount() {
      // Must match the columns addressed below, 0 through 8. Adding a column means raising this
      // count, adding typed accessors and extending both switch statements.
      return 9;
    }

    // ID
    public Long getId(final int row) {
      // Casts the stored cell, so a non-Long value written into column 0 through setValueInternal
      // fails here with a ClassCastException.
      return (Long) getValueInternal(row, 0);
    }

    public void setId(final int row, final Long id) {
      setValueInternal(row, 0, id);
    }

    // Nachname
    public String getLastName(final int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setLastName(final int row, final String lastName) {
      setValueInternal(row, 1, lastName);
    }

    // Vorname
    public String getFirstName(final int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setFirstName(final int row, final String firstName) {
      setValueInternal(row, 2, firstName);
    }

    // Firma
    public String getCompany(final int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setCompany(final int row, final String company) {
      setValueInternal(row, 3, company);
    }

    // Strasse
    public String getStreet(final int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setStreet(final int row, final String street) {
      setValueInternal(row, 4, street);
    }

    // PLZ
    public String getZIPCode(final int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setZIPCode(final int row, final String zIPCode) {
      setValueInternal(row, 5, zIPCode);
    }

    // Ort
    public String getCity(final int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setCity(final int row, final String city) {
      setValueInternal(row, 6, city);
    }

    // Land
    public Long getCountry(final int row) {
      // Country is held as a Long, unlike the String address columns before it.
      return (Long) getValueInternal(row, 7);
    }

    public void setCountry(final int row, final Long country) {
      setValueInternal(row, 7, country);
    }

    // Geburtsdatum
    public Date getBirthdate(final int row) {
      // Returns the stored Date object as is, and java.util.Date is mutable.
      return (Date) getValueInternal(row, 8);
    }

    public void setBirthdate(final int row, final Date birthdate) {
      setValueInternal(row, 8, birthdate);
    }

    @Override
    public Object getValueAt(final int row, final int column) {
      // Maps a column index to its typed getter; for example, column 5 yields getZIPCode(row).
      // Indices outside 0 to 8 return null rather than throwing.
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getLastName(row);
        case 2:
          return getFirstName(row);
        case 3:
          return getCompany(row);
        case 4:
          return getStreet(row);
        case 5:
          return getZIPCode(row);
        case 6:
          return getCity(row);
        case 7:
          return getCountry(row);
        case 8:
          return getBirthdate(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(final int row, final int column, final Object value) throws IllegalArgumentException {
      // Casts the value to the column's type before delegating, so a String passed for column 0
      // throws a ClassCastException, while null passes every cast. An index outside 0 to 8 matches
      // no case and is silently ignored.
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setLastName(row, (String) value);
          break;
        case 2:
          setFirstName(row, (String) value);
          break;
        case 3:
          setCompany(row, (String) value);
          break;
        case 4:
          setStreet(row, (String) value);
          break;
        case 5:
          setZIPCode(row, (String) value);
          break;
        case 6:
          setCity(row, (String) value);
          break;
        case 7:
          setCountry(row, (Long) value);
          break;
        case 8:
          setBirthdate(row, (Date) value);
          break;
      }
    }
  }
}
