/*
 * Carries one SWOT entry for a project, with two Long properties P1 and P2 and five ordered field
 * holders fetched through getFieldByClass. The layout mirrors the person variant, except that
 * Attributes replaces Influence and Value, a Long array, replaces Rating. Missing2, Text and Text2
 * keep the same types. Each getter returns the holder instance kept by the AbstractFormData base.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class SWOTProjectFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTProjectFormData.class);

  private static final long serialVersionUID = 1L;

  private Long m_p1;

  private Long m_p2;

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

  public Attributes getAttributes() {
    return getFieldByClass(Attributes.class);
  }

  public Missing2 getMissing2() {
    return getFieldByClass(Missing2.class);
  }

  public Text getText() {
    return getFieldByClass(Text.class);
  }

  public Value getValue() {
    return getFieldByClass(Value.class);
  }

  public Text2 getText2() {
    return getFieldByClass(Text2.class);
  }

  /**
   * Attributes is a single Long holder even though its name is plural.
   */
  @Order(10.0)
  public class Attributes extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Missing2 extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class Text extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Value holds a Long array and is the only multi-valued field of this form data.
   */
  @Order(40.0)
  public class Value extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50.0)
  public class Text2 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
