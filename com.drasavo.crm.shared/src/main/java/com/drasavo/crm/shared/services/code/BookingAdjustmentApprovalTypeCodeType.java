/*
 * Declares a code type that extends AbstractCodeType directly with a String id,
 * "BookingAdjustmentApprovalTypeCodeType". Its four approval codes use small long ids.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class BookingAdjustmentApprovalTypeCodeType extends AbstractCodeType<String> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "BookingAdjustmentApprovalTypeCodeType";

  /**
   * The constructor body is empty, but its throws clause forces any caller that instantiates the
   * type directly to handle ProcessingException.
   */
  public BookingAdjustmentApprovalTypeCodeType() throws ProcessingException {
  }

  @Override
  public String getId() {
    return ID;
  }

  @Order(10)
  public class ApproveAndForwardCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class ForwardCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 2;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class ApproveAndExecuteCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 3;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class RejectCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 4;

    @Override
    public Long getId() {
      return ID;
    }
  }

}
