/*
 * Form data for one wizard step, made of two plain bean properties (a search generation number and
 * a maximum line length) and a set of typed value fields running from a salutation to address
 * data. The field getters hold no state of their own. Each one asks the inherited getFieldByClass
 * for the instance of its nested class, so that nested class is the lookup key. The two bean
 * properties sit outside that field set and are carried only through their annotated getter and
 * setter pairs.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class EditCompanyCustomerBaseWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Boxed, so it stays null until set, unlike the primitive length below.
   */
  private Integer m_searchGeneration;
  /**
   * Primitive int, so it reads 0 until set, and a caller cannot tell an unset value from an
   * explicit 0.
   */
  private int m_maxEmbosserLineLength;

  /**
   * Both accessors of each bean property carry this annotation; keep getter and setter annotated
   * together when adding a property.
   */
  @BsiCaseBeanProperty
  public Integer getSearchGeneration() {
    return m_searchGeneration;
  }

  @BsiCaseBeanProperty
  public void setSearchGeneration(Integer searchGeneration) {
    this.m_searchGeneration = searchGeneration;
  }

  @BsiCaseBeanProperty
  public int getMaxEmbosserLineLength() {
    return m_maxEmbosserLineLength;
  }

  @BsiCaseBeanProperty
  public void setMaxEmbosserLineLength(int maxEmbosserLineLength) {
    this.m_maxEmbosserLineLength = maxEmbosserLineLength;
  }

  /**
   * Each field getter returns the nested field-data object found by its class, so renaming or
   * replacing a nested class changes what the lookup finds.
   */
  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public CoWorkerNr getCoWorkerNr() {
    return getFieldByClass(CoWorkerNr.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public MiddleName getMiddleName() {
    return getFieldByClass(MiddleName.class);
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public EmbosserLine1 getEmbosserLine1() {
    return getFieldByClass(EmbosserLine1.class);
  }

  public EmbosserLine2 getEmbosserLine2() {
    return getFieldByClass(EmbosserLine2.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Nationality getNationality() {
    return getFieldByClass(Nationality.class);
  }

  public VipTyp getVipTyp() {
    return getFieldByClass(VipTyp.class);
  }

  public Sensitive getSensitive() {
    return getFieldByClass(Sensitive.class);
  }

  public EMail getEMail() {
    return getFieldByClass(EMail.class);
  }

  public Telefon getTelefon() {
    return getFieldByClass(Telefon.class);
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public PlaceHolder getPlaceHolder() {
    return getFieldByClass(PlaceHolder.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public MainAddress getMainAddress() {
    return getFieldByClass(MainAddress.class);
  }

  /**
   * Value types differ per field: Long for salutation, function, language, nationality and city;
   * Date for the birthdate; Boolean for sensitive and main address; String for the rest. Each is a
   * non-static inner class, so an instance exists only together with an enclosing form data, and
   * the fixed serialVersionUID keeps the serialized form stable while the class shape stays the
   * same.
   */
  public class Salutation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Function extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CoWorkerNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class MiddleName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class EmbosserLine1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EmbosserLine2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Nationality extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class VipTyp extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Sensitive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class EMail extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Telefon extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PlaceHolder extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * City holds a Long rather than text, while Street next to it holds a String.
   */
  public class City extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boxed Boolean, so the value can be null as well as true or false.
   */
  public class MainAddress extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
