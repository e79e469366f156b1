/*
 * Builds and runs the query behind a table-type item summary field. rebuildRuntimeData turns the
 * field's column descriptors into a validated custom column descriptor and stores it on the field
 * descriptor, and clearRuntimeData drops it. By default loadData reads that descriptor back, so a
 * rebuild must come before a load. loadData appends those columns to a query rooted at the domain
 * entity, descends to the joined entity holding the table columns, restricts the root to the given
 * key, numbers the column aliases and lets a result transformer fill table bean data. Protected
 * factory methods let subclasses replace the base columns, the extra columns, the table data and
 * the transformer.
 */
package com.drasavo.crm.server.core.itemsummary.handler;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.CustomColumnHandler;
import com.drasavo.crm.server.core.common.qb.IBuilderPart;
import com.drasavo.crm.server.core.common.qb.IColumnPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.itemsummary.IItemSummaryServerHandler;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.PostFetchTableBeanDataResultTransformer;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.table.ItemSummaryTableData;
import com.drasavo.crm.shared.core.itemsummary.table.ItemSummaryTableFieldDescriptor;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.hibernate.transform.ResultTransformer;

public class ItemSummaryTableServerHandler implements IItemSummaryServerHandler<ItemSummaryTableFieldDescriptor> {

  @Override
  public void clearRuntimeData(ItemSummaryTableFieldDescriptor fieldDescriptor) {
    // loadData reads the descriptor back through getCustomColumnDescriptorForBaseQuery, so after
    // this call the field needs rebuildRuntimeData before it can be loaded again.
    fieldDescriptor.setCustomColumn(null);
  }

  @Override
  public void rebuildRuntimeData(ItemSummaryDescriptor descriptor, IDataModel dataModel, EntityPath rootEntityPath, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc, ItemSummaryTableFieldDescriptor fieldDescriptor) throws ProcessingException {
    CustomColumnDescriptor colDesc = new CustomColumnDescriptor();
    colDesc.setSearchFormDataMap(fieldDescriptor.getSearchFormDataMap());
    // The descriptor is marked multi-valued as soon as one column exists; an empty column list
    // gives a descriptor with no units and this flag false.
    colDesc.setMultipleValues(!fieldDescriptor.getColumnDescriptors().isEmpty());
    for (ItemSummaryTableFieldDescriptor.ItemSummaryTableColumnDescriptor tableColumnDescriptor : fieldDescriptor.getColumnDescriptors()) {
      CustomColumnUnit colUnit = new CustomColumnUnit();
      colUnit.setAttributeExternalId(tableColumnDescriptor.getAttributeExternalId());
      colDesc.getColumns().add(colUnit);
    }
    // The assembled descriptor is checked against the data model relative to rootEntityPath before
    // it is stored for later loads.
    CustomColumnUtility.validateAndMigrate(dataModel, colDesc, rootEntityPath);
    fieldDescriptor.setCustomColumn(colDesc);
  }

  @Override
  public ItemSummaryFieldData loadData(ItemSummaryTableFieldDescriptor fieldDescriptor, IDomainKey domainKey, Object existingFieldData) throws ProcessingException {
    // Without a key there is no row to constrain the root entity on, so no field data is produced.
    if (domainKey == null) {
      return null;
    }

    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = builder.getBinds();
    EntityPath domainRootEntityPath = CoreDataModelUtility.getRootEntityPathFor(builder.getDataModel(), domainKey.getDescriptor());
    IEntityPart domainRootEntityPart = builder.newRootEntityPartForEntity(domainRootEntityPath.lastElement());

    // append base custom columns (must only be id column)
    CustomColumnDescriptor colDesc = getCustomColumnDescriptorForBaseQuery(fieldDescriptor, domainKey);
    colDesc.setMaxPostFetchRows(0);
    CustomColumnHandler ccHandler = new CustomColumnHandler(builder);
    ccHandler.appendColumns(domainRootEntityPart, Collections.singletonList(colDesc));

    // search the last entity
    IJoinedEntityPart<?> queryRootEntityPart = (IJoinedEntityPart<?>) domainRootEntityPart.getColumns().get(0);
    // The first appended column is cast to a joined part, so the base columns must begin with a
    // join from the domain root.
    IJoinedEntityPart<?> tableEntityPart = queryRootEntityPart;
    // Descends while a part has exactly one child that itself has children; for root, then A, then
    // B holding three columns, the loop stops at B.
    while (tableEntityPart.getColumns().size() == 1 && tableEntityPart.getColumns().get(0).getColumns().size() > 0) {
      tableEntityPart = (IJoinedEntityPart<?>) tableEntityPart.getColumns().get(0);
    }

    // modify the domainRootEntityPart to really only select the id
    domainRootEntityPart.removeAllColumns();
    // The root keeps only two constraints: the join to the query root and its primary attribute
    // equal to the bound key.
    domainRootEntityPart.removeAllConstraints();
    domainRootEntityPart.addConstraint(queryRootEntityPart.joinConstraint());
    domainRootEntityPart.addConstraint(QL.eq(domainRootEntityPart.getPrimaryAttribute(), binds.setObject(domainKey, ((Object) domainKey).getClass())));
    // The root is contributed to the query root, because the query is built from
    // queryRootEntityPart rather than from the domain root.
    queryRootEntityPart.addConstraintContribution(domainRootEntityPart);

    // set positions so the joinedparts do not intersect
    int pos = 0;
    for (IBuilderPart col : tableEntityPart.getColumns()) {
      // Single-child entity parts are unwrapped to their column; parts with several children stay
      // entity parts and get no alias.
      while (col instanceof IEntityPart && col.getColumns().size() == 1) {
        col = col.getColumns().get(0);
      }
      if (col instanceof IColumnPart) {
        ((IColumnPart<?>) col).setAlias("" + pos);
        // Aliases follow column order, so three columns get "0", "1" and "2".
        pos++;
      }
    }

    // select the actual table-data
    AbstractTableFieldBeanData tablePageData = createTableData();
    HQuery<Object[]> query = JPAOutline.createQuery(queryRootEntityPart, null, null, getAdditionalCustomColumns(fieldDescriptor, domainKey));

    // run the query, the transformer fills the table data
    query.setResultTransformer(createResultTransformer(query, tablePageData)).list();

    // The rows are written into tablePageData by the transformer while list() runs, so the
    // returned list itself is not needed.
    return new ItemSummaryFieldData(fieldDescriptor, tablePageData);
  }

  /**
   * loadData calls setMaxPostFetchRows on the result, so an override must not return null.
   */
  protected CustomColumnDescriptor getCustomColumnDescriptorForBaseQuery(ItemSummaryTableFieldDescriptor fieldDescriptor, IDomainKey domainKey) {
    return fieldDescriptor.getCustomColumn();
  }

  protected List<CustomColumnDescriptor> getAdditionalCustomColumns(ItemSummaryTableFieldDescriptor fieldDescriptor, IDomainKey domainKey) {
    // No extra columns by default; the null is passed straight to createQuery.
    return null;
  }

  protected ItemSummaryTableData createTableData() {
    return new ItemSummaryTableData();
  }

  protected ResultTransformer createResultTransformer(HQuery<?> query, AbstractTableFieldBeanData tableData) throws ProcessingException {
    return new PostFetchTableBeanDataResultTransformer(query, tableData);
  }

  @Override
  public ItemSummaryFieldData extractAttributeFromGlobalData(ItemSummaryTableFieldDescriptor fieldDescriptor, Object[] dataRow) throws ProcessingException {
    // Table fields are never taken from a global data row, so this always returns null.
    return null;
  }

}
