/*
 * Carries one SWOT entry for a person. Three Long properties P1, P2 and P3 have plain getters and
 * setters, beside five ordered field holders reached via getFieldByClass. Influence, Text and
 * Text2 hold Long values, Missing2 a Boolean, and Rating a Long array. The nested holders come
 * from the AbstractFormData base, so each getter returns the same instance across calls.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class SWOTPersonFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTPersonFormData.class);

  private static final long serialVersionUID = 1L;

  private Long m_p1;

  private Long m_p2;

  private Long m_p3;

  public Long getP1() {
    return m_p1;
  }

  public void setP1(Long value) {
    m_p1 = value;
  }

  public Long getP2() {
    return m_p2;
  }

  public void setP2(Long value) {
    m_p2 = value;
  }

  public Long getP3() {
    return m_p3;
  }

  public void setP3(Long value) {
    m_p3 = value;
  }

  public Influence getInfluence() {
    return getFieldByClass(Influence.class);
  }

  public Missing2 getMissing2() {
    return getFieldByClass(Missing2.class);
  }

  public Text getText() {
    return getFieldByClass(Text.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public Text2 getText2() {
    return getFieldByClass(Text2.class);
  }

  @Order(10.0)
  public class Influence extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Missing2 extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Text carries a Long value, as in the company and project SWOT form data, so callers store a
   * key here rather than text.
   */
  @Order(30.0)
  public class Text extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Rating takes a Long array, so several values travel together in this one field.
   */
  @Order(40.0)
  public class Rating extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

  }

  @Order(50.0)
  public class Text2 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
