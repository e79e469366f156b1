/*
 * Holds one company record read from a CSV import line as a Scout form data object. It has one
 * String value field per column, running from number and names through region, sector, rating and
 * language to address, contact data and notes. Two plain bean properties sit beside the fields: a
 * Long named companyCSV and the line number in the file. Each typed getter returns the field
 * instance the base class created for the matching nested class, and values are read and written
 * on that instance.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CSVImportCompaniesFormData extends AbstractFormData {
  
  private static IScoutLogger logger = ScoutLogManager.getLogger(CSVImportCompaniesFormData.class);
  
  private static final long serialVersionUID = 1L;
 
 /**
  * Boxed, so it is null until setCompanyCSV is called, whereas m_lineNr is a primitive long and
  * starts at 0.
  */
 private Long m_companyCSV;
 
 private long m_lineNr;
 
  public Long getCompanyCSV() {
    return m_companyCSV;
  }

  public void setCompanyCSV(Long value) {
    m_companyCSV = value;
  }

  
  public long getLineNr() {
    return m_lineNr;
  }

  public void setLineNr(long line) {
    m_lineNr = line;
  }

  public CSVImportCompaniesFormData() {
    super();
  }

  /**
   * Number here is the nested field class, not java.lang.Number; inside this class the simple name
   * resolves to the inner type, so code needing the JDK type must write it out in full.
   */
  public Number getNumber(){
    return (Number) getFieldByClass(Number.class);  
  }
  
  public ShortName getShortName(){
    return (ShortName) getFieldByClass(ShortName.class);
  }
  
  /**
   * Returns the Name field object, not a String; the text itself sits in that field's value.
   */
  public Name getName(){
    return (Name) getFieldByClass(Name.class);
  }
  
  public Region getRegion(){
    return (Region) getFieldByClass(Region.class);  
  }
  
  public Sector getSector(){
    return (Sector) getFieldByClass(Sector.class);  
  }
  
  public Rating getRating(){
    return (Rating) getFieldByClass(Rating.class);  
  }
  
  public Language getLanguage(){
    return (Language) getFieldByClass(Language.class);  
  }
  
  public AdditionalName getAdditionalName(){
    return (AdditionalName) getFieldByClass(AdditionalName.class);  
  }
  
  public Street getStreet(){
    return (Street) getFieldByClass(Street.class);  
  }
   
  public POBox getPOBox(){
    return (POBox) getFieldByClass(POBox.class);  
  }
  
  public ZIPCode getZIPCode(){
    return (ZIPCode) getFieldByClass(ZIPCode.class);  
  }
  
  public City getCity(){
    return (City) getFieldByClass(City.class);  
  }
  
  public StateProvince getStateProvince(){
    return (StateProvince) getFieldByClass(StateProvince.class);  
  }
  
  public Country getCountry(){
    return (Country) getFieldByClass(Country.class);  
  }
  
  public Phone getPhone(){
    return (Phone) getFieldByClass(Phone.class);  
  }
  
  public Fax getFax(){
    return (Fax) getFieldByClass(Fax.class);  
  }
  
  public EMail getEMail(){
    return (EMail) getFieldByClass(EMail.class);  
  }
  
  public Www getWww(){
    return (Www) getFieldByClass(Www.class);  
  }
  
  public Notes getNotes(){
    return (Notes) getFieldByClass(Notes.class);  
  }
  
  @Order(10)
  public class Number extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(20)
  public class ShortName extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }

  @Order(30)
  public class Name extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(40)
  public class Region extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(50)
  public class Sector extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(60)
  public class Rating extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }

  @Order(70)
  public class Language extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(80)
  public class AdditionalName extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(90)
  public class Street extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
   
  @Order(100)
  public class POBox extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(110)
  public class ZIPCode extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(120)
  public class City extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(130)
  public class StateProvince extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(140)
  public class Country extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(150)
  public class Phone extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(160)
  public class Fax extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(170)
  public class EMail extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(180)
  public class Www extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(190)
  public class Notes extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  
  
}
