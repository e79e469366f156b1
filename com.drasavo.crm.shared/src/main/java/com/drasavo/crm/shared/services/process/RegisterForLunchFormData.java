/*
 * Holds lunch registration form data: a menu number and two flags as bean properties, plus a Long
 * person field and two Boolean value fields reached through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class RegisterForLunchFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(RegisterForLunchFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * The menu number is a nullable Long, while both flags are primitives that start as false and
   * can never be null, so a flag that was never set reads as false.
   */
  private Long m_menuNr;
  private boolean m_lunchLocked;
  private boolean m_newRegistration;

  public Long getMenuNr() {
    return this.m_menuNr;
  }

  public void setMenuNr(final Long value) {
    this.m_menuNr = value;
  }

  public boolean isLunchLocked() {
    return this.m_lunchLocked;
  }

  public void setLunchLocked(final boolean lunchLocked) {
    this.m_lunchLocked = lunchLocked;
  }

  public boolean isNewRegistration() {
    return this.m_newRegistration;
  }

  public void setNewRegistration(final boolean newRegistration) {
    this.m_newRegistration = newRegistration;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Vegetarian getVegetarian() {
    return getFieldByClass(Vegetarian.class);
  }

  public SaladBuffetOnly getSaladBuffetOnly() {
    return getFieldByClass(SaladBuffetOnly.class);
  }

  /**
   * Order values 10 to 30 give the three value fields their sort positions. Their wrapper types
   * mean each value may also be null.
   */
  @Order(10)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Vegetarian extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class SaladBuffetOnly extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
