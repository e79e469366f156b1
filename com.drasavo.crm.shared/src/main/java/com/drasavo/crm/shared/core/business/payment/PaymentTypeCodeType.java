/*
 * Code type of payment types, labelled "Payment Type" by getConfiguredText, with six codes
 * covering invoice stages, cancellation and outpayment exposed as constant holders. Each holder
 * pairs a fixed ID with a UID built from that ID and this class, and a private constructor keeps
 * it from being instantiated. Code that checks a payment's type can compare against these UID
 * constants.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Payment Type codes (maintained in the code table).
 */
public class PaymentTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71096L;

  @Override
  public String getConfiguredText() {
    return "Payment Type";
  }

  /**
   * Canceled.
   */
  public static final class CanceledCode {
    public static final long ID = 482326L;
    /**
     * ID is a long literal and so a compile-time constant, while UID is computed when the holder
     * class is initialized.
     */
    public static final Uid UID = Uid.create(ID, PaymentTypeCodeType.class);

    private CanceledCode() {
    }
  }

  /**
   * Invoice.
   */
  public static final class InvoiceCode {
    public static final long ID = 8588L;
    public static final Uid UID = Uid.create(ID, PaymentTypeCodeType.class);

    private InvoiceCode() {
    }
  }

  /**
   * Invoice In Process.
   */
  public static final class InvoiceInProcessCode {
    public static final long ID = 498780L;
    public static final Uid UID = Uid.create(ID, PaymentTypeCodeType.class);

    private InvoiceInProcessCode() {
    }
  }

  /**
   * Invoice Ready To Send.
   */
  public static final class InvoiceReadyToSendCode {
    public static final long ID = 498779L;
    public static final Uid UID = Uid.create(ID, PaymentTypeCodeType.class);

    private InvoiceReadyToSendCode() {
    }
  }

  /**
   * Outpayment.
   */
  public static final class OutpaymentCode {
    public static final long ID = 8589L;
    public static final Uid UID = Uid.create(ID, PaymentTypeCodeType.class);

    private OutpaymentCode() {
    }
  }

  /**
   * Planned Invoice.
   */
  public static final class PlannedInvoiceCode {
    public static final long ID = 341334L;
    public static final Uid UID = Uid.create(ID, PaymentTypeCodeType.class);

    private PlannedInvoiceCode() {
    }
  }
}
