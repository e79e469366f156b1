/*
 * Page parameter that narrows the testcycle table to one business via a BusinessKey, which is null
 * until set.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.business.BusinessKey;

public class BusinessRelatedTestCycleTablePageParam extends AbstractTestcycleTablePageParam {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
