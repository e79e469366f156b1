/*
 * Resolves person keys to display names and searches persons who have a user account and an active
 * employee record, returning lookup rows. getDataByKey reads the name of a single person by key.
 * getDataByText joins user, person and employee, then narrows that query step by step with token
 * search, the active filter and ignored keys before running it with a row cap. Both paths take the
 * name column from getNameAttribute, so the last-first option of a PersonLookupCall applies to key
 * and text lookups alike.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonSelectOnlyUserLookupService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonLookupCall;
import com.drasavo.crm.shared.core.person.PersonSelectOnlyUserLookupCall;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PersonSelectOnlyUserLookupService extends AbstractCoreLookupService implements IPersonSelectOnlyUserLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or any other key type yields an empty array without querying.
    if (call == null || !(call.getKey() instanceof PersonKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    // Only the person table is read here, so a key resolves to a name whether or not that person
    // has a user. Unlike the text search, the query is created with createSuperUserSQL92Query.
    String codeName = binds
        .applyQueryParameters(
            JPA
                .createSuperUserSQL92Query(
                    String.class,
                    QL
                        .select(getNameAttribute(call, binds, person))
                        .from(person.TABLE)
                        .where(QL.eq(person.key, binds.setPersonKey((PersonKey) call.getKey())))
                )
        )
        .uniqueResult();

    // One row is returned for the requested key, with the name as the unique-result query
    // delivered it.
    return new LookupRow[]{
        new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // The ignored person keys read below exist only on PersonSelectOnlyUserLookupCall, so other
    // call types get no rows.
    if (!(call instanceof PersonSelectOnlyUserLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonSelectOnlyUserLookupCall ulc = (PersonSelectOnlyUserLookupCall) call;
    // An inner join keeps only users that have an employee row with the same key and active set to
    // true.
    JoinType employeeJoinType = JoinType.JOIN;
    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiUser_aliased user = new BsiUser_aliased("u");
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");

    // The seven null string columns keep user.active in the tenth column of each result row. The
    // where clause drops users with a null key.
    IContribution contribution = QL
        .select(
            person.key,
            getNameAttribute(call, binds, person),
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            user.active
        )
        .from(user.TABLE)
        .joinImplicit(user.joinPerson, person.ALIAS)
        .join(
            employeeJoinType,
            employee.TABLE,
            QL.eq(user.key, employee.key),
            QL.eq(employee.active, QL.TRUE)
        )
        .where(QL.ne(user.key, QL.NULL_KEY))
        .toContribution();

    // When the token search service returns null, no text restriction is added and the other
    // filters alone decide.
    if (StringUtility.hasText(call.getText())) {
      // token search
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, call.getText(), null);
      if (inSelect != null) {
        contribution.where(QL.in(person.key, inSelect));
      }
    }

    // A null active state adds no filter. Inside the filter, a missing expiry date is replaced by
    // tomorrow, which always compares greater than today, so such a user counts as active; an
    // expiry of today or earlier fails.
    if (call.getActive() != null) {
      // active: not locked, has a username and account not expired
      QL.ICondition filter = QL.and(
          QL.eq(user.accountLocked, QL.FALSE),
          QL.isNotNull(user.username),
          QL.gt(QL.coalesce(user.evtAccountExpiry, QL.addDays(QL.currentDate(), "1")), QL.currentDate())
      );
      // FALSE selects the negated filter, that is, the users that are locked, have no username or
      // have an expired account; UNDEFINED selects all users.
      if (TriState.TRUE.equals(call.getActive())) {
        contribution.where(filter);
      }
      else if (TriState.FALSE.equals(call.getActive())) {
        contribution.where(QL.not(filter));
      }
    }

    // An array holding only nulls adds no condition.
    if (ArrayUtility.containsAnyNonNullElement(ulc.getIgnorePersonKeys())) {
      contribution.where(QL.not(QL.in(person.key, binds.setList(ulc.getIgnorePersonKeys()))));
    }

    // Row-level constraints are switched off for the employee alias, so the join condition alone
    // decides which employee rows match; the row count is capped through getQueryMaxResults.
    List<Object[]> data = binds
        .applyQueryParameters(JPA.createSQL92Query(Object[].class, contribution.toString()))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
        .enableRowLevelConstraintForTableAlias(employee.ALIAS, false)
        .list();

    // Sorts by column 1, the name column.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

  /**
   * Returns the person name column, formatted as "last, first" if the lookup call asks for it.
   */
  protected String getNameAttribute(LookupCall call, CoreBinds binds, BsiPerson_aliased person) {
    // The switch needs a PersonLookupCall with isShowLastFirstNameOnly true. The domain then
    // builds a CASE expression, e.g. last name A with first name B gives "A, B", and last name A
    // alone gives "A".
    String nameAttribute = person.displayName;
    if (call instanceof PersonLookupCall && ((PersonLookupCall) call).isShowLastFirstNameOnly()) {
      nameAttribute = DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person);
    }
    return nameAttribute;
  }
}
