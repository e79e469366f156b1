package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.Serializable;

/**
 * The data range dwh values are aggregated over and the items it is limited to.
 */
public class DwhDataRangeFilter implements Serializable {
  /**
   * Copies the two values out of the box at construction, so later changes to the box are not
   * seen.
   */
  private static final long serialVersionUID = 1L;
  private final Uid m_dataRangeUid;
  private final IDomainKey[] m_keys;

  public DwhDataRangeFilter(AbstractDwhDataRangeFilterBoxData box) {
    m_dataRangeUid = box.getDataRange().getValue();
    // The array reference is kept as returned by the box.
    m_keys = box.getKeys().getValue();
  }

  public Uid getDataRangeUid() {
    return m_dataRangeUid;
  }

  public IDomainKey[] getKeys() {
    return m_keys;
  }
}
