/*
 * Declares the code type for the chart date grouping periods and one constant holder per period,
 * each giving an ID and a UID built from that ID and this code type class.
 * ChartDataGroupingUtility matches a grouping uid against these UIDs with equals to choose how a
 * date is truncated, labelled and stepped. A uid that matches none of them, null included, leaves
 * dates untruncated and gives an empty linear scale.
 */
package com.drasavo.crm.shared.core.chart;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Periods by which a chart groups the values of a date axis (see {@link ChartDataGroupingUtility}).
 */
public class ChartDataGroupingTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, separate from the IDs of its codes.
   */
  public static final long ID = 418735201L;

  @Override
  public String getConfiguredText() {
    return "Chart Data Grouping Type";
  }

  /**
   * Day.
   */
  public static final class DayCode {
    public static final long ID = 418735202L;
    public static final Uid UID = Uid.create(ID, ChartDataGroupingTypeCodeType.class);

    /**
     * Private, so the holder is only a place for the constants and is never instantiated.
     */
    private DayCode() {
    }
  }

  /**
   * Week.
   */
  public static final class WeekCode {
    public static final long ID = 418735203L;
    public static final Uid UID = Uid.create(ID, ChartDataGroupingTypeCodeType.class);

    private WeekCode() {
    }
  }

  /**
   * Month.
   */
  public static final class MonthCode {
    public static final long ID = 418735204L;
    public static final Uid UID = Uid.create(ID, ChartDataGroupingTypeCodeType.class);

    private MonthCode() {
    }
  }

  /**
   * Quarter.
   */
  public static final class QuarterCode {
    public static final long ID = 418735205L;
    public static final Uid UID = Uid.create(ID, ChartDataGroupingTypeCodeType.class);

    private QuarterCode() {
    }
  }

  /**
   * Year.
   */
  public static final class YearCode {
    public static final long ID = 418735206L;
    public static final Uid UID = Uid.create(ID, ChartDataGroupingTypeCodeType.class);

    private YearCode() {
    }
  }
}
