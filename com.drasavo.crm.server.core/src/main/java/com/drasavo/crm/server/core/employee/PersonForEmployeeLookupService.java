/*
 * Serves person lookups for employee selection on the server. getDataByKey resolves one person key
 * to its display text with a single-column query. getDataByText lists candidate persons,
 * optionally narrowed by a token search on the typed text and by leaving out persons that already
 * have an employee row. Both build the name column through getNameAttribute, so the call's
 * last/first-name flag shapes the text the same way in both paths. Each call fills its own
 * CoreBinds, which must be applied to the query it built.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.IPersonForEmployeeLookupService;
import com.drasavo.crm.shared.core.employee.PersonForEmployeeLookupCall;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PersonForEmployeeLookupService extends AbstractCoreLookupService implements IPersonForEmployeeLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Any other lookup call type yields no rows, so the cast below cannot fail on the call itself.
    if (!(call instanceof PersonForEmployeeLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonForEmployeeLookupCall lc = (PersonForEmployeeLookupCall) call;

    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased p = new BsiPerson_aliased("p");

    // Runs as super user and reads one string column. The key is cast to PersonKey, so a call
    // carrying another key type throws a ClassCastException here.
    String displayName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL.select(getNameAttribute(lc, binds, p))
            .from(p.TABLE)
            .where(
                QL.eq(p.key, binds.setPersonKey((PersonKey) lc.getKey())))))
        .uniqueResult();

    // Exactly one row is returned for the requested key, built from the call's key and whatever
    // text the query produced.
    return new LookupRow[]{new LookupRow(lc.getKey(), displayName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof PersonForEmployeeLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonForEmployeeLookupCall lc = (PersonForEmployeeLookupCall) call;

    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased uc = new BsiUcCompanyPersonRole_aliased("uc");
    // Column order matters: index 0 is the person key, 1 the display text and 9 the active flag,
    // with the seven null strings filling the positions in between. Only persons linked to an
    // intern company through a role marked for display names qualify.
    IContribution b = QL.select(
        p.key,
        getNameAttribute(lc, binds, p),
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        p.active).from(p.TABLE)
        .where(
            QL.existsInTable(cp.TABLE)
                .joinImplicit(cp.joinCompany, c.ALIAS,
                    QL.eq(c.intern, QL.TRUE))
                .joinImplicit(cp.joinUcRole, uc.ALIAS,
                    QL.eq(uc.useForDisplayName, QL.TRUE))
                .where(
                    QL.eq(cp.personKey, p.key)))
        .toContribution();

    // Null or blank text skips the token search, so the result is then bounded only by the
    // company-link condition and the row limit.
    if (StringUtility.hasText(lc.getText())) {
      b.where(
          QL.in(
              p.key,
              SERVICES.getService(IDuplicateDetectorBaseService.class)
                  .createTokenSearchQueryForPersonWithCompany(binds, lc.getText())));
    }

    // Drops persons whose key already appears in the employee table.
    if (lc.isIgnoreEmployees()) {
      BsiEmployee_aliased e2 = new BsiEmployee_aliased("e");
      b.where(QL.notExistsInTable(e2.TABLE)
          .where(QL.eq(e2.key, p.key)));
    }

    List<Object[]> queryData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, b.toString()))
        .setMaxResults(getQueryMaxResults(lc.getMaxRowCount()))
        .list();

    // Index 1 is the display-text column from the select above.
    sortData(queryData, 1);

    return createLookupRowArray(queryData, lc);
  }

  /**
   * Defaults to the person's displayName column. With the last/first flag set, the domain builds
   * the column expression against the same binds and alias p as the enclosing query.
   */
  protected String getNameAttribute(PersonForEmployeeLookupCall lc, CoreBinds binds, BsiPerson_aliased p) {
    String displayName = p.displayName;
    if (lc.isShowLastFirstNameOnly()) {
      displayName = DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, p);
    }
    return displayName;
  }
}
