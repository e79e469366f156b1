/*
 * Serializable parameter of the type the import service's prepareCreate accepts. It holds one
 * business key, which stays null until setBusinessKey is called.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class ImportProjectActivityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
