/*
 * Turns a report document's template placeholders into a runtime plan and then fills that plan
 * with formatted values for one bound domain record. createDocumentRuntimeDescriptor sorts each
 * placeholder into contributed variables, custom variables or table columns, and
 * processTableRuntimeData turns each table's placeholders into one multi-valued custom column with
 * a row range and a sort order. loadData later runs the plan under the bind data's language
 * locale. Custom variables and tables go through fetchData, which queries a single custom column
 * for the bound key, and transformData, which unwraps the single result cell. Table rows are
 * formatted, sorted by their sort specs and returned as display strings.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.report.extension.ReportingExtensionHelper;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.DataModelAttributeValueUtility;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentTableColumnSortSpec;
import com.drasavo.crm.shared.core.report.common.DocumentTableDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentTableRtData;
import com.drasavo.crm.shared.core.report.common.DocumentTableRtDescriptor;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;

import org.eclipse.scout.commons.FormattingUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ReportingSupportService extends AbstractService implements IReportingSupportService {

  private final static IScoutLogger LOG = ScoutLogManager.getLogger(ReportingSupportService.class);

  @Override
  public DocumentRtDescriptor createDocumentRuntimeDescriptor(DocumentDescriptor desc, Set<PlaceholderDescription> placeholders, BindData bindData) throws ProcessingException {
    if (desc == null) {
      throw new IllegalArgumentException("Document descriptor is null");
    }
    if (placeholders == null) {
      throw new IllegalArgumentException("Placeholder set is null");
    }
    if (bindData == null) {
      throw new IllegalArgumentException("Bind data is null");
    }
    IDomainKeyDescriptor keyDesc = bindData.getDomainKeyDescriptor();
    CoreDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, keyDesc);
    // Asks for contributed variables with admin variables included, and passes a clone rather than
    // the caller's bind data instance. The returned tree is flattened into a name set so that each
    // placeholder costs only a set lookup.
    IVariableDescriptorNode rootNode = getContributedVariables(bindData.clone(), true);
    Set<String> contributedVariables = new HashSet<String>();
    collectPlaceholderNames(rootNode, contributedVariables);
    Map<String, Set<PlaceholderDescription>> tables = new HashMap<String, Set<PlaceholderDescription>>();
    DocumentRtDescriptor rtDesc = new DocumentRtDescriptor();
    for (PlaceholderDescription pd : placeholders) {
      // Enum.valueOf throws IllegalArgumentException if a placeholder type's enum name has no
      // matching ReportingPlaceholderType constant, which aborts the whole call.
      switch (ReportingPlaceholderType.valueOf(pd.getType().getEnumName())) {
        case ContributedVariable:
          if (contributedVariables.contains(pd.getName())) {
            rtDesc.getContributedVariables().add(pd.getName());
          }
          else {
            rtDesc.getUnprocessedPlaceholders().add(pd);
          }
          break;
        case CustomVariable:
          if (desc.getCustomVariables().containsKey(pd.getName())) {
            CustomColumnDescriptor colDesc = desc.getCustomVariables().get(pd.getName());
            CustomColumnUtility.validateAndMigrate(dataModel, colDesc, rootEntityPath);
            rtDesc.getCustomVariables().add(pd.getName());
          }
          else {
            rtDesc.getUnprocessedPlaceholders().add(pd);
          }
          break;
        case TableVariable: {
          // Table placeholders carry their table's bookmark in hidden parameters. Only bookmarks
          // defined in the document descriptor are grouped, which guarantees that
          // processTableRuntimeData finds a table descriptor for every key it receives.
          String tableBookmark = (String) pd.getHiddenParameters().get("tableBookmark");
          if (desc.getTables().containsKey(tableBookmark)) {
            Set<PlaceholderDescription> set = tables.get(tableBookmark);
            if (set == null) {
              set = new HashSet<PlaceholderDescription>();
              tables.put(tableBookmark, set);
            }
            set.add(pd);
          }
          else {
            rtDesc.getUnprocessedPlaceholders().add(pd);
          }
          break;
        }
        default:
          rtDesc.getUnprocessedPlaceholders().add(pd);
      }
    }
    // Tables are processed after all placeholders are classified because each table needs its
    // complete placeholder set to build its columns, row range and sort list.
    processTableRuntimeData(desc, rtDesc, tables, keyDesc);
    return rtDesc;
  }

  /**
   * Walks the contributed-variable tree depth first and adds every non-blank placeholder name; a
   * node with null children ends that branch.
   */
  protected void collectPlaceholderNames(IVariableDescriptorNode node, Set<String> set) {
    if (StringUtility.hasText(node.getPlaceholderName())) {
      set.add(node.getPlaceholderName());
    }
    if (node.getChildNodes() != null) {
      for (IVariableDescriptorNode childNode : node.getChildNodes()) {
        collectPlaceholderNames(childNode, set);
      }
    }
  }

  /**
   * For each bookmark, builds a throwaway multi-valued custom column whose units are the table's
   * attribute external ids, then records it in rtDesc.getTables(). Placeholders that do not belong
   * to the table entity are moved to the unprocessed list. A table ends up with no columns only if
   * every placeholder was rejected, and such a table is left out entirely.
   */
  protected void processTableRuntimeData(DocumentDescriptor desc, DocumentRtDescriptor rtDesc, Map<String, Set<PlaceholderDescription>> tables, IDomainKeyDescriptor keyDesc) throws ProcessingException {
    CoreDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, keyDesc);
    for (Entry<String, Set<PlaceholderDescription>> entry : tables.entrySet()) {
      String bookmark = entry.getKey();
      DocumentTableDescriptor tableDesc = desc.getTables().get(bookmark);
      // An external id that resolves to no entity path or to an empty one vetoes the whole
      // descriptor creation rather than only skipping this table.
      EntityPath entityPath = DataModelUtility.externalIdToEntityPath(dataModel, tableDesc.getTableEntityExternalId());
      if (entityPath == null || entityPath.size() == 0) {
        throw new VetoException("Invalid table entity specified: " + tableDesc.getTableEntityExternalId() + " (table bookmark: " + bookmark + ")");
      }
      CustomColumnDescriptor customColumnDescriptor = new CustomColumnDescriptor();
      // A random id is used because this column descriptor exists only at runtime and is never
      // part of the document descriptor's custom variables.
      customColumnDescriptor.setId(UUID.randomUUID().toString());
      customColumnDescriptor.setName(bookmark);
      customColumnDescriptor.setFormat(null);
      customColumnDescriptor.setUseHtmlTable(false);
      customColumnDescriptor.setMultipleValues(true);
      customColumnDescriptor.setSearchFormDataMap(tableDesc.getSearchFormDataMap());
      DocumentTableRtDescriptor tableRtDesc = new DocumentTableRtDescriptor();
      tableRtDesc.setColDesc(customColumnDescriptor);
      // Starting at MAX_VALUE and MIN_VALUE lets the first placeholder seen set both bounds. For
      // example, placeholders on rows 3, 5 and 4 give a first index of 3 and a last index of 5.
      tableRtDesc.setContentFirstRowIndex(Integer.MAX_VALUE);
      tableRtDesc.setContentLastRowIndex(Integer.MIN_VALUE);
      PlaceholderDescription firstPlaceholder = null;
      List<DocumentTableColumnSortSpec> sortList = new LinkedList<DocumentTableColumnSortSpec>();
      Set<String> usedExternalIds = new HashSet<String>();
      // The placeholders come from a HashSet, so the iteration order is unspecified. For duplicate
      // names, only the occurrence visited first adds a column and has its row and variable
      // indexes counted.
      for (PlaceholderDescription pd : entry.getValue()) {
        String externalId = pd.getName();
        // if there are duplicate template variables, use the same column unit as already produced above
        if (usedExternalIds.contains(externalId)) {
          continue;
        }
        usedExternalIds.add(externalId);
        // A table column must be an attribute under the table entity, which is tested by a prefix
        // match on the external id. Other placeholders stay unfilled.
        if (!externalId.startsWith(tableDesc.getTableEntityExternalId())) {
          rtDesc.getUnprocessedPlaceholders().add(pd);
          continue;
        }
        CustomColumnUnit unit = new CustomColumnUnit();
        // Aggregation type 0 is set on every unit here, and each unit refers to the placeholder's
        // own name as its attribute external id. Because of that, table rows can later be keyed by
        // placeholder name.
        unit.setAggregationType(0);
        unit.setAttributeExternalId(externalId);
        customColumnDescriptor.getColumns().add(unit);

        // calculate first/last content row index
        int rowIndex = Integer.parseInt((String) pd.getHiddenParameters().get("tableRowIndex"));
        if (rowIndex < tableRtDesc.getContentFirstRowIndex()) {
          tableRtDesc.setContentFirstRowIndex(rowIndex);
        }
        if (rowIndex > tableRtDesc.getContentLastRowIndex()) {
          tableRtDesc.setContentLastRowIndex(rowIndex);
        }

        // remember placeholder in first column (for default sort)
        int variableIndex = Integer.parseInt((String) pd.getHiddenParameters().get("tableVariableIndex"));
        if (variableIndex == 0) {
          firstPlaceholder = pd;
        }

        // if sort specification found, remember it
        DocumentTableColumnSortSpec sortSpec = DocumentTableColumnSortSpec.getSortSpec(pd);
        if (sortSpec != null) {
          sortList.add(sortSpec);
        }
      }

      // only remember and load table data if at least one value unit is contained
      if (tableRtDesc.getColDesc().getColumns().isEmpty()) {
        continue;
      }
      // Validation runs only after all units are added, so it sees the complete column set.
      CustomColumnUtility.validateAndMigrate(dataModel, customColumnDescriptor, rootEntityPath);
      // Explicit sort specs win. Without any, the table is sorted by the placeholder found at
      // variable index 0. If no placeholder had that index, firstPlaceholder is still null when it
      // is passed here.
      if (sortList.size() == 0) {
        sortList.add(DocumentTableColumnSortSpec.getDefaultSortSpec(firstPlaceholder));
      }
      else {
        // The sort specs are ordered by their own natural ordering, which decides which column is
        // compared first in getSortedAndFormattedTableVariableData.
        Collections.sort(sortList);
      }
      tableRtDesc.setSortList(sortList);
      rtDesc.getTables().put(bookmark, tableRtDesc);
    }
  }

  @Override
  public DocumentRtData loadData(DocumentDescriptor documentDescriptor, DocumentRtDescriptor documentRuntimeDescriptor, BindData bindData) throws ProcessingException {
    if (documentDescriptor == null) {
      throw new IllegalArgumentException("Document descriptor is null");
    }
    if (documentRuntimeDescriptor == null) {
      throw new IllegalArgumentException("Document runtime descriptor is null");
    }
    if (bindData == null) {
      throw new IllegalArgumentException("Bind data is null");
    }

    ILanguageCode languageCode = CODES.getCodeType(LanguageCodeType.class).getCode(bindData.getLanguageUid());
    Locale oldLocale = LocaleThreadLocal.get();
    try {
      LocaleThreadLocal.set(languageCode.getLocale());
      return loadDataInternal(documentDescriptor, documentRuntimeDescriptor, bindData);
    }
    finally {
      LocaleThreadLocal.set(oldLocale);
    }
  }

  /**
   * Loads values in three passes: contributed variables, then custom variables, then tables. Each
   * custom variable always gets an entry, and an empty string stands in for any missing or
   * unusable result. Each table also always gets an entry.
   */
  protected DocumentRtData loadDataInternal(DocumentDescriptor documentDescriptor, DocumentRtDescriptor documentRuntimeDescriptor, BindData bindData) throws ProcessingException {
    CoreDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, bindData.getDomainKeyDescriptor());
    // contributed variables
    DocumentRtData valueData = new DocumentRtData();
    Map<String, PlaceholderValue> contributedVariableValues = getContributedVariableValues(documentRuntimeDescriptor.getContributedVariables(), bindData);
    valueData.getContributedVariables().putAll(contributedVariableValues);
    // custom variables
    for (String customVariable : documentRuntimeDescriptor.getCustomVariables()) {
      CustomColumnDescriptor colDesc = documentDescriptor.getCustomVariables().get(customVariable);
      CustomColumnUtility.validateAndMigrate(dataModel, colDesc, rootEntityPath);
      // fetchData returns an empty array for a descriptor without columns, and transformData turns
      // that into null. So the else branch below, which uses get(0), is only reached with exactly
      // one column.
      Object[][] resultData = transformData(fetchData(bindData, colDesc), "variable '" + customVariable + "'");
      if (resultData != null) {
        if (colDesc.isMultipleValues()) {
          int columnsCount = colDesc.getColumns().size();
          // Several columns become a string matrix with attribute texts as headers and per-column
          // alignment. A column whose external id does not resolve keeps a null header and a null
          // attribute, and is then formatted with the generic formatter.
          if (columnsCount > 1) {
            String[][] result = new String[resultData.length][columnsCount];
            String[] headers = new String[columnsCount];
            boolean[] leftAligned = new boolean[columnsCount];
            IDataModelAttribute[] attributes = new IDataModelAttribute[columnsCount];
            for (int i = 0; i < colDesc.getColumns().size(); i++) {
              CustomColumnUnit colUnit = colDesc.getColumns().get(i);
              AttributePath aPath = DataModelUtility.externalIdToAttributePath(dataModel, colUnit.getAttributeExternalId());
              if (aPath != null && aPath.getAttribute() != null) {
                attributes[i] = aPath.getAttribute();
                headers[i] = aPath.getAttribute().getText();
                leftAligned[i] = isLeftAlign(aPath.getAttribute());
              }
              else {
                LOG.warn("Invalid attribute external id found for " + customVariable + "(attribute external id: " + colUnit.getAttributeExternalId() + ")");
              }
            }
            for (int row = 0; row < resultData.length; row++) {
              Object[] dataRow = resultData[row];
              for (int i = 0; i < dataRow.length; i++) {
                result[row][i] = format(resultData[row][i], attributes[i]);
              }
            }
            valueData.getCustomVariables().put(customVariable, new PlaceholderValue(result, headers, leftAligned));
          }
          else {
            // A single column becomes a plain list of formatted values, one per result row.
            List<String> list = new ArrayList<String>();
            AttributePath aPath = DataModelUtility.externalIdToAttributePath(dataModel, colDesc.getColumns().get(0).getAttributeExternalId());
            IDataModelAttribute attribute = null;
            if (aPath != null && aPath.getAttribute() != null) {
              attribute = aPath.getAttribute();
            }
            else {
              LOG.warn("Invalid attribute external id found for " + customVariable + "(attribute external id: " + colDesc.getColumns().get(0).getAttributeExternalId() + ")");
            }
            for (Object[] dataRow : resultData) {
              list.add(format(dataRow[0], attribute));
            }
            valueData.getCustomVariables().put(customVariable, new PlaceholderValue(list));
          }
        }
        else {
          // A single-valued variable needs exactly one cell. A result with more rows or columns
          // yields an empty string rather than picking one of them.
          if (resultData.length == 1 && resultData[0].length == 1) {
            String formattedValue = DataModelAttributeValueUtility.getValueFormatted(dataModel, resultData[0][0], colDesc);
            valueData.getCustomVariables().put(customVariable, new PlaceholderValue(formattedValue));
          }
          else {
            valueData.getCustomVariables().put(customVariable, new PlaceholderValue(""));
          }
        }
      }
      else {
        valueData.getCustomVariables().put(customVariable, new PlaceholderValue(""));
      }
    }
    // tables
    for (Entry<String, DocumentTableRtDescriptor> entry : documentRuntimeDescriptor.getTables().entrySet()) {
      String bookmark = entry.getKey();
      DocumentTableRtDescriptor tableRtDesc = entry.getValue();
      // Each table is loaded in isolation. Its entry with the row range is stored before the
      // query, so a failure of any kind is logged and leaves the table present with no rows set,
      // while the other tables still load.
      try {
        DocumentTableRtData tableRtData = new DocumentTableRtData(tableRtDesc.getContentFirstRowIndex(), tableRtDesc.getContentLastRowIndex());
        valueData.getTables().put(bookmark, tableRtData);
        Object[][] docTableData = transformData(fetchData(bindData, tableRtDesc.getColDesc()), "table with bookmark '" + bookmark + "'");
        if (docTableData != null) {
          List<Map<String, PlaceholderValue>> rows = getSortedAndFormattedTableVariableData(dataModel, tableRtDesc, docTableData);
          tableRtData.setRows(rows);
        }
      }
      catch (Throwable t) {
        LOG.error("error while loading data for document table with bookmark '" + bookmark + "'", t);
      }
    }
    return valueData;
  }

  /**
   * The query selects one custom column per row. This takes the first row's first cell, which
   * holds the whole column value: a multi-value column yields an Object[][] there, and any other
   * value is wrapped into a 1x1 matrix, so "Smith" becomes {{"Smith"}}. Extra rows are ignored
   * with a warning. A null cell, or no rows at all, returns null.
   */
  protected Object[][] transformData(Object[][] data, String logMessage) {
    if (data == null || data.length == 0) {
      LOG.info("Transform data: no data found for " + logMessage);
      return null;
    }
    if (data.length > 1) {
      LOG.warn("Transform data: retrieved more than one rows for " + logMessage + ". Using first one.");
    }
    Object result = data[0][0];
    if (result == null) {
      LOG.info("No data found for " + logMessage);
      return null;
    }
    if (!(result instanceof Object[][])) {
      result = new Object[][]{{result}};
    }
    return (Object[][]) result;
  }

  /**
   * Builds a query rooted at the entity registered for the bind data's key descriptor. The root
   * entity's primary attribute is constrained to the bound domain key, and the given descriptor is
   * the only selected column. An empty or null descriptor skips the query and returns no rows.
   */
  protected Object[][] fetchData(BindData bindData, CustomColumnDescriptor colDesc) throws ProcessingException {
    if (colDesc == null || colDesc.getColumns().isEmpty()) {
      return new Object[0][];
    }
    // The descriptor is modified in place before every query, so callers' descriptors carry this
    // max post-fetch row value afterwards.
    colDesc.setMaxPostFetchRows(0);
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    IDomainKeyDescriptor keyDesc = bindData.getDomainKeyDescriptor();
    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(builder.getDataModel(), keyDesc);
    // Without a root entity or an entity part there is nothing to constrain to the domain key, so
    // both cases fail with IllegalStateException.
    if (rootEntityPath == null) {
      throw new IllegalStateException("No " + ICoreDataModelEntityWithDomainKey.class.getSimpleName() + " registered for key descriptor " + keyDesc);
    }
    IDataModelEntity rootEntity = rootEntityPath.lastElement();
    IEntityPart rootEntityPart = builder.newRootEntityPartForEntity(rootEntity);
    if (rootEntityPart == null) {
      throw new IllegalStateException("No entity part registered for data model entity " + rootEntity);
    }
    // set root entity id
    IDomainKey domainKey = bindData.getDomainKey();
    // The domain key is bound through the builder's binds with its runtime class as the bind type,
    // rather than being inlined into the query.
    rootEntityPart.addConstraint(QL.eq(rootEntityPart.getPrimaryAttribute(),
        builder.getBinds().setObject(domainKey, domainKey.getClass())));
    // construct and execute query
    Object[][] data = JPAOutline.createQuery(rootEntityPart, null, null, Collections.singletonList(colDesc)).arrayResult();
    return data;
  }

  /**
   * Returns false only for attribute types 8 through 14. A null attribute, which happens when an
   * external id cannot be resolved, counts as left-aligned.
   */
  protected boolean isLeftAlign(IDataModelAttribute attribute) {
    if (attribute == null) {
      return true;
    }
    // these attribute types are right-aligned
    switch (attribute.getType()) {
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
        return false;
      default:
        return true;
    }
  }

  /**
   * Resolves one attribute per column, keys each row's values by the column's placeholder name,
   * and keeps both the raw value and the formatted text. The rows are then sorted by the table's
   * sort list, and only the display text is kept in the result. The query values are assumed to be
   * in the same order as the descriptor's columns.
   */
  protected List<Map<String, PlaceholderValue>> getSortedAndFormattedTableVariableData(CoreDataModel dataModel, DocumentTableRtDescriptor tableRtDesc, Object[][] dataMatrix) throws ProcessingException {
    int columnCount = tableRtDesc.getColDesc().getColumns().size();
    IDataModelAttribute[] attributes = new IDataModelAttribute[columnCount];
    String[] placeholders = new String[columnCount];
    for (int i = 0; i < columnCount; i++) {
      CustomColumnUnit colUnit = tableRtDesc.getColDesc().getColumns().get(i);
      placeholders[i] = colUnit.getAttributeExternalId();
      AttributePath aPath = DataModelUtility.externalIdToAttributePath(dataModel, colUnit.getAttributeExternalId());
      if (aPath != null && aPath.getAttribute() != null) {
        attributes[i] = aPath.getAttribute();
      }
      else {
        LOG.warn("Invalid attribute external id found for table: " + colUnit.getAttributeExternalId());
      }
    }
    List<Map<String, ColumnValue>> dataMatrixFormatted = new ArrayList<Map<String, ColumnValue>>();
    for (Object[] dataRow : dataMatrix) {
      Map<String, ColumnValue> dataRowFormatted = new HashMap<String, ColumnValue>();
      for (int j = 0; j < dataRow.length; j++) {
        Object rawValue = dataRow[j];
        String placeholder = placeholders[j];
        IDataModelAttribute attribute = attributes[j];
        dataRowFormatted.put(placeholder, new ColumnValue(rawValue, format(rawValue, attribute)));
      }
      dataMatrixFormatted.add(dataRowFormatted);
    }
    // Collections.sort is stable, so rows that compare equal under every sort spec keep the order
    // the query returned them in.
    if (tableRtDesc.getSortList() != null) {
      Collections.sort(dataMatrixFormatted, new Comparator<Map<String, ColumnValue>>() {

        @Override
        public int compare(Map<String, ColumnValue> dataRow1, Map<String, ColumnValue> dataRow2) {
          // Sort specs are applied in list order, and each later spec only breaks ties left by the
          // earlier ones.
          for (DocumentTableColumnSortSpec sortSpec : tableRtDesc.getSortList()) {
            String placeholderName = sortSpec.getAttributeExternalId();
            ColumnValue columnValue1 = dataRow1.get(placeholderName);
            ColumnValue columnValue2 = dataRow2.get(placeholderName);
            int compare = compareColumnValues(sortSpec, columnValue1, columnValue2);
            if (compare != 0) {
              return compare;
            }
          }
          return 0;
        }

        // A column missing from a row compares as a null value. Nulls come before non-null values
        // when ascending, and after them when descending, because the sign is flipped at the end.
        protected int compareColumnValues(DocumentTableColumnSortSpec sortSpec, ColumnValue columnValue1, ColumnValue columnValue2) {
          if (columnValue1 == null) {
            columnValue1 = new ColumnValue(null, null);
          }
          if (columnValue2 == null) {
            columnValue2 = new ColumnValue(null, null);
          }
          int compare;
          if (sortSpec.isSortByDisplayText()) {
            compare = StringUtility.compareIgnoreCase(columnValue1.getDisplayText(), columnValue2.getDisplayText());
          }
          else {
            Object rawValue1 = columnValue1.getRawValue();
            Object rawValue2 = columnValue2.getRawValue();
            if (rawValue1 == null && rawValue2 == null) {
              compare = 0;
            }
            else if (rawValue1 == null) {
              compare = -1;
            }
            else if (rawValue2 == null) {
              compare = 1;
            }
            else if (rawValue1 instanceof Comparable && rawValue1.getClass().isInstance(rawValue2)) {
              compare = ((Comparable) rawValue1).compareTo(rawValue2);
            }
            else if (rawValue1 instanceof Number && rawValue2 instanceof Number) {
              BigDecimal v1 = (rawValue1 instanceof Double) ? DECIMAL.create((Double) rawValue1) : DECIMAL.create(TypeCastUtility.castValue(rawValue1, Long.class));
              BigDecimal v2 = (rawValue2 instanceof Double) ? DECIMAL.create((Double) rawValue2) : DECIMAL.create(TypeCastUtility.castValue(rawValue2, Long.class));
              compare = v1.compareTo(v2);
            }
            else {
              // When nothing else applies, the formatted texts are compared without regard to
              // case.
              compare = StringUtility.compareIgnoreCase(columnValue1.getDisplayText(), columnValue2.getDisplayText());
            }
          }
          if (!(sortSpec.isSortAscending())) {
            compare = -compare;
          }
          return compare;
        }

      });
    }
    List<Map<String, PlaceholderValue>> result = new ArrayList<Map<String, PlaceholderValue>>();
    for (Map<String, ColumnValue> map : dataMatrixFormatted) {
      Map<String, PlaceholderValue> stringMap = new HashMap<String, PlaceholderValue>();
      for (Entry<String, ColumnValue> entry : map.entrySet()) {
        stringMap.put(entry.getKey(), new PlaceholderValue(entry.getValue().getDisplayText()));
      }
      result.add(stringMap);
    }
    return result;
  }

  /**
   * Uses the attribute's own formatter when one is known. A formatter exception is logged, and the
   * value then goes to the generic object formatter, as it does when the attribute is null.
   */
  protected String format(Object rawValue, IDataModelAttribute attribute) {
    if (attribute != null) {
      try {
        return attribute.formatValue(rawValue);
      }
      catch (Exception e) {
        LOG.warn("Could not format value of custom column: " + rawValue, e);
      }
    }
    return FormattingUtility.formatObject(rawValue);
  }

  /**
   * Delegates to ReportingExtensionHelper to build the tree of variables that extensions
   * contribute for this bind data. The flag controls whether admin variables are included.
   */
  public IVariableDescriptorNode getContributedVariables(BindData bindData, boolean includeAdminVariables) {
    return ReportingExtensionHelper.contributeVariableDescriptors(bindData, includeAdminVariables);
  }

  @Override
  public Map<String, PlaceholderValue> getContributedVariableValues(Set<String> placeholders, BindData bindData) throws ProcessingException {
    ILanguageCode languageCode = CODES.getCodeType(LanguageCodeType.class).getCode(bindData.getLanguageUid());
    Locale oldLocale = LocaleThreadLocal.get();
    try {
      LocaleThreadLocal.set(languageCode.getLocale());
      return ReportingExtensionHelper.contributeVariableValues(placeholders, bindData);
    }
    finally {
      LocaleThreadLocal.set(oldLocale);
    }
  }

  /**
   * Takes the next database sequence value and maps each decimal digit to a letter by offsetting
   * it from '0' to 'A', so '0' becomes 'A' and '9' becomes 'J'. The result is left-padded with 'A'
   * to length 10, and 'A' stands for a zero digit. For example, 123 gives "BCD" and then
   * "AAAAAAABCD".
   */
  public String createUniqueBookmarkId() throws ProcessingException {
    Long uidLong = JPA.generateSequenceNextValue("BSI_SEQ");
    List<Character> uidCharacterList = new LinkedList<Character>();
    for (char ch : String.valueOf(uidLong).toCharArray()) {
      int asciiCode = (ch + 'A') - '0';
      uidCharacterList.add((char) asciiCode);
    }
    String uid = new String(TypeCastUtility.castValue(uidCharacterList.toArray(new Character[uidCharacterList.size()]), char[].class));
    return StringUtility.lpad(uid, "A", 10);
  }

  /**
   * Holds a table cell's raw value next to its formatted text while rows are sorted. The raw value
   * drives typed comparison, and the text is used for display-text sorting and the final output.
   */
  protected static class ColumnValue {
    private Object m_rawValue;
    private String m_displayText;

    public ColumnValue(Object rawValue, String displayText) {
      m_rawValue = rawValue;
      m_displayText = displayText;
    }

    public Object getRawValue() {
      return m_rawValue;
    }

    public void setRawValue(Object rawValue) {
      m_rawValue = rawValue;
    }

    public String getDisplayText() {
      return m_displayText;
    }

    public void setDisplayText(String displayText) {
      m_displayText = displayText;
    }
  }

}
