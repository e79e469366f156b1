/*
 * Declares an issuing code type whose id is an IssuingCodeId built from the "BNS_PRG_CAT" key and
 * choice constants. It has five string-keyed codes for bonus program categories. A static helper
 * checks a raw code value against three of those code ids to decide whether a reference number is
 * required.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.services.wsconsumer.Catalog2ServiceFilter;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BonusProgramCategoryIssuingCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // A new IssuingCodeId is built on every call, so whether two results match depends on how
    // IssuingCodeId defines equality, not on object identity.
    return new IssuingCodeId("BNS_PRG_CAT", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.LONG);
  }


  /**
   * A bonus program reference number is mandatory for the Cumulus, Frequence plus and Supercard categories.
   */
  public static boolean isBonusProgramReferenceNumberMandatory(String code) {
    // A null code is never treated as requiring a reference number.
    if (code == null) {
      return false;
    }
    // The parameter is replaced by its normalized form before the comparison, and equals is called
    // on that result, so normalizeValue must return non-null here. For example, a value
    // normalizing to "635" returns true, while one normalizing to "642" (Webmiles) returns false.
    code = Catalog2ServiceFilter.normalizeValue(code);
    return (code.equals(CumulusCode.ID) || code.equals(SupercardCode.ID) || code.equals(FrequencePlusCode.ID));
  }

  @Order(10)
  public class SupercardCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    /**
     * The ids are Strings, so they are compared with equals. Supercard "641", Cumulus "635" and
     * Frequence plus "633" are the three that the helper tests.
     */
    public static final String ID = "641";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(20)
  public class CumulusCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "635";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(30)
  public class WebmilesCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "642";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(40)
  public class UmsatzbonusCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "634";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(50)
  public class FrequencePlusCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "633";

    @Override
    public String getId() {
      return ID;
    }

  }
}
