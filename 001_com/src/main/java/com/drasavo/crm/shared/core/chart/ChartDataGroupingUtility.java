package com.drasavo.crm.shared.core.chart;

public class ChartDataGroupingUtility {
}
