/*
 * Points an issuing code type at the "FIMFRM_OPT" group and declares one fixed code, BaseFee,
 * whose String id is "730".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CardFeeIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // Builds a new IssuingCodeId on each call, with CODE_ID and CODE_VALUE_1_ZERO_PREPENDED as the
    // two id choices and SHORT_WITH_KEY for text; the group name matches the one in
    // CardFeeCodeType.
    return new IssuingCodeId("FIMFRM_OPT", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1_ZERO_PREPENDED, IssuingCodeId.TextChoice.SHORT_WITH_KEY);

  }

  @Order(10.0)
  public class BaseFee extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "730";

    @Override
    public String getId() {
      return ID;
    }
  }
}
