/*
 * Colours ratio values by their raw size halved. Each value is divided by 2 before
 * CaseStatisticsUtility maps it to a colour, so a ratio of 1 maps like 0.5.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.process.pcasestat.DecoratedValue;

import java.math.BigDecimal;

public class RatioValueDecorator extends AbstractValueDecorator {

  @Override
  public void decorateValueSeries(DecoratedValue[] values) {
    sortValues(values, false);
    BigDecimal[] ratios = rawValues(values);
    for (int i = 0; i < values.length; i++) {
      DecoratedValue v = values[i];
      BigDecimal r = DECIMAL.div(ratios[i], DECIMAL.create(2.0));
      v.setColor(CaseStatisticsUtility.getColor(r));
    }
  }

}
