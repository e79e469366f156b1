/*
 * Declares an AbstractSqlCodeType identified by 753430, defining no inner code classes of its own.
 */
package com.drasavo.crm.shared.services.code;

public class BookingAdjustmentCashCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final long ID = 753430;

  @Override
  public Long getId() {
    return ID;
  }
}
