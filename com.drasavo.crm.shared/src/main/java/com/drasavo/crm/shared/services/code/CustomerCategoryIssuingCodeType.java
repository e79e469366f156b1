/*
 * Defines a customer-category code type keyed by a freshly built IssuingCodeId over "SYS_CUCAT",
 * with a single String-keyed inner code.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CustomerCategoryIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("SYS_CUCAT", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  /**
   * The single code sits at order 1.0 with ID "113". Any code added later needs its own distinct
   * order value so the codes sort predictably.
   */
  @Order(1.0)
  public class TravellerPurchaseCard extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "113";

    @Override
    public String getId() {
      return ID;
    }
  }
}
