/*
 * Fixed code type, id 269104, that lists scheduling modes: interval, once, daily and monthly. The
 * framework reads the nested AbstractCode classes and orders them by @Order, so interval (10)
 * comes first. Labels come from Texts keyed by class name, and the type itself uses icon calendar
 * instead of gear.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class SchedulerZeitpunktCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(SchedulerZeitpunktCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * Order 10 puts this first even though its id 280219 is far above the others, which run from
   * 269105 to 269107.
   */
  @Order(10.0)
  public class IntervalCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 280219L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("IntervalCode");
    }

  }

  @Order(20.0)
  public class OnceCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 269107L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("OnceCode");
    }

  }

  @Order(30.0)
  public class DailyCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 269105L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("DailyCode");
    }

  }

  @Order(40.0)
  public class MonthlyCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 269106L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("MonthlyCode");
    }

  }

  public static final long ID = 269104L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SchedulerZeitpunkt");
  }

  @Override
  public String getConfiguredIconId() {
    return "calendar";
  }

}
