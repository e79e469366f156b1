/*
 * Form data with one Long-valued Name field, fetched by its class through getFieldByClass. It also
 * has a Long property P1 that is kept as a plain member rather than as field data, so it is read
 * and written only through its own accessors.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CPMTargetGroupTemplateFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMTargetGroupTemplateFormData.class);

  public CPMTargetGroupTemplateFormData() {
  }

  private Long m_p1;

  public Long getP1() {
    return m_p1;
  }

  public void setP1(Long p1) {
    m_p1 = p1;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * The order value 10.0 sets Name's position among the form's fields; it is the only field
   * declared here.
   */
  @Order(10.0)
  public class Name extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
