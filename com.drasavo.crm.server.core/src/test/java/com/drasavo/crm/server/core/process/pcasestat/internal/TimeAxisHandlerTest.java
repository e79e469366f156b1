package com.drasavo.crm.server.core.process.pcasestat.internal;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;

import java.sql.Timestamp;
import java.util.Arrays;

import org.eclipse.scout.rt.shared.TEXTS;
import org.junit.Test;

/**
 * Labels of the time axis of the case statistics: the order of the rows or columns and their texts.
 */
public class TimeAxisHandlerTest {

  /**
   * Label texts in axis order, compared as one array.
   */
  private static String[] texts(AxisLabel[] labels) {
    String[] texts = new String[labels.length];
    for (int i = 0; i < labels.length; i++) {
      texts[i] = labels[i].getText();
    }
    return texts;
  }

  /**
   * Day-of-week keys (1 = Sunday) are ordered Monday to Sunday, a repeated key makes no second label.
   */
  @Test
  public void weekdayAxisPutsSundayAfterSaturday() {
    TimeAxisHandler h = new TimeAxisHandler(Uid.create(106262L, null));
    h.setCurrentCardinality(1);
    for (long day : new long[]{1L, 7L, 2L, 1L}) {
      h.addAxisLabel(0, new Object[]{day}, "  ");
    }

    AxisLabel[] labels = h.getAxisLabels();

    // Keys 1, 7, 2, 1: the repeated 1 gives no second label, and the order is 2 (Monday), 7, then
    // 1 (Sunday) last.
    assertEquals(3, labels.length);
    assertEquals(2L, labels[0].getKey()[0]);
    assertEquals(7L, labels[1].getKey()[0]);
    assertEquals(1L, labels[2].getKey()[0]);
    // Sunday's label is the short text from the text resources.
    assertEquals(TEXTS.get("SundayCodeShort"), labels[2].getText());
  }

  /**
   * Quarter keys (dates from the database) are labelled "Q<quarter> <year>" in date order.
   */
  @Test
  public void quarterAxisLabelsQuarterAndYearInDateOrder() {
    TimeAxisHandler h = new TimeAxisHandler(Uid.create(113394L, null));
    h.setCurrentCardinality(1);
    // The labels are added out of date order; 1 January at midnight still falls in Q1.
    h.addAxisLabel(0, new Object[]{Timestamp.valueOf("2024-12-31 12:00:00")}, "  ");
    h.addAxisLabel(0, new Object[]{Timestamp.valueOf("2024-05-15 12:00:00")}, "  ");
    h.addAxisLabel(0, new Object[]{Timestamp.valueOf("2024-01-01 00:00:00")}, "  ");

    // Sorted by date, with one label per quarter key.
    assertEquals("[Q1 2024, Q2 2024, Q4 2024]", Arrays.toString(texts(h.getAxisLabels())));
  }
}
