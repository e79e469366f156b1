/*
 * Fills HTML item summary fields with placeholder values, one for each of the field's attributes.
 * rebuildRuntimeData validates, migrates and builds SQL for every attribute, as is done for single
 * attribute fields. collectPlaceholders serves both data paths, choosing by whether a global data
 * row is passed: extractAttributeFromGlobalData fills attributes that have a result column index
 * from that row, and loadData fetches the rest for a domain key. loadData then merges in the map
 * passed as existing field data, so the two passes combine into one placeholder map.
 */
package com.drasavo.crm.server.core.itemsummary.handler;

import com.drasavo.crm.server.core.itemsummary.IItemSummaryServerHandler;
import com.drasavo.crm.server.core.itemsummary.ItemSummaryServerUtility;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.service.SERVICES;

public class ItemSummaryHtmlServerHandler implements IItemSummaryServerHandler<ItemSummaryHtmlFieldDescriptor> {

  @Override
  public void clearRuntimeData(ItemSummaryHtmlFieldDescriptor fieldDescriptor) {
  }

  @Override
  public void rebuildRuntimeData(ItemSummaryDescriptor descriptor, IDataModel dataModel, EntityPath rootEntityPath, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc,
      ItemSummaryHtmlFieldDescriptor fieldDescriptor) throws ProcessingException {

    // Every attribute of the field goes through the same validate-then-build steps, in list order.
    for (ItemSummaryHtmlFieldDescriptor.ItemSummaryHtmlAttributeDescriptor htmlAttributeDescriptor : fieldDescriptor.getAttributeList()) {
      CustomColumnUtility.validateAndMigrate(dataModel, htmlAttributeDescriptor.getColDesc(), rootEntityPath);
      ItemSummaryServerUtility.buildSqlForAttribute(descriptor, htmlAttributeDescriptor, columnIndexMap, globalColDesc);
    }
  }

  @Override
  public ItemSummaryFieldData loadData(ItemSummaryHtmlFieldDescriptor fieldDescriptor, IDomainKey domainKey, Object existingFieldData) throws ProcessingException {
    // With no data row, only attributes without a result column index are filled here.
    Map<PlaceholderDescription, PlaceholderValue> placeholders = collectPlaceholders(fieldDescriptor, null, domainKey);

    // The existing data must be null or a Map; anything else fails at this cast.
    @SuppressWarnings("unchecked")
    Map<PlaceholderDescription, PlaceholderValue> existingPlaceholders = (Map<PlaceholderDescription, PlaceholderValue>) existingFieldData;
    if (existingPlaceholders != null) {
      // putAll runs after collecting, so an entry already present for the same placeholder
      // description replaces the one computed here.
      placeholders.putAll(existingPlaceholders);
    }

    return new ItemSummaryFieldData(fieldDescriptor, placeholders);
  }

  @Override
  public ItemSummaryFieldData extractAttributeFromGlobalData(ItemSummaryHtmlFieldDescriptor fieldDescriptor, Object[] dataRow) throws ProcessingException {
    Map<PlaceholderDescription, PlaceholderValue> placeholders = collectPlaceholders(fieldDescriptor, dataRow, null);
    return new ItemSummaryFieldData(fieldDescriptor, placeholders);
  }

  protected Map<PlaceholderDescription, PlaceholderValue> collectPlaceholders(ItemSummaryHtmlFieldDescriptor fieldDescriptor, Object[] dataRow, IDomainKey domainKey) throws ProcessingException {
    Map<PlaceholderDescription, PlaceholderValue> placeholders = new HashMap<>();

    // The data model is fetched once per call and used to resolve each attribute's external id to
    // a path.
    IDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);

    for (ItemSummaryHtmlFieldDescriptor.ItemSummaryHtmlAttributeDescriptor htmlAttribute : fieldDescriptor.getAttributeList()) {
      CustomColumnDescriptor colDesc = htmlAttribute.getColDesc();
      // Attributes with no column descriptor, or whose first column resolves to no attribute path,
      // get no map entry at all.
      if (colDesc == null) {
        continue;
      }
      // Only the first column is used, both for the path and for formatting.
      AttributePath aPath = DataModelUtility.externalIdToAttributePath(dataModel, colDesc.getColumns().get(0).getAttributeExternalId());
      if (aPath == null) {
        continue;
      }
      Object attributeData = null;
      Integer columnIndex = htmlAttribute.getResultColumnIndex();

      // An attribute with an index is read only when a row is given, and one without an index only
      // when no row is given. For example, an attribute at index 2 takes dataRow[2] in the global
      // pass and is skipped in the per-key pass.
      if (columnIndex != null) {
        if (dataRow == null) {
          continue; // skip if data was not obtained from global query
        }
        attributeData = dataRow[columnIndex.intValue()];
      }
      else {
        if (dataRow != null) {
          continue; // skip if data was obtained from global query
        }
        attributeData = ItemSummaryServerUtility.loadDataForVariableColDesc(htmlAttribute, domainKey);
      }

      // pv stays null when there is no data, or when a multi-valued descriptor has more than one
      // column; the placeholder entry is still added, with a null value.
      PlaceholderValue pv = null;

      if (attributeData != null) {
        if (!colDesc.isMultipleValues()) {
          pv = new PlaceholderValue(aPath.getAttribute().formatValue(attributeData));
        }
        else {
          if (colDesc.getColumns().size() == 1) {
            List<String> list = new ArrayList<>();
            // Multi-valued data is read as rows, and only the first cell of each row is formatted;
            // for example, rows {{"A"},{"B"}} give a two-item list.
            for (Object[] attributeDataRow : (Object[][]) attributeData) {
              list.add(aPath.getAttribute().formatValue(attributeDataRow[0]));
            }
            pv = new PlaceholderValue(list);
          }
        }
      }
      // Entries are keyed by placeholder name with the CustomVariable type, so if two attributes
      // share a name, the later one wins.
      PlaceholderDescription pd = new PlaceholderDescription(htmlAttribute.getPlaceholderName(), ReportingPlaceholderType.CustomVariable);
      placeholders.put(pd, pv);
    }
    return placeholders;
  }
}
