/*
 * Serializable input that names the businesses for a multi-business form. The BusinessKey array is
 * stored and returned as the same reference, and it may be null or empty.
 */
package com.drasavo.crm.shared.core.business;

import java.io.Serializable;

public class MultiBusinessFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey[] m_businessKeys;

  public BusinessKey[] getBusinessKeys() {
    return m_businessKeys;
  }

  public void setBusinessKeys(BusinessKey[] businessKeys) {
    m_businessKeys = businessKeys;
  }
}
