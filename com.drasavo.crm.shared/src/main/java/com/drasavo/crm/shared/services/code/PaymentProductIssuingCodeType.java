/*
 * Maps payment products onto the issuing group "POP_PAYPROD" using CODE_ID, CODE_VALUE_1 and short
 * texts. It declares four codes with fixed string IDs 561 to 564.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PaymentProductIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("POP_PAYPROD", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10)
  public class LSV extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "561";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20)
  public class DebitDirect extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "562";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30)
  public class ESR extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "563";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40)
  public class IPI extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "564";

    @Override
    public String getId() {
      return ID;
    }
  }

}
