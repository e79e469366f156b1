/*
 * Code type for person influence, loaded by the SQL-backed base class, plus a holder of constants
 * for one special code.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business Person Influence codes (maintained in the code table).
 */
public class BusinessPersonInfluenceCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 336792L;

  @Override
  public String getConfiguredText() {
    return "Business Person Influence";
  }

  /**
   * Influence And Rating Missing.
   */
  public static final class InfluenceAndRatingMissingCode {
    public static final long ID = 108107L;
    /**
     * Pairs ID with this code type, so the Uid names that code within
     * BusinessPersonInfluenceCodeType; the private constructor below leaves the holder with
     * constants only.
     */
    public static final Uid UID = Uid.create(ID, BusinessPersonInfluenceCodeType.class);

    private InfluenceAndRatingMissingCode() {
    }
  }
}
