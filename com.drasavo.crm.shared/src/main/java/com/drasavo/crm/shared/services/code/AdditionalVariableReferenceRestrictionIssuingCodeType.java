/*
 * Declares a code type with three String-keyed codes, Mandatory, Optional and Disallowed. Their
 * IDs are "34", "35" and "36", and their @Order values list them in that order. The type's own
 * identity is an IssuingCodeId built in getId rather than a plain number.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class AdditionalVariableReferenceRestrictionIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // Each call builds a new IssuingCodeId from the key "AVR_REQUIRED" and the chosen enum
    // options.
    return new IssuingCodeId("AVR_REQUIRED", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(1)
  public class Mandatory extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "34";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(2)
  public class Optional extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "35";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(3)
  public class Disallowed extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "36";

    @Override
    public String getId() {
      return ID;
    }
  }
}
