/*
 * Defines two product line codes with String IDs in an issuing code type. getId builds an
 * IssuingCodeId from the key "PRODLINE_KU" and three choice constants. The two codes, Consumer and
 * Commercial, carry the literal IDs "114" and "115".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CustomerProductProductLineCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // A new IssuingCodeId is created on every call, combining the key with CODE_ID, CODE_VALUE_1
    // and the SHORT text choice.
    return new IssuingCodeId("PRODLINE_KU", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10)
  public class Consumer extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "114";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20)
  public class Commercial extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "115";

    @Override
    public String getId() {
      return ID;
    }
  }
}
