/*
 * Offers four reporting windows, the last 24 hours, 7 days, 30 days and 12 months, as Long codes
 * 80051 to 80054 under type 80050. The type has text key "TimeFrame" and icon "calendar". Each
 * code holds only an id and a text key; the length of the window it stands for is not stored in
 * this type.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class CaseAnalysisTimeFrameCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CaseAnalysisTimeFrameCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 80050L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TimeFrame");
  }

  public String getConfiguredIconId() {
    return "calendar";
  }

  /**
   * Order and id rise together, from the shortest window at 10.0 / 80051 to the longest at 40.0 /
   * 80054.
   */
  @Order(10.0)
  public class Last24HoursCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 80051L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Last24Hours");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class Last7DaysCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 80052L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Last7Days");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class Last30DaysCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 80053L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Last30Days");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class Last12MonthsCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 80054L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Last12Months");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

}
