/*
 * Defines an issuing code type identified by an IssuingCodeId for PRODLINE_KU, with two fixed
 * String-keyed codes: Consumer "114" and Commercial "115".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProductLineCustomerIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // A new IssuingCodeId is built on every call, with the key PRODLINE_KU and the same IdChoice
    // and TextChoice settings as the other issuing code types here.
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
