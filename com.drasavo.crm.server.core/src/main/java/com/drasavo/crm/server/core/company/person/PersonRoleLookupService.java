/*
 * Serves lookup rows for a person's company roles, each shown as the role text in the session
 * language followed by the company's display name. Lookup by key builds that text for a single
 * composite key. Lookup by text lists the person's links, filtered by the call's company types,
 * company, active state and text, sorted by that combined text.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.company.person.IPersonRoleLookupService;
import com.drasavo.crm.shared.core.company.person.PersonRoleLookupCall;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class PersonRoleLookupService extends AbstractCoreLookupService implements IPersonRoleLookupService {

  /**
   * Reads only the company row and the role's code text, never the link table, so it returns a row
   * for any key whose company exists. For example, role text "Director" and company name "Foo AG"
   * give the text "Director Foo AG".
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call == null || !(call.getKey() instanceof CompanyPersonKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();
    BsiCompany_aliased company = new BsiCompany_aliased("c");

    CompanyPersonKey key = (CompanyPersonKey) call.getKey();

    // Runs as a superuser query; uniqueResult expects at most one company per key.
    String role_text_company = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            String.class,
            QL.select(
                binds.printf(
                    "%s %s",
                    bsiutl_.ucText(binds.setUid(key.getRoleUid()), binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                    company.displayName))
                    .from(
                        company.TABLE)
                    .where(
                        QL.eq(company.key, binds.setCompanyKey(key.getCompanyKey()))))).uniqueResult();

    return new LookupRow[]{new LookupRow(call.getKey(), role_text_company)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a person-role call whose master is a PersonKey can be answered; any other call gets no
    // rows.
    if (!(call instanceof PersonRoleLookupCall) || !(call.getMaster() instanceof PersonKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    PersonRoleLookupCall c = ((PersonRoleLookupCall) call);

    if (c.getCompanyTypeUids() != null && c.getCompanyTypeUids().length == 0) {
      // an explicitly empty set of company types cannot match anything
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds b = new CoreBinds();

    BsiCompany_aliased bc = new BsiCompany_aliased("c");
    BsiCompanyPerson_aliased bcp = new BsiCompanyPerson_aliased("cp");

    // The same expression is both selected and matched by the text filter, so the search runs
    // against the combined role and company text.
    String role_text_company = b.printf(
        "%s %s",
        bsiutl_.ucText(bcp.roleUid, b.setUid(AbstractCoreServerSession.get().getLanguageUid())),
        bc.displayName);

    // Selects ten columns in the order the row builder reads them: the key, the text, seven null
    // strings and the role's active flag for the current partition. Filters that do not apply are
    // passed as null: a null or all-null company type array, a null company key, an UNDEFINED
    // active state or a blank text. The text goes through wildcard replacement and is then matched
    // case-insensitively.
    List<Object[]> data = b.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            QL.select(
                bcp.compositeKey,
                role_text_company,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                bsiutl_.ucActive(bcp.roleUid, b.setUid(PartitionUid.get())))
                    .from(
                        bcp.TABLE)
                    .joinImplicit(bcp.joinCompany, bc.ALIAS)
                    .where(
                        QL.eq(bcp.personKey, b.setObject(c.getMaster(), PersonKey.class)),
                        ArrayUtility.containsAnyNonNullElement(c.getCompanyTypeUids()) ? QL.in(bc.typeUid, b.setList(c.getCompanyTypeUids(), Uid.class)) : null,
                        c.getCompanyKey() == null ? null : QL.eq(bcp.companyKey, b.setCompanyKey(c.getCompanyKey())),
                        CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq(bsiutl_.ucActive(bcp.roleUid, b.setUid(PartitionUid.get())), c.getActive().getIntegerValue().intValue()),
                        // Like-Bedingung
                        StringUtility.hasText(c.getText()) ? QL.ilike(role_text_company, b.setString(replaceWildcardCharacter(c.getText()))) : null))).setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
                                .list();

    // Sorts the rows by column 1, the combined text, after the row limit has been applied by the
    // query.
    sortData(data, 1);

    return createLookupRowArray(data, call);
  }
}
