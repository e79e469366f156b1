package com.drasavo.crm.shared.core.marketing.action;

import java.io.Serializable;

public class CreateSucceedingActionWizardParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ActionFormData m_actionFormData;

  public ActionFormData getActionFormData() {
    return m_actionFormData;
  }
  private Object m_actionAssignSearchFilter;

  public Object getActionAssignSearchFilter() {
    return m_actionAssignSearchFilter;
  }
}
