/*
 * Resolves lookups for legal entities, which are either persons or companies. Key lookups are
 * sorted by key type into a person batch handler and a company batch handler, and each handler
 * loads the display names for all of its keys in one query. Text lookups run a person query and a
 * company query and tag each row with its kind in column 2. The two lists are then merged, sorted
 * by display name and turned into lookup rows. Both text queries share the ignored-key,
 * active-state and token-search filters and cap their results at the call's maximum row count.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.common.lookup.AbstractBatchKeyLookupHandler;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityLookupService;
import com.drasavo.crm.shared.core.legalentity.LegalEntityLookupCall;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanConstructorResultTransformer;

public class LegalEntityLookupService extends AbstractCoreLookupService implements ILegalEntityLookupService {

  /**
   * Beans with a null call, or with a key that is not a legal-entity key, are skipped. A
   * legal-entity key that is neither a PersonKey nor a CompanyKey is also left alone, so those
   * beans get no rows from here.
   */
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> keyLookupBeans) throws ProcessingException {
    LegalEntityPersonBatchKeyLookupHandler personLookupHandler = new LegalEntityPersonBatchKeyLookupHandler();
    LegalEntityCompanyBatchKeyLookupHandler companyLookupHandler = new LegalEntityCompanyBatchKeyLookupHandler();
    for (BatchKeyLookupBean bean : keyLookupBeans) {
      LookupCall call = bean.getCall();
      if (call != null && call.getKey() instanceof ILegalEntityKey) {
        if (call.getKey() instanceof PersonKey) {
          personLookupHandler.add((PersonKey) call.getKey(), bean);
        }
        else if (call.getKey() instanceof CompanyKey) {
          companyLookupHandler.add((CompanyKey) call.getKey(), bean);
        }
      }
    }
    // Every bean is collected before either handler runs, so each handler can resolve all of its
    // keys in a single query. Persons are processed before companies.
    personLookupHandler.process();
    companyLookupHandler.process();
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A single call goes through the batch path: the bean gathers the rows the handler writes, and
    // is then turned into the result array.
    BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(call);
    processBatchKeyLookup(Collections.singleton(batchKeyLookupBean));
    return batchKeyLookupBean.createLookupRowArray();
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only LegalEntityLookupCall carries the company types used by the company query, so any other
    // call type gets no rows.
    if (!(call instanceof LegalEntityLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    LegalEntityLookupCall c = (LegalEntityLookupCall) call;
    List<Object[]> mergedList = getPersonDataByText(c);
    mergedList.addAll(getCompanyDataByText(c));
    // Column index 1 holds the display name in both queries, so persons and companies end up
    // interleaved by name rather than grouped by kind.
    sortData(mergedList, 1);
    return createLookupRowArray(mergedList, c);
  }

  protected List<Object[]> getPersonDataByText(LegalEntityLookupCall call) throws ProcessingException {
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");
    CoreBinds binds = new CoreBinds();
    CharSequence inSelect = null;
    if (StringUtility.hasText(call.getText())) {
      inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, call.getText());
    }
    // Persons are selected as the key, the display name, seven null strings and the active flag.
    // Each conditional filter is null when it does not apply. With a CompanyKey master, only
    // persons linked to that company through a role whose useForDisplayName is 1 qualify. Non-null
    // ignored keys are excluded, and an active state other than UNDEFINED must equal the active
    // column as an integer. Search text limits persons to the token subquery. Row-level
    // constraints are switched off for the company-person and role aliases used by the master
    // subquery.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        person.key,
        person.displayName,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        person.active)
        .from(person.TABLE)
        .where(
            QL.ne(person.key, QL.NULL_KEY),
            call.getMaster() instanceof CompanyKey ? QL.in(person.key, QL.select(companyPerson.personKey).from(companyPerson.TABLE).joinImplicit(companyPerson.joinUcRole, role.ALIAS).where(
                QL.eq(companyPerson.companyKey, binds.setObject(call.getMaster(), CompanyKey.class)),
                QL.eq(role.useForDisplayName, 1L)
                )) : null,
            ArrayUtility.containsAnyNonNullElement(call.getIgnoredKeys()) ? QL.not(QL.in(person.key, getInList(call.getIgnoredKeys()))) : null,
            CompareUtility.equals(call.getActive(), TriState.UNDEFINED) ? null : QL.eq(person.active, call.getActive().getIntegerValue().intValue()),
            inSelect == null ? null : QL.in(person.key, inSelect)
                )))
          .enableRowLevelConstraintForTableAlias(companyPerson.ALIAS, false)
          .enableRowLevelConstraintForTableAlias(role.ALIAS, false)
          .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
          .list();
    // Column 2 is one of the null columns; it is filled with "person" so merged rows can be told
    // apart from company rows.
    for (Object[] row : data) {
      row[2] = "person";
    }
    return data;
  }

  protected List<Object[]> getCompanyDataByText(LegalEntityLookupCall c) throws ProcessingException {
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    CoreBinds binds = new CoreBinds();
    CharSequence companyInValue = null;
    // The company token search receives null as its second argument. Without search text, no text
    // filter is added.
    if (StringUtility.hasText(c.getText())) {
      companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(binds, null, c.getText());
    }
    // When company types are given, a company needs a BsiCompanySegmentation row whose
    // segmentationUid is one of those types.
    QL.ICondition typeCondition = null;
    if (c.getCompanyTypes() != null && c.getCompanyTypes().length > 0) {
      typeCondition = QL.existsInTable("BsiCompanySegmentation").where(
          QL.eq("companyKey", company.key),
          QL.in("segmentationUid", binds.setList(c.getCompanyTypes(), Uid.class)));
    }
    // Company rows have only three columns: the key, the display name and a null column 2. The
    // type condition, when present, takes the place of the key-not-null condition. The token
    // search, active state and ignored keys filter as in the person query, and no master is
    // applied.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        company.key,
        company.displayName,
        QL.NULL_STRING)
        .from(company.TABLE)
        .where(
            typeCondition == null ? QL.ne(company.key, QL.NULL_KEY) : typeCondition,
            companyInValue == null ? null : QL.in(company.key, companyInValue),
            CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq(company.active, c.getActive().getIntegerValue().intValue()),
            ArrayUtility.containsAnyNonNullElement(c.getIgnoredKeys()) ? QL.not(QL.in(company.key, getInList(c.getIgnoredKeys()))) : null)))
          .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
          .list();
    for (Object[] row : data) {
      row[2] = "company";
    }
    return data;
  }

  /**
   * Supplies the rows for the person keys collected by processBatchKeyLookup, all in one IN query.
   */
  protected static class LegalEntityPersonBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<PersonKey> {
    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<PersonKey> keys) throws Exception {
      CoreBinds binds = new CoreBinds();
      // Each row is built through the LookupRow(Object, String) constructor from the key and the
      // display name. When the name is null, the localized "Unknown" text is used instead. A key
      // with no BsiPerson row yields no row.
      List<LookupRow> result = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(LookupRow.class, QL.select("key", QL.coalesce("displayName", binds.setString(TEXTS.get("Unknown"))))
          .from("BsiPerson")
          .where(QL.in("key", binds.setList(keys, PersonKey.class)))))
            .setResultTransformer(new AliasToBeanConstructorResultTransformer(LookupRow.class.getDeclaredConstructor(Object.class, String.class)))
            .list();
      return result;
    }
  }

  /**
   * Same query as the person handler, but against BsiCompany and binding CompanyKey values.
   */
  protected static class LegalEntityCompanyBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<CompanyKey> {
    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<CompanyKey> keys) throws Exception {
      CoreBinds binds = new CoreBinds();
      List<LookupRow> result = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(LookupRow.class, QL.select("key", QL.coalesce("displayName", binds.setString(TEXTS.get("Unknown"))))
          .from("BsiCompany")
          .where(QL.in("key", binds.setList(keys, CompanyKey.class)))))
            .setResultTransformer(new AliasToBeanConstructorResultTransformer(LookupRow.class.getDeclaredConstructor(Object.class, String.class)))
            .list();
      return result;
    }
  }
}
