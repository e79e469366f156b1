/*
 * Answers PersonForUserLookupCall requests against the person table. A key lookup reads one
 * person's name. A text lookup lists persons that have no row in the user table, optionally
 * narrowed by a token search and an employee condition, capped at the call's row limit and then
 * sorted by name. Both paths build the name column through getNameAttribute, so the text shown is
 * the same either way.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.IPersonForUserLookupService;
import com.drasavo.crm.shared.core.user.PersonForUserLookupCall;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PersonForUserLookupService extends AbstractCoreLookupService implements IPersonForUserLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall lookupCall) throws ProcessingException {
    // Any other call type gets an empty array instead of a cast failure.
    if (!(lookupCall instanceof PersonForUserLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonForUserLookupCall persCall = (PersonForUserLookupCall) lookupCall;
    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    // This is a super-user query, and the key must be a PersonKey. If no person matches,
    // uniqueResult gives null, and a row is still returned with null text.
    String personName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class, QL
        .select(getNameAttribute(persCall, binds, p))
        .from(p.TABLE)
        .where(QL.eq(p.key, binds.setPersonKey((PersonKey) persCall.getKey())))
        ))
        .uniqueResult();
    return new LookupRow[]{new LookupRow(persCall.getKey(), personName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall lookupCall) throws ProcessingException {
    if (!(lookupCall instanceof PersonForUserLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonForUserLookupCall call = (PersonForUserLookupCall) lookupCall;
    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiUser_aliased u = new BsiUser_aliased("u");
    // The query returns ten columns: key, name, seven NULL_STRING placeholders, then p.active at
    // index 9. The notExists clause drops every person whose key already appears in the user
    // table.
    IContribution query = QL.select(
        p.key,
        getNameAttribute(call, binds, p),
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        p.active)
        .from(p.TABLE)
        .where(QL.notExistsInTable(u.TABLE).where(QL.eq(u.key, p.key)))
        .toContribution();
    // Blank or missing text adds no filter, so every person without a user row qualifies, up to
    // the row limit.
    if (StringUtility.hasText(lookupCall.getText())) {
      query.where(QL.in(p.key, SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, lookupCall.getText())));
    }
    Uid userTypeUid = call.getUserTypeUid();
    if (userTypeUid != null) {
      BsiEmployee_aliased e = new BsiEmployee_aliased("e");
      // Any other userTypeUid value adds no employee condition. The negated branch also admits
      // persons with no employee row at all.
      switch (Uid.intValue(userTypeUid)) {
        case 112048:
          // only persons that are active employees
          query.where(QL.existsInTable(e.TABLE).where(QL.eq(e.key, p.key), QL.eq(e.active, 1L)));
          break;
        case 112049:
          // only persons that are not active employees
          query.where(QL.notExistsInTable(e.TABLE).where(QL.eq(e.key, p.key), QL.eq(e.active, 1L)));
          break;
      }
    }
    // Unlike the key lookup, this path uses createSQL92Query rather than the super-user variant.
    // The row limit is applied in SQL with no ORDER BY, so the rows kept are not necessarily the
    // first ones by name.
    List<Object[]> resultList = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, ((Object) query).toString()))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
        .list();
    // Sorts on column 1, the name expression.
    sortData(resultList, 1);
    return createLookupRowArray(resultList, call);
  }

  /**
   * Returns an SQL expression: p.displayName by default, or the person domain's last-first name
   * column when the call asks for it.
   */
  protected String getNameAttribute(PersonForUserLookupCall call, CoreBinds binds, BsiPerson_aliased p) {
    String nameAttribute = p.displayName;
    if (call.isShowLastFirstNameOnly()) {
      nameAttribute = DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, p);
    }
    return nameAttribute;
  }
}
