/*
 * Rebuilds the data-warehouse value table "BsiDwhIndex" for a set of index definitions, one
 * timestamp at a time. A rebuild first marks the indices as deleting and wipes their rows, then
 * marks them as loading, runs each index's load statement for every timestamp in a window, and
 * adds target rows. It then runs sanity checks and sets each index to ready or error on its own.
 * Status changes are committed at once through commitPoint, so earlier steps persist even if a
 * later index fails. verifyQuery reuses the same load and check path on a temporary index and
 * deletes its rows afterwards.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.dwh.BsiDwhIndex_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.user.BsiUserTarget_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.dwh.DwhIndexStatusCodeType;
import com.drasavo.crm.shared.core.dwh.DwhUtility;
import com.drasavo.crm.shared.core.dwh.DynamicDwhIndex;
import com.drasavo.crm.shared.core.dwh.IDwhIndex;
import com.drasavo.crm.shared.core.dwh.IDwhIndexCodeProcessService;
import com.drasavo.crm.shared.core.dwh.RefreshDwhValuesPermission;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

public class DwhDataLoader {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DwhDataLoader.class);

  /**
   * Timestamp bounds captured once at construction, so every index loaded by one instance uses the
   * same window; past-value indices span old..cur and future-value indices span cur..new.
   */
  private final long m_tsLoadOld;
  private final long m_tsLoadCur;
  private final long m_tsLoadNew;

  public DwhDataLoader() {
    m_tsLoadOld = DwhUtility.oldestDwhTimestamp();
    m_tsLoadCur = DwhUtility.currentDwhTimestamp();
    m_tsLoadNew = DwhUtility.newestDwhTimestamp();
  }

  /**
   * rebuild all active dwh indices
   */
  public boolean rebuildAll(IJobRunDesc jobRunDesc) throws ProcessingException {
    // The permission check comes first, so an unauthorized caller fails even when nothing would be
    // rebuilt.
    if (!CoreAccess.check(new RefreshDwhValuesPermission(PartitionUid.get()))) {
      throw new SecurityException("Access denied");
    }

    ArrayList<IDwhIndex> list = new ArrayList<>();

    //read from database
    BsiDwhIndex_aliased di = new BsiDwhIndex_aliased("di");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    // Selects each index uid found in the value table that has a matching active "uc" row; the
    // distinct keeps one entry per uid.
    String sql = QL.selectDistinct(di.dwhIndexUid).from(di.TABLE)
        .join(uc.TABLE, QL.eq(di.dwhIndexUid, uc.key))
        .where(QL.eq(uc.active, "1"))
        .toString();
    HQuery<Uid> query = JPA.createSuperUserSQL92Query(Uid.class, sql);
    for (Uid uid : query.list()) {
      // Uids for which DwhUtility.getIndex returns null are skipped rather than added as null
      // entries.
      IDwhIndex index = DwhUtility.getIndex(uid);
      if (index != null) {
        list.add(index);
      }
    }

    // plus hardcoded
    for (ICode<Uid> code : CODES.getCodeType(DwhIndexCodeType.class).getCodes()) {
      // Hardcoded codes are appended after the database entries, so if both share an id, rebuild's
      // map keeps the hardcoded one because a later put replaces the earlier value.
      list.add((IDwhIndex) code);
    }
    //done
    return rebuild(list, jobRunDesc);
  }

  /**
   * rebuild given dwh indices independent from {@link IDwhIndex#isActive()}
   */
  public boolean rebuild(Collection<IDwhIndex> candidateList) throws ProcessingException {
    return rebuild(candidateList, null);
  }

  /**
   * rebuild given dwh indices independent from {@link IDwhIndex#isActive()}. Wrap each index load into a try-catch block.
   */
  public boolean rebuild(Collection<IDwhIndex> candidateList, IJobRunDesc jobRunDesc) throws ProcessingException {
    // Same permission check as rebuildAll, since this method is also public and can be called
    // directly.
    if (!CoreAccess.check(new RefreshDwhValuesPermission(PartitionUid.get()))) {
      throw new SecurityException("Access denied");
    }

    //move all candidates to map (avoid duplicates)
    HashMap<Uid, IDwhIndex> uniqueMap = new HashMap<>();
    for (IDwhIndex candidate : candidateList) {
      // Keyed by id, so duplicates collapse and the last candidate with a given id wins; for
      // example, two candidates with the same id produce one load.
      uniqueMap.put(candidate.getId(), candidate);
    }
    // An empty input returns success without touching statuses or the database.
    if (uniqueMap.isEmpty()) {
      return true;
    }

    // The order matters: the status is committed as deleting before the rows go, and as loading
    // only after the delete is committed, so readers see the status of each phase.
    info("DWH refresh begin", jobRunDesc);
    // disable all
    commitPoint(uniqueMap.keySet(), DwhIndexStatusCodeType.DeletingCode.UID);

    // delete all in DB
    deleteValues(uniqueMap.keySet(), jobRunDesc);
    commitPoint(uniqueMap.keySet(), DwhIndexStatusCodeType.LoadingCode.UID);

    boolean success = true;
    // load each index value from Q
    for (IDwhIndex desc : uniqueMap.values()) {
      // A one-element list, so commitPoint changes the status of this index only and one failure
      // does not mark the others.
      ArrayList<Uid> singleList = new ArrayList<>();
      singleList.add(desc.getId());
      try {
        String queryType = desc.getQueryType();
        String queryCore = getLoadStatement(desc);
        // A missing statement only logs a warning and skips the index, which keeps the loading
        // status set earlier and does not affect the returned result.
        if (queryCore == null) {
          SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "loading " + desc.getClass().getSimpleName() + "(" + desc.getId() + "): " + "The data load query is null");
          continue;
        }
        // A null query type is treated as SQL; any other type skips the bind checks here and the
        // query in loadValuesForTimestamp.
        boolean isSql = queryType == null || "sql".equals(queryType);
        if (isSql) {
          // Point-in-time indices must not reference :fromDate and period indices must; a mismatch
          // is logged as a job error but the load still runs.
          if (desc.isPointInTime() && queryCore.indexOf(":fromDate") >= 0) {
            SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, "loading " + desc.getClass().getSimpleName() + "(" + desc.getId() + "): The index is pointInTime=true and uses the " + ":fromDate" + " bind");
          }
          else if (!desc.isPointInTime() && queryCore.indexOf(":fromDate") < 0) {
            SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, "loading " + desc.getClass().getSimpleName() + "(" + desc.getId() + "): The index is pointInTime=false and does not use the " + ":fromDate" + " bind");
          }
        }
        loadValuesForEveryTimestamp(desc, isSql, queryCore, jobRunDesc);
        checkLoadedData(desc);
        // Ready is committed only after the load and both checks pass; failWithContext throws, so
        // a failed check lands in the catch below.
        commitPoint(singleList, DwhIndexStatusCodeType.ReadyCode.UID);
      }
      catch (Throwable t) {
        // Throwable is caught so one failing index becomes an error status and the loop continues
        // with the rest; the overall result becomes false.
        commitPoint(singleList, DwhIndexStatusCodeType.ErrorCode.UID);
        success = false;
        SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "loading " + desc.getClass().getSimpleName() + "(" + desc.getText() + ", " + desc.getId() + ")", t);
      }
    }
    info("DWH refresh end", jobRunDesc);
    return success;
  }

  /**
   * Test an SQL query against a temporary dwh index to test syntax errors. This call fails if the query yields any exception (such as binding or mapping). The values of the temporary index are
   * deleted afterwards.
   */
  public void verifyQuery(String queryCore, Uid unitUid, Uid valueDomainUid, AttributeMappingKey attributeMappingKey) throws ProcessingException {
    verifyQuery(queryCore, unitUid, valueDomainUid, attributeMappingKey, null);
  }

  public void verifyQuery(String queryCore, Uid unitUid, Uid valueDomainUid, AttributeMappingKey attributeMappingKey, IJobRunDesc jobRunDesc) throws ProcessingException {
    CoreCodeRow codeRow0 = new CoreCodeRow();
    // A fixed key gives the temporary index a known id, so the deletes before and after the test
    // remove exactly its rows.
    codeRow0.setKey(Uid.create(999_999_999L, DwhIndexCodeType.class));
    codeRow0.setText("TestIndex");
    // Built as a non-future, non-point-in-time SQL index with a factor of one and no min or max
    // value.
    IDwhIndex tmpIndex = new DynamicDwhIndex(codeRow0, false, false, unitUid, valueDomainUid, null, null, attributeMappingKey, DECIMAL.ONE, null, null, "sql");
    long ts = DwhUtility.currentDwhTimestamp();

    ArrayList<Uid> ids = new ArrayList<>();
    ids.add(tmpIndex.getId());
    try {
      info("DWH test begin", jobRunDesc);
      deleteValues(ids, jobRunDesc);
      // Loads only the current timestamp, with SQL forced on, rather than the whole window.
      loadValuesForTimestamp(tmpIndex, ts, true, queryCore);
      checkLoadedData(tmpIndex);
      info("DWH test end", jobRunDesc);
    }
    finally {
      // In finally, so the test rows are removed even when the load or the check throws.
      deleteValues(ids, jobRunDesc);
    }
  }

  /**
   * Delete dwhIndex data for given Uids.
   */
  public void deleteValues(Collection<Uid> indexUids) throws ProcessingException {
    deleteValues(indexUids, null);
  }

  /**
   * Delete dwhIndex data for given Uids.
   */
  public void deleteValues(Collection<Uid> indexUids, IJobRunDesc jobRunDesc) throws ProcessingException {
    // Returns before building a statement, so no delete with an empty IN list is ever run.
    if (indexUids.isEmpty()) {
      return;
    }
    info("Delete values for " + indexUids, jobRunDesc);

    //reads/writes data from/to database
    CoreBinds binds = new CoreBinds();
    // Deletes every row of the listed indices across all timestamps; the uids are passed as one
    // list bind.
    binds
        .applyQueryParameters(JPA.createSuperUserSQL92Query(
            QL.deleteFrom("BsiDwhIndex").where(QL.in("dwhIndexUid", binds.setList(indexUids)))))
        .executeUpdate();

  }

  /**
   * Get load select statement from external source. Called by rebuild to know where to take data.
   */
  protected String getLoadStatement(IDwhIndex index) throws ProcessingException {
    // Looks the statement up by index id only; a null result makes rebuild skip the index.
    return DwhDataLoaderFactory.getLoadStatement(index.getId());
  }

  /**
   * Call the native, database dependent SQL statements where data is loaded from. They can insert multiple users for one timestamp.
   */
  protected void loadValuesForEveryTimestamp(IDwhIndex index, boolean isSql, String queryCore, IJobRunDesc jobRunDesc) throws ProcessingException {
    // With no statement, nothing is loaded and no timing message is logged.
    if (queryCore == null) {
      return;
    }

    long ts0, ts1;
    if (index.isFutureValues()) {
      ts0 = m_tsLoadCur;
      ts1 = m_tsLoadNew;
    }
    else {
      ts0 = m_tsLoadOld;
      ts1 = m_tsLoadCur;
    }

    long totalRowCount = 0;
    // The loop is inclusive, so a difference of 2 loads ts0 and the two following timestamps,
    // three in all; the difference is cast to int.
    int tsCount = (int) DwhUtility.dwhTimestampDiff(ts0, ts1);
    long time1 = System.nanoTime();
    for (int i = 0; i <= tsCount; i++) {
      long ts = DwhUtility.dwhTimestampAdd(ts0, i);
      long rowCount = loadValuesForTimestamp(index, ts, isSql, queryCore);
      totalRowCount += rowCount;
    }
    long time2 = System.nanoTime();
    // Converts the elapsed nanoseconds to milliseconds, for example 2500000 ns to 2 ms.
    long dt = (time2 - time1) / 1000000;
    info("Loading " + index.getClass().getSimpleName() + "(" + index.getText() + ", " + index.getId() + ") took " + dt + "ms and created " + totalRowCount + " rows", jobRunDesc);
  }

  /**
   * Call the native, database dependent SQL statements where data is loaded from. They can insert multiple users for one timestamp.
   *
   * @return the number of inserted/updated rows.
   */
  protected long loadValuesForTimestamp(IDwhIndex index, long ts, boolean isSql, String queryCore) throws ProcessingException {
    long rowCount = 0;
    // A non-null attribute mapping key selects the per-entity builder and skips the target
    // aggregation below.
    boolean perEntity = index.getAttributeMappingKey() != null;
    if (isSql) {
      // The last two decimal digits of the timestamp, for example 12345 gives 45; it is bound as
      // the ytd value.
      long ytd = ts % 100;
      Date fromDate = DwhUtility.dwhTimestampBeginDate(ts);
      Date toDate = DwhUtility.dwhTimestampEndDate(ts);
      // The start of the year containing the end date of the timestamp's period.
      Date beginOfYear = DateUtility.truncDateToYear(toDate);

      DwhBuilderParts.AbstractDwhDataLoaderPart q;
      if (perEntity) {
        q = new DwhBuilderParts.DwhPerEntityDataLoaderPart(ServerDomainRegistry.newQueryBuilder(), queryCore);
      }
      else {
        q = new DwhBuilderParts.DwhScalarDataLoaderPart(ServerDomainRegistry.newQueryBuilder(), queryCore);
      }

      // The binds set here go into the builder's bind map, so the statement from
      // createLoadStatement and applyQueryParameters see the same values.
      DwhBindsFacade fMap = new DwhBindsFacade(q.getBuilder().getBinds());
      fMap.setIndexUid(index.getId());
      fMap.setTs(new Long[]{ts});
      fMap.setFromDate(fromDate);
      fMap.setToDate(toDate);
      fMap.setBeginOfYear(beginOfYear);
      fMap.setYtd(ytd);

      // build query
      String loadStm = q.createLoadStatement();
      HQuery<?> hQuery = q.getBuilder().getBinds().applyQueryParameters(JPA.createSuperUserSQL92Query(loadStm));

      // some cleanup per time stamp
      beforeLoadTimestamp(index, ts, hQuery);

      // update or insert part
      rowCount = hQuery.executeUpdate();
    }

    // Non-SQL scalar indices run no query, so their count comes only from the target rows added
    // here; non-SQL per-entity indices return 0.
    if (!perEntity) {
      long additionalRowCount = aggregateTargetData(index, ts);
      rowCount += additionalRowCount;
    }
    return rowCount;
  }

  /**
   * An empty hook called once per loaded SQL timestamp; subclasses override it for per-timestamp
   * cleanup.
   */
  protected void beforeLoadTimestamp(IDwhIndex index, long ts, HQuery<?> hQuery) {
  }

  /**
   * Update targetValue by maximum target from the user target table and insert the missing target rows.
   *
   * @return inserted rows
   */
  protected long aggregateTargetData(IDwhIndex index, long indexTs) throws ProcessingException {

    //default worst case target is zero
    BigDecimal worstValue = DECIMAL.ZERO;
    // Picks the actualValue for inserted target rows from the value domain: one group prefers the
    // max value, the other the min value. If only the other bound is set, it is capped at zero,
    // for example a bound of 5 gives 0 and a bound of -3 gives -3.
    switch (Uid.intValue(index.getValueDomainUid())) {
      case 106223:
      case 106225:
        if (index.getMaxValue() != null) {
          worstValue = index.getMaxValue();
        }
        else if (index.getMinValue() != null) {
          worstValue = DECIMAL.min(worstValue, index.getMinValue());
        }
        break;
      case 106224:
      case 106227:
        if (index.getMinValue() != null) {
          worstValue = index.getMinValue();
        }
        else if (index.getMaxValue() != null) {
          worstValue = DECIMAL.min(worstValue, index.getMaxValue());
        }
        break;
    }

    //reads/writes data from/to database
    BsiDwhIndex_aliased i = new BsiDwhIndex_aliased("i");
    BsiUserTarget_aliased t = new BsiUserTarget_aliased("t");
    CoreBinds binds = new CoreBinds();
    // Sets targetValue on every row of this index and timestamp to the highest matching user
    // target for the same user and timestamp, or 0 when no target row exists.
    binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(Object[].class, //update
            QL.update(i.TABLE) //set
                .set(i.targetValue,
                    QL.select(QL.col(QL.coalesce(QL.max(t.targetValue), "0"), null, AggregationType.AGGREGATED)) //select
                        .from(t.TABLE).where(QL.eq(t.dwhIndexUid, i.dwhIndexUid), QL.eq(t.userKey, i.userKey), QL.eq(t.ts, i.ts))) //from, where
                .where( //where
                    QL.eq(i.dwhIndexUid, binds.setUid(index.getId())), QL.eq(i.ts, binds.setLong(indexTs)))))
        .executeUpdate();
    // The binds are cleared so the insert below starts its own parameter list.
    binds.clear();

    //reads/writes data from/to database
    int n = binds
        .applyQueryParameters(
            JPA.createSuperUserSQL92Query(
                Object[].class,
                QL.insertInto("BsiDwhIndex").columns("dwhIndexUid", "ts", "userKey", "actualValue", "targetValue") //insert
                    .select(QL.col(t.dwhIndexUid), QL.col(t.ts), QL.col(t.userKey), QL.col(binds.setBigDecimal(worstValue)), QL.col(QL.coalesce(t.targetValue, binds.setBigDecimal(worstValue)))) //select
                    .from(t.TABLE) //from
                    .where( //where
                        QL.eq(t.dwhIndexUid, binds.setUid(index.getId())),
                        QL.eq(t.ts, binds.setLong(indexTs)),
                        //not exists
                        QL.notExistsInTable(i.TABLE).where(QL.eq(i.dwhIndexUid, t.dwhIndexUid), QL.eq(i.ts, t.ts), QL.eq(i.userKey, t.userKey)))))
        .executeUpdate();

    return n;
  }

  /**
   * Check if for each user-timestamp there is only one row (no multiple users) and no 0 as userNr. Fail with context data
   */
  protected void checkLoadedData(IDwhIndex index) throws ProcessingException {
    // The checks fetch one row over the cap, but failWithContext prints at most 100 rows.
    int nMaxRows = 100;
    // check multiple user-timestamp
    BsiDwhIndex_aliased i = new BsiDwhIndex_aliased("i");
    CoreBinds binds = new CoreBinds();
    // Finds each timestamp, user and object combination that appears at least twice for this
    // index.
    Object[][] data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        Object[].class, //select
        QL.select(QL.col(i.ts), QL.col(i.userKey), QL.col(i.objectId)) //select
            .from(i.TABLE) //from
            .where(QL.eq(i.dwhIndexUid, binds.setUid(index.getId()))) //where
            .groupBy(i.ts, i.userKey, i.objectId) //group by
            .having(QL.ge(QL.count("1"), "2")))).setMaxResults(nMaxRows + 1).list().toArray(new Object[0][]);
    if (data.length > 0) {
      failWithContext(data, "TS\tUSER_NR\tOBJECT_ID\tCOUNT", "index  " + index.getId() + " (" + index.getText() + ") yields multiple rows per user; missing group by?");
    }
    // check 0-userNr
    binds.clear();
    // Finds rows whose userKey is 0.
    data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        Object[].class, //select
        QL.select(QL.col(i.ts), QL.col(i.userKey), QL.col(i.objectId)) //select
            .from(i.TABLE) //from
            .where(QL.eq(i.dwhIndexUid, binds.setUid(index.getId())), QL.eq(i.userKey, "0")))).setMaxResults(nMaxRows + 1).list().toArray(new Object[0][]);
    if (data.length > 0) {
      failWithContext(data, "TS\tUSER_NR\tOBJECT_ID", "index  " + index.getId() + " (" + index.getText() + ") yields some 0 as userNr");
    }

  }

  /**
   * Show failure data
   */
  protected void failWithContext(Object[][] data, String header, String message) throws ProcessingException {
    // Always throws; rows are printed tab-separated, each cell followed by a tab, and the output
    // stops after 100 rows.
    StringBuilder builder = new StringBuilder();
    builder.append(message);
    builder.append("\n");
    builder.append(header);
    builder.append("\n");
    for (int i = 0; i < data.length && i < 100; i++) {
      Object[] row = data[i];
      for (Object cell : row) {
        builder.append(cell);
        builder.append("\t");
      }
      builder.append("\n");
    }
    builder.append("Showing max. 100 rows\n");
    throw new ProcessingException(builder.toString());
  }

  /**
   * commit current transaction and start new
   */
  protected void commitPoint(Collection<Uid> indexUids, Uid statusUid) throws ProcessingException {
    // An empty list returns without updating statuses or committing.
    if (indexUids.size() == 0) {
      return;
    }

    SERVICES.getService(IDwhIndexCodeProcessService.class)
        .updateStatus(indexUids, statusUid);

    // Flushes and commits, then opens a new transaction, so the status update and any earlier
    // deletes or loads become durable at this point.
    JPA.flush();
    JPA.commitTransaction();
    JPA.beginNewTransaction();
  }

  protected void info(String text) {
    info(text, null);
  }

  /**
   * call info and write message into jobRun log
   */
  protected void info(String text, IJobRunDesc jobRunDesc) {
    // Writes to the class logger when info is enabled, and to the job run log only when a job
    // descriptor is given.
    if (LOG.isInfoEnabled()) {
      LOG.info(text);
    }
    if (jobRunDesc != null) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, text);
    }
  }
}
