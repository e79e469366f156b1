package com.drasavo.crm.shared.core.address;

/**
 * An electronic address (email, phone number, web) of a legal entity.
 */
public interface IElectronicAddressItemFacade extends IAddressItemFacade<ElectronicAddressBean> {
  /**
   * Four separate flags; this interface does not say whether they exclude each other.
   */
  boolean isEmailAddress();

  boolean isFaxAddress();

  boolean isMobileAddress();

  boolean isPhoneAddress();
}
