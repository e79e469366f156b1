/*
 * Carries the values of a customer wizard form between client and server as Eclipse Scout form
 * data. Each form field is an inner value-field class, reached through a getter that asks the base
 * class for the instance it holds under that class. Two plain bean properties, search generation
 * and maximum embosser line length, live directly in fields of this object and are set through
 * their own setters. Callers read or write a form field's value through the returned field object.
 * The inner classes are non-static, so each field object belongs to exactly one form data
 * instance.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class EditCompanyCustomerBaseWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Boxed Integer, so it stays null until set, which lets callers tell "not given" apart from any
   * number.
   */
  private Integer m_searchGeneration;
  /**
   * Primitive int, so it is 0 until set and cannot express absence the way the boxed search
   * generation can.
   */
  private int m_maxEmbosserLineLength;

  public EditCompanyCustomerBaseWizardFormData() {
    super();
  }

  /**
   * Getter and setter of each bean property both carry the same annotation; keep them paired when
   * renaming or adding a property.
   */
  @BsiCaseBeanProperty
  public Integer getSearchGeneration() {
    return m_searchGeneration;
  }

  @BsiCaseBeanProperty
  public void setSearchGeneration(Integer searchGeneration) {
    m_searchGeneration = searchGeneration;
  }

  @BsiCaseBeanProperty
  public int getMaxEmbosserLineLength() {
    return m_maxEmbosserLineLength;
  }

  @BsiCaseBeanProperty
  public void setMaxEmbosserLineLength(int maxEmbosserLineLength) {
    m_maxEmbosserLineLength = maxEmbosserLineLength;
  }

  /**
   * Each field getter returns the field object the base class holds for that inner class, not its
   * value; call getValue on the result, which gives null while the field is unset.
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
   * Salutation, Function, Language, Nationality and City hold Long values, while Title, the name
   * fields and the address text fields hold String. The value type comes only from the type
   * argument, so changing it changes what getValue returns to every caller.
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

  /**
   * The two embosser lines are separate String fields; this class stores maxEmbosserLineLength but
   * does not check these lines against it.
   */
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

  /**
   * Sensitive and MainAddress are Boolean, so they have three states: true, false, and null when
   * never set.
   */
  public class Sensitive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class EMail extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PlaceHolder extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class MainAddress extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
