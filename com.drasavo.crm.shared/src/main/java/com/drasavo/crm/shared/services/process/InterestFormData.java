/*
 * Holds the data of an interest form. Five Long value fields, given a sort order of 10 to 50 by
 * @Order, hold the company, person, address, interest and quantity. Two bean properties keep an
 * old person number and an old interest UID beside them. Field getters return the inner-class
 * instances through getFieldByClass, while the two old values are plain fields that are set and
 * read directly.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class InterestFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(InterestFormData.class);

  private static final long serialVersionUID = 1L;
  /**
   * Both old values are kept apart from the Person and Interest fields, so changing a field value
   * leaves them untouched. Each stays null until its setter runs.
   */
  private Long m_oldPersonNr;
  private Long m_oldInterestUid;

  public Long getOldPersonNr() {
    return m_oldPersonNr;
  }

  public void setOldPersonNr(Long value) {
    m_oldPersonNr = value;
  }

  public Long getOldInterestUid() {
    return m_oldInterestUid;
  }

  public void setOldInterestUid(Long value) {
    m_oldInterestUid = value;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  @Order(10)
  public class Company extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Person extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class Address extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class Interest extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class Quantity extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
