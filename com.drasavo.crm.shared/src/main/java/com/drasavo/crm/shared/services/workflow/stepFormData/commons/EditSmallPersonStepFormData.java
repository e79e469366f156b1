/*
 * Holds the data of a person edit step. A search generation number is kept as a bean property, and
 * nine typed value fields (names, function, nationality, birthdate, address, domicile country and
 * application) are looked up by class through getFieldByClass. @XmlRootElement lets JAXB treat the
 * class as an XML root element.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EditSmallPersonStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Integer object, so it stays null until setSearchGeneration is called.
   */
  private Integer m_searchGeneration;

  public EditSmallPersonStepFormData() {
  }

  @BsiCaseBeanProperty
  public void setSearchGeneration(Integer searchGeneration) {
    this.m_searchGeneration = searchGeneration;
  }

  @BsiCaseBeanProperty
  public Integer getSearchGeneration() {
    return this.m_searchGeneration;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public Nationality getNationality() {
    return getFieldByClass(Nationality.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  /**
   * Street.class here is this form's own inner class, distinct from the Street class nested in
   * EditSmallCompanyStepFormData, so the lookup returns this form's street field.
   */
  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public DomicileCountry getDomicileCountry() {
    return getFieldByClass(DomicileCountry.class);
  }

  public Application getApplication() {
    return getFieldByClass(Application.class);
  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class LastName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Function, Nationality, City and DomicileCountry all hold Long values, while the name, street
   * and application fields hold Strings.
   */
  public class Function extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class Nationality extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class Birthdate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class Street extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class City extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class DomicileCountry extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class Application extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }
}
