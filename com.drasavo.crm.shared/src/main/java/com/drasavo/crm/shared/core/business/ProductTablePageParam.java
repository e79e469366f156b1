/*
 * Serializable input for the product table. It holds one BusinessKey, which is null until set and
 * is stored without checks.
 */
package com.drasavo.crm.shared.core.business;

import java.io.Serializable;

public class ProductTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
