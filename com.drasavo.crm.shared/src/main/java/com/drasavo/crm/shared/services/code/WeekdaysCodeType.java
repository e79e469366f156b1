/*
 * Provides the seven weekdays as fixed codes with Long ids and translated texts, under a type
 * labeled via Texts and shown with the calendar icon. The listed order comes from the @Order
 * values, not from declaration order, so Saturday, declared first, still appears after Friday.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class WeekdaysCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(WeekdaysCodeType.class);

  private static final long serialVersionUID = 1L;
  /**
   * Each day's id is this type id plus its weekday number counting Monday as 1, e.g. Monday 119503
   * + 1 = 119504 and Sunday 119503 + 7 = 119510.
   */
  public static final long ID = 119503L;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("Weekdays");
  }

  public String getConfiguredIconId() {
    return "calendar";
  }

  @Order(65)
  public class SaturdayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119509L;

    public String getConfiguredText() {
      return Texts.get("SaturdayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Monday has the lowest order value, 20, so it is listed first.
   */
  @Order(20)
  public class MondayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119504L;

    public String getConfiguredText() {
      return Texts.get("MondayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class TuesdayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119505L;

    public String getConfiguredText() {
      return Texts.get("TuesdayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class ThursdayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119507L;

    public String getConfiguredText() {
      return Texts.get("ThursdayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(75)
  public class SundayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119510L;

    public String getConfiguredText() {
      return Texts.get("SundayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class FridayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119508L;

    public String getConfiguredText() {
      return Texts.get("FridayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Order 35 slots Wednesday between Tuesday (30) and Thursday (40); a changed or added day needs
   * a value in a free gap, since the sequence 20, 30, 35, 40, 60, 65, 75 is what sets the list
   * order.
   */
  @Order(35)
  public class WednesdayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119506L;

    public String getConfiguredText() {
      return Texts.get("WednesdayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

}
