/*
 * Serializable parameter bean that a caller fills before requesting a public holiday calendar
 * form, holding a country code, an id and a partition uid, each stored as given without checks.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Public holiday calendar form param.
 */
public class PublicHolidayCalendarFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * No validation or trimming; a null or blank code is kept and returned as is.
   */
  private String m_isoCountryCode;
  private String m_id;
  private Uid m_partitionUid;

  public String getIsoCountryCode() {
    return m_isoCountryCode;
  }

  public void setIsoCountryCode(String isoCountryCode) {
    m_isoCountryCode = isoCountryCode;
  }

  public String getId() {
    return m_id;
  }

  public void setId(String id) {
    m_id = id;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
