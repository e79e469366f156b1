/*
 * Form data with two Long-valued fields, Person and Year, each fetched by its class through
 * getFieldByClass. It also has two Long properties, P1 and P2, stored as plain members outside the
 * field data. Callers set and read the fields and the properties independently; nothing here links
 * one to another.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CPMTargetPersonFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMTargetPersonFormData.class);

  public CPMTargetPersonFormData() {
  }

  /**
   * P1 and P2 are null until their setters run, so callers that unbox them must check for null
   * first.
   */
  private Long m_p1;
  private Long m_p2;

  public Long getP1() {
    return m_p1;
  }

  public void setP1(Long p1) {
    m_p1 = p1;
  }

  public Long getP2() {
    return m_p2;
  }

  public void setP2(Long p2) {
    m_p2 = p2;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Year getYear() {
    return getFieldByClass(Year.class);
  }

  /**
   * The order values 10.0 and 20.0 put Person before Year.
   */
  @Order(10.0)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Year extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
