/*
 * Serializable parameter for the business product form with two independent keys, a
 * BusinessProductKey and a BusinessKey, each null until set. Nothing ties this BusinessKey to the
 * one held inside the product key.
 */
package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class BusinessProductFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessProductKey m_businessProductKey;

  public void setBusinessProductKey(BusinessProductKey businessProductKey) {
    m_businessProductKey = businessProductKey;
  }

  public BusinessProductKey getBusinessProductKey() {
    return m_businessProductKey;
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
