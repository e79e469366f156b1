package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Search parameter for the commercial action table, holding the commercial uid to filter on.
 */
public class CommercialActionTablePageParam extends AbstractActionTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * Code uid of the commercial; it stays null until set.
   */
  private Uid m_commercialUid;

  public Uid getCommercialUid() {
    return m_commercialUid;
  }

  public void setCommercialUid(Uid commercialUid) {
    m_commercialUid = commercialUid;
  }
}
