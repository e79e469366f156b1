/*
 * Declares an AbstractSqlCodeType with id 753427 and two typed codes, Manual (753428) then
 * Automatic (753429), ordered by @Order.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BookingAdjustmentExecutionCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 753427;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * This code uses the generic AbstractCode<Long>, unlike the raw codes in the sibling booking
   * adjustment types, so getId overrides a Long-returning method.
   */
  @Order(10)
  public class Manual extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753428;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class Automatic extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753429;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
