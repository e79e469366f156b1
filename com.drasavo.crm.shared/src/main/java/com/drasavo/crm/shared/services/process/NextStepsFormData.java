/*
 * Carries next-steps input: an attribute uid as a plain bean property and two field data values, a
 * Boolean Missing flag at order 10 and a Long Text value at order 20. The getters fetch both field
 * data instances by class, and callers read and write the values through those instances.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class NextStepsFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(NextStepsFormData.class);
  private static final long serialVersionUID = 1L;
  private Long m_attributeUid;

  public Long getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Long value) {
    m_attributeUid = value;
  }

  public Missing getMissing() {
    return getFieldByClass(Missing.class);
  }

  public Text getText() {
    return getFieldByClass(Text.class);
  }

  @Order(10.0)
  public class Missing extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Despite its name, this field holds a Long, not a String.
   */
  @Order(20.0)
  public class Text extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
}
