/*
 * Resolves task lookup rows on the server, either by task key or by free text. Key lookups, single
 * or batched, are collected into a TaskBatchKeyLookupHandler that loads all requested keys in one
 * query. Text lookups build a filtered query from the TaskLookupCall's restrictions plus a token
 * search. Both queries select the same four columns in the same order, and getLookupRow reads them
 * by position, so the select lists and that method must change together.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.common.lookup.AbstractBatchKeyLookupHandler;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.task.ITaskLookupService;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.TaskLookupCall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class TaskLookupService extends AbstractCoreLookupService implements ITaskLookupService {

  /**
   * These aliased table objects are static and shared by both queries, so the two queries use
   * identical alias names.
   */
  private static final BsiTask_aliased TASK = new BsiTask_aliased("M");
  private static final BsiPerson_aliased PERSON = new BsiPerson_aliased("P");
  private static final BsiCompany_aliased COMPANY = new BsiCompany_aliased("C");

  /**
   * Only beans whose call is non-null and carries a TaskKey are handed to the handler; all other
   * beans are left untouched. process() then runs once for every collected key.
   */
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookups) throws ProcessingException {
    TaskBatchKeyLookupHandler lookupHandler = new TaskBatchKeyLookupHandler();
    for (BatchKeyLookupBean bean : batchKeyLookups) {
      LookupCall call = bean.getCall();
      if (call != null && call.getKey() instanceof TaskKey) {
        lookupHandler.add((TaskKey) call.getKey(), bean);
      }
    }
    lookupHandler.process();
  }

  /**
   * Wraps the single call in a bean and reuses the batch path, so one key lookup costs one query.
   * The rows are read back from the bean after processing.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(call);
    this.processBatchKeyLookup(Collections.singleton(batchKeyLookupBean));
    return batchKeyLookupBean.createLookupRowArray();
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Any other call type yields an empty result without touching the database.
    if (!(call instanceof TaskLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    TaskLookupCall c = (TaskLookupCall) call;
    // The same bind set is passed to the token search service and then to the query, so parameters
    // registered by either end up in one statement.
    CoreBinds binds = new CoreBinds();
    // A null token search result adds no text restriction. The red flag filter keeps tasks with no
    // flag or the given flag, with a bind typed by the key's class. The ignore list is applied
    // only if it holds at least one non-null key.
    CharSequence taskInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForTask(binds, call.getText());

    // optional filters are passed as null when they do not apply
    List<Object[]> data = binds
        .applyQueryParameters(
            JPA.createSQL92Query(Object[].class, QL
                .select(TASK.key,
                    TASK.displayName,
                    QL.coalesce(TASK.evtEnd, TASK.evtPlanned),
                    QL.coalesce(PERSON.displayName, COMPANY.displayName))
                .from(TASK.TABLE)
                .leftOuterJoinImplicit(TASK.joinPerson, PERSON.ALIAS, QL.ne(PERSON.key, QL.NULL_KEY))
                .leftOuterJoinImplicit(TASK.joinCompany, COMPANY.ALIAS, QL.ne(COMPANY.key, QL.NULL_KEY))
                .where(QL.ne(TASK.key, QL.NULL_KEY),
                    c.getRedFlagKey() instanceof CapturePlanRedFlagKey
                        ? QL.or(QL.eq(TASK.redFlagKey, QL.NULL_KEY),
                            QL.eq(TASK.redFlagKey, binds.setObject(c.getRedFlagKey(), CapturePlanRedFlagKey.class)))
                        : null,
                    c.getRedFlagKey() instanceof TargetPlanRedFlagKey
                        ? QL.or(QL.eq(TASK.redFlagKey, QL.NULL_KEY),
                            QL.eq(TASK.redFlagKey, binds.setObject(c.getRedFlagKey(), TargetPlanRedFlagKey.class)))
                        : null,
                    c.getCompanyKey() != null ? QL.eq(TASK.companyKey, binds.setCompanyKey(c.getCompanyKey())) : null,
                    c.getBusinessKey() != null ? QL.eq(TASK.businessKey, binds.setBusinessKey(c.getBusinessKey())) : null,
                    ArrayUtility.containsAnyNonNullElement(c.getIgnoreTaskKeys()) ? QL.not(QL.in(TASK.key, getInList(c.getIgnoreTaskKeys()))) : null,
                    taskInValue == null ? null : QL.in(TASK.key, taskInValue)
                )))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // The row cap from setMaxResults is applied in the query before this sort, so which rows
    // survive the cap depends on the database order, not on the final sorted order.
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (int i = 0; i < data.size(); i++) {
      rows.add(getLookupRow(data.get(i)));
    }
    sortLookupRows(rows);

    return rows.toArray(new LookupRow[rows.size()]);
  }

  protected LookupRow getLookupRow(Object[] row) {
    // Columns are read positionally as key, subject, date and contact. The date is the end date
    // falling back to the planned date, and the contact is the person name falling back to the
    // company name. For example, subject "Call back" and contact "Smith" give "Call back
    // (<formatted date>: Smith)".
    int i = 0;
    TaskKey taskKey = (TaskKey) row[i++];
    String subject = (String) row[i++];
    Date date = (Date) row[i++];
    String contactName = (String) row[i++];
    String label = StringUtility.concatenateTokens(subject, " (", DateUtility.formatDate(date), ": ", contactName, ")");
    return new LookupRow(taskKey, label);
  }

  /**
   * An inner, non-static class, so it can reuse the enclosing service's getLookupRow for label
   * building.
   */
  protected class TaskBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<TaskKey> {

    /**
     * Maps the batch key lookup keys to the actual data.
     *
     * @param keys
     *          Those keys that must be mapped to the lookup data.
     * @return A List containing the lookup data for those of the given keys for which data exists.
     */
    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<TaskKey> keys) throws Exception {
      // Unlike the text search, this runs as a superuser query. Keys without a matching task row
      // simply produce no row in the result.
      CoreBinds binds = new CoreBinds();
      List<Object[]> data = binds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(Object[].class,
              QL.select(TASK.key,
                  TASK.displayName,
                  QL.coalesce(TASK.evtEnd, TASK.evtPlanned),
                  QL.coalesce(PERSON.displayName, COMPANY.displayName))
                  .from(TASK.TABLE)
                  .leftOuterJoinImplicit(TASK.joinPerson, PERSON.ALIAS, QL.ne(PERSON.key, QL.NULL_KEY))
                  .leftOuterJoinImplicit(TASK.joinCompany, COMPANY.ALIAS, QL.ne(COMPANY.key, QL.NULL_KEY))
                  .where(QL.in(TASK.key, binds.setList(keys, TaskKey.class)))
          )).list();

      List<LookupRow> result = new ArrayList<LookupRow>(data.size());
      for (Object[] row : data) {
        result.add(TaskLookupService.this.getLookupRow(row));
      }
      return result;
    }
  }

}
