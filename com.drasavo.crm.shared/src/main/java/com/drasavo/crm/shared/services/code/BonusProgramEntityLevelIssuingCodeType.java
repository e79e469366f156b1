/*
 * Declares an issuing code type keyed on "INB_ACCLVL" with two codes, Card "646" and MainAccount
 * "647".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BonusProgramEntityLevelIssuingCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // Unlike the category and enrollment types, this one passes TextChoice.SHORT rather than LONG.
    return new IssuingCodeId("INB_ACCLVL", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10)
  public class Card extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "646";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(20)
  public class MainAccount extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "647";

    @Override
    public String getId() {
      return ID;
    }

  }
}
