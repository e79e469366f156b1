/*
 * Points an issuing code type at the "CARDSCHEME" group and declares four fixed codes with String
 * ids for callers to reference. The ids are Visa "106", Mastercard "107", MastercardDebit "3159"
 * and DualOrCombo "0". The id uses the CODE_ID and CODE_VALUE_1 choices, and the text uses LONG.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CardSchemaIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // Unlike the card fee types, this uses CODE_VALUE_1 without zero prepending and LONG text
    // instead of SHORT_WITH_KEY.
    return new IssuingCodeId("CARDSCHEME", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.LONG);
  }

  @Order(10.0)
  public class Visa extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "106";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class Mastercard extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "107";

    @Override
    public String getId() {
      return ID;
    }
  }

  /**
   * Order jumps from 20.0 to 40.0; no code in this type uses 30.0.
   */
  @Order(40.0)
  public class MastercardDebit extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "3159";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class DualOrCombo extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    /**
     * Id "0" sits outside the range of the other three ids.
     */
    public static final String ID = "0";

    @Override
    public String getId() {
      return ID;
    }
  }
}
