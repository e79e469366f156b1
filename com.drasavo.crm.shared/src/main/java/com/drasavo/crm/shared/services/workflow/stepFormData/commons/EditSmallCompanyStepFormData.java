/*
 * Holds the data of a company edit step. A search generation number is a bean property with a
 * plain getter and setter. Company name, commercial register entry date, domicile country, street
 * and city are typed value fields, each returned by its inner class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class EditSmallCompanyStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Integer object, so it is null until set; the value is stored and returned unchanged.
   */
  private Integer m_searchGeneration;

  public EditSmallCompanyStepFormData() {
  }

  @BsiCaseBeanProperty
  public void setSearchGeneration(Integer searchGeneration) {
    this.m_searchGeneration = searchGeneration;
  }

  @BsiCaseBeanProperty
  public Integer getSearchGeneration() {
    return this.m_searchGeneration;
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public CommercialRegisterEntrySince getCommercialRegisterEntrySince() {
    return getFieldByClass(CommercialRegisterEntrySince.class);
  }

  public DomicileCountry getDomicileCountry() {
    return getFieldByClass(DomicileCountry.class);
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public class CompanyName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class CommercialRegisterEntrySince extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * DomicileCountry and City hold Long values, while Street holds a String, so the first two carry
   * a number rather than text.
   */
  public class DomicileCountry extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class Street extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class City extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

}
