/*
 * Colors a series of count values by each value's ratio to the largest value, using the shared
 * color palette.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.process.pcasestat.DecoratedValue;

import java.math.BigDecimal;

public class CountValueDecorator extends AbstractValueDecorator {

  @Override
  public void decorateValueSeries(DecoratedValue[] values) {
    if (values.length < 2) {
      return;
    }
    // After sortValues, the first and last raw values serve as the minimum and maximum.
    sortValues(values, true);

    BigDecimal[] raw = rawValues(values);
    BigDecimal min = raw[0];
    BigDecimal max = raw[raw.length - 1];

    //no spread between smallest and largest value
    if (DECIMAL.ge(min, max)) {
      return;
    }

    // Each value is divided by the maximum, so values 2, 5 and 10 give 0.2, 0.5 and 1.0, which
    // getColor maps to indexes 6, 15 and 31.
    for (int i = 0; i < values.length; i++) {
      DecoratedValue value = values[i];
      BigDecimal ratio = DECIMAL.div(raw[i], max);
      value.setColor(CaseStatisticsUtility.getColor(ratio));
    }
  }
}
