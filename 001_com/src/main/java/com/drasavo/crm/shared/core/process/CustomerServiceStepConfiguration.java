package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public class CustomerServiceStepConfiguration {
  private Uid m_defaultNextStepUid;

  public void setDefaultNextStepUid(Uid defaultNextStepUid) {
    m_defaultNextStepUid = defaultNextStepUid;
  }
}
