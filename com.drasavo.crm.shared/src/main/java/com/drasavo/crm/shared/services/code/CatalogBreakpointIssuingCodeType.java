/*
 * Points an issuing code type at the "BRKTBL" group, using CODE_ID and CODE_VALUE_1 for the id and
 * SHORT text, and declares one fixed code, Age, with id "738".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CatalogBreakpointIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  /**
   * Public String constant ">" offered to callers alongside the codes.
   */
  public static final String AGE_RANGE_STRING = ">";

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("BRKTBL", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(10.0)
  public class Age extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "738";

    @Override
    public String getId() {
      return ID;
    }
  }

}
