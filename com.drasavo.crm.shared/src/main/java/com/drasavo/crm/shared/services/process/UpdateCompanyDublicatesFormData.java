/*
 * Carries the values of a company-duplicates form as serializable Scout form data. Single values
 * sit in inner value-field classes that the getters look up by class, plus one plain companyCSV
 * property. The duplicate rows sit in an inner table-field class that stores each row positionally
 * in 18 columns. Typed per-column accessors cast what getValueInternal returns, and getValueAt and
 * setValueAt route generic column access through those accessors. A column index change must
 * therefore be made in the accessor pair, both switch statements and getColumnCount together.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class UpdateCompanyDublicatesFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCompanyDublicatesFormData.class);
  private static final long serialVersionUID = 1L;
  /**
   * Plain bean property held directly on the form data rather than as a field-data object, so
   * getFieldByClass cannot find it. It is null until setCompanyCSV is called.
   */
  private Long m_companyCSV;

  public Long getCompanyCSV() {
    return m_companyCSV;
  }

  public void setCompanyCSV(Long value) {
    m_companyCSV = value;
  }

  /**
   * Each field getter asks the form data for the instance of the named inner class via
   * getFieldByClass instead of keeping its own reference. Adding a field therefore needs only a
   * new inner class and a getter like these.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public CompanyNo getCompanyNo() {
    return getFieldByClass(CompanyNo.class);
  }

  public AdditionalName getAdditionalName() {
    return getFieldByClass(AdditionalName.class);
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public POBox getPOBox() {
    return getFieldByClass(POBox.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public Fax getFax() {
    return getFieldByClass(Fax.class);
  }

  public EMail getEMail() {
    return getFieldByClass(EMail.class);
  }

  public Www getWww() {
    return getFieldByClass(Www.class);
  }

  public Region getRegion() {
    return getFieldByClass(Region.class);
  }

  public Sector getSector() {
    return getFieldByClass(Sector.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }


  /**
   * Returns the table holding the duplicate rows, looked up by class like the single-value fields
   * above.
   */
  public UpdateCompanyDublicatesTable getUpdateCompanyDublicatesTable() {
    return getFieldByClass(UpdateCompanyDublicatesTable.class);
  }

  @Order(10.0)
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class CompanyNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class AdditionalName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class Street extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(50.0)
  public class POBox extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * City holds a Long here, while the table's city column at index 8 holds a String. A value
   * cannot be copied between them without a conversion.
   */
  @Order(60.0)
  public class City extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(70.0)
  public class Phone extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(80.0)
  public class Fax extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(90.0)
  public class EMail extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(100.0)
  public class Www extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Region, Sector, Rating and Language all hold Long values, matching the Long columns 14 to 17
   * of the table.
   */
  @Order(110.0)
  public class Region extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(120.0)
  public class Sector extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(130.0)
  public class Rating extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(140.0)
  public class Language extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Row storage for the duplicate records. Every column is read and written by index through
   * getValueInternal and setValueInternal, so the index in each accessor pair is the only link
   * between a column name and its slot.
   */
  @Order(150.0)
  public class UpdateCompanyDublicatesTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Column 0 holds the row id as a Long. The cast means anything else stored in that slot fails
     * with a ClassCastException when read.
     */
    public Long getId(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    /**
     * Column 1 is a String background value. It has no counterpart among the form's single-value
     * fields.
     */
    public String getBackground(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setBackground(int row, String Background) {
      setValueInternal(row, 1, Background);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setName(int row, String Name) {
      setValueInternal(row, 2, Name);
    }

    public String getCompanyNo(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setCompanyNo(int row, String CompanyNo) {
      setValueInternal(row, 3, CompanyNo);
    }

    public String getAdditionalName(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setAdditionalName(int row, String AdditionalName) {
      setValueInternal(row, 4, AdditionalName);
    }

    public String getStreet(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setStreet(int row, String Street) {
      setValueInternal(row, 5, Street);
    }

    public String getPOBox(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setPOBox(int row, String POBox) {
      setValueInternal(row, 6, POBox);
    }

    /**
     * Column 7 for ZIP code and column 9 for country have no matching form fields. They are filled
     * only through the table.
     */
    public String getZIPCode(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setZIPCode(int row, String ZIPCode) {
      setValueInternal(row, 7, ZIPCode);
    }

    public String getCity(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setCity(int row, String City) {
      setValueInternal(row, 8, City);
    }

    /**
     * Country is the only Long column between the String columns 2 to 13.
     */
    public Long getCountry(int row) {
      return (Long) getValueInternal(row, 9);
    }

    public void setCountry(int row, Long Country) {
      setValueInternal(row, 9, Country);
    }

    public String getPhone(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setPhone(int row, String Phone) {
      setValueInternal(row, 10, Phone);
    }

    public String getFax(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setFax(int row, String Fax) {
      setValueInternal(row, 11, Fax);
    }

    public String getEMail(int row) {
      return (String) getValueInternal(row, 12);
    }

    public void setEMail(int row, String EMail) {
      setValueInternal(row, 12, EMail);
    }

    public String getWww(int row) {
      return (String) getValueInternal(row, 13);
    }

    public void setWww(int row, String Www) {
      setValueInternal(row, 13, Www);
    }

    public Long getRegion(int row) {
      return (Long) getValueInternal(row, 14);
    }

    public void setRegion(int row, Long Region) {
      setValueInternal(row, 14, Region);
    }

    public Long getSector(int row) {
      return (Long) getValueInternal(row, 15);
    }

    public void setSector(int row, Long Sector) {
      setValueInternal(row, 15, Sector);
    }

    public Long getRating(int row) {
      return (Long) getValueInternal(row, 16);
    }

    public void setRating(int row, Long Rating) {
      setValueInternal(row, 16, Rating);
    }

    public Long getLanguage(int row) {
      return (Long) getValueInternal(row, 17);
    }

    public void setLanguage(int row, Long Language) {
      setValueInternal(row, 17, Language);
    }

    /**
     * Maps a column index to the typed getter for that slot. For example, column 9 goes to
     * getCountry and returns a Long, while any index outside 0 to 17 returns null instead of
     * throwing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getBackground(row);
        case 2:
          return getName(row);
        case 3:
          return getCompanyNo(row);
        case 4:
          return getAdditionalName(row);
        case 5:
          return getStreet(row);
        case 6:
          return getPOBox(row);
        case 7:
          return getZIPCode(row);
        case 8:
          return getCity(row);
        case 9:
          return getCountry(row);
        case 10:
          return getPhone(row);
        case 11:
          return getFax(row);
        case 12:
          return getEMail(row);
        case 13:
          return getWww(row);
        case 14:
          return getRegion(row);
        case 15:
          return getSector(row);
        case 16:
          return getRating(row);
        case 17:
          return getLanguage(row);
        default:
          return null;
      }
    }

    /**
     * Casts the value to the column's declared type before storing it. Passing a String for column
     * 0 throws a ClassCastException, and an index outside 0 to 17 falls through the switch and
     * stores nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setBackground(row, (String) value);
          break;
        case 2:
          setName(row, (String) value);
          break;
        case 3:
          setCompanyNo(row, (String) value);
          break;
        case 4:
          setAdditionalName(row, (String) value);
          break;
        case 5:
          setStreet(row, (String) value);
          break;
        case 6:
          setPOBox(row, (String) value);
          break;
        case 7:
          setZIPCode(row, (String) value);
          break;
        case 8:
          setCity(row, (String) value);
          break;
        case 9:
          setCountry(row, (Long) value);
          break;
        case 10:
          setPhone(row, (String) value);
          break;
        case 11:
          setFax(row, (String) value);
          break;
        case 12:
          setEMail(row, (String) value);
          break;
        case 13:
          setWww(row, (String) value);
          break;
        case 14:
          setRegion(row, (Long) value);
          break;
        case 15:
          setSector(row, (Long) value);
          break;
        case 16:
          setRating(row, (Long) value);
          break;
        case 17:
          setLanguage(row, (Long) value);
          break;
      }
    }

    /**
     * Must equal the highest column index plus one, which is 17 + 1 = 18. A column added to the
     * accessors and switches without raising this count would fall outside the reported width.
     */
    @Override
    public int getColumnCount() {
      return 18;
    }
  }
}
