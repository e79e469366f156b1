package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import java.util.Arrays;

public class AddressChannelCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public AddressChannelCode(CoreCodeRow row) {
    super(row);
  }

  /**
   * @return true if the values of this channel are phone numbers
   */
  public boolean hasPhoneAddressFormat() {
    // Phone, mobile, internal phone and fax count. The id is matched by equality against a new
    // array each time.
    return Arrays.asList(AddressChannelCodeType.getPhoneMessageChannelAddressUids()).contains(getId());
  }

  /**
   * @return true if the values of this channel are postal addresses
   */
  public boolean hasPostalAddressFormat() {
    // Only the AddressCode channel has postal format.
    return AddressChannelCodeType.isPhysical(getId());
  }
}
