/*
 * Describes an insurance-type code set through AbstractIssuingCodeType, identified by an
 * IssuingCodeId for the group OINC_INSTYPE, with two String-keyed codes, CPIInsurance and
 * PPIInsurance, that define no texts of their own.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class InsuranceTypeIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  public InsuranceTypeIssuingCodeType() {
  }

  @Override
  public IssuingCodeId getId() {
    // Builds a new IssuingCodeId on every call from the group name, two IdChoice values, CODE_ID
    // and CODE_VALUE_1_ZERO_PREPENDED, and text choice SHORT_WITH_KEY.
    return new IssuingCodeId("OINC_INSTYPE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1_ZERO_PREPENDED, IssuingCodeId.TextChoice.SHORT_WITH_KEY);
  }

  @Order(10.0)
  public class CPIInsurance extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    /**
     * String IDs, unlike the Long IDs of the other code types, so comparisons use equals on 2292
     * or 2300.
     */
    public static final String ID = "2292";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class PPIInsurance extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "2300";

    @Override
    public String getId() {
      return ID;
    }
  }
}
