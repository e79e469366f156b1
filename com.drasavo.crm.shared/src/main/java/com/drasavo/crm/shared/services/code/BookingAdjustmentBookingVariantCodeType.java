/*
 * Declares an AbstractSqlCodeType with id 753420 whose four codes pair up by background colour.
 * Credit and storno debit use CREDIT_BACKGROUND, while debit and storno credit use
 * DEBIT_BACKGROUND. The static getBookingVariantColor repeats that mapping for callers holding
 * only a long code id, so both paths must be changed together.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BookingAdjustmentBookingVariantCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 753420;
  /**
   * These colour constants are shared by the static helper and by each code's
   * getConfiguredBackgroundColor.
   */
  public static final String CREDIT_BACKGROUND = "BEBACE";
  public static final String DEBIT_BACKGROUND = "D5CBAF";

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * It compares primitive longs with ==, so it accepts a raw id. For example, 753603
   * (StornoCreditCode) returns DEBIT_BACKGROUND and 753604 (StornoDebitCode) returns
   * CREDIT_BACKGROUND.
   */
  public static final String getBookingVariantColor(long bookingVariantCode) {
    if (BookingAdjustmentBookingVariantCodeType.CreditCode.ID == bookingVariantCode || BookingAdjustmentBookingVariantCodeType.StornoDebitCode.ID == bookingVariantCode) {
      return BookingAdjustmentBookingVariantCodeType.CREDIT_BACKGROUND;
    }
    if (BookingAdjustmentBookingVariantCodeType.DebitCode.ID == bookingVariantCode || BookingAdjustmentBookingVariantCodeType.StornoCreditCode.ID == bookingVariantCode) {
      return BookingAdjustmentBookingVariantCodeType.DEBIT_BACKGROUND;
    }
    // Any id outside the four variants, such as the type id 753420, falls through to the fixed
    // "ffffff" value.
    return "ffffff";
  }

  @Order(10)
  public class CreditCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753421;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredBackgroundColor() {
      return CREDIT_BACKGROUND;
    }
  }

  @Order(20)
  public class DebitCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753422;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredBackgroundColor() {
      return DEBIT_BACKGROUND;
    }
  }

  @Order(30)
  public class StornoCreditCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753603;

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * This code takes the debit colour, matching the helper's second branch.
     */
    public String getConfiguredBackgroundColor() {
      return DEBIT_BACKGROUND;
    }
  }

  @Order(40)
  public class StornoDebitCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753604;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredBackgroundColor() {
      return CREDIT_BACKGROUND;
    }
  }

}
