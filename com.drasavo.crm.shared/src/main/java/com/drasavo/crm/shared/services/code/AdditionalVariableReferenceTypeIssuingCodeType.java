/*
 * Declares a code type with five String-keyed codes, each with a fixed ID constant: "27" to "30",
 * then "147". Scout lists the nested codes by @Order, which runs from 10 to 50 in steps of ten. A
 * new code can therefore go between two existing ones without renumbering them.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class AdditionalVariableReferenceTypeIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // Built the same way as in the other issuing code types but with the key "AVR_REFTYPE"; each
    // call returns a new IssuingCodeId.
    return new IssuingCodeId("AVR_REFTYPE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10)
  public class VisecaRelationshipId extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "27";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20)
  public class VisecaCustomerId extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "28";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30)
  public class GSSIIDId extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "29";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40)
  public class ApplicationIIDId extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "30";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(50)
  public class ABPBNumberAccountCard extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "147";

    @Override
    public String getId() {
      return ID;
    }
  }

}
