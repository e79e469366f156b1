package com.drasavo.crm.server.core.common.seriespattern;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;

/**
 * The default schedule of the daily system jobs (e.g. the case anonymisation at 1:30).
 */
public class SeriesPatternBaseServiceTest {

  @Test
  public void dailyJobRunsNextAtItsHourAndMinute() {
    SeriesPattern pattern = SeriesPatternBaseService.createSeriesPatternEveryDayAtHourMinute(1L, 30L);

    LocalDateTime now = LocalDateTime.now();
    Date next = pattern.calculateNext();

    LocalDateTime expected = LocalDate.now().atTime(1, 30);
    if (!expected.isAfter(now)) {
      expected = expected.plusDays(1);
    }
    assertEquals(Date.from(expected.atZone(ZoneId.systemDefault()).toInstant()), next);
  }
}
