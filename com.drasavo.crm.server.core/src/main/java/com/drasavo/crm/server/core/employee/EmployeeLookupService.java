/*
 * Answers employee lookups: getDataByKey resolves one employee key to its display name, and
 * getDataByText searches employees joined to their persons. Both build the display name through
 * getCodeNameColumn. The text search is narrowed by an optional company master, an active state
 * and a token search on the text, and it caps and sorts its rows before turning them into lookup
 * rows.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.EmployeeLookupCall;
import com.drasavo.crm.shared.core.employee.IEmployeeLookupService;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class EmployeeLookupService extends AbstractCoreLookupService implements IEmployeeLookupService {

  protected String getCodeNameColumn(CoreBinds binds, BsiPerson_aliased person) {
    // Builds the display name as the last name followed by a comma and the first name, with the
    // first name part wrapped in QL.unlessEmptyString.
    return binds.printf("%s%s", person.lastName, QL.unlessEmptyString(person.firstName, binds.printf(", %s", person.firstName)));
  }

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, or a key that is not an EmployeeKey, yields an empty array.
    if (call == null || !(call.getKey() instanceof EmployeeKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();
    // The employee key is compared directly with the person key, so this reads the person row that
    // carries the same key.
    BsiPerson_aliased person = new BsiPerson_aliased("p");

    // The query runs as superuser and expects at most one row.
    String codeName = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(String.class, QL.select(
            getCodeNameColumn(binds, person)
        ).from(
            person.TABLE
        ).where(
            QL.eq(person.key, binds.setObject(call.getKey(), EmployeeKey.class))
        ))
      ).uniqueResult();

    return new LookupRow[]
    {
      new LookupRow(call.getKey(), codeName)
    };
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only EmployeeLookupCall carries the master and the active filters used below, so other calls
    // yield an empty array.
    if (!(call instanceof EmployeeLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    EmployeeLookupCall c = (EmployeeLookupCall)call;

    CoreBinds binds = new CoreBinds();
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");

    CharSequence inSelect = null;
    // The token search is built only when the call has text; otherwise no text condition is added.
    if (StringUtility.hasText(c.getText())) {
      IDuplicateDetectorBaseService duplicateDetectorService = SERVICES.getService(IDuplicateDetectorBaseService.class);
      inSelect = duplicateDetectorService.createTokenSearchQueryForPerson(binds, call.getText(), null);
    }

    // Each row holds the key, the display name, seven null strings and the active flag. A company
    // master limits results to persons linked to that company through a role whose
    // useForDisplayName is 1. TriState FALSE selects active = 0, TRUE selects active = 1, and any
    // other value passes null in place of a condition. Row count is capped from the call's maximum
    // row count.
    List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class, QL.select(
            employee.key,
            getCodeNameColumn(binds, person),
            // extra columns
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            employee.active
        ).from(
          employee.TABLE
        ).joinImplicit(
            employee.joinPerson, person.ALIAS
        ).where(
            QL.ne(employee.key, QL.NULL_KEY),
            c.getMaster() instanceof CompanyKey ?
                QL.in(person.key,
                    QL.select(companyPerson.personKey
                    ).from(companyPerson.TABLE
                    ).joinImplicit(
                        companyPerson.joinUcRole, role.ALIAS
                    ).where(
                        QL.eq(companyPerson.companyKey, binds.setObject(c.getMaster(), CompanyKey.class)),
                        QL.eq(role.useForDisplayName, 1L)))
                    : null,
            CompareUtility.equals(c.getActive(), TriState.FALSE) ? QL.eq(employee.active, 0L) : CompareUtility.equals(c.getActive(), TriState.TRUE) ? QL.eq(employee.active, 1L) : null,
            inSelect == null ? null : QL.in(employee.key, inSelect))
        )
    ).setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();

    // Column 1 is the display name, so rows are sorted by name.
    sortData(data, 1);
    // The rows are converted using the column layout of the select above.
    return createLookupRowArray(data, call);
  }
}
