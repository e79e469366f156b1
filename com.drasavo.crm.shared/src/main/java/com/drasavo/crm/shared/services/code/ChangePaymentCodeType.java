/*
 * Code type extending AbstractSqlCodeType with id 703090 that declares two Long codes, ESRFull and
 * ThirdPaymentFull, each labelled through Texts.get.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ChangePaymentCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 703090L;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class ESRFull extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 703091L;

    public String getConfiguredText() {
      return Texts.get("ESRFull");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class ThirdPaymentFull extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 703092L;

    /**
     * The Texts key is PaymentTypeToThirdPayment, not the class name, so renaming the class leaves
     * its label unchanged.
     */
    public String getConfiguredText() {
      return Texts.get("PaymentTypeToThirdPayment");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
