/*
 * Page parameter for a product report table that adds a parent product uid on top of the inherited
 * report parameters; the uid stays null until it is set.
 */
package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class SubProductReportTablePageParam extends AbstractProductReportTablePageParam {
  private static final long serialVersionUID = 1L;
  private Uid m_parentProductUid;

  public Uid getParentProductUid() {
    return m_parentProductUid;
  }

  public void setParentProductUid(Uid parentProductUid) {
    m_parentProductUid = parentProductUid;
  }
}
