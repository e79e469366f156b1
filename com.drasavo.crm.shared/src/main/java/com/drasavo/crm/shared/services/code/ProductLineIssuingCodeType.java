/*
 * Defines an issuing code type identified by an IssuingCodeId for PRODLINE, with three fixed
 * String-keyed codes: Consumer "79", CommercialBusiness "80" and CommercialCorporate "81". Their
 * list order follows @Order 10 to 30.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProductLineIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // A fresh IssuingCodeId is built on each call. Only the key PRODLINE differs from the sibling
    // issuing types.
    return new IssuingCodeId("PRODLINE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10)
  public class Consumer extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    /**
     * Ids are Strings, so callers must compare them as text: "79", not the number 79.
     */
    public static final String ID = "79";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(20)
  public class CommercialBusiness extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "80";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30)
  public class CommercialCorporate extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "81";

    @Override
    public String getId() {
      return ID;
    }

  }

}
