/*
 * Names the business probability code type and declares a constant for one of its codes, Zero
 * Percent, as a raw ID and a UID built from the ID and this type's class.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business Probability codes (maintained in the code table).
 */
public class BusinessProbabilityCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies the code type, distinct from the ID of the Zero Percent code below.
   */
  public static final long ID = 71092L;

  @Override
  public String getConfiguredText() {
    return "Business Probability";
  }

  /**
   * Zero Percent.
   */
  public static final class ZeroPercentCode {
    public static final long ID = 135084L;
    /**
     * Pairs the ID with this type's class so it matches the code of this type only.
     */
    public static final Uid UID = Uid.create(ID, BusinessProbabilityCodeType.class);

    private ZeroPercentCode() {
    }
  }
}
