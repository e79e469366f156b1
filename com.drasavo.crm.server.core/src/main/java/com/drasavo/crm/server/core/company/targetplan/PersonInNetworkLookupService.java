/*
 * Serves person lookups for a company's network. A lookup by key resolves one person key to its
 * display name. A lookup by text returns persons attached to the master company or related to
 * someone attached to it, filtered by a token search on the typed text and by the active flag.
 * Both paths build QL queries whose parameters are collected in a fresh CoreBinds object and
 * applied just before execution.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.IPersonInNetworkLookupService;
import com.drasavo.crm.shared.core.company.targetplan.PersonInNetworkLookupCall;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PersonInNetworkLookupService extends AbstractCoreLookupService implements IPersonInNetworkLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key of any other type yields an empty array rather than an exception.
    if (call == null || !(call.getKey() instanceof PersonKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();

    // This lookup uses JPA.createSuperUserSQL92Query, while the text search uses createSQL92Query.
    String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL.select("displayName")
            .from("BsiPerson")
            .where(QL.eq("key", binds.setPersonKey((PersonKey) call.getKey()))))).uniqueResult();

    // The row reuses the caller's key as given, paired with the display name found for it.
    return new LookupRow[] { new LookupRow(call.getKey(), codeName) };
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Both a PersonInNetworkLookupCall and a CompanyKey master are required, because the master
    // company defines the network being searched.
    if (!(call instanceof PersonInNetworkLookupCall) || !(call.getMaster() instanceof CompanyKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonInNetworkLookupCall c = (PersonInNetworkLookupCall) call;
    // A single binds object receives both the token search parameters and the company key. It must
    // be the one applied to the final query.
    CoreBinds binds = new CoreBinds();

    // The token search writes its parameters into binds and returns a subquery of matching person
    // keys. When it returns null, no token condition is added below.
    CharSequence personInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, c.getText());

    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("cp");
    BsiPersonRelation_aliased pr = new BsiPersonRelation_aliased("pr");
    BsiPersonRelation_aliased pr2 = new BsiPersonRelation_aliased("pr2");

    // The filters are: a non-null key, the token match, the active flag (skipped when the call's
    // value is UNDEFINED), and membership in the network. The network is a union of two sets. The
    // first is persons linked to the company directly. The second is persons sharing a relation
    // key with such a person (pr2), minus that person themselves. The result size is capped by
    // getQueryMaxResults applied to the call's maximum row count.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(p.key, p.displayName).
            from(p.TABLE).
            where(
                QL.ne(p.key, QL.NULL_KEY),
                personInValue == null ? null : QL.in(p.key, personInValue),
                CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq(p.active, c.getActive().getIntegerValue()),
                QL.in(p.key,
                    QL.select(cp.personKey)
                        .from(cp.TABLE)
                        .where(QL.eq(cp.companyKey, binds.setObject(c.getMaster(), CompanyKey.class)))
                        .unionSelect(pr2.personKey)
                        .from(cp.TABLE)
                        .join(pr.TABLE, QL.eq(cp.personKey, pr.personKey))
                        .join(pr2.TABLE, QL.eq(pr.relationKey, pr2.relationKey),
                            QL.ne(pr.personKey, pr2.personKey))
                        .where(QL.eq(cp.companyKey, binds.setObject(c.getMaster(), CompanyKey.class))))))).setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    // sort rows by display name
    sortData(data, 1);
    // Each row is [key, displayName], the layout sortData uses with column index 1 and that this
    // method turns into lookup rows.
    return createLookupRowArray(data, call);
  }
}
