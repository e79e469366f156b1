/*
 * Declares an issuing code type keyed on "INB_REFVAL" with the short text choice. Its four codes,
 * NoValidataion through Modulo10Validataion, carry string ids "650" to "653" in @Order order.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BonusProgramReferenceNumberValidationIssuingCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("INB_REFVAL", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  /**
   * These codes hold only ids; no validation logic lives in this class.
   */
  @Order(10)
  public class NoValidataion extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "650";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(20)
  public class LengthValidataion extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "651";

    @Override
    public String getId() {
      return ID;
    }

  }

  /**
   * The ids are consecutive strings, not numbers, so they are compared with equals, for example
   * "652".equals(code).
   */
  @Order(30)
  public class Modulo7Validataion extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "652";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(40)
  public class Modulo10Validataion extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "653";

    @Override
    public String getId() {
      return ID;
    }

  }
}
