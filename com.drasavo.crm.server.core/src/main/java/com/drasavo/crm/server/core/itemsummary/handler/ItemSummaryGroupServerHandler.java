/*
 * Handles group fields, which carry no data of their own. Every method does nothing, and both data
 * methods always return null, so a group never yields field data.
 */
package com.drasavo.crm.server.core.itemsummary.handler;

import com.drasavo.crm.server.core.itemsummary.IItemSummaryServerHandler;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.group.ItemSummaryGroupFieldDescriptor;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;

public class ItemSummaryGroupServerHandler implements IItemSummaryServerHandler<ItemSummaryGroupFieldDescriptor> {

  @Override
  public void clearRuntimeData(ItemSummaryGroupFieldDescriptor fieldDescriptor) {
  }

  @Override
  public void rebuildRuntimeData(ItemSummaryDescriptor descriptor, IDataModel dataModel, EntityPath rootEntityPath, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc,
      ItemSummaryGroupFieldDescriptor fieldDescriptor) {
    // NOOP
  }

  /**
   * Returns null whatever the domain key or existing data, so callers receive no field data for a
   * group.
   */
  @Override
  public ItemSummaryFieldData loadData(ItemSummaryGroupFieldDescriptor fieldDescriptor, IDomainKey domainKey, Object existingFieldData) throws ProcessingException {
    // NOOP
    return null;
  }

  @Override
  public ItemSummaryFieldData extractAttributeFromGlobalData(ItemSummaryGroupFieldDescriptor fieldDescriptor, Object[] dataRow) {
    // NOOP
    return null;
  }
}
