package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public class AddressUsageCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public AddressUsageCode(CoreCodeRow row) {
    super(row);
  }

  private Uid[] m_allowedChannelUidSet;

  public Uid[] getAllowedChannelUidSet() {
    return m_allowedChannelUidSet;
  }

  public void setAllowedChannelUidSet(Uid[] allowedChannelUidSet) {
    m_allowedChannelUidSet = allowedChannelUidSet;
  }

  private IDomainKeyDescriptor[] m_allowedKeyDesriptorSet;

  public IDomainKeyDescriptor[] getAllowedKeyDesriptorSet() {
    return m_allowedKeyDesriptorSet;
  }

  public void setAllowedKeyDesriptorSet(IDomainKeyDescriptor[] allowedKeyDesriptorSet) {
    m_allowedKeyDesriptorSet = allowedKeyDesriptorSet;
  }
}
