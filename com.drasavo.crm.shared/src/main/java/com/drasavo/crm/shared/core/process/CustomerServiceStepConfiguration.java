/*
 * Configuration of a customer service step, holding the Uid of the default next step.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CustomerServiceStepConfiguration implements IProcessStepConfiguration {
  private static final long serialVersionUID = 1L;
  private Uid m_defaultNextStepUid;

  public void setDefaultNextStepUid(Uid defaultNextStepUid) {
    m_defaultNextStepUid = defaultNextStepUid;
  }

  /**
   * Counts as empty exactly when no default next step Uid has been set.
   */
  @Override
  public boolean isNull() {
    return m_defaultNextStepUid == null;
  }
}
