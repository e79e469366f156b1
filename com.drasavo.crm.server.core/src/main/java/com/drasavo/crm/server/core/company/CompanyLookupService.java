/*
 * Answers company lookups both by key and by text. Key lookups go through a batch handler: single
 * calls are wrapped as one-element batches, and only beans whose key is a CompanyKey are queued
 * before a single process() run. Text lookups build one query on the company table from the
 * optional filters on the call. The rows are then sorted by display name and turned into lookup
 * rows.
 */
package com.drasavo.crm.server.core.company;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.NULL_STRING;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.existsInTable;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.lookup.AbstractBatchKeyLookupHandler;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyLookupCall;
import com.drasavo.crm.shared.core.company.ICompanyLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanConstructorResultTransformer;

public class CompanyLookupService extends AbstractCoreLookupService implements ICompanyLookupService {
  /**
   * Beans whose call is null or whose key is not a CompanyKey are not added to the handler, so
   * process() leaves them as they are.
   */
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> keyLookupBeans) throws ProcessingException {
    CompanyBatchKeyLookupHandler lookupHandler = new CompanyBatchKeyLookupHandler();
    for (BatchKeyLookupBean bean : keyLookupBeans) {
      LookupCall call = bean.getCall();
      if (call != null && call.getKey() instanceof CompanyKey) {
        lookupHandler.add((CompanyKey) call.getKey(), bean);
      }
    }
    lookupHandler.process();
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Reuses the batch path for a single key, so by-key and batch lookups share the same query and
    // result handling.
    final BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(call);
    processBatchKeyLookup(Collections.singleton(batchKeyLookupBean));
    return batchKeyLookupBean.createLookupRowArray();
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only CompanyLookupCall carries the filter fields read below. Any other call type yields no
    // rows.
    if (!(call instanceof CompanyLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    final CompanyLookupCall companyCall = (CompanyLookupCall) call;

    // A null type array means no type filter. A non-null empty array means no type is allowed, so
    // the result is empty without running a query.
    if (companyCall.getCompanyTypeUids() != null && companyCall.getCompanyTypeUids().length == 0) {
      return LookupRow.EMPTY_ARRAY;
    }

    final CoreBinds binds = new CoreBinds();

    CharSequence companyInValue = null;
    if (StringUtility.hasText(companyCall.getText())) {
      // Free text becomes a token-search subquery of company keys. Its parameters are written into
      // the same binds as the main query.
      companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(binds, null, call.getText());
    }

    ICondition segmetationCondition = null;
    // The segmentation filter is added only if at least one uid is non-null. It keeps companies
    // that have a segmentation row with one of the given uids.
    if (ArrayUtility.containsAnyNonNullElement(companyCall.getCompanySegmentationUids())) {
      segmetationCondition = existsInTable("BsiCompanySegmentation").where(eq("companyKey", "key"),
          in("segmentationUid", binds.setList(companyCall.getCompanySegmentationUids(), Uid.class)));
    }

    CharSequence companyOfPerson = null;
    if (companyCall.getPersonKey() != null) {
      // Subquery of the company keys linked to the given person through the company-person table.
      companyOfPerson = select("companyKey").from("BsiCompanyPerson")
          .where(eq("personKey", binds.setObject(companyCall.getPersonKey(), PersonKey.class)));
    }

    final List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class, select("key", "displayName", NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, "active")
            .from("BsiCompany")
            .where(
                segmetationCondition == null ? ne("key", NULL_KEY) : segmetationCondition,
                companyInValue == null ? null : in("key", companyInValue),
                companyOfPerson == null ? null : in("key", companyOfPerson),
                companyCall.isInternal() ? eq("intern", 1L) : null,
                CompareUtility.equals(companyCall.getActive(), TriState.UNDEFINED) ? null : eq("active", companyCall.getActive().getIntegerValue().intValue()),
                ArrayUtility.containsAnyNonNullElement(companyCall.getIgnoreCompanyKeys()) ? not(in("key", getInList(companyCall.getIgnoreCompanyKeys()))) : null,
                ArrayUtility.containsAnyNonNullElement(companyCall.getCompanyTypeUids()) ? in("typeUid", binds.setList(companyCall.getCompanyTypeUids(), Uid.class)) : null,
                ArrayUtility.containsAnyNonNullElement(companyCall.getLimitToCompanyKeys()) ? in("key", binds.setList(companyCall.getLimitToCompanyKeys(), CompanyKey.class)) : null)))
                .setMaxResults(getQueryMaxResults(companyCall.getMaxRowCount())).list();

    // Column 1 is the display name, so the lookup rows come back in name order.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

  protected static class CompanyBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<CompanyKey> {
    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<CompanyKey> keys) throws Exception {
      final CoreBinds binds = new CoreBinds();
      List<LookupRow> result = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(LookupRow.class,
          select("key", "displayName").from("BsiCompany")
              .where(in("key", binds.setList(keys, CompanyKey.class)))))
          .setResultTransformer(new AliasToBeanConstructorResultTransformer(LookupRow.class.getDeclaredConstructor(Object.class, String.class)))
          .list();
      return result;
    }
  }
}
