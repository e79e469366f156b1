/*
 * Identifies an issuing code type by POP_DEL_METHD, passing the CODE_ID and CODE_VALUE_1 id
 * choices and the SHORT text choice.
 */
package com.drasavo.crm.shared.services.code;

public class StatementDeliveryTypeIssuingCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("POP_DEL_METHD", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }
}
