/*
 * Declares code type id 610000, kept private, with no codes, text or icon of its own.
 */
package com.drasavo.crm.shared.services.code;

@SuppressWarnings("localvariablename")
public class ShipmentMethodCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;

  private static final long ID               = 610000L;

  @Override
  public Long getId() {
    return ID;
  }
}
