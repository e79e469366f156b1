package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Formats an electronic address: its channel value, phone numbers grouped as entered.
 */
public class ElectronicAddressFormatter implements IAddressFormatter<ElectronicAddressBean> {

  @Override
  public String format(ElectronicAddressBean bean) {
    return bean != null ? format(bean.getChannelUid(), bean.getChannelValue()) : null;
  }

  /**
   * @return the value trimmed; a phone number with its white space collapsed to single blanks
   */
  public String format(Uid channelUid, String channelValue) {
    // A null value stays null, and a blank value becomes an empty string after trim.
    if (channelValue == null) {
      return null;
    }
    String s = channelValue.trim();
    if (isPhone(channelUid)) {
      // Example: " 044  123\t45 " becomes "044 123 45".
      s = s.replaceAll("\\s+", " ");
    }
    return s;
  }

  @Override
  public String formatUsages(ElectronicAddressBean bean, String separator, int maxCount) {
    // Usage texts are built the same way as for physical addresses.
    return PhysicalAddressFormatter.formatUsageTexts(bean, separator, maxCount);
  }

  private static boolean isPhone(Uid channelUid) {
    for (Uid uid : AddressChannelCodeType.getPhoneMessageChannelAddressUids()) {
      if (uid.equals(channelUid)) {
        return true;
      }
    }
    return false;
  }
}
