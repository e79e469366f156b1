/*
 * Form data for a customer service form. The case key and person key are plain properties. The
 * process, emotion and person details (salutation, country, names, address, phone, fax, e-mail)
 * are nested value fields. Each getter fetches its nested field instance through getFieldByClass,
 * so values are read and written on the returned field object.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;

public class CustomerServiceFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Plain property, not a form field; it is set through setCaseKey.
   */
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  /**
   * Value field holding a process code as a Uid.
   */
  public static class Process extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  private PersonKey m_personKey;

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  /**
   * Value field holding an emotion code as a Uid.
   */
  public static class Emotion extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Emotion getEmotion() {
    return getFieldByClass(Emotion.class);
  }

  /**
   * Salutation and country hold code Uids; the name, address and contact fields below hold
   * Strings.
   */
  public static class Salutation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public static class Country extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  /**
   * Text value field; the type parameter fixes the stored value to String.
   */
  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public static class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public static class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public static class Fax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Fax getFax() {
    return getFieldByClass(Fax.class);
  }

  public static class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Email getEmail() {
    return getFieldByClass(Email.class);
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }
}
