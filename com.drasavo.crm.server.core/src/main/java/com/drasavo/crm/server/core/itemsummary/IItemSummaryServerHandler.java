/*
 * Server-side handler for one kind of item summary field, typed by its field descriptor. It clears
 * and rebuilds a descriptor's runtime data, loads a field's data for one item key and value, and
 * extracts the field's attribute from an array of global data.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;

public interface IItemSummaryServerHandler<T extends IItemSummaryFieldDescriptor> {

  void clearRuntimeData(T fieldDescriptor);

  /**
   * Receives the data model, the entity path, parent column indexes keyed by string and the custom
   * column descriptor that are used to rebuild one field.
   */
  void rebuildRuntimeData(ItemSummaryDescriptor itemSummaryDescriptor, IDataModel dataModel, EntityPath entityPath, Map<String, Integer> parentColumnIndexes, CustomColumnDescriptor customColumnDescriptor, T fieldDescriptor)
      throws ProcessingException;

  ItemSummaryFieldData loadData(T fieldDescriptor, IDomainKey itemKey, Object fieldValue) throws ProcessingException;

  ItemSummaryFieldData extractAttributeFromGlobalData(T fieldDescriptor, Object[] globalData) throws ProcessingException;
}
