/*
 * Service contract for custom chart data. buildRuntimeData takes a chart descriptor and a key type
 * and returns a descriptor, clearRuntimeData takes the descriptor back, and loadDataForChart
 * returns the chart values for one domain key as an object matrix.
 */
package com.drasavo.crm.shared.core.itemsummary.chart;

import com.drasavo.crm.shared.core.chart.CustomChartDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service loading the data of custom charts (implemented by CustomChartSupportService).
 */
public interface ICustomChartSupportService extends IService {
  CustomChartDescriptor buildRuntimeData(CustomChartDescriptor chartDesc, IDomainKeyDescriptor keyDesc) throws ProcessingException;

  void clearRuntimeData(CustomChartDescriptor chartDesc);

  Object[][] loadDataForChart(CustomChartDescriptor chartDesc, IDomainKey domainKey) throws ProcessingException;
}
