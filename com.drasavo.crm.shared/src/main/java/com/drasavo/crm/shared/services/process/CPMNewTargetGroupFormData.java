/*
 * Carries the input for creating a new target group. Template and Year are Long value fields found
 * by inner class through getFieldByClass, and two properties, P1 and P2, are kept outside the
 * field tree.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CPMNewTargetGroupFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMNewTargetGroupFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * P1 is typed Object, so any value can be stored and readers must cast it themselves. It and P2
   * stay null until their setters are called.
   */
  private Object m_p1;

  /**
   * P2 holds a Long, unlike P1, so its getter needs no cast on the reader's side.
   */
  private Long m_p2;

  public Object getP1() {
    return m_p1;
  }

  public void setP1(Object value) {
    m_p1 = value;
  }

  public Long getP2() {
    return m_p2;
  }

  public void setP2(Long value) {
    m_p2 = value;
  }

  public Template getTemplate() {
    return (Template) getFieldByClass(Template.class);
  }

  public Year getYear() {
    return (Year) getFieldByClass(Year.class);
  }

  /**
   * The Order values 10 and 20 place Template before Year; both carry a single Long value.
   */
  @Order(10)
  public class Template extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Year extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
