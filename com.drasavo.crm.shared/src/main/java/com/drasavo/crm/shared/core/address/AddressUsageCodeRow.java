/*
 * Built by IAddressUsageCodeProcessService.loadAddressUsageCodes, which is handed this class or a
 * subclass; AddressUsageCode then takes both sets from it.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Set;

/**
 * An address usage code row with the channels and item kinds it is allowed for; null when not configured.
 */
public class AddressUsageCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  private Set<Uid> m_allowedChannelUidSet;
  /**
   * Shared by reference with any AddressUsageCode made from this row, since that constructor
   * stores the same set object.
   */
  private Set<IDomainKeyDescriptor> m_allowedKeyDesriptorSet;

  public Set<Uid> getAllowedChannelUidSet() {
    return m_allowedChannelUidSet;
  }

  public void setAllowedChannelUidSet(Set<Uid> allowedChannelUidSet) {
    m_allowedChannelUidSet = allowedChannelUidSet;
  }

  public Set<IDomainKeyDescriptor> getAllowedKeyDesriptorSet() {
    return m_allowedKeyDesriptorSet;
  }

  public void setAllowedKeyDesriptorSet(Set<IDomainKeyDescriptor> allowedKeyDesriptorSet) {
    m_allowedKeyDesriptorSet = allowedKeyDesriptorSet;
  }
}
