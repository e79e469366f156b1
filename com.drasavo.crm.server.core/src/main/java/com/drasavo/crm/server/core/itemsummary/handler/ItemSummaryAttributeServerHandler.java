/*
 * Handles item summary fields that show a single data-model attribute. rebuildRuntimeData
 * validates and migrates the field's column descriptor against the data model, then builds the SQL
 * for the attribute using the shared column index map and global column descriptor. loadData and
 * extractAttributeFromGlobalData split the work on the field's result column index: with an index
 * the value is read from the global data row, and without one it is fetched for the given domain
 * key. Each field value is therefore produced by exactly one of the two methods.
 */
package com.drasavo.crm.server.core.itemsummary.handler;

import com.drasavo.crm.server.core.itemsummary.IItemSummaryServerHandler;
import com.drasavo.crm.server.core.itemsummary.ItemSummaryServerUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.attribute.ItemSummaryAttributeFieldDescriptor;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;

public class ItemSummaryAttributeServerHandler implements IItemSummaryServerHandler<ItemSummaryAttributeFieldDescriptor> {

  @Override
  public void clearRuntimeData(ItemSummaryAttributeFieldDescriptor fieldDescriptor) {
  }

  @Override
  public void rebuildRuntimeData(ItemSummaryDescriptor descriptor, IDataModel dataModel, EntityPath rootEntityPath, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc,
      ItemSummaryAttributeFieldDescriptor fieldDescriptor) throws ProcessingException {
    // Validation and migration come first, so the SQL is built from the migrated column
    // descriptor.
    CustomColumnUtility.validateAndMigrate(dataModel, fieldDescriptor.getColDesc(), rootEntityPath);
    ItemSummaryServerUtility.buildSqlForAttribute(descriptor, fieldDescriptor, columnIndexMap, globalColDesc);
  }

  @Override
  public ItemSummaryFieldData loadData(ItemSummaryAttributeFieldDescriptor fieldDescriptor, IDomainKey domainKey, Object existingFieldData) throws ProcessingException {
    // The existing field data is ignored. The result is null both when an index is set and when
    // the per-key lookup finds no value, so null does not tell the two cases apart.
    Integer columnIndex = fieldDescriptor.getResultColumnIndex();
    if (columnIndex == null) { // value depends on the context (variables) and can thus NOT be fetched as a global value. therefore we fetch the value now
      Object fieldData = ItemSummaryServerUtility.loadDataForVariableColDesc(fieldDescriptor, domainKey);
      if (fieldData != null) {
        return new ItemSummaryFieldData(fieldDescriptor, fieldData);
      }
    }
    return null;
  }

  @Override
  public ItemSummaryFieldData extractAttributeFromGlobalData(ItemSummaryAttributeFieldDescriptor fieldDescriptor, Object[] dataRow) throws ProcessingException {
    Integer columnIndex = fieldDescriptor.getResultColumnIndex();
    if (columnIndex != null) { // otherwise we already fetched the value in the execution of loadData
      // The row must be at least columnIndex + 1 long; for example, an index of 3 reads the fourth
      // cell.
      return new ItemSummaryFieldData(fieldDescriptor, dataRow[columnIndex]);
    }
    return null;
  }
}
