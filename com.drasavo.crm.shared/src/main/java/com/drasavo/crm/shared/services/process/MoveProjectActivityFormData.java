/*
 * Holds the input for moving activities from one project to another. The activity numbers and the
 * old project number are bean properties, while the target project number is a Long value in the
 * NewProject field data. The array setter takes varargs, so callers may pass one number, several
 * numbers or a ready array.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MoveProjectActivityFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(MoveProjectActivityFormData.class);
  private static final long serialVersionUID = 1L;
  private Long[] m_activityNr;
  private Long m_oldProjectNr;

  public Long[] getActivityNr() {
    return m_activityNr;
  }

  /**
   * With varargs, a passed array is stored as the same reference, so later changes to it show
   * through getActivityNr(); a call with no arguments stores an empty array, not null.
   */
  public void setActivityNr(Long... value) {
    m_activityNr = value;
  }

  public Long getOldProjectNr() {
    return m_oldProjectNr;
  }

  public void setOldProjectNr(Long oldProjectNr) {
    this.m_oldProjectNr = oldProjectNr;
  }

  public NewProject getNewProject() {
    return getFieldByClass(NewProject.class);
  }

  @Order(10.0)
  public class NewProject extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
}
