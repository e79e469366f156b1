/*
 * Serializable parameters that select which public holiday calendar rows a table page loads: an
 * ISO country code and a partition uid, both stored as given and null until set.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Public holiday calendar table page param.
 */
public class PublicHolidayCalendarTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_isoCountryCode;
  private Uid m_partitionUid;

  public String getIsoCountryCode() {
    return m_isoCountryCode;
  }

  public void setIsoCountryCode(String isoCountryCode) {
    m_isoCountryCode = isoCountryCode;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
