/*
 * Serializable parameter for opening the project activity form, naming the owning business and the
 * activity. Either key may be null, and nothing here checks that at least one is set.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class ProjectActivityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;
  private ProjectActivityKey m_projectActivityKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public ProjectActivityKey getProjectActivityKey() {
    return m_projectActivityKey;
  }

  public void setProjectActivityKey(ProjectActivityKey projectActivityKey) {
    m_projectActivityKey = projectActivityKey;
  }
}
