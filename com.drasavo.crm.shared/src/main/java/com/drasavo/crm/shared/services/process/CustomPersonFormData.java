/*
 * Carries the data of a person form: two case bean properties, personNr and roleUid, plus nine
 * typed field holders for names, nationality, birthdate, role, address, city, domicile country and
 * salutation. Each holder is fetched from the AbstractFormData base with getFieldByClass. Unlike
 * CreateInvoiceFormData, the holders here carry no Order annotations.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CustomPersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  /**
   * Separate from the Role field holder below: roleUid is a plain property, and this class sets no
   * link between the two Long values.
   */
  private Long m_roleUid;

  /**
   * The annotation sits on the getter and the setter alike, both here and for roleUid, so each
   * property is marked on both of its accessors.
   */
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public Long getRoleUid() {
    return m_roleUid;
  }

  @BsiCaseBeanProperty
  public void setRoleUid(Long roleUid) {
    this.m_roleUid = roleUid;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Nationality getNationality() {
    return getFieldByClass(Nationality.class);
  }

  public class Nationality extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public class Role extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  public class Address extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  /**
   * City and DomicileCountry hold Long ids, while Address holds free text as a String.
   */
  public class City extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public DomicileCountry getDomicileCountry() {
    return getFieldByClass(DomicileCountry.class);
  }

  public class DomicileCountry extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public class Salutation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

}
