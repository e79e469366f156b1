/*
 * Address bean that adds a channel value, such as a number or address text, to the shared address
 * data.
 */
package com.drasavo.crm.shared.core.address;

public class ElectronicAddressBean extends AbstractAddressBean {
  private static final long serialVersionUID = 1L;

  private String m_channelValue;

  public String getChannelValue() {
    return m_channelValue;
  }

  public void setChannelValue(String channelValue) {
    m_channelValue = channelValue;
  }

  @Override
  public void adoptAddress(AbstractAddressBean source) {
    super.adoptAddress(source);
    // From a bean of another kind only the inherited data is copied, and the channel value keeps
    // its current value.
    if (source instanceof ElectronicAddressBean) {
      setChannelValue(((ElectronicAddressBean) source).getChannelValue());
    }
  }
}
