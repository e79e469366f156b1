package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DwhDataRangeFilter {
  private Uid m_dataRangeUid;
  private Object m_keys;

  public Uid getDataRangeUid() {
    return m_dataRangeUid;
  }

  public Object getKeys() {
    return m_keys;
  }
}
