/*
 * Company table page parameter that adds one product identifier, a Uid, to the fields of the
 * abstract company page parameter.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProductCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;

  private Uid m_productUid;

  public Uid getProductUid() {
    return m_productUid;
  }

  public void setProductUid(Uid productUid) {
    m_productUid = productUid;
  }
}
