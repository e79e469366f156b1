/*
 * Defines the payment type code type (id 71096) on AbstractSqlCodeType with six fixed codes for
 * the stages of an invoice payment: planned invoice, invoice in process, ready to send, invoice,
 * canceled and outpayment. Each code has its own Texts label, and @Order 10 to 60 sets their list
 * order.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProjectPaymentTypeCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectPaymentTypeCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 71096;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("PaymentType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class PlannedInvoiceCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * The ids are not contiguous (341334, 498780, 498779, 8588, 482326, 8589), so callers must use
     * the constants rather than ranges or arithmetic on ids.
     */
    public static final long ID = 341334;

    @Override
    public String getConfiguredText() {
      return Texts.get("PlannedInvoiceCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class InvoiceInProcessCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 498780;

    @Override
    public String getConfiguredText() {
      return Texts.get("InvoiceInProcessCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(30)
  public class InvoiceReadyToSendCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 498779;

    @Override
    public String getConfiguredText() {
      return Texts.get("InvoiceReadyToSendCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(40)
  public class InvoiceCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * InvoiceCode and OutpaymentCode share nearby ids 8588 and 8589 but sit at orders 40 and 60.
     */
    public static final long ID = 8588;

    @Override
    public String getConfiguredText() {
      return Texts.get("InvoiceCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(50)
  public class CanceledCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * This code's label key is CanceledCode. It is a separate code from
     * ProcessStatusCodeType.Canceled, which has id 75979.
     */
    public static final long ID = 482326;

    @Override
    public String getConfiguredText() {
      return Texts.get("CanceledCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(60)
  public class OutpaymentCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 8589;

    @Override
    public String getConfiguredText() {
      return Texts.get("OutpaymentCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

}
