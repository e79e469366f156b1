/*
 * Defines the recurrence code type of series patterns. Its two codes give the Uids that
 * SeriesPattern compares against to pick its calendar step: DailyCode adds days and
 * EveryMinuteCode adds minutes.
 */
package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Series Pattern Recurrence codes.
 */
public class SeriesPatternRecurrenceCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 119529L;

  @Override
  public String getConfiguredText() {
    return "Series Pattern Recurrence";
  }

  /**
   * Daily.
   */
  public static final class DailyCode {
    public static final long ID = 119535L;
    /**
     * The Uid pairs the code ID with this type class; SeriesPattern compares it with equals to
     * choose day steps.
     */
    public static final Uid UID = Uid.create(ID, SeriesPatternRecurrenceCodeType.class);

    private DailyCode() {
    }
  }

  /**
   * Every Minute.
   */
  public static final class EveryMinuteCode {
    /**
     * Compared the same way to choose minute steps; a pattern with any other recurrence Uid yields
     * no occurrences.
     */
    public static final long ID = 915868798L;
    public static final Uid UID = Uid.create(ID, SeriesPatternRecurrenceCodeType.class);

    private EveryMinuteCode() {
    }
  }
}
