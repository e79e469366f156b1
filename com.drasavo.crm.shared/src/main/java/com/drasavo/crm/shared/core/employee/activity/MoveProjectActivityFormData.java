/*
 * Form data that holds an array of activity keys, an old business key, a NewBusiness value field
 * for a target business key, and an Integer count of moved projects.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MoveProjectActivityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * The array is stored and returned as the same reference, so changes made through either side
   * show up in the form data, and null is accepted.
   */
  private ProjectActivityKey[] m_activityKeys;
  private BusinessKey m_oldBusinessKey;
  /**
   * The count is an Integer rather than an int, so it stays null until setMovedProjectCount is
   * called.
   */
  private Integer m_movedProjectCount;

  public ProjectActivityKey[] getActivityKeys() {
    return m_activityKeys;
  }

  public void setActivityKeys(ProjectActivityKey[] activityKeys) {
    m_activityKeys = activityKeys;
  }

  public static class NewBusiness extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public NewBusiness getNewBusiness() {
    return getFieldByClass(NewBusiness.class);
  }

  public BusinessKey getOldBusinessKey() {
    return m_oldBusinessKey;
  }

  public void setMovedProjectCount(Integer movedProjectCount) {
    m_movedProjectCount = movedProjectCount;
  }

  public Integer getMovedProjectCount() {
    return m_movedProjectCount;
  }

  public void setOldBusinessKey(BusinessKey oldBusinessKey) {
    m_oldBusinessKey = oldBusinessKey;
  }
}
