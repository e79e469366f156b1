/*
 * Serializable parameter for the succeeding action wizard. It carries the form data of an action
 * together with a search filter, and both pass between tiers in one object.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;
import java.io.Serializable;

public class CreateSucceedingActionWizardParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Form data of the action to start from; it is null until set.
   */
  private ActionFormData m_actionFormData;

  public ActionFormData getActionFormData() {
    return m_actionFormData;
  }

  public void setActionFormData(ActionFormData actionFormData) {
    m_actionFormData = actionFormData;
  }
  /**
   * Search filter of the action assignment; it is a separate value from the form data and is set
   * on its own.
   */
  private SearchFilter m_actionAssignSearchFilter;

  public SearchFilter getActionAssignSearchFilter() {
    return m_actionAssignSearchFilter;
  }

  public void setActionAssignSearchFilter(SearchFilter actionAssignSearchFilter) {
    m_actionAssignSearchFilter = actionAssignSearchFilter;
  }
}
