/*
 * Helper routines for cell value decorators: sorting cells by numeric value, and turning values
 * into BigDecimals, either raw or as ranks scaled from 0 to 1. Values are expected to be null,
 * Double, Long or BigDecimal; any other type fails a cast.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.process.pcasestat.DecoratedValue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;

public abstract class AbstractValueDecorator implements IValueDecorator {

  protected void sortValues(DecoratedValue[] values, boolean ascending) {
    final int sign = ascending ? 1 : -1;

    Arrays.sort(values, new Comparator<DecoratedValue>() {
      @Override
      public int compare(DecoratedValue v1, DecoratedValue v2) {
        Object o1 = v1.getValue();
        Object o2 = v2.getValue();
        // Equal values, including two nulls, compare as 0. Otherwise null sorts first when
        // ascending and last when descending.
        if (o1 != o2 && (o1 == null || !o1.equals(o2))) {
          if (o1 == null) {
            return -sign;
          }
          if (o2 == null) {
            return +sign;
          }
          // Values are converted to BigDecimal so that Double, Long and BigDecimal can be compared
          // with one another.
          BigDecimal d1 = o1 instanceof Double ? DECIMAL.create((Double) o1) : (o1 instanceof Long ? DECIMAL.create((Long) o1) : (BigDecimal) o1);
          BigDecimal d2 = o2 instanceof Double ? DECIMAL.create((Double) o2) : (o2 instanceof Long ? DECIMAL.create((Long) o2) : (BigDecimal) o2);
          return DECIMAL.lt(d1, d2) ? -sign : DECIMAL.gt(d1, d2) ? +sign : 0;
        }
        else {
          return 0;
        }
      }
    });

  }

  protected BigDecimal[] rawValues(DecoratedValue[] values) {
    BigDecimal[] result = new BigDecimal[values.length];
    for (int i = 0; i < values.length; i++) {
      Object raw = values[i].getValue();
      // Null values count as zero.
      BigDecimal d = DECIMAL.create(0d);
      if (raw != null) {
        if (raw instanceof BigDecimal) {
          d = (BigDecimal) raw;
        }
        else if (raw instanceof Double) {
          d = DECIMAL.create((Double) raw);
        }
        else {
          d = DECIMAL.create((Long) raw);
        }
      }
      result[i] = d;
    }
    return result;
  }

  /**
   * Expects values already sorted: the rank goes up by one each time a value differs from the one
   * before, and then every rank is divided by the highest rank. Example: 5, 5, 7, 9 gives ranks 0,
   * 0, 1, 2 and then 0, 0, 0.5, 1. Nulls count as zero.
   */
  protected BigDecimal[] rankValues(DecoratedValue[] values) {
    BigDecimal[] result = new BigDecimal[values.length];
    BigDecimal lastSample = DECIMAL.create(0d), lastRank = DECIMAL.create(0d);
    for (int i = 0; i < values.length; i++) {
      Object raw = values[i].getValue();
      BigDecimal d = DECIMAL.create(0d);
      if (raw != null) {
        if (raw instanceof BigDecimal) {
          d = (BigDecimal) raw;
        }
        else if (raw instanceof Long) {
          d = DECIMAL.create((Long) raw);
        }
        else {
          d = DECIMAL.create((Double) raw);
        }
      }
      if (i > 0 && !DECIMAL.equals(d, lastSample)) {
        lastRank = DECIMAL.add(lastRank, DECIMAL.create(1));
      }
      lastSample = d;
      result[i] = lastRank;
    }
    //normalize ranks from 0 to 1
    if (DECIMAL.gt(lastRank, DECIMAL.create(0d))) {
      for (int i = 0; i < result.length; i++) {
        result[i] = DECIMAL.div(result[i], lastRank);
      }
    }
    else {
      // If all values are equal or there is only one, the highest rank stays 0, so every entry
      // gets the middle value 0.5; an empty array returns empty.
      for (int i = 0; i < result.length; i++) {
        result[i] = DECIMAL.create(0.5d);
      }
    }
    return result;
  }

}
