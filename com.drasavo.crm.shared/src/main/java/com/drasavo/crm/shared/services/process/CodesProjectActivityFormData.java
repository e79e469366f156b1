/*
 * Carries one plain Long property, changed only through its setter, and one String value field
 * fetched by class through the inherited getFieldByClass. Neither depends on the other.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CodesProjectActivityFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CodesProjectActivityFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Starts as null until setWorkbreakdownNr is called. The setter stores any value, null included.
   */
  private Long m_WorkbreakdownNr;

  public CodesProjectActivityFormData() {
  }

  public Long getWorkbreakdownNr() {
    return m_WorkbreakdownNr;
  }

  public void setWorkbreakdownNr(Long value) {
    m_WorkbreakdownNr = value;
  }

  public ActivityGroup getActivityGroup() {
    return this.getFieldByClass(ActivityGroup.class);
  }

  /**
   * The only field in this form data, so its order of 10 places it first.
   */
  @Order(10.0)
  public class ActivityGroup extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ActivityGroup() {
    }
  }
}
