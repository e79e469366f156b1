/*
 * Checks the next run time that calculateNext gives for the two patterns SeriesPatternBaseService
 * builds, comparing it with an instant recomputed from the current clock in the system time zone.
 */
package com.drasavo.crm.server.core.common.seriespattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;

/**
 * The default schedule of the daily system jobs (e.g. the case anonymisation at 1:30) and of the
 * every-X-minutes jobs, whose stored pattern keeps its start date.
 */
public class SeriesPatternBaseServiceTest {

  @Test
  public void dailyJobRunsNextAtItsHourAndMinute() {
    SeriesPattern pattern = SeriesPatternBaseService.createSeriesPatternEveryDayAtHourMinute(1L, 30L);

    LocalDateTime now = LocalDateTime.now();
    Date next = pattern.calculateNext();

    // The expected run is today at 1:30, or tomorrow at 1:30 if that has passed; at 10:00 it is
    // tomorrow, and at exactly 1:30 it is also tomorrow, because the next run must be strictly
    // later.
    LocalDateTime expected = LocalDate.now().atTime(1, 30);
    if (!expected.isAfter(now)) {
      expected = expected.plusDays(1);
    }
    assertEquals(Date.from(expected.atZone(ZoneId.systemDefault()).toInstant()), next);
  }

  @Test
  public void fiveMinuteJobStartedLongAgoRunsNextWithinFiveMinutes() {
    SeriesPattern pattern = SeriesPatternBaseService.createSeriesPatternEveryXMinutes(5);
    LocalDateTime start = LocalDate.now().minusDays(30).atTime(0, 2);
    // The pattern start is a date at midnight thirty days ago, and the start time is an offset
    // from it: 2 * 60 * 1000 = 120000 ms, which is 0:02.
    pattern.setPatternStart(Date.from(start.toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant()));
    pattern.setStartTime(2L * 60L * 1000L);                        // 0:02, so the grid is :02, :07, ...
    long first = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

    // The result depends on the clock, so the call is bracketed by two readings instead of being
    // compared with a single value.
    long before = System.currentTimeMillis();
    Date next = pattern.calculateNext();
    long after = System.currentTimeMillis();

    long fiveMinutes = 5L * 60L * 1000L;
    // The next run is later than the call, at most one five-minute step after it, and a whole
    // number of steps from the first run at 0:02.
    assertTrue(next.getTime() > before);
    assertTrue(next.getTime() <= after + fiveMinutes);
    assertEquals(0L, (next.getTime() - first) % fiveMinutes);
  }
}
