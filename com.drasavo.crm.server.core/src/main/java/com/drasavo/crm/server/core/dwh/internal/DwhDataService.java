/*
 * Answers data-warehouse index requests: whether any index data exists, a filtered listing of the
 * known indexes with their distribution statistics, background rebuilds, and index values for a
 * single range, several ranges, top entities, or groups. Each value method first swaps the time
 * range for point-in-time indexes and builds a query part on a fresh query builder with a
 * data-range helper. It then runs the SQL, maps result columns by alias onto DwhValue beans and
 * rounds the values. Indexes whose query type is "script" have their values recomputed from the
 * indexes their script references, by calling the same value methods again. Finally, absolute
 * values are zeroed unless the caller has the read-absolute permission.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ICodeSearchObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.dwh.DwhDataRangeFilter;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.dwh.DwhIndexDistributionData;
import com.drasavo.crm.shared.core.dwh.DwhIndexKey;
import com.drasavo.crm.shared.core.dwh.DwhIndexTablePageData;
import com.drasavo.crm.shared.core.dwh.DwhIndexTablePageParam;
import com.drasavo.crm.shared.core.dwh.DwhTimeRange;
import com.drasavo.crm.shared.core.dwh.DwhUtility;
import com.drasavo.crm.shared.core.dwh.DwhValue;
import com.drasavo.crm.shared.core.dwh.IDwhDataService;
import com.drasavo.crm.shared.core.dwh.IDwhIndex;
import com.drasavo.crm.shared.core.dwh.ReadAbsoluteDwhValuesPermission;
import com.drasavo.crm.shared.core.dwh.ValuePerEntityFilter;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.transform.AliasToBeanResultTransformer;

public class DwhDataService extends AbstractService implements IDwhDataService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DwhDataService.class);

  @Override
  public boolean isEmpty() throws ProcessingException {
    // Reads the composite key column of the index table; a null result means the table has no row,
    // so the warehouse counts as empty.
    DwhIndexKey exist = JPA.createSQL92Query(DwhIndexKey.class,
        QL.select("compositeKey")
            .from("BsiDwhIndex"))
        .uniqueResult();
    if (exist == null) {
      return true;
    }
    return false;
  }

  /**
   * Resolves the given uids to index definitions and rebuilds them in a background job; uids that
   * resolve to no index are skipped silently.
   */
  public void rebuildIndexes(Collection<Uid> indexUidList) throws ProcessingException {
    // Declared final so the anonymous job runnable can capture it; the job reads this list after
    // the method has returned.
    final ArrayList<IDwhIndex> list = new ArrayList<IDwhIndex>();
    for (Uid uid : indexUidList) {
      IDwhIndex index = DwhUtility.getIndex(uid);
      if (index != null) {
        list.add(index);
      }
    }
    // The super-user job is only scheduled here, so the caller returns before the rebuild has run,
    // and rebuild errors surface in the job status rather than as an exception from this method.
    ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("DWH refresh", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        new DwhDataLoader().rebuild(list);
        return Status.OK_STATUS;
      }
    }).schedule();

  }

  /**
   * Lists every known index as a table row, applying the search form's state and name criteria in
   * memory rather than in SQL.
   */
  public AbstractTablePageData getDwhIndexTableData(DwhIndexTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ICodeSearchObjectFacade facade = DomainRegistry.newObjectFacade(ICodeSearchObjectFacade.class, formData);
    // A null state means any state; otherwise only indexes whose active flag equals it are listed.
    final Boolean value = facade.getState();
    final String searchName = facade.getName();

    DwhIndexTablePageData pageData = DomainRegistry.newPageData(DwhIndexTablePageData.class);
    for (IDwhIndex index : DwhUtility.getAllIndexes().values()) {
      // The name match is a case-insensitive substring test, and an index with no text passes it;
      // for example, a search for "rev" matches "Revenue".
      if ((value == null || value.equals(index.isActive()))
          && (searchName == null || index.getText() == null || index.getText().toUpperCase().contains(searchName.toUpperCase()))) {
        DwhIndexTablePageData.DwhIndexTableRowData row = pageData.addRow();
        row.setId(index.getId());
        row.setGroupByEntity(index.getAttributeMappingKey());
        row.setName(index.getText());
        row.setUnit(index.getUnitUid());
        row.setPointInTime(index.isPointInTime());
        row.setFutureValue(index.isFutureValues());
        row.setStatus(index.getStatusUid());
        row.setActive(index.isActive());

        // Row count, minimum, maximum, average and standard deviation are filled only when the
        // index has distribution data; otherwise those cells stay unset.
        DwhIndexDistributionData dist = index.getDistributionData();
        if (dist != null) {
          row.setRowCount(dist.getCountValue());
          row.setMinValue(dist.getMinValue());
          row.setMaxValue(dist.getMaxValue());
          row.setAvg(dist.getAvg());
          row.setStdDev(dist.getStdDev());
        }
      }
    }
    return pageData;
  }

  @Override
  public DwhValue getValue(Uid indexUid, DwhTimeRange tr, Uid dataRangeUid, UserKey userKey) throws ProcessingException {
    IDwhIndex index = DwhUtility.getIndex(indexUid);
    // The range must be resolved before the query part is built, because the part reads the range
    // it is given.
    tr = resolveTimeRangeForPIT(index, tr);
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    DwhBuilderParts.DwhScalarValueQueryPart q = new DwhBuilderParts.DwhScalarValueQueryPart(builder, index, tr, userKey, new DwhDataRangeHelper(builder, dataRangeUid));

    // The query's bind values live in the builder, so they are applied to the SQL92 query before
    // it runs; each column alias is copied to the DwhValue property of the same name.
    DwhValue out = q.getBuilder().getBinds()
        .applyQueryParameters(JPA.createSQL92Query(DwhValue.class, q.createRoot().toString()))
        .setResultTransformer(new AliasToBeanResultTransformer(DwhValue.class))
        .uniqueResult();
    // The script step runs before rounding and masking, so it works on the unrounded query result.
    if ("script".equals(index.getQueryType())) {
      out = aggregateScriptedValue(indexUid, tr, dataRangeUid, userKey, out);
    }
    // The helpers take arrays, so the single value is wrapped in a one-element array.
    DwhUtility.roundDwhValues(new DwhValue[]{out});
    maskInaccessibleValues(dataRangeUid, userKey, new DwhValue[]{out});
    return out;
  }

  @Override
  public DwhValue[] getValues(Uid indexUid, DwhTimeRange[] trArray, Uid dataRangeUid, UserKey userKey) throws ProcessingException {
    IDwhIndex index = DwhUtility.getIndex(indexUid);
    DwhValue[] valueArray = new DwhValue[trArray.length];
    for (int i = 0; i < valueArray.length; i++) {
      valueArray[i] = new DwhValue();
      DwhTimeRange tr = resolveTimeRangeForPIT(index, trArray[i]);
      IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
      DwhBuilderParts.DwhScalarValueQueryPart q = new DwhBuilderParts.DwhScalarValueQueryPart(builder, index, tr, userKey, new DwhDataRangeHelper(builder, dataRangeUid));
      valueArray[i] = q.getBuilder().getBinds()
          .applyQueryParameters(JPA.createSQL92Query(DwhValue.class, q.createRoot().toString()))
          .setResultTransformer(new AliasToBeanResultTransformer(DwhValue.class))
          .uniqueResult();
    }
    // Script evaluation runs once over the whole array, after all ranges have been queried.
    if ("script".equals(index.getQueryType())) {
      valueArray = aggregateScriptedValues(indexUid, trArray, dataRangeUid, userKey, valueArray);
    }
    DwhUtility.roundDwhValues(valueArray);
    maskInaccessibleValues(dataRangeUid, userKey, valueArray);
    return valueArray;
  }

  @Override
  public DwhValue[] getValuePerEntity(Uid indexUid, DwhTimeRange tr, Uid dataRangeUid, UserKey userKey, int topCount, ValuePerEntityFilter filter) throws ProcessingException {
    IDwhIndex index = DwhUtility.getIndex(indexUid);
    // An unknown index yields an empty array rather than an error.
    if (index == null) {
      return new DwhValue[0];
    }
    // Only an index with an attribute mapping key can be split per entity.
    if (index.getAttributeMappingKey() == null) {
      throw new ProcessingException("cannot get 'per entity' value of a simple index (" + index.getText() + "[" + indexUid + "]" + ")");
    }
    tr = resolveTimeRangeForPIT(index, tr);
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    DwhBuilderParts.DwhPerEntityValueQueryPart q = new DwhBuilderParts.DwhPerEntityValueQueryPart(builder, index, tr, userKey, new DwhDataRangeHelper(builder, dataRangeUid));
    // The entity filter must be added before createRoot builds the statement.
    q.addEntityFilter(filter);
    List<DwhValue> valueList = q.getBuilder().getBinds()
        .applyQueryParameters(JPA.createSQL92Query(DwhValue.class,
            q.createRoot().orderBy("3 " + (topCount >= 0 ? "DESC" : "ASC"))
            .toString()))
        .setResultTransformer(new AliasToBeanResultTransformer(DwhValue.class))
        .setMaxResults(Math.abs(topCount))
        .list();
    DwhValue[] valueArray = valueList.toArray(new DwhValue[valueList.size()]);
    if ("script".equals(index.getQueryType())) {
      valueArray = aggregateScriptedValuePerEntity(indexUid, tr, dataRangeUid, userKey, topCount, filter, valueArray);
    }
    DwhUtility.roundDwhValues(valueArray);
    maskInaccessibleValues(dataRangeUid, userKey, valueArray);
    return valueArray;
  }

  @Override
  public DwhValue[] getValuePerGroup(Uid indexUid, DwhTimeRange tr, DwhDataRangeFilter filter, UserKey userKey) throws ProcessingException {
    // With no filter or no data range there are no groups to split by, so an empty array is
    // returned.
    if (filter == null || filter.getDataRangeUid() == null) {
      //allowed
      return new DwhValue[0];
    }
    IDwhIndex index = DwhUtility.getIndex(indexUid);
    tr = resolveTimeRangeForPIT(index, tr);
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    DwhBuilderParts.DwhPerGroupValueQueryPart q = new DwhBuilderParts.DwhPerGroupValueQueryPart(builder, index, tr, userKey, new DwhDataRangeHelper(builder, filter.getDataRangeUid()), filter);
    List<DwhValue> valueList = q.getBuilder().getBinds()
        .applyQueryParameters(JPA.createSQL92Query(DwhValue.class, q.createRoot().toString()))
        .setResultTransformer(new AliasToBeanResultTransformer(DwhValue.class))
        .list();
    DwhValue[] valueArray = valueList.toArray(new DwhValue[valueList.size()]);
    if ("script".equals(index.getQueryType())) {
      // Scripting runs before the display texts are set, so rows created by the script step also
      // receive a text.
      valueArray = aggregateScriptedValuePerGroup(indexUid, tr, filter, userKey, valueArray);
    }
    DwhUtility.roundDwhValues(valueArray);

    // The visitor needs an effectively final reference to the array that the script step may have
    // replaced.
    final DwhValue[] finalArray = valueArray;
    // Display texts are looked up by each row's entity key for the filter's data range and written
    // back by row position.
    DwhQueryUtility.decorateDataRangeDisplayText(filter.getDataRangeUid(), new DwhQueryUtility.IDisplayTextVisitor() {
      @Override
      public int getRowCount() {
        return finalArray.length;
      }

      @Override
      public Long getKey(int rowIndex) {
        return finalArray[rowIndex].getEntityKey();
      }

      @Override
      public void setDisplayText(int rowIndex, String text) {
        finalArray[rowIndex].setDisplayText(text);
      }
    });

    // Masking comes last, after rounding and display texts.
    maskInaccessibleValues(filter.getDataRangeUid(), userKey, valueArray);
    return valueArray;
  }

  /**
   * Recomputes a scripted index's single value from the values of the indexes its script
   * references. Any failure is logged and the query value is returned unchanged, so this method
   * never throws.
   */
  protected DwhValue aggregateScriptedValue(Uid indexUid, DwhTimeRange tr, Uid dataRangeUid, UserKey userKey, DwhValue out) {
    String script = null;
    try {
      // The index's load statement serves as the script; it maps script variable names to
      // referenced index uids.
      script = DwhDataLoaderFactory.getLoadStatement(indexUid);
      Map<String, Uid> indexMap = DwhQueryUtility.parseIndexReferencesInScript(script);
      Map<String, DwhValue> varMap = new HashMap<String, DwhValue>();
      for (Map.Entry<String, Uid> entry : indexMap.entrySet()) {
        Uid refIndexUid = entry.getValue();
        try {
          // Recursive: a referenced index may itself be scripted. The referenced value is already
          // rounded and, without the permission, masked to zero before the script sees it.
          DwhValue v = getValue(refIndexUid, tr, dataRangeUid, userKey);
          varMap.put(entry.getKey(), v);
        }
        catch (Throwable t) {
          LOG.error("failed to get scripted index reference " + entry.getKey() + " from index " + indexUid, t);
          // A single failed reference abandons the whole script, and the unscripted query value is
          // returned.
          return out;
        }
      }
      // The script result is written into the passed value object in place.
      DwhQueryUtility.aggregateScriptedValue(script, varMap, out, true);
      return out;
    }
    catch (Throwable t) {
      LOG.error("failed to eval script " + script + " from index " + indexUid, t);
    }
    return out;
  }

  /**
   * Array counterpart of aggregateScriptedValue: each referenced index is fetched once for all
   * ranges, and the script runs separately for each position with that position's variables.
   */
  protected DwhValue[] aggregateScriptedValues(Uid indexUid, DwhTimeRange[] trArray, Uid dataRangeUid, UserKey userKey, DwhValue[] valueArray) {
    String script = null;
    try {
      script = DwhDataLoaderFactory.getLoadStatement(indexUid);
      Map<String, Uid> indexMap = DwhQueryUtility.parseIndexReferencesInScript(script);
      List<Map<String, DwhValue>> varMapList = new ArrayList<Map<String, DwhValue>>();
      // One variable map per range position, filled below, one referenced index at a time.
      for (int i = 0; i < valueArray.length; i++) {
        varMapList.add(new HashMap<String, DwhValue>());
      }
      for (Map.Entry<String, Uid> entry : indexMap.entrySet()) {
        Uid refIndexUid = entry.getValue();
        try {
          DwhValue[] refArray = getValues(refIndexUid, trArray, dataRangeUid, userKey);
          for (int i = 0; i < valueArray.length; i++) {
            // getValues returns arrays as long as the range array, so position i of every
            // referenced result belongs to range i.
            varMapList.get(i).put(entry.getKey(), refArray[i]);
          }
        }
        catch (Throwable t) {
          LOG.error("failed to get scripted index reference " + entry.getKey() + " from index " + indexUid, t);
          return valueArray;
        }
      }
      for (int i = 0; i < valueArray.length; i++) {
        DwhQueryUtility.aggregateScriptedValue(script, varMapList.get(i), valueArray[i], true);
      }
      return valueArray;
    }
    catch (Throwable t) {
      LOG.error("failed to eval script " + script + " from index " + indexUid, t);
    }
    return valueArray;
  }

  /**
   * Per-entity counterpart: referenced indexes are fetched per entity with the same topCount and
   * filter, matched by entity key, and the script is evaluated for each entity.
   */
  protected DwhValue[] aggregateScriptedValuePerEntity(Uid indexUid, DwhTimeRange tr, Uid dataRangeUid, UserKey userKey, int topCount, ValuePerEntityFilter filter, DwhValue[] valueArray) {
    String script = null;
    try {
      script = DwhDataLoaderFactory.getLoadStatement(indexUid);
      Map<String, Uid> indexMap = DwhQueryUtility.parseIndexReferencesInScript(script);
      // Collects, for each entity key, the value of every referenced index that returned that
      // entity.
      Map<Long, Map<String, DwhValue>> refUnionMap = new HashMap<Long, Map<String, DwhValue>>();
      for (Map.Entry<String, Uid> entry : indexMap.entrySet()) {
        Uid refIndexUid = entry.getValue();
        try {
          // Each reference is limited to its own top abs(topCount) entities, so an entity outside
          // one reference's top list has no value from it.
          DwhValue[] refArray = getValuePerEntity(refIndexUid, tr, dataRangeUid, userKey, topCount, filter);
          for (DwhValue v : refArray) {
            Map<String, DwhValue> varMap = refUnionMap.get(v.getEntityKey());
            if (varMap == null) {
              varMap = new HashMap<String, DwhValue>();
              refUnionMap.put(v.getEntityKey(), varMap);
            }
            varMap.put(entry.getKey(), v);
          }
        }
        catch (Throwable t) {
          LOG.error("failed to get scripted index reference " + entry.getKey() + " from index " + indexUid, t);
          return valueArray;
        }
      }
      // Starts from the query rows keyed by entity; a row the script step does not reach keeps its
      // query value.
      Map<Long, DwhValue> results = new HashMap<Long, DwhValue>();
      for (DwhValue v : valueArray) {
        results.put(v.getEntityKey(), v);
      }
      for (Map.Entry<Long, Map<String, DwhValue>> refEntry : refUnionMap.entrySet()) {
        Long entityKey = refEntry.getKey();
        Map<String, DwhValue> varMap = refEntry.getValue();
        // ensure that each referenced index provides a value for this entity (i.e. intersection instead of union)
        if (varMap.size() != indexMap.size()) {
          continue;
        }
        // An entity found in every reference but not in the query rows gets a new value object, so
        // the result can contain entities the query did not return.
        if (results.get(entityKey) == null) {
          DwhValue v = new DwhValue();
          v.setEntityKey(entityKey);
          v.setDisplayText(varMap.values().iterator().next().getDisplayText()); // display text taken from one of the referenced values
          results.put(entityKey, v);
        }
        DwhQueryUtility.aggregateScriptedValue(script, varMap, results.get(entityKey), true);
      }
      // The HashMap loses the ordering set by topCount, so the rows are ranked by value again as the
      // query ranks them, and at most abs(topCount) rows are kept.
      List<DwhValue> ranked = new ArrayList<DwhValue>(results.values());
      Collections.sort(ranked, new Comparator<DwhValue>() {
        @Override
        public int compare(DwhValue a, DwhValue b) {
          int c = CompareUtility.compareTo(a.getActualValue(), b.getActualValue());
          // The comparator reads topCount, so the parameter must stay effectively final.
          return topCount >= 0 ? -c : c;
        }
      });
      // A topCount of 0 skips the cut.
      if (topCount != 0 && ranked.size() > Math.abs(topCount)) {
        ranked = ranked.subList(0, Math.abs(topCount));
      }
      valueArray = ranked.toArray(new DwhValue[ranked.size()]);
      return valueArray;
    }
    catch (Throwable t) {
      LOG.error("failed to eval script " + script + " from index " + indexUid, t);
    }
    return valueArray;
  }

  /**
   * Per-group counterpart: referenced indexes are fetched per group with the same filter, matched
   * by group key, and the script is evaluated only for groups present in every reference.
   */
  protected DwhValue[] aggregateScriptedValuePerGroup(Uid indexUid, DwhTimeRange tr, DwhDataRangeFilter dataRangeFilter, UserKey userKey, DwhValue[] valueArray) {
    String script = null;
    try {
      script = DwhDataLoaderFactory.getLoadStatement(indexUid);
      Map<String, Uid> indexMap = DwhQueryUtility.parseIndexReferencesInScript(script);
      Map<Long, Map<String, DwhValue>> refUnionMap = new HashMap<Long, Map<String, DwhValue>>();
      for (Map.Entry<String, Uid> entry : indexMap.entrySet()) {
        Uid refIndexUid = entry.getValue();
        try {
          // The recursive call also sets display texts and masks the referenced values before they
          // reach the script.
          DwhValue[] refArray = getValuePerGroup(refIndexUid, tr, dataRangeFilter, userKey);
          for (DwhValue v : refArray) {
            Map<String, DwhValue> varMap = refUnionMap.get(v.getEntityKey());
            if (varMap == null) {
              varMap = new HashMap<String, DwhValue>();
              refUnionMap.put(v.getEntityKey(), varMap);
            }
            varMap.put(entry.getKey(), v);
          }
        }
        catch (Throwable t) {
          LOG.error("failed to get scripted index reference " + entry.getKey() + " from index " + indexUid, t);
          return valueArray;
        }
      }
      Map<Long, DwhValue> results = new HashMap<Long, DwhValue>();
      for (DwhValue v : valueArray) {
        results.put(v.getEntityKey(), v);
      }
      for (Map.Entry<Long, Map<String, DwhValue>> refEntry : refUnionMap.entrySet()) {
        Long entityKey = refEntry.getKey();
        Map<String, DwhValue> varMap = refEntry.getValue();
        // ensure that each referenced index provides a value for this entity (i.e. intersection instead of union)
        if (varMap.size() != indexMap.size()) {
          continue;
        }
        if (results.get(entityKey) == null) {
          DwhValue v = new DwhValue();
          v.setEntityKey(entityKey);
          v.setDisplayText(varMap.values().iterator().next().getDisplayText()); // display text taken from one of the referenced values
          results.put(entityKey, v);
        }
        DwhQueryUtility.aggregateScriptedValue(script, varMap, results.get(entityKey), true);
      }
      // The result comes from a HashMap, so the rows are in no particular order.
      valueArray = results.values().toArray(new DwhValue[results.size()]);
      return valueArray;
    }
    catch (Throwable t) {
      LOG.error("failed to eval script " + script + " from index " + indexUid, t);
    }
    return valueArray;
  }

  /**
   * Zeroes the actual and target values of every element when the current user lacks the
   * read-absolute permission for the current partition; otherwise the values are left untouched.
   */
  protected void maskInaccessibleValues(Uid dataRangeUid, UserKey userKey, DwhValue[] values) {
    boolean showAbsolute = CoreAccess.check(new ReadAbsoluteDwhValuesPermission(PartitionUid.get()));
    if (showAbsolute) {
      return;
    }
    for (DwhValue v : values) {
      if (!showAbsolute) {
        v.setActualValue(DECIMAL.ZERO);
        v.setTargetValue(DECIMAL.ZERO);
      }
    }
  }

  @Override
  public DwhTimeRange resolveTimeRangeForPIT(Uid indexUid, DwhTimeRange tr) {
    IDwhIndex code = (IDwhIndex) CODES.getCodeType(DwhIndexCodeType.class).getCode(indexUid);
    return resolveTimeRangeForPIT(code, tr);
  }

  protected DwhTimeRange resolveTimeRangeForPIT(IDwhIndex index, DwhTimeRange tr) {
    // A point-in-time index ignores the range's start: the range becomes one month, with no from,
    // ending at the requested end. For example, a year-long range becomes the single month that
    // ends where that range ends.
    if (index.isPointInTime()) {
      return new DwhTimeRange(DwhTimeRange.Kind.Months, null, tr.getTo(), 1L);
    }
    else {
      return tr;
    }
  }

}
