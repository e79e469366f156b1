/*
 * Serializable parameter naming the business and the category a rating form works on; both stay
 * null until set and nothing here checks them.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class BusinessRatingFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_categoryUid;

  public Uid getCategoryUid() {
    return m_categoryUid;
  }

  public void setCategoryUid(Uid categoryUid) {
    m_categoryUid = categoryUid;
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
