/*
 * Resolves cases for lookup fields, both by key and by typed text. Key lookups are gathered into a
 * batch: processBatchKeyLookup keeps only calls whose key is a CaseKey and hands them to a
 * CaseBatchKeyLookupHandler, which loads all requested cases with one IN query. getDataByKey
 * reuses that path for a single call. Text lookups run a prefix search on the case number. Both
 * paths select the same five columns and build each label through the process domain's case
 * support, so a case gets the same label however it was found.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.common.lookup.AbstractBatchKeyLookupHandler;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseLookupService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class CaseLookupService extends AbstractCoreLookupService implements ICaseLookupService {

  /**
   * Null calls and calls whose key is not a CaseKey are skipped rather than failing, so a mixed
   * batch can be passed in; process() runs once, after every matching bean has been registered.
   */
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookups) throws ProcessingException {
    CaseBatchKeyLookupHandler lookupHandler = new CaseBatchKeyLookupHandler();
    for (BatchKeyLookupBean bean : batchKeyLookups) {
      LookupCall call = bean.getCall();
      if (call != null && (call.getKey() instanceof CaseKey)) {
        lookupHandler.add((CaseKey) call.getKey(), bean);
      }
    }
    lookupHandler.process();
  }

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Wraps the single call as a one-element batch so that key lookups share the batch query; the
    // rows come back through the bean itself.
    BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(call);
    processBatchKeyLookup(Collections.singleton(batchKeyLookupBean));
    return batchKeyLookupBean.createLookupRowArray();
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    BsiCase_aliased caseAlias = new BsiCase_aliased("c");
    BsiPerson_aliased person = new BsiPerson_aliased("p");

    CoreBinds binds = new CoreBinds();
    // The name column takes the case's own display name and falls back to the linked person's; the
    // left outer join keeps cases that have no person. Row-level constraints are switched off for
    // the person table only. With text "A12" the condition becomes caseNo ilike "A12%", after
    // wildcard characters in the text are replaced; with blank text the condition passed is null.
    List<Object[]> data = binds.applyQueryParameters(JPA.<Object[]> createSQL92Query(Object[].class,
        QL.<Object[]> select( //
            caseAlias.key,
            caseAlias.caseNo,
            QL.coalesce(caseAlias.displayName, person.displayName),
            caseAlias.evtStart,
            caseAlias.processUid) //
            .from(caseAlias.TABLE) //
            .leftOuterJoinImplicit(caseAlias.joinPerson, person.ALIAS) //
            .where( //
                StringUtility.hasText(call.getText()) ?
                    //
                    QL.ilike(caseAlias.caseNo, binds.setString(new StringBuilder(String.valueOf(replaceWildcardCharacter(call.getText()))).append("%").toString())) //
                    : null //
            )) //
        .enableRowLevelConstraintForTableAlias(person.TABLE, false)) //
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();
    // Sorts on column 1, the case number, after the database has already cut the list to the row
    // limit.
    sortData(data, 1);

    List<LookupRow> rows = new ArrayList<LookupRow>(data.size());
    for (Object[] row : data) {
      // Tuple order is key, case number, name, start, process uid, and the casts depend on that
      // select order.
      String label = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayText((String) row[1], (String) row[2], (Date) row[3], (Uid) row[4]);
      rows.add(new LookupRow(row[0], label, "case", label));
    }
    return rows.toArray(new LookupRow[]{});
  }

  @SuppressWarnings("unchecked")
  protected static class CaseBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<CaseKey> {
    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<CaseKey> keys) throws Exception {
      BsiCase_aliased caseAlias = new BsiCase_aliased("c");
      BsiPerson_aliased person = new BsiPerson_aliased("p");

      CoreBinds binds = new CoreBinds();
      // Runs as a super-user query with no row limit and fetches every requested key in one IN
      // clause; keys with no matching case produce no row.
      List<Object[]> data = binds.applyQueryParameters(JPA.<Object[]> createSuperUserSQL92Query(Object[].class,
          QL.<Object[]> select( //
              caseAlias.key,
              caseAlias.caseNo,
              QL.coalesce(caseAlias.displayName, person.displayName),
              caseAlias.evtStart,
              caseAlias.processUid) //
              .from(caseAlias.TABLE) //
              .leftOuterJoinImplicit(caseAlias.joinPerson, person.ALIAS) //
              .where( //
                  QL.in(caseAlias.key, binds.setList(keys, CaseKey.class)) //
              ))).list();

      List<LookupRow> rows = new ArrayList<LookupRow>(data.size());
      for (Object[] row : data) {
        String label = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayText((String) row[1], (String) row[2], (Date) row[3], (Uid) row[4]);
        rows.add(new LookupRow(row[0], label, "case", label));
      }
      return rows;
    }
  }
}
