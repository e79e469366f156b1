/*
 * Carries the data of a form that links a person to a target: target, person, role uid and company
 * numbers as plain Long properties, and three Long field data entries, Person, Role and Rating.
 * Each entry getter looks up the instance that the AbstractFormData base keeps for its inner
 * class, and the @Order values 10, 20 and 30 set the sequence of those entries.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class TargetPersonFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetPersonFormData.class);
  private static final long serialVersionUID = 1L;

  private Long m_targetNr;
  private Long m_personNr;
  /**
   * Kept apart from the Role field entry: this property changes only through setRoleUid, and
   * nothing here copies one into the other.
   */
  private Long m_roleUid;
  private Long m_companyNr;

  public Long getTargetNr() {
    return m_targetNr;
  }

  public void setTargetNr(Long targetNr) {
    m_targetNr = targetNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  public Long getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Long roleUid) {
    m_roleUid = roleUid;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  // Fields

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  @Order(10.0)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Role extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class Rating extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

}
