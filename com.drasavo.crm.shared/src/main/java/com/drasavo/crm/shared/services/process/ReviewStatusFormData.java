/*
 * Holds review status data as two plain Long properties, an action number and a person number,
 * plus six Long value fields for campaign, action, person, status, address and quantity. The
 * properties are simple bean pairs kept outside the field set, while the fields are fetched by
 * class through getFieldByClass. As a result, the form data carries both an action number property
 * and an Action field, and likewise for person, and these are separate values.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ReviewStatusFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReviewStatusFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Both properties stay null until their setters are called.
   */
  private Long m_actionNr;

  private Long m_personNr;

  public ReviewStatusFormData() {
  }

  public Long getActionNr() {
    return m_actionNr;
  }

  public void setActionNr(Long value) {
    this.m_actionNr = value;
  }

  public Long getPersonNr() {
    return this.m_personNr;
  }

  public void setPersonNr(Long value) {
    this.m_personNr = value;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  // Fields
  @Order(10)
  public class Campaign extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Action extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class Status extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class Address extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class Quantity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
