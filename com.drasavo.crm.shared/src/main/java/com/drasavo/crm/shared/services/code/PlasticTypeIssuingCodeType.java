/*
 * Issuing code type with four String-keyed codes: Basis "10", Emergency "99", Combo "50" and
 * DebitStandard "60". getId builds the type's key from "PLT_TYPE" plus IdChoice.CODE_ID,
 * IdChoice.CODE_VALUE_1 and TextChoice.SHORT.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PlasticTypeIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // Builds a new IssuingCodeId on every call, so two calls never return the same object.
    return new IssuingCodeId("PLT_TYPE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10.0)
  public class Basis extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "10";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class Emergency extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "99";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class Combo extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "50";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class DebitStandard extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "60";

    @Override
    public String getId() {
      return ID;
    }
  }
}
