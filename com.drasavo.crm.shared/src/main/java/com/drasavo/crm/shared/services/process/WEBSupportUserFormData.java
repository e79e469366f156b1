/*
 * Describes a user account as seven Scout value-field slots: a user id, a password, a confirmation
 * entry, a person key, an expiration date, a locked flag and a ticket notification number. Each
 * getter returns the nested field-data instance found by its class, and values are read and
 * written through that instance's getValue and setValue.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class WEBSupportUserFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(WEBSupportUserFormData.class);

  private static final long serialVersionUID = 1L;

  public UserId getUserId() {
    return getFieldByClass(UserId.class);
  }

  public Password getPassword() {
    return getFieldByClass(Password.class);
  }

  public ConfirmPassword getConfirmPassword() {
    return getFieldByClass(ConfirmPassword.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public ExpirationDate getExpirationDate() {
    return getFieldByClass(ExpirationDate.class);
  }

  public Locked getLocked() {
    return getFieldByClass(Locked.class);
  }

  public TicketNotification getTicketNotification() {
    return getFieldByClass(TicketNotification.class);
  }

  /**
   * The Order values sort these nested classes. A new field placed between two existing ones needs
   * a value between theirs, for example 70 between Locked and TicketNotification.
   */
  @Order(10)
  public class UserId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Password extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed as Object, unlike Password, which is String, so code that compares the two must cast or
   * convert this value.
   */
  @Order(30)
  public class ConfirmPassword extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class ExpirationDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class Locked extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(75)
  public class TicketNotification extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
