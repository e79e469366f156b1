/*
 * Extends PersonBean with one AddressBean, the preferred address, stored by reference; null means
 * no preferred address was set.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

public class PersonWithAddressBean extends PersonBean {

  private static final long serialVersionUID = -1140274249285168981L;

  private AddressBean preferredAddress;

  public AddressBean getPreferredAddress() {
    return preferredAddress;
  }

  public void setPreferredAddress(AddressBean preferredAddress) {
    this.preferredAddress = preferredAddress;
  }
}
