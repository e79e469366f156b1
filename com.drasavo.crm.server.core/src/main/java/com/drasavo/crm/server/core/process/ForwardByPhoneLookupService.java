/*
 * Looks up companies or persons that a case can be forwarded to; the call's company flag picks the
 * mode. By key, it resolves the display name of one company or person with a super-user query. By
 * text, it first counts whether the case's process and emotion have routing rows of forward type
 * 101706. If they do, candidates are limited to the targets of those rows; if not, every active
 * row is a candidate. An optional token search narrows the result further, and the rows are sorted
 * by display name.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ForwardByPhoneLookupCall;
import com.drasavo.crm.shared.core.process.IForwardByPhoneLookupService;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class ForwardByPhoneLookupService extends AbstractCoreLookupService implements IForwardByPhoneLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Other call types, and keys of the wrong type for the chosen mode, give an empty array
    // instead of an error.
    if (call != null && call instanceof ForwardByPhoneLookupCall) {
      ForwardByPhoneLookupCall c = (ForwardByPhoneLookupCall) call;
      if (c.isCompanyLookup()) {
        // Company
        if (!(call.getKey() instanceof CompanyKey)) {
          return LookupRow.EMPTY_ARRAY;
        }

        CoreBinds binds = new CoreBinds();
        // The returned row always carries the requested key; its text is the single display name
        // that the query returns.
        String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
            String.class,
            QL.select("displayName").from("BsiCompany").where(
                QL.eq("key", binds.setCompanyKey((CompanyKey) call.getKey()))))).uniqueResult();
        return new LookupRow[]{
            new LookupRow(call.getKey(), codeName)};
      }
      else {
        // Person
        if (!(call.getKey() instanceof PersonKey)) {
          return LookupRow.EMPTY_ARRAY;
        }

        CoreBinds binds = new CoreBinds();
        String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
            String.class,
            QL.select("displayName").from("BsiPerson").where(
                QL.eq("key", binds.setPersonKey((PersonKey) call.getKey()))))).uniqueResult();
        return new LookupRow[]{
            new LookupRow(call.getKey(), codeName)};
      }
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof ForwardByPhoneLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    ForwardByPhoneLookupCall c = (ForwardByPhoneLookupCall) call;

    CoreBinds binds = new CoreBinds();
    BsiCase_aliased casep = new BsiCase_aliased("s");
    BsiUcProcessRouting_aliased forwarding = new BsiUcProcessRouting_aliased("f");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");

    // check forwardings - show all otherwise
    long forwardings = binds.applyQueryParameters(JPA.createSQL92Query(
        Long.TYPE,
        QL
            .select(
                QL.count(
                    "1"))
            .from(casep.TABLE)
            .join(forwarding.TABLE, QL.eq(casep.processUid, forwarding.processUid), QL.eq(casep.emotionUid, forwarding.emotionUid), QL.eq(forwarding.forwardTypeUid, 101706L))
                .where(
                    QL.eq(casep.key, binds.setCaseKey(c.getCaseKey()))))).uniqueResult();
    // The count query's bound case key is cleared so that it does not carry over into the main
    // query, which binds its own values on the same object.
    binds.clear();

    List<Object[]> data = null;
    if (c.isCompanyLookup()) {
      // company lookup
      BsiCompany_aliased company = new BsiCompany_aliased("c");

      // The token search service writes its own parameters into the shared binds, so it must run
      // after the clear and before the main query is applied.
      CharSequence companyInValue = null;
      if (StringUtility.hasText(c.getText())) {
        // create search by token in company
        companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(binds, null, call.getText());
      }
      // Conditions that do not apply are passed as null. When forwardings exist, allowed companies
      // are the union of two sets: companies named directly by routing 101699 rows, and companies
      // of persons named by routing 101698 rows, the latter only through roles with
      // useForDisplayName 1.
      data = binds.applyQueryParameters(JPA.createSQL92Query(
          Object[].class,
          QL
              .select(
                  company.key,
                  company.displayName)
              .from(company.TABLE)
              .where(
                  companyInValue == null ? null : QL.in(company.key, companyInValue),
                  QL.eq(company.active, QL.TRUE),
                  forwardings > 0
                      ? QL.in(
                          company.key,
                          QL.select(
                              forwarding.companyKey)
                              .from(casep.TABLE)
                              .join(forwarding.TABLE, QL.eq(casep.processUid, forwarding.processUid), QL.eq(casep.emotionUid, forwarding.emotionUid), QL.eq(forwarding.processRoutingUid, 101699L), QL.eq(forwarding.forwardTypeUid, 101706L))
                              .where(
                                  QL.eq(casep.key, binds.setCaseKey(c.getCaseKey())))
                              .unionAllSelect(
                                  companyPerson.companyKey)
                              .from(casep.TABLE)
                              .join(forwarding.TABLE, QL.eq(casep.processUid, forwarding.processUid), QL.eq(casep.emotionUid, forwarding.emotionUid), QL.eq(forwarding.processRoutingUid, 101698L), QL.eq(forwarding.forwardTypeUid, 101706L))
                              .join(
                                  companyPerson.TABLE,
                                  QL.eq(forwarding.personKey, companyPerson.personKey))
                              .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
                              .where(
                                  QL.eq(casep.key, binds.setCaseKey(c.getCaseKey())),
                                  QL.eq(companyPersonRole.useForDisplayName, 1L))) : null)))
              .setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    }
    else {
      // person lookup
      BsiPerson_aliased person = new BsiPerson_aliased("p");

      // The person search mirrors the company search. Routing 101698 rows name persons directly,
      // while routing 101699 rows name companies whose persons are reached through display-name
      // roles. A set company key also limits results to that company's persons, and the null key
      // is always excluded.
      CharSequence inSelect = null;
      if (StringUtility.hasText(c.getText())) {
        // create search by token in person
        inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, call.getText());
      }
      data = binds.applyQueryParameters(JPA.createSQL92Query(
          Object[].class,
          QL
              .select(
                  person.key,
                  person.displayName)
              .from(person.TABLE)
              .where(
                  QL.ne(person.key, QL.NULL_KEY),
                  QL.eq(person.active, QL.TRUE),
                  c.getCompanyKey() != null
                      ? QL.in(
                          person.key,
                          QL.select(
                              companyPerson.personKey)
                              .from(companyPerson.TABLE)
                              .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
                              .where(
                                  QL.eq(companyPerson.companyKey, binds.setCompanyKey(c.getCompanyKey())),
                                  QL.eq(companyPersonRole.useForDisplayName, 1L))) : null,
                  forwardings > 0
                      ? QL.in(
                          person.key,
                          QL.select(
                              forwarding.personKey)
                              .from(casep.TABLE)
                              .join(forwarding.TABLE, QL.eq(casep.processUid, forwarding.processUid), QL.eq(casep.emotionUid, forwarding.emotionUid), QL.eq(forwarding.processRoutingUid, 101698L), QL.eq(forwarding.forwardTypeUid, 101706L))
                              .where(
                                  QL.eq(casep.key, binds.setCaseKey(c.getCaseKey())))
                              .unionAllSelect(
                                  companyPerson.personKey)
                              .from(casep.TABLE)
                              .join(forwarding.TABLE, QL.eq(casep.processUid, forwarding.processUid), QL.eq(casep.emotionUid, forwarding.emotionUid), QL.eq(forwarding.processRoutingUid, 101699L), QL.eq(forwarding.forwardTypeUid, 101706L))
                              .join(
                                  companyPerson.TABLE,
                                  QL.eq(forwarding.companyKey, companyPerson.companyKey))
                              .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
                              .where(
                                  QL.eq(casep.key, binds.setCaseKey(c.getCaseKey())),
                                  QL.eq(companyPersonRole.useForDisplayName, 1L))) : null,
                  inSelect == null ? null : QL.in(person.key, inSelect))))
              .setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    }
    // sort data by display name column
    sortData(data, 1);
    // Sorting happens after the row limit, so only the rows that were fetched are ordered by their
    // display name column.
    return createLookupRowArray(data, call);
  }
}
