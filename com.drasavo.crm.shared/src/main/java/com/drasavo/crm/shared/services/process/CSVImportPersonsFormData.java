/*
 * Holds one person record read from a CSV import line as a Scout form data object, with one String
 * value field per column. The fields run from number, names and job data through birthdate to a
 * first address and contact block, then a second block suffixed 2, and end with notes. Plain bean
 * properties beside the fields hold a Long named personCSV, the line number in the file and a date
 * format string. Each typed getter returns the field instance the base class created for the
 * matching nested class, and values are read and written on that instance.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CSVImportPersonsFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CSVImportPersonsFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Boxed, so it is null until setPersonCSV is called; m_lineNr is a primitive long and starts at
   * 0.
   */
  private Long m_personCSV;

  private long m_lineNr;

  /**
   * Kept as a plain property next to the text Birthdate field; nothing in this class applies the
   * format to that field.
   */
  private String m_dateFormat;
  
  public CSVImportPersonsFormData() {
    super();
  }

  public Long getPersonCSV() {
    return m_personCSV;
  }

  public void setPersonCSV(Long value) {
    m_personCSV = value;
  }

  public long getLineNr() {
    return m_lineNr;
  }

  public void setLineNr(long line) {
    m_lineNr = line;
  }

  public String getDateFormat(){
    return m_dateFormat;
  }
  
  public void setDateFormat(String dateFormatCSV){
    m_dateFormat = dateFormatCSV;
  }
  
  /**
   * Number is the nested field class, which hides java.lang.Number inside this class; code here
   * needing the JDK type must write it out in full.
   */
  public Number getNumber() {
    return (Number) getFieldByClass(Number.class);
  }

  public LastName getLastName() {
    return (LastName) getFieldByClass(LastName.class);
  }

  public FirstName getFirstName() {
    return (FirstName) getFieldByClass(FirstName.class);
  }

  public Department getDepartment() {
    return (Department) getFieldByClass(Department.class);
  }

  public Position getPosition() {
    return (Position) getFieldByClass(Position.class);
  }

  public Language getLanguage() {
    return (Language) getFieldByClass(Language.class);
  }

  public Salutation getSalutation() {
    return (Salutation) getFieldByClass(Salutation.class);
  }

  public Title getTitle() {
    return (Title) getFieldByClass(Title.class);
  }

  public PositionDescription getPositionDescription() {
    return (PositionDescription) getFieldByClass(PositionDescription.class);
  }

  public Birthdate getBirthdate() {
    return (Birthdate) getFieldByClass(Birthdate.class);
  }

  /**
   * Name, at order 110, opens the first address block and is a field separate from LastName and
   * FirstName at orders 20 and 30.
   */
  public Name getName() {
    return (Name) getFieldByClass(Name.class);
  }

  public AdditionalName getAdditionalName() {
    return (AdditionalName) getFieldByClass(AdditionalName.class);
  }

  public Street getStreet() {
    return (Street) getFieldByClass(Street.class);
  }

  public POBox getPOBox() {
    return (POBox) getFieldByClass(POBox.class);
  }

  public ZIPCode getZIPCode() {
    return (ZIPCode) getFieldByClass(ZIPCode.class);
  }

  public City getCity() {
    return (City) getFieldByClass(City.class);
  }

  public StateProvince getStateProvince() {
    return (StateProvince) getFieldByClass(StateProvince.class);
  }

  public Country getCountry() {
    return (Country) getFieldByClass(Country.class);
  }

  public Phone getPhone() {
    return (Phone) getFieldByClass(Phone.class);
  }

  public Mobile getMobile() {
    return (Mobile) getFieldByClass(Mobile.class);
  }

  public Fax getFax() {
    return (Fax) getFieldByClass(Fax.class);
  }

  public EMail getEMail() {
    return (EMail) getFieldByClass(EMail.class);
  }

  /**
   * The getters from here to getEMail2 reach the second block, which repeats AdditionalName
   * through EMail of the first block under the suffix 2 but has no second Name.
   */
  public AdditionalName2 getAdditionalName2() {
    return (AdditionalName2) getFieldByClass(AdditionalName2.class);
  }

  public Street2 getStreet2() {
    return (Street2) getFieldByClass(Street2.class);
  }

  public POBox2 getPOBox2() {
    return (POBox2) getFieldByClass(POBox2.class);
  }

  public ZIPCode2 getZIPCode2() {
    return (ZIPCode2) getFieldByClass(ZIPCode2.class);
  }

  public City2 getCity2() {
    return (City2) getFieldByClass(City2.class);
  }

  public StateProvince2 getStateProvince2() {
    return (StateProvince2) getFieldByClass(StateProvince2.class);
  }

  public Country2 getCountry2() {
    return (Country2) getFieldByClass(Country2.class);
  }

  public Phone2 getPhone2() {
    return (Phone2) getFieldByClass(Phone2.class);
  }

  public Mobile2 getMobile2() {
    return (Mobile2) getFieldByClass(Mobile2.class);
  }

  public Fax2 getFax2() {
    return (Fax2) getFieldByClass(Fax2.class);
  }

  public EMail2 getEMail2() {
    return (EMail2) getFieldByClass(EMail2.class);
  }
  
  public Notes getNotes(){
    return (Notes) getFieldByClass(Notes.class);  
  }

  @Order(10)
  public class Number extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(20)
  public class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(30)
  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(40)
  public class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(50)
  public class Position extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(60)
  public class Language extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(70)
  public class Salutation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(80)
  public class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(90)
  public class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  /**
   * Birthdate is kept as raw text, not a Date, so no date parsing happens in this object.
   */
  @Order(100)
  public class Birthdate extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(110)
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(120)
  public class AdditionalName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(130)
  public class Street extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }

  @Order(140)
  public class POBox extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(150)
  public class ZIPCode extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(160)
  public class City extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(170)
  public class StateProvince extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(180)
  public class Country extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(190)
  public class Phone extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(200)
  public class Mobile extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(210)
  public class Fax extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(220)
  public class EMail extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  /**
   * The second block starts at order 230, directly after EMail at 220, and keeps the first block's
   * sequence up to EMail2 at 330.
   */
  @Order(230)
  public class AdditionalName2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(240)
  public class Street2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(250)
  public class POBox2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(260)
  public class ZIPCode2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(270)
  public class City2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(280)
  public class StateProvince2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(290)
  public class Country2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(300)
  public class Phone2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }

  @Order(310)
  public class Mobile2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(320)
  public class Fax2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(330)
  public class EMail2 extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  /**
   * Notes has the highest order, 340, and so comes after both address blocks.
   */
  @Order(340)
  public class Notes extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  
  
}
