/*
 * Issuing code type keyed "PLS_DELOPT" whose getId builds a new IssuingCodeId with the
 * SHORT_WITH_KEY text choice on each call. Its single code, Courier, has the String ID "23" and no
 * @Order annotation.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class DeliveryOptionIssuingCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("PLS_DELOPT", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT_WITH_KEY);
  }

  public class Courier extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "23";

    @Override
    public String getId() {
      return ID;
    }
  }
}
