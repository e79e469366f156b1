/*
 * Code type that lists the built-in SWOT codes: Strengths, Weaknesses, Opportunities and Threats.
 * Each code holder carries its numeric ID and a Uid built from that ID together with this code
 * type class. The holders have private constructors and only hold these constants.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Capture Plan Swot codes (maintained in the code table).
 */
public class CapturePlanSwotCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, separate from the IDs of its four codes.
   */
  public static final long ID = 336782L;

  @Override
  public String getConfiguredText() {
    return "Capture Plan Swot";
  }

  /**
   * Opportunities.
   */
  public static final class OpportunitiesCode {
    public static final long ID = 336785L;
    /**
     * Built once, when the holder class is initialised. Because the code type class is part of the
     * Uid, the same ID under another code type gives a different Uid.
     */
    public static final Uid UID = Uid.create(ID, CapturePlanSwotCodeType.class);

    private OpportunitiesCode() {
    }
  }

  /**
   * Strengths.
   */
  public static final class StrengthsCode {
    public static final long ID = 336783L;
    public static final Uid UID = Uid.create(ID, CapturePlanSwotCodeType.class);

    private StrengthsCode() {
    }
  }

  /**
   * Threats.
   */
  public static final class ThreatsCode {
    public static final long ID = 336786L;
    public static final Uid UID = Uid.create(ID, CapturePlanSwotCodeType.class);

    private ThreatsCode() {
    }
  }

  /**
   * Weaknesses.
   */
  public static final class WeaknessesCode {
    public static final long ID = 336784L;
    public static final Uid UID = Uid.create(ID, CapturePlanSwotCodeType.class);

    private WeaknessesCode() {
    }
  }
}
