/*
 * Address usage code built from a loaded code row; besides what CoreCode keeps, it holds the
 * channels and item kinds the usage is allowed for, taken from the row when the row carries them.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Set;

public class AddressUsageCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public AddressUsageCode(CoreCodeRow row) {
    super(row);
    // Rows of any other type leave both sets null, so readers of either getter must allow for
    // null.
    if (row instanceof AddressUsageCodeRow) {
      AddressUsageCodeRow r = (AddressUsageCodeRow) row;
      // The row's own set objects are assigned, not copied, so later changes to them show through
      // here too.
      m_allowedChannelUidSet = r.getAllowedChannelUidSet();
      m_allowedKeyDesriptorSet = r.getAllowedKeyDesriptorSet();
    }
  }

  private Set<Uid> m_allowedChannelUidSet;

  public Set<Uid> getAllowedChannelUidSet() {
    return m_allowedChannelUidSet;
  }

  public void setAllowedChannelUidSet(Set<Uid> allowedChannelUidSet) {
    m_allowedChannelUidSet = allowedChannelUidSet;
  }

  private Set<IDomainKeyDescriptor> m_allowedKeyDesriptorSet;

  public Set<IDomainKeyDescriptor> getAllowedKeyDesriptorSet() {
    return m_allowedKeyDesriptorSet;
  }

  public void setAllowedKeyDesriptorSet(Set<IDomainKeyDescriptor> allowedKeyDesriptorSet) {
    m_allowedKeyDesriptorSet = allowedKeyDesriptorSet;
  }
}
