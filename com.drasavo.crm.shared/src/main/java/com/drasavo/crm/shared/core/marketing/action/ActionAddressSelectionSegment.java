package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * One step of the address selection of an action: the address of a usage, the default address, the
 * address of an interest, or an address without usage.
 */
public class ActionAddressSelectionSegment implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * All fields are final, so a segment cannot change once built.
   */
  private final Uid m_addressUsageUid;
  private final boolean m_defaultAddress;
  private final boolean m_interestAddress;
  private final boolean m_noUsage;

  /**
   * Any combination of flags is accepted, and the usage uid may be null. Nothing here enforces one
   * kind per segment.
   */
  public ActionAddressSelectionSegment(Uid addressUsageUid, boolean defaultAddress, boolean interestAddress, boolean noUsage) {
    m_addressUsageUid = addressUsageUid;
    m_defaultAddress = defaultAddress;
    m_interestAddress = interestAddress;
    m_noUsage = noUsage;
  }

  public Uid getAddressUsageUid() {
    return m_addressUsageUid;
  }

  public boolean isDefaultAddress() {
    return m_defaultAddress;
  }

  public boolean isInterestAddress() {
    return m_interestAddress;
  }

  public boolean isNoUsage() {
    return m_noUsage;
  }
}
