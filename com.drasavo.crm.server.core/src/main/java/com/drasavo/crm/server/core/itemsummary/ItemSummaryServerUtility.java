/*
 * Decides, for each item-summary field, whether its value can come from a column shared by many
 * fields or must be loaded on its own. buildSqlForAttribute sends a field's column description
 * through isOptimizable and, if it passes, maps the attribute to an index in a global column
 * descriptor. Each attribute gets one index, which is reused through the caller's map. Fields left
 * without an index count as variable, and loadDataForVariableColDesc fetches each of them with a
 * separate query for one domain key.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryCustomColumnDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.service.SERVICES;

public final class ItemSummaryServerUtility {
  private ItemSummaryServerUtility() {
  }

  public static void buildSqlForAttribute(ItemSummaryDescriptor descriptor, IItemSummaryCustomColumnDescriptor attributeDescriptor, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc) throws ProcessingException {
    // A null index means the column cannot be shared, and the field is later read by
    // loadDataForVariableColDesc instead.
    attributeDescriptor.setResultColumnIndex(optimizeColDesc(attributeDescriptor.getColDesc(), columnIndexMap, globalColDesc));
  }

  private static Integer optimizeColDesc(CustomColumnDescriptor colDesc, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc) {
    if (!isOptimizable(colDesc)) {
      return null;
    }

    return optimizeColDescInternal(colDesc, columnIndexMap, globalColDesc);
  }

  /**
   * A new attribute gets the current number of global columns as its index: with 3 columns present
   * it gets 3, and the list grows to 4. A repeated attribute id returns its stored index without
   * adding a column, so the map and the global column list must be grown together.
   */
  private static int optimizeColDescInternal(CustomColumnDescriptor colDesc, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc) {
    String attributeExternalId = ((CustomColumnUnit) colDesc.getColumns().get(0)).getAttributeExternalId();
    Integer columnIndex = columnIndexMap.get(attributeExternalId);
    if (columnIndex == null) {
      columnIndex = globalColDesc.getColumns().size();
      columnIndexMap.put(attributeExternalId, columnIndex);
      CustomColumnUnit colUnit = new CustomColumnUnit();
      colUnit.setAttributeExternalId(attributeExternalId);
      globalColDesc.getColumns().add(colUnit);
    }

    return columnIndex;
  }

  /**
   * Only a single-valued column with exactly one unit and no aggregation type qualifies. It also
   * needs at least one unit, since get(0) is read.
   */
  private static boolean isOptimizable(CustomColumnDescriptor colDesc) {
    if (colDesc.getColumns().size() > 1) {
      return false;
    }

    if (colDesc.isMultipleValues()) {
      return false;
    }

    CustomColumnUnit colUnit = (CustomColumnUnit) colDesc.getColumns().get(0);
    if (colUnit.getAggregationType() != 0) {
      return false;
    }

    IDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    
    // If the external id resolves to no attribute path, the column still counts as optimizable;
    // only an attribute flagged as an aggregated value is rejected here.
    AttributePath aPath = DataModelUtility.externalIdToAttributePath(dataModel, colUnit.getAttributeExternalId());
    if (aPath != null && aPath.getAttribute() != null && aPath.getAttribute() instanceof AbstractCoreDataModelAttribute && ((AbstractCoreDataModelAttribute) aPath.getAttribute()).isAggregatedValue()) {
      return false;
    }

    return true;
  }

  public static Object loadDataForVariableColDesc(IItemSummaryCustomColumnDescriptor fieldDescriptor, IDomainKey domainKey) throws ProcessingException {
    // Runs only when there is a column description but no shared index; every other case falls
    // through to null.
    if (fieldDescriptor.getColDesc() != null && fieldDescriptor.getResultColumnIndex() == null) { // field is variable
      IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
      CoreBinds binds = builder.getBinds();

      IDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
      EntityPath rootPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, domainKey.getDescriptor());

      IDataModelEntity rootEntity = rootPath.lastElement();
      IEntityPart rootEntityPart = builder.newRootEntityPartForEntity(rootEntity);
      if (rootEntityPart == null) {
        throw new IllegalStateException("No entity part registered for data model entity " + rootEntity);
      }

      // The primary attribute is selected first and filtered by the domain key bound under the
      // name "key", so the query targets that one entity.
      rootEntityPart.addColumn(QL.col(rootEntityPart.getPrimaryAttribute()));
      rootEntityPart.addConstraint(QL.eq(rootEntityPart.getPrimaryAttribute(), binds.putNamedObject("key", domainKey, domainKey.getClass())));

      CustomColumnDescriptor colDesc = fieldDescriptor.getColDesc();
      List<CustomColumnDescriptor> customColumns = new LinkedList<>();
      customColumns.add(colDesc);

      // Row values are the primary key at position 0 and the custom column at position 1. Only the
      // first row's second value is returned; an empty result or a missing column yields null.
      Object[][] data = JPAOutline.createQuery(rootEntityPart, null, null, customColumns).arrayResult();
      if (data.length > 0 && data[0].length > 1) {
        return data[0][1];
      }
    }

    return null;
  }
}
