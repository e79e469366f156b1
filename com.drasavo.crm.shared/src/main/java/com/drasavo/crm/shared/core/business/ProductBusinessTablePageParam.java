package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ProductBusinessTablePageParam extends AbstractBusinessTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * The product to filter by. It stays null until it is set.
   */
  private Uid m_productUid;

  public Uid getProductUid() {
    return m_productUid;
  }

  public void setProductUid(Uid productUid) {
    m_productUid = productUid;
  }
}
