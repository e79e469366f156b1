/*
 * Serves lookup rows for persons, optionally limited to those linked to a given company.
 * getDataByKey resolves one person key to its display name. getDataByText filters persons by
 * active state, by a token search and by company membership, then turns the rows into lookup rows
 * sorted by name.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.IPersonInCompanyLookupService;
import com.drasavo.crm.shared.core.person.PersonInCompanyLookupCall;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PersonInCompanyLookupService extends AbstractCoreLookupService implements IPersonInCompanyLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Any other call or key type yields an empty array rather than an error.
    if (call != null && call.getKey() instanceof PersonKey) {
      CoreBinds binds = new CoreBinds();

      // This query names its table and columns as strings and runs as super user; the single
      // result becomes the row's text.
      String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
          QL.select("displayName").from("BsiPerson").where(QL.eq("key", binds.setPersonKey((PersonKey) call.getKey()))))).uniqueResult();
      return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof PersonInCompanyLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonInCompanyLookupCall c = (PersonInCompanyLookupCall) call;

    CoreBinds binds = new CoreBinds();

    BsiPerson_aliased person = new BsiPerson_aliased("p");

    // The duplicate detector builds the token search as a subquery of person keys. It shares this
    // binds object, so its parameters are applied together with those of the main query.
    CharSequence inSelect = null;
    if (StringUtility.hasText(c.getText())) {
      inSelect = SERVICES.<IDuplicateDetectorBaseService> getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, call.getText());
    }

    ICondition masterCompany = null;
    // When the master value is a company key, only persons listed in the company-person link table
    // for that company are kept.
    if (c.getMaster() instanceof CompanyKey) {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");

      masterCompany = QL.in(person.key,
          QL.select(companyPerson.personKey).from(companyPerson.TABLE).where(QL.eq(companyPerson.companyKey, binds.setObject(c.getMaster(), CompanyKey.class))));
    }

    // Each row holds ten columns: key, display name, seven null strings and the active flag. A
    // filter that is not wanted is passed as null. The active filter is skipped only for TriState
    // UNDEFINED; otherwise it compares the state's integer value.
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
            CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq(person.active, c.getActive().getIntegerValue().intValue()),
            inSelect == null ? null : QL.in(person.key, inSelect),
            masterCompany)))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();

    // Sorting by the display name column happens after the row limit, so it orders only the rows
    // already returned.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
