/*
 * Item summary field type labelled Chart that holds one CustomChartDescriptor, null until
 * setChartDesc is called. Unlike attribute fields it does not implement
 * IItemSummaryCustomColumnDescriptor, so it has no result column index.
 */
package com.drasavo.crm.shared.core.itemsummary.chart;

import com.drasavo.crm.shared.core.chart.CustomChartDescriptor;
import com.drasavo.crm.shared.core.itemsummary.AbstractItemSummaryFieldDescriptor;

/**
 * Item summary field showing a custom chart.
 */
public class ItemSummaryChartFieldDescriptor extends AbstractItemSummaryFieldDescriptor {
  private static final long serialVersionUID = 1L;

  private CustomChartDescriptor m_chartDesc;

  @Override
  public String getFieldTypeLabel() {
    return "Chart";
  }

  public CustomChartDescriptor getChartDesc() {
    return m_chartDesc;
  }

  public void setChartDesc(CustomChartDescriptor chartDesc) {
    m_chartDesc = chartDesc;
  }
}
