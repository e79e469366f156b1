package com.drasavo.crm.shared.services.custom;

import static org.junit.Assert.assertArrayEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class SeriesPatternTest {

  /**
   * A monthly series on the 15th starting 2024-01-10 at 09:00 with four occurrences: the start day, then the
   * 15th of the following months.
   */
  @Test
  public void monthlySeriesOnThe15th() throws Exception {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SeriesPattern pattern = new SeriesPattern();
    pattern.setRecurrenceTypeUid(119537L); // monthly
    pattern.setDayOfMonth(15);
    pattern.setItemInterval(1);
    pattern.setStartTime(9.0 / 24.0);
    pattern.setPatternStart(f.parse("2024-01-10 00:00"));
    pattern.setPatternEnd(f.parse("2024-12-31 00:00"));
    pattern.setOccurrences(4L);

    Date[] series = pattern.calculateSeries();
    String[] got = new String[series.length];
    for (int i = 0; i < series.length; i++) {
      got[i] = f.format(series[i]);
    }
    assertArrayEquals(new String[]{"2024-01-10 09:00", "2024-02-15 09:00", "2024-03-15 09:00", "2024-04-15 09:00"}, got);
  }

  /**
   * A monthly series on the 31st keeps to the last day of the shorter months instead of running into the next month.
   */
  @Test
  public void monthlySeriesOnThe31st() throws Exception {
    SeriesPattern pattern = pattern(119537L, "2024-01-10");
    pattern.setDayOfMonth(31);
    assertArrayEquals(new String[]{"2024-01-10 09:00", "2024-02-29 09:00", "2024-03-31 09:00", "2024-04-30 09:00"}, series(pattern));
  }

  /**
   * A series on the second Monday of the month started on the 1st of May takes 13 May, not the first Monday (6 May);
   * one on the last Monday started mid-January takes 29 January, not 22 January.
   */
  @Test
  public void monthlySeriesOnAWeekdayOfTheMonth() throws Exception {
    SeriesPattern pattern = pattern(119538L, "2024-05-01");
    pattern.setInstanceUid(119531L); // second
    pattern.setDayOfWeekBits(2); // Monday
    assertArrayEquals(new String[]{"2024-05-01 09:00", "2024-05-13 09:00", "2024-06-10 09:00", "2024-07-08 09:00"}, series(pattern));

    pattern.setInstanceUid(119534L); // last
    pattern.setPatternStart(new SimpleDateFormat("yyyy-MM-dd").parse("2024-01-15"));
    assertArrayEquals(new String[]{"2024-01-15 09:00", "2024-01-29 09:00", "2024-02-26 09:00", "2024-03-25 09:00"}, series(pattern));
  }

  /**
   * A yearly series on 15 March started on 10 January takes 15 March of the start year first, not only that of the next.
   */
  @Test
  public void yearlySeriesTakesTheDateStillAheadInTheStartYear() throws Exception {
    SeriesPattern pattern = pattern(119539L, "2024-01-10");
    pattern.setPatternEnd(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-31"));
    pattern.setMonthOfYearUid(119518L); // March
    pattern.setDayOfMonth(15);
    assertArrayEquals(new String[]{"2024-01-10 09:00", "2024-03-15 09:00", "2025-03-15 09:00", "2026-03-15 09:00"}, series(pattern));
  }

  /**
   * Four occurrences at 09:00 from the start day, ending with 2024.
   */
  private static SeriesPattern pattern(long recurrenceTypeUid, String start) throws Exception {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    SeriesPattern pattern = new SeriesPattern();
    pattern.setRecurrenceTypeUid(recurrenceTypeUid);
    pattern.setItemInterval(1);
    pattern.setStartTime(9.0 / 24.0);
    pattern.setPatternStart(f.parse(start));
    pattern.setPatternEnd(f.parse("2024-12-31"));
    pattern.setOccurrences(4L);
    return pattern;
  }

  private static String[] series(SeriesPattern pattern) throws Exception {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Date[] series = pattern.calculateSeries();
    String[] got = new String[series.length];
    for (int i = 0; i < series.length; i++) {
      got[i] = f.format(series[i]);
    }
    return got;
  }
}
