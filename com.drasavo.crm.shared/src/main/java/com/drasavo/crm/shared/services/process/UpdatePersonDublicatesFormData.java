/*
 * A serializable data carrier for a form that edits a person together with a table of other person
 * rows. Each single value sits in a nested field-data object, and the getters find that object by
 * its class through getFieldByClass. A separate plain property, m_personCSV, is held directly.
 * PrivateAddressTable stores rows of 34 columns by index. Typed per-column accessors wrap
 * getValueInternal and setValueInternal, and getValueAt and setValueAt reach those same accessors
 * by column number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class UpdatePersonDublicatesFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdatePersonDublicatesFormData.class);
  /**
   * Java serialization checks this fixed version when it reads an instance back, so the sender and
   * the receiver must both hold a class with the same value.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Held as an ordinary bean field rather than as nested field data, so getFieldByClass does not
   * find it. It stays null until setPersonCSV is called.
   */
  private Long m_personCSV;

  public Long getPersonCSV() {
    return m_personCSV;
  }

  /**
   * Stores the reference as given, and null is accepted. No other member of this class reads or
   * writes m_personCSV.
   */
  public void setPersonCSV(Long value) {
    m_personCSV = value;
  }

  /**
   * access method for properties of type {@link LastName}.
   */
  public LastName getLastName() {
    // The class literal fixes the return type, so no cast is needed. The value itself is read and
    // written on the returned holder, not on this form data.
    return getFieldByClass(LastName.class);
  }

  /**
   * access method for properties of type {@link FirstName}.
   */
  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  /**
   * access method for properties of type {@link Number}.
   */
  public Number getNumber() {
    // The nested class Number shadows java.lang.Number everywhere inside this class. Code added
    // here that means the JDK type must name it java.lang.Number in full.
    return getFieldByClass(Number.class);
  }

  /**
   * access method for properties of type {@link Company}.
   */
  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * access method for properties of type {@link Department}.
   */
  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  /**
   * access method for properties of type {@link Position}.
   */
  public Position getPosition() {
    return getFieldByClass(Position.class);
  }

  /**
   * access method for properties of type {@link Language}.
   */
  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  /**
   * access method for properties of type {@link Salutation}.
   */
  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  /**
   * access method for properties of type {@link Title}.
   */
  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  /**
   * access method for properties of type {@link PositionDescription}.
   */
  public PositionDescription getPositionDescription() {
    return getFieldByClass(PositionDescription.class);
  }

  /**
   * access method for properties of type {@link Birthdate}.
   */
  public Birthdate getBirthdate() {
    // The holder's value type is java.util.Date, matching the Date column 12 in
    // PrivateAddressTable.
    return getFieldByClass(Birthdate.class);
  }

  /**
   * access method for properties of type {@link Notes}.
   */
  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * access method for properties of type {@link AdditionalName}.
   */
  public AdditionalName getAdditionalName() {
    return getFieldByClass(AdditionalName.class);
  }

  /**
   * access method for properties of type {@link Street}.
   */
  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  /**
   * access method for properties of type {@link POBox}.
   */
  public POBox getPOBox() {
    return getFieldByClass(POBox.class);
  }

  /**
   * access method for properties of type {@link City}.
   */
  public City getCity() {
    // This holder carries a Long, while column 18 of PrivateAddressTable carries the city as a
    // String. Values copied between the field and the table therefore need a conversion and cannot
    // be assigned directly.
    return getFieldByClass(City.class);
  }

  /**
   * access method for properties of type {@link Phone}.
   */
  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  /**
   * access method for properties of type {@link Mobile}.
   */
  public Mobile getMobile() {
    return getFieldByClass(Mobile.class);
  }

  /**
   * access method for properties of type {@link Fax}.
   */
  public Fax getFax() {
    return getFieldByClass(Fax.class);
  }

  /**
   * access method for properties of type {@link EMail}.
   */
  public EMail getEMail() {
    return getFieldByClass(EMail.class);
  }

  /**
   * access method for properties of type {@link AdditionalName2}.
   */
  public AdditionalName2 getAdditionalName2() {
    // This getter and the ones after it down to getEMail2 give a second set of name, address and
    // contact holders. Each one mirrors the field of the same name without the 2 suffix.
    return getFieldByClass(AdditionalName2.class);
  }

  /**
   * access method for properties of type {@link Street2}.
   */
  public Street2 getStreet2() {
    return getFieldByClass(Street2.class);
  }

  /**
   * access method for properties of type {@link POBox2}.
   */
  public POBox2 getPOBox2() {
    return getFieldByClass(POBox2.class);
  }

  /**
   * access method for properties of type {@link City2}.
   */
  public City2 getCity2() {
    return getFieldByClass(City2.class);
  }

  /**
   * access method for properties of type {@link Phone2}.
   */
  public Phone2 getPhone2() {
    return getFieldByClass(Phone2.class);
  }

  /**
   * access method for properties of type {@link Mobile2}.
   */
  public Mobile2 getMobile2() {
    return getFieldByClass(Mobile2.class);
  }

  /**
   * access method for properties of type {@link Fax2}.
   */
  public Fax2 getFax2() {
    return getFieldByClass(Fax2.class);
  }

  /**
   * access method for properties of type {@link EMail2}.
   */
  public EMail2 getEMail2() {
    return getFieldByClass(EMail2.class);
  }

  /**
   * access method for properties of type {@link PrivateAddressTable}.
   */
  public PrivateAddressTable getPrivateAddressTable() {
    // Returns the table holder, which keeps its values by row and column index rather than as a
    // single value.
    return getFieldByClass(PrivateAddressTable.class);
  }

  /**
   * The Order values set the sort position of the nested field data. They step by 10, so a new
   * field can take a value in between, for example 15.0, without renumbering the rest.
   */
  @Order(10.0)
  public class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(20.0)
  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Shadows java.lang.Number inside this class, so the getter's return type refers to this holder
   * and not to the JDK type.
   */
  @Order(30.0)
  public class Number extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(40.0)
  public class Company extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(50.0)
  public class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Position, Language and Salutation hold Long values, and the table keeps them as Long too, in
   * columns 7, 8 and 9.
   */
  @Order(60.0)
  public class Position extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  @Order(70.0)
  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  @Order(80.0)
  public class Salutation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  @Order(90.0)
  public class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(100.0)
  public class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Uses java.util.Date, imported at the top of the file.
   */
  @Order(110.0)
  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  @Order(120.0)
  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(130.0)
  public class AdditionalName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(140.0)
  public class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(150.0)
  public class POBox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * The only Long-valued holder in the first address block. The matching table column holds a
   * String.
   */
  @Order(160.0)
  public class City extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  @Order(170.0)
  public class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(180.0)
  public class Mobile extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(190.0)
  public class Fax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(200.0)
  public class EMail extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Starts the second block, orders 210 to 280. It repeats orders 130 to 200 field for field, with
   * the same value types: AdditionalName2 through EMail2 match AdditionalName through EMail.
   */
  @Order(210.0)
  public class AdditionalName2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(220.0)
  public class Street2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(230.0)
  public class POBox2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Long-valued like City, while column 28 of the table, City2, is a String.
   */
  @Order(240.0)
  public class City2 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  @Order(250.0)
  public class Phone2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(260.0)
  public class Mobile2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(270.0)
  public class Fax2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(280.0)
  public class EMail2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * A 34-column row table. Column 0 is an id, column 1 is a background string, and columns 2 to 33
   * hold person data. The table also has ZIP code and country columns (17, 19, 27, 29), which no
   * value field above matches.
   */
  @Order(290.0)
  public class PrivateAddressTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getId(int row) {
      // The cast throws a ClassCastException if the cell holds a non-Long. This cannot happen
      // through setId or setValueAt, because both only let a Long into column 0.
      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {
      // Writes the cell at column 0 of the given row through the base class's internal storage.
      // Each setter in this class takes one fixed column index.
      setValueInternal(row, 0, Id);
    }

    public String getBackground(int row) {
      // Column 1 is a String with no counterpart among the form's value fields. It exists only in
      // the table rows.
      return (String) getValueInternal(row, 1);
    }

    public void setBackground(int row, String Background) {
      setValueInternal(row, 1, Background);
    }

    public String getLastName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setLastName(int row, String LastName) {
      setValueInternal(row, 2, LastName);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setFirstName(int row, String FirstName) {
      setValueInternal(row, 3, FirstName);
    }

    public String getNumber(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setNumber(int row, String Number) {
      setValueInternal(row, 4, Number);
    }

    public String getCompany(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCompany(int row, String Company) {
      setValueInternal(row, 5, Company);
    }

    public String getDepartment(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setDepartment(int row, String Department) {
      setValueInternal(row, 6, Department);
    }

    public Long getPosition(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setPosition(int row, Long Position) {
      setValueInternal(row, 7, Position);
    }

    public Long getLanguage(int row) {
      return (Long) getValueInternal(row, 8);
    }

    public void setLanguage(int row, Long Language) {
      setValueInternal(row, 8, Language);
    }

    public Long getSalutation(int row) {
      return (Long) getValueInternal(row, 9);
    }

    public void setSalutation(int row, Long Salutation) {
      setValueInternal(row, 9, Salutation);
    }

    public String getTitle(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setTitle(int row, String Title) {
      setValueInternal(row, 10, Title);
    }

    public String getPositionDescription(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setPositionDescription(int row, String PositionDescription) {
      setValueInternal(row, 11, PositionDescription);
    }

    public Date getBirthdate(int row) {
      // Column 12 holds java.util.Date, the only date-typed column in the table.
      return (Date) getValueInternal(row, 12);
    }

    public void setBirthdate(int row, Date Birthdate) {
      setValueInternal(row, 12, Birthdate);
    }

    public String getNotes(int row) {
      return (String) getValueInternal(row, 13);
    }

    public void setNotes(int row, String Notes) {
      setValueInternal(row, 13, Notes);
    }

    public String getAdditionalName(int row) {
      return (String) getValueInternal(row, 14);
    }

    public void setAdditionalName(int row, String AdditionalName) {
      setValueInternal(row, 14, AdditionalName);
    }

    public String getStreet(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setStreet(int row, String Street) {
      setValueInternal(row, 15, Street);
    }

    public String getPOBox(int row) {
      return (String) getValueInternal(row, 16);
    }

    public void setPOBox(int row, String POBox) {
      setValueInternal(row, 16, POBox);
    }

    public String getZIPCode(int row) {
      // Column 17 sits between POBox (16) and City (18). The form has no ZIP value field, so this
      // data is carried only per row.
      return (String) getValueInternal(row, 17);
    }

    public void setZIPCode(int row, String ZIPCode) {
      setValueInternal(row, 17, ZIPCode);
    }

    public String getCity(int row) {
      // Here the city is a String, while the form-level City holder is a Long.
      return (String) getValueInternal(row, 18);
    }

    public void setCity(int row, String City) {
      setValueInternal(row, 18, City);
    }

    public Long getCountry(int row) {
      // Column 19 is Long-typed. Like the ZIP code, the country has no matching single-value
      // field.
      return (Long) getValueInternal(row, 19);
    }

    public void setCountry(int row, Long Country) {
      setValueInternal(row, 19, Country);
    }

    public String getPhone(int row) {
      return (String) getValueInternal(row, 20);
    }

    public void setPhone(int row, String Phone) {
      setValueInternal(row, 20, Phone);
    }

    public String getMobile(int row) {
      return (String) getValueInternal(row, 21);
    }

    public void setMobile(int row, String Mobile) {
      setValueInternal(row, 21, Mobile);
    }

    public String getFax(int row) {
      return (String) getValueInternal(row, 22);
    }

    public void setFax(int row, String Fax) {
      setValueInternal(row, 22, Fax);
    }

    public String getEMail(int row) {
      return (String) getValueInternal(row, 23);
    }

    public void setEMail(int row, String EMail) {
      setValueInternal(row, 23, EMail);
    }

    public String getAdditionalName2(int row) {
      return (String) getValueInternal(row, 24);
    }

    public void setAdditionalName2(int row, String AdditionalName2) {
      setValueInternal(row, 24, AdditionalName2);
    }

    public String getStreet2(int row) {
      // Columns 24 to 33 repeat columns 14 to 23 in the same order and with the same types. For
      // example, Street2 at 25 mirrors Street at 15, and Country2 at 29 is a Long like Country at
      // 19.
      return (String) getValueInternal(row, 25);
    }

    public void setStreet2(int row, String Street2) {
      setValueInternal(row, 25, Street2);
    }

    public String getPOBox2(int row) {
      return (String) getValueInternal(row, 26);
    }

    public void setPOBox2(int row, String POBox2) {
      setValueInternal(row, 26, POBox2);
    }

    public String getZIPCode2(int row) {
      return (String) getValueInternal(row, 27);
    }

    public void setZIPCode2(int row, String ZIPCode2) {
      setValueInternal(row, 27, ZIPCode2);
    }

    public String getCity2(int row) {
      return (String) getValueInternal(row, 28);
    }

    public void setCity2(int row, String City2) {
      setValueInternal(row, 28, City2);
    }

    public Long getCountry2(int row) {
      return (Long) getValueInternal(row, 29);
    }

    public void setCountry2(int row, Long Country2) {
      setValueInternal(row, 29, Country2);
    }

    public String getPhone2(int row) {
      return (String) getValueInternal(row, 30);
    }

    public void setPhone2(int row, String Phone2) {
      setValueInternal(row, 30, Phone2);
    }

    public String getMobile2(int row) {
      return (String) getValueInternal(row, 31);
    }

    public void setMobile2(int row, String Mobile2) {
      setValueInternal(row, 31, Mobile2);
    }

    public String getFax2(int row) {
      return (String) getValueInternal(row, 32);
    }

    public void setFax2(int row, String Fax2) {
      setValueInternal(row, 32, Fax2);
    }

    public String getEMail2(int row) {
      return (String) getValueInternal(row, 33);
    }

    public void setEMail2(int row, String EMail2) {
      setValueInternal(row, 33, EMail2);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Maps each column index to its typed getter, so generic table code reads the same cells as
      // the named accessors. For example, column 17 goes to getZIPCode(row), which reads cell
      // (row, 17).
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getBackground(row);
        case 2:
          return getLastName(row);
        case 3:
          return getFirstName(row);
        case 4:
          return getNumber(row);
        case 5:
          return getCompany(row);
        case 6:
          return getDepartment(row);
        case 7:
          return getPosition(row);
        case 8:
          return getLanguage(row);
        case 9:
          return getSalutation(row);
        case 10:
          return getTitle(row);
        case 11:
          return getPositionDescription(row);
        case 12:
          return getBirthdate(row);
        case 13:
          return getNotes(row);
        case 14:
          return getAdditionalName(row);
        case 15:
          return getStreet(row);
        case 16:
          return getPOBox(row);
        case 17:
          return getZIPCode(row);
        case 18:
          return getCity(row);
        case 19:
          return getCountry(row);
        case 20:
          return getPhone(row);
        case 21:
          return getMobile(row);
        case 22:
          return getFax(row);
        case 23:
          return getEMail(row);
        case 24:
          return getAdditionalName2(row);
        case 25:
          return getStreet2(row);
        case 26:
          return getPOBox2(row);
        case 27:
          return getZIPCode2(row);
        case 28:
          return getCity2(row);
        case 29:
          return getCountry2(row);
        case 30:
          return getPhone2(row);
        case 31:
          return getMobile2(row);
        case 32:
          return getFax2(row);
        case 33:
          return getEMail2(row);
        default:
          // A column outside 0 to 33 yields null instead of throwing. A caller therefore cannot
          // tell an unknown column apart from an empty cell.
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Each case casts the incoming value to the column's declared type before storing it. A
      // wrong type, such as a String for column 0, throws ClassCastException and leaves the cell
      // unchanged, while null passes every cast. Columns outside 0 to 33 match no case and are
      // ignored without an error.
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setBackground(row, (String) value);
          break;
        case 2:
          setLastName(row, (String) value);
          break;
        case 3:
          setFirstName(row, (String) value);
          break;
        case 4:
          setNumber(row, (String) value);
          break;
        case 5:
          setCompany(row, (String) value);
          break;
        case 6:
          setDepartment(row, (String) value);
          break;
        case 7:
          setPosition(row, (Long) value);
          break;
        case 8:
          setLanguage(row, (Long) value);
          break;
        case 9:
          setSalutation(row, (Long) value);
          break;
        case 10:
          setTitle(row, (String) value);
          break;
        case 11:
          setPositionDescription(row, (String) value);
          break;
        case 12:
          setBirthdate(row, (Date) value);
          break;
        case 13:
          setNotes(row, (String) value);
          break;
        case 14:
          setAdditionalName(row, (String) value);
          break;
        case 15:
          setStreet(row, (String) value);
          break;
        case 16:
          setPOBox(row, (String) value);
          break;
        case 17:
          setZIPCode(row, (String) value);
          break;
        case 18:
          setCity(row, (String) value);
          break;
        case 19:
          setCountry(row, (Long) value);
          break;
        case 20:
          setPhone(row, (String) value);
          break;
        case 21:
          setMobile(row, (String) value);
          break;
        case 22:
          setFax(row, (String) value);
          break;
        case 23:
          setEMail(row, (String) value);
          break;
        case 24:
          setAdditionalName2(row, (String) value);
          break;
        case 25:
          setStreet2(row, (String) value);
          break;
        case 26:
          setPOBox2(row, (String) value);
          break;
        case 27:
          setZIPCode2(row, (String) value);
          break;
        case 28:
          setCity2(row, (String) value);
          break;
        case 29:
          setCountry2(row, (Long) value);
          break;
        case 30:
          setPhone2(row, (String) value);
          break;
        case 31:
          setMobile2(row, (String) value);
          break;
        case 32:
          setFax2(row, (String) value);
          break;
        case 33:
          setEMail2(row, (String) value);
          break;
      }
    }

    @Override
    public int getColumnCount() {
      // Must equal the highest index used by the accessors and both switches (33) plus one. A new
      // column needs a getter and setter pair, a case in each switch, and a higher count here.
      return 34;
    }
  }
}
