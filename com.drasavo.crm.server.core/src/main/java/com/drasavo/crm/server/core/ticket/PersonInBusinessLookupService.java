/*
 * Looks up persons of one business who hold a usable user account. By key it reads a display name.
 * By text it needs the master business key, then combines token search, active state, account
 * checks and membership in that business into one person query. The rows are sorted by name.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.IPersonInBusinessLookupService;
import com.drasavo.crm.shared.core.ticket.PersonInBusinessLookupCall;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PersonInBusinessLookupService extends AbstractCoreLookupService implements IPersonInBusinessLookupService {

  /**
   * A PersonKey key always yields exactly one row, its text being the display name selected for
   * that key; other keys or a null call yield an empty array.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call != null && call.getKey() instanceof PersonKey) {
      CoreBinds binds = new CoreBinds();
      String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
          QL.select(new CharSequence[]{"displayName"})
              .from("BsiPerson")
              .where(new QL.ICondition[]{QL.eq("key", binds.setPersonKey((PersonKey) call.getKey()))}))).uniqueResult();
      return new LookupRow[]{
          new LookupRow(call.getKey(), codeName)
      };
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Both a PersonInBusinessLookupCall and a BusinessKey master are required; otherwise no rows
    // are returned.
    if (!((Object) call instanceof PersonInBusinessLookupCall) || !(call.getMaster() instanceof BusinessKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonInBusinessLookupCall c = (PersonInBusinessLookupCall) (Object) call;

    CoreBinds binds = new CoreBinds();

    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiUser_aliased user = new BsiUser_aliased("u");
    BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("bp");

    // Text without content skips the token search, leaving the persons limited only by the active,
    // account and business filters.
    CharSequence inSelect = null;
    if (StringUtility.hasText(c.getText())) {
      inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, call.getText());
    }
    // query
    @SuppressWarnings("unchecked")
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(new CharSequence[]{person.key, person.displayName})
            .from(person.TABLE)
            .where(new QL.ICondition[]{
                QL.ne(person.key, QL.NULL_KEY),
                CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq(person.active, CompareUtility.equals(c.getActive(), TriState.TRUE) ? 1L : 0L),
                inSelect == null ? null : QL.in(person.key, inSelect),
                QL.in(person.key, QL.select(new CharSequence[]{user.key})
                    .from(user.TABLE)
                    .where(new QL.ICondition[]{
                        QL.eq(user.accountLocked, 0L),
                        QL.isNotNull(user.username),
                        QL.ge(QL.coalesce(new CharSequence[]{user.evtAccountExpiry, QL.addDays(QL.currentDate(), 1L)}), QL.currentDate())})),
                QL.in(person.key, QL.select(new CharSequence[]{businessPerson.personKey})
                    .from(businessPerson.TABLE)
                    .where(new QL.ICondition[]{QL.eq(businessPerson.businessKey, binds.setObject(c.getMaster(), BusinessKey.class))}))})))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount())).enableRowLevelConstraintForTableAlias(user.ALIAS, false).list();

    // sort
    sortData(data, 1);

    // The account test requires an unlocked account, a username and an expiry not before today,
    // with a null expiry counting as tomorrow; e.g. an expiry equal to today still passes because
    // the comparison is greater-or-equal. Active TRUE maps to 1, FALSE to 0 and UNDEFINED to no
    // filter. The query calls enableRowLevelConstraintForTableAlias with false for the user alias
    // u, and rows are sorted by display name after the row limit.
    return createLookupRowArray(data, call);
  }
}
