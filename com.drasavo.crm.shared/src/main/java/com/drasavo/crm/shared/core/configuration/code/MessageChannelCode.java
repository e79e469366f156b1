package com.drasavo.crm.shared.core.configuration.code;

import java.util.Set;

/**
 * Message channel code.
 */
public class MessageChannelCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public MessageChannelCode(CoreCodeRow row) {
    super(row);
  }

  /**
   * @return the address channels messages of this channel are sent to
   */
  public Set<Uid> getAddressChannelUids() {
    // Delegates to the code type's static mapping, keyed by this code's uid.
    return MessageChannelCodeType.getAddressChannelUids(getId());
  }
}
