/*
 * Form data of one import data row as edited in a form. It holds typed value fields for person and
 * company details, plus plain members for the import key, three row keys, attribute values and two
 * advisor maps. Value fields are reached through getFieldByClass with their nested class as lookup
 * key. Several details come in a Person and a Company version, and CompanyName groups three name
 * parts in one composite field.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ImportDataFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The key members are plain Java fields, not field data objects, so getFieldByClass never
   * returns them and they are set and read only through their accessors.
   */
  private ImportMetaKey m_importKey;
  /**
   * Three row keys: one for the person part, one for the company part and one general key; nothing
   * here ties them together, and any of them may stay null.
   */
  private ImportDataKey m_personDataKey;
  private ImportDataKey m_companyDataKey;
  private ImportDataKey m_dataKey;
  /**
   * Attribute values keyed by their definition; the Object values let each definition carry its
   * own type. It is null until set, and the getter returns the stored map itself, so changes made
   * through it show up here.
   */
  private Map<AttributeDefinition, Object> m_attributes;
  /**
   * Maps each Uid to one UserKey, so a Uid can have at most one advisor per side; the person and
   * company sides are kept in separate maps.
   */
  private Map<Uid, UserKey> m_personAdvisors;
  private Map<Uid, UserKey> m_companyAdvisors;

  public ImportMetaKey getImportKey() {
    return m_importKey;
  }

  public void setImportKey(ImportMetaKey importKey) {
    m_importKey = importKey;
  }

  public ImportDataKey getPersonDataKey() {
    return m_personDataKey;
  }

  public void setPersonDataKey(ImportDataKey personDataKey) {
    m_personDataKey = personDataKey;
  }

  public ImportDataKey getCompanyDataKey() {
    return m_companyDataKey;
  }

  public void setCompanyDataKey(ImportDataKey companyDataKey) {
    m_companyDataKey = companyDataKey;
  }

  public ImportDataKey getDataKey() {
    return m_dataKey;
  }

  public void setDataKey(ImportDataKey dataKey) {
    m_dataKey = dataKey;
  }

  public Map<AttributeDefinition, Object> getAttributes() {
    return m_attributes;
  }

  public void setAttributes(Map<AttributeDefinition, Object> attributes) {
    m_attributes = attributes;
  }

  public Map<Uid, UserKey> getPersonAdvisors() {
    return m_personAdvisors;
  }

  public void setPersonAdvisors(Map<Uid, UserKey> personAdvisors) {
    m_personAdvisors = personAdvisors;
  }

  public Map<Uid, UserKey> getCompanyAdvisors() {
    return m_companyAdvisors;
  }

  public void setCompanyAdvisors(Map<Uid, UserKey> companyAdvisors) {
    m_companyAdvisors = companyAdvisors;
  }

  /**
   * getFieldByClass finds this form data's instance of the given nested class; each getter below
   * is that lookup for one field.
   */
  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  /**
   * The type argument of each field class fixes its value type: Date here, String for names and
   * contact data, CityKey for cities, Uid for coded values, and CompanyKey or PersonKey for the
   * two smart fields.
   */
  public static class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyAdditionalName getCompanyAdditionalName() {
    return getFieldByClass(CompanyAdditionalName.class);
  }

  public static class CompanyAdditionalName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyCity getCompanyCity() {
    return getFieldByClass(CompanyCity.class);
  }

  /**
   * The city is a CityKey, not text, so a raw city name from a file has to be resolved to a key
   * before it can be stored here.
   */
  public static class CompanyCity extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyEmail getCompanyEmail() {
    return getFieldByClass(CompanyEmail.class);
  }

  public static class CompanyEmail extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyFax getCompanyFax() {
    return getFieldByClass(CompanyFax.class);
  }

  public static class CompanyFax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyLanguage getCompanyLanguage() {
    return getFieldByClass(CompanyLanguage.class);
  }

  public static class CompanyLanguage extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyNotes getCompanyNotes() {
    return getFieldByClass(CompanyNotes.class);
  }

  public static class CompanyNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyNumber getCompanyNumber() {
    return getFieldByClass(CompanyNumber.class);
  }

  public static class CompanyNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyPhone getCompanyPhone() {
    return getFieldByClass(CompanyPhone.class);
  }

  public static class CompanyPhone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyPoBox getCompanyPoBox() {
    return getFieldByClass(CompanyPoBox.class);
  }

  public static class CompanyPoBox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyRating getCompanyRating() {
    return getFieldByClass(CompanyRating.class);
  }

  public static class CompanyRating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CompanySegmentation getCompanySegmentation() {
    return getFieldByClass(CompanySegmentation.class);
  }

  public static class CompanySegmentation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public static class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanySmart getCompanySmart() {
    return getFieldByClass(CompanySmart.class);
  }

  /**
   * CompanySmart holds a CompanyKey, and PersonSmart holds a PersonKey in the same way.
   */
  public static class CompanySmart extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyStreet getCompanyStreet() {
    return getFieldByClass(CompanyStreet.class);
  }

  public static class CompanyStreet extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyType getCompanyType() {
    return getFieldByClass(CompanyType.class);
  }

  public static class CompanyType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Www exists only on the company side; there is no PersonWww field.
   */
  public CompanyWww getCompanyWww() {
    return getFieldByClass(CompanyWww.class);
  }

  public static class CompanyWww extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public static class Function extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  public static class Interest extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public static class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Number getNumber() {
    return getFieldByClass(Number.class);
  }

  /**
   * This nested Number hides java.lang.Number inside ImportDataFormData, so code in this class
   * that means the JDK type must name it in full.
   */
  public static class Number extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonAdditionalName getPersonAdditionalName() {
    return getFieldByClass(PersonAdditionalName.class);
  }

  public static class PersonAdditionalName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonCity getPersonCity() {
    return getFieldByClass(PersonCity.class);
  }

  public static class PersonCity extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  public PersonEmail getPersonEmail() {
    return getFieldByClass(PersonEmail.class);
  }

  public static class PersonEmail extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonFax getPersonFax() {
    return getFieldByClass(PersonFax.class);
  }

  public static class PersonFax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Mobile exists only on the person side; there is no CompanyMobile field.
   */
  public PersonMobile getPersonMobile() {
    return getFieldByClass(PersonMobile.class);
  }

  public static class PersonMobile extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonPhone getPersonPhone() {
    return getFieldByClass(PersonPhone.class);
  }

  public static class PersonPhone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonPoBox getPersonPoBox() {
    return getFieldByClass(PersonPoBox.class);
  }

  public static class PersonPoBox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonSmart getPersonSmart() {
    return getFieldByClass(PersonSmart.class);
  }

  public static class PersonSmart extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Street, PO box and city are kept on both sides, so one row can carry a person address and a
   * company address.
   */
  public PersonStreet getPersonStreet() {
    return getFieldByClass(PersonStreet.class);
  }

  public static class PersonStreet extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PositionDescription getPositionDescription() {
    return getFieldByClass(PositionDescription.class);
  }

  public static class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public static class Salutation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public static class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  /**
   * A composite field with no value of its own; its three name parts are reached through
   * getCompanyName() and then getName1() to getName3().
   */
  public static class CompanyName extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * getFieldByClass here searches the children of this composite, not the top-level fields of
     * the form data.
     */
    public Name1 getName1() {
      return getFieldByClass(Name1.class);
    }

    public Name2 getName2() {
      return getFieldByClass(Name2.class);
    }

    public Name3 getName3() {
      return getFieldByClass(Name3.class);
    }

    public static class Name1 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    public static class Name2 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    public static class Name3 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }
}
