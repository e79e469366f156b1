/*
 * Handles chart fields in an item summary by delegating every step to the chart support service,
 * using the field's chart descriptor. Chart data is always loaded per domain key and never taken
 * from the global data row.
 */
package com.drasavo.crm.server.core.itemsummary.handler;

import com.drasavo.crm.server.core.itemsummary.IItemSummaryServerHandler;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.chart.ICustomChartSupportService;
import com.drasavo.crm.shared.core.itemsummary.chart.ItemSummaryChartFieldDescriptor;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.service.SERVICES;

public class ItemSummaryChartServerHandler implements IItemSummaryServerHandler<ItemSummaryChartFieldDescriptor> {

  @Override
  public void clearRuntimeData(ItemSummaryChartFieldDescriptor fieldDescriptor) {
    // Clears the runtime data held for this field's chart descriptor.
    SERVICES.getService(ICustomChartSupportService.class).clearRuntimeData(fieldDescriptor.getChartDesc());
  }

  @Override
  public void rebuildRuntimeData(ItemSummaryDescriptor descriptor, IDataModel dataModel, EntityPath rootEntityPath, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc,
      ItemSummaryChartFieldDescriptor fieldDescriptor) throws ProcessingException {
    // The chart is built only from its descriptor and the summary's domain key descriptor; the
    // data model, entity path, column index map and global column descriptor are not used.
    SERVICES.getService(ICustomChartSupportService.class).buildRuntimeData(fieldDescriptor.getChartDesc(), descriptor.getDomainKeyDescriptor());
  }

  @Override
  public ItemSummaryFieldData loadData(ItemSummaryChartFieldDescriptor fieldDescriptor, IDomainKey domainKey, Object existingFieldData) throws ProcessingException {
    // Loads the chart rows for this one domain key. The existing field data is ignored, and the
    // result is always wrapped, so this method never returns null.
    Object[][] data = SERVICES.getService(ICustomChartSupportService.class).loadDataForChart(fieldDescriptor.getChartDesc(), domainKey);
    return new ItemSummaryFieldData(fieldDescriptor, data);
  }

  @Override
  public ItemSummaryFieldData extractAttributeFromGlobalData(ItemSummaryChartFieldDescriptor fieldDescriptor, Object[] dataRow) throws ProcessingException {
    // Charts take no column from the global query, so there is never anything to extract here.
    return null;
  }

}
