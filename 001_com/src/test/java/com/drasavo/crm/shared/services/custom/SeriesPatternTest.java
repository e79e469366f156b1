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
}
