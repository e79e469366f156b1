/*
 * Maps partner types onto the issuing group "CLN_TYPE". getId builds a new IssuingCodeId on each
 * call, choosing CODE_ID, CODE_VALUE_1 and short texts. One code, "90", is declared so callers can
 * reference it by constant.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PartnerTypeCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("CLN_TYPE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10)
  public class DIPCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "90";

    @Override
    public String getId() {
      return ID;
    }
  }
}
