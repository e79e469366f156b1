/*
 * Defines a currency code type keyed by an IssuingCodeId rather than a number. Its three inner
 * codes use String IDs ("63", "64", "134") and are ordered 10 to 30, so their key type differs
 * from the type's own key.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CurrencyIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  /**
   * getId builds a new IssuingCodeId on every call from the fixed arguments "CURRENCY", CODE_ID,
   * CODE_VALUE_2 and SHORT. How those choices are interpreted depends on IssuingCodeId.
   */
  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("CURRENCY", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_2, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10.0)
  public class CHF extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "63";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class EUR extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "64";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class USD extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "134";

    @Override
    public String getId() {
      return ID;
    }
  }
}
