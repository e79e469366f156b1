/*
 * Issuing code type for the ATA_BILL key. getId() builds the IssuingCodeId,
 * AbstractIssuingCodeType loads and converts the matching rows, and three fixed codes are declared
 * with ids 704, 705 and 706 in @Order 1 to 3.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class AccountStructureBillingIssuingCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("ATA_BILL", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(1)
  public class CollectiveInvoiceMandatory extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    /**
     * The ids are strings because the loaded rows carry their code id as the toString() of column
     * 0, so these constants have the same form as those ids.
     */
    public static final String ID = "704";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(2)
  public class IndividualInvoiceMandatory extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "705";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(3)
  public class IndividualInvoiceOptional extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "706";

    @Override
    public String getId() {
      return ID;
    }
  }
}
