/*
 * Declares a fixed code type with six recurrence patterns for appointment series, from daily to
 * yearly. Each is a nested AbstractCode with a Long ID and a Texts caption keyed by its class
 * name. Here the @Order values (10 to 60) and the IDs (119535 to 119540) rise together, so sorting
 * by either gives the same sequence. The type ID 119529 is one above
 * AppointmentsSeriesInstanceCodeType's 119528, whose codes take 119530 to 119534, so the two types
 * share one unbroken block from 119528 to 119540.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class AppointmentSeriesRecurrenceCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(AppointmentSeriesRecurrenceCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 119529L;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("AppointmentSeriesRecurrence");
  }

  /**
   * Icon for the type as a whole, given by identifier; the nested codes set no icon of their own.
   */
  public String getConfiguredIconId() {
    return "calendar";
  }

  @Order(10)
  public class DailyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * First of six consecutive IDs. A seventh code could take 119541 without clashing with the
     * instance type's block.
     */
    public static final long ID = 119535L;

    public String getConfiguredText() {
      return Texts.get("DailyCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class WeeklyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119536L;

    public String getConfiguredText() {
      return Texts.get("WeeklyCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class MonthlyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119537L;

    public String getConfiguredText() {
      return Texts.get("MonthlyCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class MonthlySpecificDayCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119538L;

    public String getConfiguredText() {
      return Texts.get("MonthlySpecificDayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class YearlyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119539L;

    public String getConfiguredText() {
      return Texts.get("YearlyCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class YearlySpecificDayCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119540L;

    public String getConfiguredText() {
      return Texts.get("YearlySpecificDayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
