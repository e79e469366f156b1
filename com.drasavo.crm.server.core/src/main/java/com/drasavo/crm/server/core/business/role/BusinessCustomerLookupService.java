/*
 * Answers customer lookups over persons and companies. A lookup by key reads one display name; a
 * lookup by text runs a company search and then a person search, and merges their rows.
 * getRoleTypeUid, fed from the call's customer and role uids, decides which searches run. The
 * person search only gets the row budget that the company rows leave over. Text conditions come
 * from the duplicate detector's token search and share the query's CoreBinds.
 */
package com.drasavo.crm.server.core.business.role;

import static org.eclipse.scout.ql.QL.NULL_STRING;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.existsInTable;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.business.role.BusinessCustomerLookupCall;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCode;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTypeCodeType;
import com.drasavo.crm.shared.core.business.role.IBusinessCustomerLookupService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class BusinessCustomerLookupService extends AbstractCoreLookupService implements IBusinessCustomerLookupService {

  /**
   * Only keys that implement ILegalEntityKey produce a row; a null call or any other key gives the
   * empty array. A legal entity key that is neither a PersonKey nor a CompanyKey runs no query, so
   * its row shows the Unknown text.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call != null && call.getKey() instanceof ILegalEntityKey) {
      String displayName = null;
      if (call.getKey() instanceof PersonKey) {
        CoreBinds binds = new CoreBinds();
        // The binds object collects the key parameter while the statement is built, and
        // applyQueryParameters then attaches it to the query, so both calls must use the same
        // instance.
        displayName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class, select("displayName").from("BsiPerson").where(eq("key", binds.setPersonKey((PersonKey) call.getKey()))))).uniqueResult();
      }
      else if (call.getKey() instanceof CompanyKey) {
        CoreBinds binds = new CoreBinds();
        displayName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class, select("displayName").from("BsiCompany").where(eq("key", binds.setCompanyKey((CompanyKey) call.getKey()))))).uniqueResult();
      }
      // The row keeps the caller's key unchanged, and nvl puts in the localized Unknown text when
      // no display name was read.
      return new LookupRow[]{new LookupRow(call.getKey(), StringUtility.nvl(displayName, TEXTS.get("Unknown")))};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a BusinessCustomerLookupCall carries the customer uid, role uid and active filter used
    // below; any other call gets no rows.
    if (!(call instanceof BusinessCustomerLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BusinessCustomerLookupCall c = (BusinessCustomerLookupCall) call;
    // The role type picks the branches: AllCode runs both searches, CompanyCode runs only the
    // company search, and PersonCode or UserCode runs only the person search.
    Uid roleTypeUid = getRoleTypeUid(c.getCustomerUid(), c.getRoleUid());
    List<Object[]> resultRows = new ArrayList<Object[]>();
    if (CompareUtility.isOneOf(roleTypeUid, BusinessRoleTypeCodeType.AllCode.UID, BusinessRoleTypeCodeType.CompanyCode.UID)) {
      CoreBinds binds = new CoreBinds();
      BsiCompany_aliased company = new BsiCompany_aliased("C");
      ICondition companyTokens = getCompanyTokens(company, binds, call.getText());

      // Each row has ten columns (key, display name, seven null strings, active), the same shape
      // as the person rows, so both lists can go into one list. TriState.UNDEFINED passes null in
      // place of an active condition; any other state compares active with the state's integer
      // value.
      List<Object[]> companyResultRows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          select(company.key, company.displayName, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, company.active)
              .from(company.TABLE)
              .where(CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : eq(company.active, c.getActive().getIntegerValue().intValue()),
                  companyTokens))).setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
      // sortData is given column index 1, the display name, before the rows are added to the
      // merged list.
      sortData(companyResultRows, 1);
      resultRows.addAll(companyResultRows);
    }

    // person
    if (CompareUtility.isOneOf(roleTypeUid, BusinessRoleTypeCodeType.AllCode.UID, BusinessRoleTypeCodeType.PersonCode.UID, BusinessRoleTypeCodeType.UserCode.UID) && c.getMaxRowCount() - resultRows.size() > 0) {
      CoreBinds binds = new CoreBinds();
      BsiPerson_aliased person = new BsiPerson_aliased("P");
      BsiUser_aliased user = new BsiUser_aliased("U");
      BsiEmployee_aliased employee = new BsiEmployee_aliased("E");
      ICondition personTokens = getPersonTokens(person, binds, call.getText());

      List<Object[]> personResultRows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          select(person.key, person.displayName, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, person.active)
              .from(person.TABLE)
              .where(CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : eq(person.active, c.getActive().getIntegerValue().intValue()),
                  roleTypeUid == BusinessRoleTypeCodeType.UserCode.UID ? and(existsInTable(user.TABLE).where(eq(person.key, user.key)), existsInTable(employee.TABLE).where(eq(person.key, employee.key))) : null,
                  personTokens))).enableRowLevelConstraintForTableAlias(user.ALIAS, false)
          .enableRowLevelConstraintForTableAlias(employee.ALIAS, false)
          .setMaxResults(getQueryMaxResults(c.getMaxRowCount() - resultRows.size())).list();
      sortData(personResultRows, 1);
      resultRows.addAll(personResultRows);
    }

    // The shared empty array is returned when nothing matched, so createLookupRowArray is called
    // only for real rows.
    if (resultRows.isEmpty()) {
      return LookupRow.EMPTY_ARRAY;
    }
    return createLookupRowArray(resultRows, call);
  }

  /**
   * The role code's value uid overrides the given customer uid. If the role code is unknown and
   * the customer uid is null, the result is AllCode, so both searches run.
   */
  protected Uid getRoleTypeUid(Uid roleTypeUid, Uid roleUid) {
    BusinessRoleCode role = CODES.getCodeType(BusinessRoleCodeType.class).getCode(roleUid);
    if (role != null && role.getValueUid() != null) {
      roleTypeUid = role.getValueUid();
    }
    if (roleTypeUid == null) {
      roleTypeUid = BusinessRoleTypeCodeType.AllCode.UID;
    }
    return roleTypeUid;
  }

  /**
   * Empty text, or a null token query from the service, gives null, so no text restriction is
   * added. Otherwise person keys are limited to the token search's result. The subquery's
   * parameters go into the passed binds, which must be the same binds that the outer query
   * applies.
   */
  protected ICondition getPersonTokens(BsiPerson_aliased person, CoreBinds binds, String text) throws ProcessingException {
    if (StringUtility.isNullOrEmpty(text)) {
      return null;
    }
    else {
      ISelectStatement select = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, text);
      if (select == null) {
        return null;
      }
      else {
        return in(person.key, select);
      }
    }
  }

  /**
   * Same pattern as the person tokens, using the service's company token search with null as its
   * second argument.
   */
  protected ICondition getCompanyTokens(BsiCompany_aliased company, CoreBinds binds, String text) throws ProcessingException {
    if (StringUtility.isNullOrEmpty(text)) {
      return null;
    }
    else {
      ISelectStatement select = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(binds, null, text);
      if (select == null) {
        return null;
      }
      else {
        return in(company.key, select);
      }
    }
  }
}
