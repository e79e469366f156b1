/*
 * Serializable holder for the BusinessKey given to the business material page. The key is null
 * until setBusinessKey is called.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class BusinessMaterialTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
