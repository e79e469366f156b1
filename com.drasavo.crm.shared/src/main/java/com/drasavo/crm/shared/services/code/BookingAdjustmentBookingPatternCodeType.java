/*
 * Declares an AbstractSqlCodeType with id 753423 and three raw AbstractCode codes: transaction
 * based, free text and balance based. They are numbered 753424 to 753426, directly after the type
 * id.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BookingAdjustmentBookingPatternCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 753423;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class TrxBasedCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753424;

    /**
     * The covariant Long return narrows the raw AbstractCode's Object getId, so callers get a Long
     * without casting.
     */
    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class FreeTextCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753425;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class BalanceBasedCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753426;

    @Override
    public Long getId() {
      return ID;
    }
  }

}
