/*
 * Maps payment models onto the issuing group "POP_PAYMOD", choosing CODE_ID and CODE_VALUE_1 with
 * texts of type SHORT_WITH_KEY. It declares two codes with fixed string IDs, 559 and 560, listed
 * in that sequence by their @Order values.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PaymentModelIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("POP_PAYMOD", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT_WITH_KEY);
  }

  @Order(10)
  public class PartialPaymentRevolvingCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "559";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20)
  public class FullPaymentCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "560";

    @Override
    public String getId() {
      return ID;
    }
  }
}
