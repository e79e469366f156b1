/*
 * Colours lead-time values by rank. It sorts the series, ranks the values, and maps each rank to a
 * colour through CaseStatisticsUtility, with ranks index-aligned to the sorted values.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.process.pcasestat.DecoratedValue;

import java.math.BigDecimal;

public class LeadTimeValueDecorator extends AbstractValueDecorator {

  @Override
  public void decorateValueSeries(DecoratedValue[] values) {
    sortValues(values, false);
    BigDecimal[] ranks = rankValues(values);
    for (int i = 0; i < values.length; i++) {
      DecoratedValue v = values[i];
      BigDecimal r = ranks[i];
      v.setColor(CaseStatisticsUtility.getColor(r));
    }
  }

}
