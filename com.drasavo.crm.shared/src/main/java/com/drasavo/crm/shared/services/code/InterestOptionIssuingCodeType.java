/*
 * Issuing-based variant of the FC1_OPT interest options, keyed with CODE_ID and
 * CODE_VALUE_1_ZERO_PREPENDED and SHORT texts; each getId call builds a new IssuingCodeId.
 */
package com.drasavo.crm.shared.services.code;

public class InterestOptionIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  public InterestOptionIssuingCodeType() {
  }

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("FC1_OPT", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1_ZERO_PREPENDED, IssuingCodeId.TextChoice.SHORT);
  }

}
