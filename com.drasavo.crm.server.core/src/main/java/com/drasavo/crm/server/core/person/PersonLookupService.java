/*
 * Resolves person lookup rows for Scout lookup calls, either by key in batches or by free-text
 * search. Key lookups are split between two handlers, one using the last/first name format and one
 * using the display name, so each handler can load all of its keys in one query when process is
 * called. getDataByKey wraps a single call in a bean and sends it through the same batch path.
 * Text lookups build one SQL92 query with optional filters for master company, ignored keys,
 * active state and token search, then sort the rows by name before building lookup rows.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.common.lookup.AbstractBatchKeyLookupHandler;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonLookupService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonLookupCall;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanConstructorResultTransformer;

public class PersonLookupService extends AbstractCoreLookupService implements IPersonLookupService {

  /**
   * Beans with a null call or a key that isn't a PersonKey are skipped and left unfilled. Two
   * handlers are needed because the selected name column differs per format, so a batch that mixes
   * both formats leads to one load per handler.
   */
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> keyLookupBeans) throws ProcessingException {
    PersonBatchKeyLookupHandler displayNamePersonLookupHandler = new PersonBatchKeyLookupHandler(false);
    PersonBatchKeyLookupHandler lastFirstNamePersonLookupHandler = new PersonBatchKeyLookupHandler(true);

    for (BatchKeyLookupBean bean : keyLookupBeans) {
      LookupCall call = bean.getCall();
      if (call == null || !(call.getKey() instanceof PersonKey)) {
        continue;
      }

      PersonKey personKey = (PersonKey) call.getKey();
      // Only a PersonLookupCall carries the last/first name flag, so any other call type with a
      // PersonKey goes to the display-name handler.
      if (call instanceof PersonLookupCall && ((PersonLookupCall) call).isShowLastFirstNameOnly()) {
        lastFirstNamePersonLookupHandler.add(personKey, bean);
      }
      else {
        displayNamePersonLookupHandler.add(personKey, bean);
      }
    }

    // Processing runs only after every bean has been collected, so each handler sees its whole key
    // set at once.
    displayNamePersonLookupHandler.process();
    lastFirstNamePersonLookupHandler.process();
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A single call goes through the batch path so that key lookups share the batch query and name
    // formatting; the rows are read back from the bean after processing.
    BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(call);
    processBatchKeyLookup(Collections.singleton(batchKeyLookupBean));
    return batchKeyLookupBean.createLookupRowArray();
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Calls of any other type get an empty result rather than an error.
    if (!(call instanceof PersonLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonLookupCall c = (PersonLookupCall) call;
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    CoreBinds binds = new CoreBinds();
    CharSequence inSelect = null;
    // The token-search subquery is built only for non-blank text; otherwise inSelect stays null
    // and the text condition below is null, as with the other optional filters.
    if (StringUtility.hasText(c.getText())) {
      inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, call.getText());
    }
    QL.ICondition masterCompany = null;
    // Only persons linked to the master company through a role whose useForDisplayName is 1 are
    // kept.
    if (c.getMaster() instanceof CompanyKey) {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
      BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");
      masterCompany = QL.in(person.key,
          QL.select(companyPerson.personKey)
              .from(companyPerson.TABLE)
              .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
              .where(
                  QL.eq(companyPerson.companyKey, binds.setObject(c.getMaster(), CompanyKey.class)),
                  QL.eq(companyPersonRole.useForDisplayName, 1L)));
    }

    // Ten columns are selected: key, name, seven null-string placeholders and active, giving each
    // row a fixed shape. The ignore filter is added only when the list holds a non-null element,
    // and TriState.UNDEFINED adds no active filter; any other value compares active to its integer
    // value. The row limit applies in the database before the sort below.
    List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            QL.select(
                person.key,
                getNameAttribute(c.isShowLastFirstNameOnly(), binds, person),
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
                    QL.ne(person.key, QL.NULL_KEY), // do not return null key row
                    masterCompany,
                    ArrayUtility.containsAnyNonNullElement(c.getIgnorePersonKeys())
                        ? QL.not(
                            QL.in(person.key, binds.setList(c.getIgnorePersonKeys(), PersonKey.class)))
                        : null,
                    CompareUtility.equals(c.getActive(), TriState.UNDEFINED)
                        ? null
                        : QL.eq(person.active, c.getActive().getIntegerValue().intValue()),
                    inSelect == null ? null : QL.in(person.key, inSelect))))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // The sort runs in memory on column 1, the name. Rows dropped by the row limit are therefore
    // chosen by database order, not by name.
    sortData(data, 1);

    return createLookupRowArray(data, call);
  }

  /**
   * Only the last/first branch receives binds; the display-name branch returns the plain column.
   */
  protected String getNameAttribute(boolean showLastFirstNameOnly, CoreBinds binds, BsiPerson_aliased person) {
    if (showLastFirstNameOnly) {
      return DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person);
    }
    else {
      return person.displayName;
    }
  }

  /**
   * Collects PersonKeys through add, and each instance uses the single name format given at
   * construction.
   */
  protected class PersonBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<PersonKey> {
    private final boolean m_showLastFirstNamesOnly;

    public PersonBatchKeyLookupHandler(boolean showLastFirstNamesOnly) {
      m_showLastFirstNamesOnly = showLastFirstNamesOnly;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<PersonKey> keys) throws Exception {
      CoreBinds binds = new CoreBinds();
      BsiPerson_aliased person = new BsiPerson_aliased("p");

      @SuppressWarnings({"unchecked", "rawtypes", "cast"})
      List<LookupRow> result = binds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(
              (Class) LookupRow.class,
              QL.select(
                  person.key, // key
                  getNameAttribute(m_showLastFirstNamesOnly, binds, person)) // text
                  .from(person.TABLE)
                  .where(
                      QL.in(person.key, binds.setList(keys, PersonKey.class)))))
          .setResultTransformer(new AliasToBeanConstructorResultTransformer(LookupRow.class.getDeclaredConstructor(Object.class, String.class)))
          .list();

      return result;
    }

  }

}
