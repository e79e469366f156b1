/*
 * Builds the data for the target-planning table, lets callers store single target cells, and
 * builds the performance-management matrix. For the target table, loadBaseData must run first,
 * because it fills the map of rows keyed by the unwrapped user key. The three fill passes after it
 * only update rows already in that map and drop any result for an unknown user. All passes share
 * one query builder, its binds and its root contribution. The performance table calls the data
 * service once per index and time range, turns the columns into rows per entity and appends a
 * totals row.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserTarget_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.dwh.DwhDataRangeCodeType;
import com.drasavo.crm.shared.core.dwh.DwhDataRangeFilter;
import com.drasavo.crm.shared.core.dwh.DwhPerformanceManagementSearchFormData;
import com.drasavo.crm.shared.core.dwh.DwhPerformanceManagementTablePageData;
import com.drasavo.crm.shared.core.dwh.DwhPerformanceManagementTablePageParam;
import com.drasavo.crm.shared.core.dwh.DwhRow;
import com.drasavo.crm.shared.core.dwh.DwhTargetSearchFormData;
import com.drasavo.crm.shared.core.dwh.DwhTargetTablePageData;
import com.drasavo.crm.shared.core.dwh.DwhTargetTablePageParam;
import com.drasavo.crm.shared.core.dwh.DwhTargetValue;
import com.drasavo.crm.shared.core.dwh.DwhTimeRange;
import com.drasavo.crm.shared.core.dwh.DwhUtility;
import com.drasavo.crm.shared.core.dwh.DwhValue;
import com.drasavo.crm.shared.core.dwh.DwhValueDomainCodeType;
import com.drasavo.crm.shared.core.dwh.IDwhDataService;
import com.drasavo.crm.shared.core.dwh.IDwhIndex;
import com.drasavo.crm.shared.core.dwh.IDwhTargetSupportService;
import com.drasavo.crm.shared.core.dwh.PerformanceManagementDisplayCodeType;
import com.drasavo.crm.shared.core.dwh.UpdateDwhTargetPermission;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.HibernateException;
import org.hibernate.transform.AliasToBeanResultTransformer;
import org.hibernate.transform.BasicTransformerAdapter;

public class DwhTargetSupportService extends AbstractService implements IDwhTargetSupportService {

  @Override
  public AbstractTablePageData getDwhTargetTableData(DwhTargetTablePageParam param, AbstractFormData abstractFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    DwhTargetTablePageData pageData = DomainRegistry.newPageData(DwhTargetTablePageData.class);
    DwhTargetSearchFormData formData = (DwhTargetSearchFormData) abstractFormData;
    Uid[] indexArray = formData.getDwhIndexListBox().getValue();
    // Only the first selected index is used. A null or empty selection, an unknown index, a
    // missing time range or a missing data range each return the empty page data.
    Uid indexUid = (indexArray != null && indexArray.length > 0 ? indexArray[0] : null);
    if (indexUid == null) {
      return pageData;
    }
    IDwhIndex index = DwhUtility.getIndex(indexUid);
    if (index == null) {
      return pageData;
    }
    DwhTimeRange[] timeRangeArray = formData.getDwhTimeRangeListBox().getValue();
    DwhTimeRange timeRange = (timeRangeArray != null && timeRangeArray.length > 0 ? timeRangeArray[0] : null);
    if (timeRange == null) {
      return pageData;
    }
    DwhDataRangeFilter dataRangeFilter = new DwhDataRangeFilter(formData.getDwhDataRangeFilterBox());
    if (dataRangeFilter.getDataRangeUid() == null) {
      return pageData;
    }
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    // This part's builder, binds and root query are reused by every fill pass below, so the joins
    // and filters of the base query also restrict the target queries.
    DwhBuilderParts.DwhTargetDataPart userQueryPart
        = new DwhBuilderParts.DwhTargetDataPart(builder, new DwhDataRangeHelper(builder, dataRangeFilter.getDataRangeUid()), dataRangeFilter);
    // Keys are the unwrapped user keys. Each fill pass looks rows up by the same value taken from
    // its own result tuples.
    HashMap<Long, DwhTargetRow> rows = new HashMap<Long, DwhTargetRow>();
    loadBaseData(formData, userQueryPart, rows);
    // Actual and target values from the previous year give the comparison columns. The new monthly
    // targets use the selected range itself.
    fillOldIndexSum(formData, timeRange.lastYear(), dataRangeFilter, index, rows);
    fillOldTargetSum(formData, timeRange.lastYear(), index, userQueryPart, rows);
    fillNewTargetValues(formData, timeRange, index, userQueryPart, rows);

    // On the own-person data range the group text is not decorated and is set to null when the
    // rows are copied.
    final boolean isPersonLevel = DwhDataRangeCodeType.OwnCode.UID.equals(dataRangeFilter.getDataRangeUid());
    if (!isPersonLevel) {
      // The snapshot gives the visitor index-based access. setDisplayText writes into the same row
      // objects that the map holds, so the copy loop below sees the texts.
      final DwhTargetRow[] finalArray = rows.values().toArray(new DwhTargetRow[rows.size()]);
      DwhQueryUtility.decorateDataRangeDisplayText(dataRangeFilter.getDataRangeUid(), new DwhQueryUtility.IDisplayTextVisitor() {
        @Override
        public int getRowCount() {
          return finalArray.length;
        }

        @Override
        public Long getKey(int rowIndex) {
          return finalArray[rowIndex].getGroupId();
        }

        @Override
        public void setDisplayText(int rowIndex, String s) {
          finalArray[rowIndex].setGroupDisplay(s);
        }
      });
    }

    // copy the result
    for (DwhTargetRow row : rows.values()) {
      if (isPersonLevel) {
        row.setGroupDisplay(null);
      }
      DwhTargetTablePageData.DwhTargetTableRowData dataRow = pageData.addRow();
      dataRow.setGroupId(row.getGroupId());
      dataRow.setGroupDisplay(row.getGroupDisplay());
      dataRow.setUser(row.getUserId());
      // Every value goes through DECIMAL.nvl, because a fill pass leaves a value unset when it
      // finds no matching tuple.
      dataRow.setTargetValueOld(DECIMAL.nvl(row.getOldTargetSum()));
      dataRow.setActualValueOld(DECIMAL.nvl(row.getOldIndexSum()));
      dataRow.setTargetValueNew(DECIMAL.nvl(row.getNewTargetSum()));
      // Months 1 to 12 match the slots written by fillNewTargetValues from ts % 100.
      dataRow.setTargetJan(DECIMAL.nvl(row.getNewTarget(1)));
      dataRow.setTargetFeb(DECIMAL.nvl(row.getNewTarget(2)));
      dataRow.setTargetMar(DECIMAL.nvl(row.getNewTarget(3)));
      dataRow.setTargetApr(DECIMAL.nvl(row.getNewTarget(4)));
      dataRow.setTargetMay(DECIMAL.nvl(row.getNewTarget(5)));
      dataRow.setTargetJun(DECIMAL.nvl(row.getNewTarget(6)));
      dataRow.setTargetJul(DECIMAL.nvl(row.getNewTarget(7)));
      dataRow.setTargetAug(DECIMAL.nvl(row.getNewTarget(8)));
      dataRow.setTargetSep(DECIMAL.nvl(row.getNewTarget(9)));
      dataRow.setTargetOct(DECIMAL.nvl(row.getNewTarget(10)));
      dataRow.setTargetNov(DECIMAL.nvl(row.getNewTarget(11)));
      dataRow.setTargetDec(DECIMAL.nvl(row.getNewTarget(12)));
    }
    return pageData;
  }

  protected void loadBaseData(DwhTargetSearchFormData formData, DwhBuilderParts.DwhTargetDataPart userQueryPart, final Map<Long, DwhTargetRow> rows) throws ProcessingException {
    // Runs the root query of the part and maps the result aliases onto DwhTargetRow bean
    // properties.
    List<DwhTargetRow> list = userQueryPart
        .getBuilder()
        .getBinds()
        .applyQueryParameters(JPA.createSQL92Query(DwhTargetRow.class, userQueryPart.createRoot().toString()))
        .setResultTransformer(new AliasToBeanResultTransformer(DwhTargetRow.class))
        .list();
    for (DwhTargetRow row : list) {
      // If a user key appears twice, the later row replaces the earlier one.
      rows.put(row.getUserId().unwrap(), row);
    }
  }

  protected void fillOldIndexSum(DwhTargetSearchFormData formData, DwhTimeRange tr, DwhDataRangeFilter dataRangeFilter, IDwhIndex index, final Map<Long, DwhTargetRow> rows) throws ProcessingException {
    // compute the old sum
    DwhValue[] values = SERVICES.getService(IDwhDataService.class).getValuePerGroup(index.getId(), tr, dataRangeFilter, AbstractCoreServerSession.get().getUserKey());
    // The entity keys from the data service are matched against the user-key map. Values whose key
    // has no row are ignored.
    for (DwhValue v : values) {
      DwhTargetRow row = rows.get(v.getEntityKey());
      if (row != null) {
        row.setOldIndexSum(v.getActualValue());
      }
    }
  }

  protected void fillOldTargetSum(DwhTargetSearchFormData formData, final DwhTimeRange tr, IDwhIndex index, DwhBuilderParts.DwhTargetDataPart userQueryPart, final Map<Long, DwhTargetRow> rows) throws ProcessingException {
    // The transformer writes into the shared rows as a side effect. It returns one reused
    // placeholder array, and the list that the query returns is thrown away.
    BasicTransformerAdapter handler = new BasicTransformerAdapter() {
      private static final long serialVersionUID = 1L;
      private final Object[] emptyRow = new Object[2];

      @Override
      public Object transformTuple(Object[] tuple, String[] aliases) {
        try {
          UserKey userKey = (UserKey) tuple[0];
          DwhTargetRow row = rows.get(userKey.unwrap());
          if (row != null) {
            // A null aggregate counts as zero. The row then shows a target of zero rather than an
            // unset value.
            BigDecimal value = (tuple[1] != null ? (BigDecimal) tuple[1] : DECIMAL.ZERO);
            row.setOldTargetSum(value);
          }
        }
        catch (Exception e) {
          // The failure is wrapped in a HibernateException so that it leaves the transformer
          // callback. It aborts the whole query rather than skipping one row.
          throw new HibernateException("handleRow", e);
        }
        return emptyRow;
      }
    };

    CoreBinds binds = userQueryPart.getBuilder().getBinds();
    BsiUserTarget_aliased userTarget = new BsiUserTarget_aliased("t");

    CharSequence valueAttribute;
    // For indexes with absolute target values, the monthly targets in the range are averaged
    // rather than summed. For example, 10, 20 and 30 give 20 instead of 60.
    if (DwhUtility.hasAbsoluteTargetValues(index)) {
      valueAttribute = QL.avg(userTarget.targetValue);
    }
    else {
      valueAttribute = QL.sum(userTarget.targetValue);
    }

    // The copy keeps the base query's joins and filters. Its select and group-by parts are then
    // replaced, so the query returns one user key and one aggregate per user.
    IContribution contrib = userQueryPart
        .createRoot()
        .copy(true);
    contrib.clearSelectParts();
    contrib.clearGroupByParts(true, true);
    contrib.select(userTarget.userKey, null, AggregationType.NOT_AGGREGATED)
        .select(QL.castBigDecimal(valueAttribute), null, AggregationType.AGGREGATED)
        .join(userTarget.TABLE, QL.eq(userTarget.userKey, userQueryPart.getUser().key))
        .where(QL.in(userTarget.ts, binds.setList(tr.expandToArray())))
        .where(QL.eq(userTarget.dwhIndexUid, binds.setUid(index.getId())));

    binds
        .applyQueryParameters(JPA.createSuperUserSQL92Query(contrib.toString()))
        .setResultTransformer(handler)
        .list();
  }

  protected void fillNewTargetValues(DwhTargetSearchFormData formData, final DwhTimeRange tr, IDwhIndex index, DwhBuilderParts.DwhTargetDataPart userQueryPart, final Map<Long, DwhTargetRow> rows) throws ProcessingException {
    // The transformer works like the one in fillOldTargetSum, but reads three columns: user key,
    // ts and value.
    BasicTransformerAdapter handler = new BasicTransformerAdapter() {
      private static final long serialVersionUID = 1L;
      private final Object[] emptyRow = new Object[3];

      @Override
      public Object transformTuple(Object[] tuple, String[] aliases) {
        try {
          UserKey userKey = (UserKey) tuple[0];
          DwhTargetRow row = rows.get(userKey.unwrap());
          if (row != null) {
            // The last two digits of ts select the month slot, so a ts ending in 07 fills month 7.
            // A null ts gives slot 0, which the month columns never read.
            long ts = (tuple[1] != null ? ((Long) tuple[1]).longValue() : 0);
            BigDecimal value = (tuple[2] != null ? (BigDecimal) tuple[2] : DECIMAL.ZERO);
            row.setNewTarget((int) (ts % 100), value);
          }
        }
        catch (Exception e) {
          throw new HibernateException("handleRow", e);
        }
        return emptyRow;
      }
    };

    CoreBinds binds = userQueryPart.getBuilder().getBinds();
    BsiUserTarget_aliased userTarget = new BsiUserTarget_aliased("t");
    IContribution contrib = userQueryPart.createRoot().copy(true);
    contrib.clearSelectParts();
    contrib.clearGroupByParts(true, true);
    // Nothing is aggregated here, so each stored target gives its own tuple, one per user and ts.
    contrib.select(userTarget.userKey, null, AggregationType.NOT_AGGREGATED)
        .select(userTarget.ts, null, AggregationType.NOT_AGGREGATED)
        .select(QL.castBigDecimal(userTarget.targetValue), null, AggregationType.NOT_AGGREGATED)
        .join(userTarget.TABLE, QL.eq(userTarget.userKey, userQueryPart.getUser().key))
        .where(QL.in(userTarget.ts, binds.setList(tr.expandToArray())))
        .where(QL.eq(userTarget.dwhIndexUid, binds.setUid(index.getId())));

    binds
        .applyQueryParameters(JPA.createSuperUserSQL92Query(contrib.toString()))
        .setResultTransformer(handler)
        .list();

    // The yearly total mirrors the avg/sum choice of fillOldTargetSum. For absolute indexes the
    // divisor is always 12, so months without a target lower the result. For example, January 120
    // alone gives 10.
    if (DwhUtility.hasAbsoluteTargetValues(index)) {
      for (DwhTargetRow row : rows.values()) {
        if (row == null) {
          continue;
        }
        BigDecimal sum = DECIMAL.ZERO;
        for (int m = 1; m <= 12; m++) {
          sum = DECIMAL.add(sum, DECIMAL.nvl(row.getNewTarget(m)));
        }
        row.setNewTargetSum(DECIMAL.div(sum, DECIMAL.create(12.0)));
      }
    }
    else {
      for (DwhTargetRow row : rows.values()) {
        if (row == null) {
          continue;
        }
        BigDecimal sum = DECIMAL.ZERO;
        for (int m = 1; m <= 12; m++) {
          sum = DECIMAL.add(sum, DECIMAL.nvl(row.getNewTarget(m)));
        }
        row.setNewTargetSum(sum);
      }
    }
  }

  @Override
  public Collection<DwhTargetValue> storeCells(Uid indexUid, Collection<DwhTargetValue> newValues) throws ProcessingException {
    // Only cells that failed are returned, each with the value now in the database, or zero if no
    // row exists, so that the caller can restore them. An empty input gives an empty list. A
    // failure in one cell does not stop the others.
    ArrayList<DwhTargetValue> revertList = new ArrayList<DwhTargetValue>();
    for (DwhTargetValue tv : newValues) {
      try {
        // The end of the cell's time range is used as the stored ts. The re-read below uses the
        // same end value.
        storeCell(indexUid, tv.getTimeRange().getTo(), tv.getUserKey(), tv.getValue());
      }
      catch (Throwable e) {
        // recover old value
        CoreBinds binds = new CoreBinds();
        BsiUserTarget_aliased userTarget = new BsiUserTarget_aliased("t");
        // The recovery query runs with fresh binds outside the failed store. It expects at most
        // one row for this index, ts and user.
        BigDecimal out = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BigDecimal.class,
            QL.select(userTarget.targetValue)
                .from(userTarget.TABLE)
                .where(QL.eq(userTarget.dwhIndexUid, binds.setUid(indexUid)),
                    QL.eq(userTarget.ts, binds.setLong(tv.getTimeRange().getTo())),
                    QL.eq(userTarget.userKey, binds.setUserKey(tv.getUserKey())))))
            .uniqueResult();
        revertList.add(new DwhTargetValue(tv.getUserKey(), tv.getTimeRange(), (out != null ? out : DECIMAL.ZERO)));
      }
    }
    return revertList;
  }

  protected void storeCell(Uid indexUid, Long ts, UserKey userKey, BigDecimal newValue) throws ProcessingException {
    // Permission is checked per user key. The VetoException is caught by storeCells, which then
    // reverts that cell.
    if (!CoreAccess.check(new UpdateDwhTargetPermission(userKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    BsiUserTarget_aliased userTarget;
    CoreBinds binds;
    // delete row
    userTarget = new BsiUserTarget_aliased();
    binds = new CoreBinds();
    // Any existing row for this ts, index and user is deleted before the insert. Repeated stores
    // therefore keep a single row for the key instead of adding duplicates.
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.deleteFrom(userTarget.TABLE).where(
        QL.eq(userTarget.ts, binds.setLong(ts)),
        QL.eq(userTarget.dwhIndexUid, binds.setUid(indexUid)),
        QL.eq(userTarget.userKey, binds.setUserKey(userKey))))
        ).executeUpdate();
    // insert new value
    binds = new CoreBinds();
    // The insert names the table and its columns as literal strings, not through the aliased model
    // used by the delete.
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.insertInto("BsiUserTarget")
        .set("ts", binds.setLong(ts))
        .set("dwhIndexUid", binds.setUid(indexUid))
        .set("userKey", binds.setUserKey(userKey))
        .set("targetValue", binds.setBigDecimal(newValue)))
        ).executeUpdate();
  }

  @Override
  public AbstractTablePageData getDwhPerformanceManagementTableData(DwhPerformanceManagementTablePageParam param, AbstractFormData abstractFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    DwhPerformanceManagementTablePageData pageData = DomainRegistry.newPageData(DwhPerformanceManagementTablePageData.class);
    DwhPerformanceManagementSearchFormData formData = (DwhPerformanceManagementSearchFormData) abstractFormData;
    // A null form, an empty index or time-range selection, or a missing data range returns the
    // empty page data.
    if (formData == null) {
      return pageData;
    }

    Uid[] indexes = formData.getDwhIndexListBox().getValue();
    DwhTimeRange[] timeRangeArray = formData.getDwhTimeRangeListBox().getValue();
    if (indexes == null || indexes.length == 0) {
      return pageData;
    }

    if (timeRangeArray == null || timeRangeArray.length == 0) {
      return pageData;
    }

    // compute data
    UserKey callingUserKey = ServerJob.getCurrentSession(AbstractCoreServerSession.class).getUserKey();
    IDwhDataService dwh = SERVICES.getService(IDwhDataService.class);
    Uid displayTypeUid = formData.getDisplayBox().getValue();
    DwhDataRangeFilter dataRangeFilter = new DwhDataRangeFilter(formData.getDwhDataRangeFilterBox());
    if (dataRangeFilter.getDataRangeUid() == null) {
      return pageData;
    }

    // compute column data per index and time-range
    DwhValue[][] columns = new DwhValue[indexes.length * timeRangeArray.length][];
    IDwhIndex[] dwhIndexes = new IDwhIndex[columns.length];
    int colIndex = 0;

    for (Uid indexUid : indexes) {
      final IDwhIndex dwhIndex = DwhUtility.getIndex(indexUid);
      for (DwhTimeRange tr : timeRangeArray) {
        DwhValue[] column = dwh.getValuePerGroup(indexUid, tr, dataRangeFilter, callingUserKey);
        // ranks
        if (displayTypeUid == PerformanceManagementDisplayCodeType.RankCode.UID) {
          // For the rank display each column is ranked on its own. If the index cannot be
          // resolved, the PositiveAndNegativeWithMaxIsBest domain is used instead.
          DwhUtility.assignRankBySumValueAndDomain(dwhIndex != null ? dwhIndex.getValueDomainUid() : DwhValueDomainCodeType.PositiveAndNegativeWithMaxIsBestCode.UID, column, false);
        }

        columns[colIndex] = column;
        dwhIndexes[colIndex] = dwhIndex;

        colIndex++;
      }
    }

    // convert to a by-entity matrix
    DwhRow[] dataMatrix = DwhUtility.createValueMatrixByEntity(false, columns);
    for (DwhRow dwhRow : dataMatrix) {
      DwhPerformanceManagementTablePageData.DwhPerformanceManagementTableRowData row = pageData.addRow();
      row.setKey(dwhRow);
      // Rows without an entity key are flagged as group rows with 1.
      row.setGroup(dwhRow.getEntityKey() == null ? 1 : 0);
      row.setDisplayText(dwhRow.getDisplayText());
    }

    // add an additional row with the column sums
    DwhRow summaryRow = new DwhRow(null, TEXTS.get("Total"), columns.length);
    for (int i = 0; i < columns.length; i++) {
      int rowCount = columns[i].length;
      // Columns that are empty, or whose index uses the "script" query type, get no sum and keep
      // the slot as the constructor left it.
      if (rowCount > 0 && !"script".equals(dwhIndexes[i].getQueryType())) {
        DwhValue sumValue = new DwhValue();
        BigDecimal asum = DECIMAL.ZERO;
        BigDecimal tsum = DECIMAL.ZERO;
        for (DwhValue v : columns[i]) {
          // Both the actual and the target values of every entity in the column are summed through
          // DECIMAL.add.
          asum = DECIMAL.add(asum, v.getActualValue());
          tsum = DECIMAL.add(tsum, v.getTargetValue());
        }
        sumValue.setActualValue(asum);
        sumValue.setTargetValue(tsum);
        summaryRow.getValues()[i] = sumValue;
      }
    }
    // The totals row is added last. Because its entity key is null, it gets the group flag 1.
    DwhPerformanceManagementTablePageData.DwhPerformanceManagementTableRowData summaryDataRow = pageData.addRow();
    summaryDataRow.setKey(summaryRow);
    summaryDataRow.setGroup(summaryRow.getEntityKey() == null ? 1 : 0);
    summaryDataRow.setDisplayText(summaryRow.getDisplayText());

    return pageData;
  }

}
