/*
 * Turns a saved chart definition into query settings and then into chart rows for one domain item.
 * buildRuntimeData checks the update permission, converts the axis attributes and aggregation type
 * into a CustomColumnDescriptor and stores it on the chart descriptor. loadDataForChart reads that
 * descriptor, queries the root entity restricted to the given key and shapes the result into rows.
 * buildRuntimeData must run first, since loadDataForChart returns null while no custom column is
 * set; clearRuntimeData removes the column again, and loadDataForChart calls it when the query
 * gives no usable value.
 */
package com.drasavo.crm.server.core.chart;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.chart.CustomChartDescriptor;
import com.drasavo.crm.shared.core.chart.CustomChartDimension;
import com.drasavo.crm.shared.core.chart.ICustomChart;
import com.drasavo.crm.shared.core.chart.UpdateCustomChartPermission;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.itemsummary.chart.ICustomChartSupportService;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomChartSupportService extends AbstractService implements ICustomChartSupportService {

  @Override
  public CustomChartDescriptor buildRuntimeData(CustomChartDescriptor chartDesc, IDomainKeyDescriptor keyDesc) throws ProcessingException {
    // The permission is checked for the current partition before anything is read or written, so a
    // veto leaves chartDesc unchanged.
    if (!CoreAccess.check(new UpdateCustomChartPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    IDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    EntityPath rootPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, keyDesc);
    ICustomChart customChartTypeExtension = DomainRegistry.getCustomChart(chartDesc.getTypeClass());
    // Every dimension other than single value gets a descriptor returning nested rows; single
    // value charts get one aggregated column instead.
    if (customChartTypeExtension.getChartDimension() != CustomChartDimension.SINGLE_VALUE_CHART) {
      CustomColumnDescriptor colDesc = new CustomColumnDescriptor();
      colDesc.setMultipleValues(true);
      colDesc.setSearchFormDataMap(chartDesc.getSearchFormDataMap());
      colDesc.setMaxPostFetchRows(0);// do not allow post queries
      // the primary key of the y axis attribute's entity comes first, if there is one
      String primaryKeyAttributeExternalId = getPrimaryKeyAttributeExternalId(dataModel, chartDesc);
      // Column order matters: when a key attribute exists it is column 0, and the primary key flag
      // records whether that first column is present.
      if (primaryKeyAttributeExternalId != null) {
        CustomColumnUnit colUnit = new CustomColumnUnit();
        colUnit.setAttributeExternalId(primaryKeyAttributeExternalId);
        colDesc.getColumns().add(colUnit);
        chartDesc.setPrimaryKeyColumn(true);
      }
      else {
        chartDesc.setPrimaryKeyColumn(false);
      }

      // the y axis attribute is not needed for aggregation type 1
      if (chartDesc.getAggregationType() != 1) {
        // add main attribute
        CustomColumnUnit colUnit = new CustomColumnUnit();
        colUnit.setAttributeExternalId(chartDesc.getYAxisAttributeExternalId());
        colDesc.getColumns().add(colUnit);
      }

      if (chartDesc.getXAxisAttributeExternalId() != null) {
        // add dimension attribute
        CustomColumnUnit colUnit = new CustomColumnUnit();
        colUnit.setAttributeExternalId(chartDesc.getXAxisAttributeExternalId());
        colDesc.getColumns().add(colUnit);
      }
      // Example: aggregation type 1 with no key attribute and no x axis adds nothing, so the
      // definition is rejected here.
      if (colDesc.getColumns().size() == 0) {
        throw new VetoException("Definition of custom chart without columns for SQL");
      }

      // validateAndMigrate checks and may adjust the descriptor against the root path, so the
      // multiple values flag is checked again afterwards.
      CustomColumnUtility.validateAndMigrate(dataModel, colDesc, rootPath);
      if (!colDesc.isMultipleValues()) {
        throw new ProcessingException("Custom column descriptor has flag multiple value set to false. Invalid for custom chart description.");
      }
      chartDesc.setCustomColumn(colDesc);
    }
    else {
      CustomColumnDescriptor colDesc = new CustomColumnDescriptor();
      colDesc.setSearchFormDataMap(chartDesc.getSearchFormDataMap());
      colDesc.setMultipleValues(false);

      CustomColumnUnit colUnit = new CustomColumnUnit();
      colUnit.setAttributeExternalId(chartDesc.getYAxisAttributeExternalId());
      // In the single value case the aggregation is done by the column itself, so the y axis
      // column is always added here, even for type 1.
      colUnit.setAggregationType(chartDesc.getAggregationType());
      colDesc.getColumns().add(colUnit);

      // After validation the flag must still be false, otherwise the query would return nested
      // rows where one number is expected.
      CustomColumnUtility.validateAndMigrate(dataModel, colDesc, rootPath);
      if (colDesc.isMultipleValues()) {
        throw new ProcessingException("Custom column descriptor for single value sql has flag multiple value set to true. Invalid for this type of custom chart description.");
      }
      chartDesc.setCustomColumn(colDesc);
    }
    return chartDesc;
  }

  /**
   * Resolves the y axis attribute to its real parent entity and, if that entity carries a domain
   * key with a primary key attribute, returns that attribute's external id on the same path;
   * otherwise null.
   */
  protected String getPrimaryKeyAttributeExternalId(IDataModel dataModel, CustomChartDescriptor chartDesc) {
    String yAxisAttributeExternalId = chartDesc.getYAxisAttributeExternalId();

    // get entity path from attribute
    EntityPath ePath = CustomColumnUtility.getRealParentEntityPath(DataModelUtility.externalIdToAttributePath(dataModel, yAxisAttributeExternalId).getEntityPath());
    if (ePath.lastElement() instanceof ICoreDataModelEntityWithDomainKey) {
      IDataModelAttribute attribute = ((ICoreDataModelEntityWithDomainKey) (ePath.lastElement())).getPrimaryKeyAttribute();
      if (attribute != null) {
        return DataModelUtility.attributePathToExternalId(dataModel, ePath.addToEnd(attribute));
      }
    }
    return null;
  }

  @Override
  public void clearRuntimeData(CustomChartDescriptor chartDesc) {
    chartDesc.setCustomColumn(null);
  }

  /**
   * Factory hook so a subclass can supply its own processor for the nested rows.
   */
  protected IChartDataProcessor createNewChartDataProcessor(CustomChartDescriptor chartDesc) {
    return new ChartDataProcessor(chartDesc);
  }

  @Override
  public Object[][] loadDataForChart(CustomChartDescriptor chartDesc, IDomainKey domainKey) throws ProcessingException {
    CustomColumnDescriptor customColumn = chartDesc.getCustomColumn();
    // Without runtime data from buildRuntimeData, or without a key, there is nothing to query.
    if (customColumn == null || domainKey == null) {
      return null;
    }

    // Root entity of data model
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = builder.getBinds();
    IDomainKeyDescriptor keyDesc = domainKey.getDescriptor();
    // The root entity is looked up from the key's descriptor, so the same chart can run against
    // different item types.
    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(builder.getDataModel(), keyDesc);
    if (rootEntityPath == null) {
      throw new IllegalStateException("No " + ICoreDataModelEntityWithDomainKey.class.getSimpleName() + " registered for key descriptor " + keyDesc);
    }
    IDataModelEntity rootEntity = rootEntityPath.lastElement();
    IEntityPart rootEntityPart = builder.newRootEntityPartForEntity(rootEntity);
    if (rootEntityPart == null) {
      throw new IllegalStateException("No entity part registered for data model entity " + rootEntity);
    }

    // The primary attribute becomes column 0, so the custom column's value arrives at index 1; the
    // constraint binds the key under the name "key" to restrict the query to that one item.
    rootEntityPart.addColumn(QL.col(rootEntityPart.getPrimaryAttribute()));
    rootEntityPart.addConstraint(QL.eq(rootEntityPart.getPrimaryAttribute(), binds.putNamedObject("key", domainKey, domainKey.getClass())));

    CustomColumnDescriptor colDesc = customColumn;

    List<CustomColumnDescriptor> customColumns = new LinkedList<CustomColumnDescriptor>();
    customColumns.add(colDesc);

    Object[][] data = JPAOutline.createQuery(rootEntityPart, null, null, customColumns).arrayResult();
    // Only the first row is used, and it needs at least the key column and the custom column.
    if (data.length > 0 && data[0].length > 1) {
      Object rawValue = data[0][1];
      ICustomChart customChartTypeExtension = DomainRegistry.getCustomChart(chartDesc.getTypeClass());
      // A multi-value chart needs nested rows from the custom column; if the raw value has another
      // shape, control falls through to the reset below.
      if (customChartTypeExtension.getChartDimension() != CustomChartDimension.SINGLE_VALUE_CHART && rawValue instanceof Object[][]) {
        IChartDataProcessor processor = createNewChartDataProcessor(chartDesc);
        processor.processData((Object[][]) rawValue);
        return processor.getChartData();
      }
      else if (customChartTypeExtension.getChartDimension() == CustomChartDimension.SINGLE_VALUE_CHART) {
        Integer value = null;
        // A plain number is cast directly; nested rows give their first cell of the first row;
        // anything else stays null and becomes 0.
        if (rawValue instanceof Number) {
          value = TypeCastUtility.castValue(rawValue, Integer.class);
        }
        else if (data[0][1] instanceof Object[][]) {
          value = TypeCastUtility.castValue(((Object[][]) rawValue)[0][0], Integer.class);
        }
        value = NumberUtility.nvl(value, 0);

        // The minimum is checked first and the maximum only if the minimum did not apply; example:
        // value 150 with maximum 100 is returned as 100.
        if (chartDesc.getYAxisMinimum() != null && value < chartDesc.getYAxisMinimum()) {
          value = chartDesc.getYAxisMinimum();
        }
        else if (chartDesc.getYAxisMaximum() != null && value > chartDesc.getYAxisMaximum()) {
          value = chartDesc.getYAxisMaximum();
        }

        // One row with no dimension at index 0 and the value at index 1, matching the dimension
        // and value layout the chart expects.
        Object[][] chartData = new Object[1][];
        Object[] row = new Object[2];
        row[1] = value;
        chartData[0] = row;
        return chartData;
      }
    }

    // something went wrong: reset custom column in chart descriptor
    clearRuntimeData(chartDesc);
    // Reached when there are no rows, fewer than two columns, or a multi-value chart without
    // nested rows; the next load then returns null until buildRuntimeData runs again.
    return null;
  }
}
