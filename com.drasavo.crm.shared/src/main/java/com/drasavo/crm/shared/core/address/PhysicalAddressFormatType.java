package com.drasavo.crm.shared.core.address;

/**
 * What a formatted postal address contains.
 */
public enum PhysicalAddressFormatType {
  /**
   * recipient, company and address lines
   */
  FULL,
  /**
   * the address lines only
   */
  WITHOUT_RECIPIENT
}
