/*
 * Resolves businesses for lookup fields, by key and by text. Key lookups go through
 * processBatchKeyLookup, where one handler gathers all business keys and loads their rows in a
 * single superuser SQL query, and getDataByKey reuses that path for one call. Text lookups build
 * one query that combines a token search on the typed text with optional master, status, key and
 * type filters. Both paths take their label from getDisplayNameColumn.
 */
package com.drasavo.crm.server.core.business;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.lookup.AbstractBatchKeyLookupHandler;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessLookupCall;
import com.drasavo.crm.shared.core.business.IBusinessLookupService;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanConstructorResultTransformer;

public class BusinessLookupService extends AbstractCoreLookupService implements IBusinessLookupService {

  /**
   * Builds the label "display name (business number)" with the binds' printf, e.g. a business
   * named Roof repair with number 1042 shows as "Roof repair (1042)"; being protected, a subclass
   * can change the label for both lookup paths.
   */
  @SuppressWarnings("unused")
  protected String getDisplayNameColumn(CoreBinds binds, BsiBusinessCompany_aliased businessCompany, BsiBusiness_aliased business) {
    return binds.printf("%s (%s)", business.displayName, business.businessNo);
  }

  @Override
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookupBeans) throws ProcessingException {
    BusinessBatchKeyLookupHandler lookupHandler = new BusinessBatchKeyLookupHandler();

    // Beans whose call is null or whose key is not a BusinessKey are skipped and left unfilled;
    // the rest go to one handler, so a single process call resolves all their keys.
    for (BatchKeyLookupBean bean : batchKeyLookupBeans) {
      LookupCall call = bean.getCall();
      if (call != null && call.getKey() instanceof BusinessKey) {
        lookupHandler.add((BusinessKey) call.getKey(), bean);
      }
    }

    lookupHandler.process();
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {

    // Wraps the call in a one-element batch, so single and batch key lookups share the same query
    // and row mapping.
    BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(call);
    processBatchKeyLookup(Collections.singleton(batchKeyLookupBean));
    return batchKeyLookupBean.createLookupRowArray();
  }

  /**
   * Loads label rows for a set of keys through JPA's superuser query factory, unlike the text
   * search, which uses createSQL92Query.
   */
  protected class BusinessBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<BusinessKey> {

    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<BusinessKey> keys) throws Exception {
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("BC");
      BsiBusiness_aliased business = new BsiBusiness_aliased("B");

      CoreBinds binds = new CoreBinds();

      // Each row holds the key then the label, and the transformer passes them in that order to
      // LookupRow's (Object, String) constructor, so the select list must keep this order.
      List<LookupRow> result = binds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(LookupRow.class,
              select(business.key, getDisplayNameColumn(binds, businessCompany, business))
                  .from(business.TABLE)
                  .where(
                      in(business.key, binds.setList(keys, BusinessKey.class))
                      )
              )
          )
          .setResultTransformer(new AliasToBeanConstructorResultTransformer(LookupRow.class.getDeclaredConstructor(Object.class, String.class)))
          .list();

      return result;
    }

  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Calls of any other type yield an empty array, since the filters below read
    // BusinessLookupCall getters.
    if (!(call instanceof BusinessLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    BusinessLookupCall businessLookupCall = (BusinessLookupCall) call;

    BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("BC");
    BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("BP");
    BsiBusiness_aliased business = new BsiBusiness_aliased("B");

    CoreBinds binds = new CoreBinds();

    // The token search yields an expression of matching business keys for the IN filter, or null,
    // in which case no text condition is added.
    CharSequence businessInValue = SERVICES.getService(IDuplicateDetectorBaseService.class)
        .createTokenSearchQueryForBusiness(binds, businessLookupCall.getText());

    // Each optional filter is passed as null when its input is absent, while the null-key row is
    // always excluded. A company or person master keeps only businesses linked to it with role uid
    // 2380; a master of another type adds no filter.
    List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            select(business.key, getDisplayNameColumn(binds, businessCompany, business))
                .from(business.TABLE)
                .where(
                    ne(business.key, NULL_KEY),
                    businessInValue == null ? null : in(business.key, businessInValue),

                    // filter by company
                    businessLookupCall.getMaster() instanceof CompanyKey ?
                        in(business.key,
                            select(businessCompany.businessKey).from(businessCompany.TABLE).where(
                                eq(businessCompany.companyKey, binds.setCompanyKey((CompanyKey) businessLookupCall.getMaster())),
                                eq(businessCompany.roleUid, 2380L)
                                )
                            ) : null,
                    // filter by person
                    businessLookupCall.getMaster() instanceof PersonKey ?
                        in(business.key,
                            select(businessPerson.businessKey).from(businessPerson.TABLE).where(
                                eq(businessPerson.personKey, binds.setPersonKey((PersonKey) businessLookupCall.getMaster())),
                                eq(businessPerson.roleUid, 2380L)
                                )
                            ) : null,
                    businessLookupCall.getIgnoreStatusUids() != null ? not(in(business.statusUid, getInList(businessLookupCall.getIgnoreStatusUids()))) : null,
                    businessLookupCall.getIgnoreBusinessKeys() != null ? not(in(business.key, getInList(businessLookupCall.getIgnoreBusinessKeys()))) : null,
                    businessLookupCall.getBusinessTypeUid() != null ? in(business.typeUid, binds.setUid(businessLookupCall.getBusinessTypeUid())) : null
                    )
            )
        )
        .setMaxResults(getQueryMaxResults(businessLookupCall.getMaxRowCount()))
        .list();

    // Sorts on column index 1, the label, after setMaxResults has limited the query, so the limit
    // picks rows before they are sorted.
    sortData(data, 1);

    return createLookupRowArray(data, call);
  }
}
