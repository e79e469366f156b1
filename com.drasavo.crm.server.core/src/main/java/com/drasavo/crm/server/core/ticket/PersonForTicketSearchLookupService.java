/*
 * Serves person lookups for ticket searches. By key it reads one person's display name. By text it
 * either hands internal users to the general person lookup or, for any other user, queries persons
 * who share a business with the current user's person, where that person holds one fixed role.
 * Results are key and display name rows sorted on the name.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.IUserServerDomain;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonLookupCall;
import com.drasavo.crm.shared.core.ticket.IPersonForTicketSearchLookupService;
import com.drasavo.crm.shared.core.ticket.PersonForTicketSearchLookupCall;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PersonForTicketSearchLookupService extends AbstractCoreLookupService implements IPersonForTicketSearchLookupService {

  /**
   * A PersonKey key always yields one row whose text is the display name selected for that key;
   * any other key or a null call yields an empty array.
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
    if (!((Object) call instanceof PersonForTicketSearchLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    // Internal users get the plain person lookup, which receives only text, active state and row
    // limit from this call.
    if (DomainRegistry.getDomain(IUserServerDomain.class).isInternalUser(AbstractCoreServerSession.get().getUserKey())) {
      // use simple lookup for internal users
      PersonLookupCall pc = new PersonLookupCall();
      pc.setText(call.getText());
      pc.setActive(call.getActive());
      pc.setMaxRowCount(call.getMaxRowCount());
      return pc.getDataByText();
    }
    PersonForTicketSearchLookupCall c = (PersonForTicketSearchLookupCall) (Object) call;

    CoreBinds binds = new CoreBinds();

    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("bp");
    // Two aliases of the business person table form a self-join: bpX is the current user's person
    // in role 101369, and bp lists every person linked to those same businesses.
    BsiBusinessPerson_aliased businessPersonX = new BsiBusinessPerson_aliased("bpX");

    // The token search runs only for text with content; otherwise inSelect stays null and no text
    // condition is added.
    CharSequence inSelect = null;
    if (StringUtility.hasText(c.getText())) {
      inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, call.getText());
    }
    // query: persons sharing a business with the current user in the given role
    @SuppressWarnings("unchecked")
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(new CharSequence[]{person.key, person.displayName})
            .from(person.TABLE)
            .where(new QL.ICondition[]{
                QL.ne(person.key, QL.NULL_KEY),
                CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null
                    : QL.eq(person.active, c.getActive().getIntegerValue().intValue()),
                inSelect == null ? null : QL.in(person.key, inSelect),
                QL.in(person.key, QL.select(new CharSequence[]{businessPerson.personKey})
                    .from(businessPersonX.TABLE)
                    .join(businessPerson.TABLE, new QL.ICondition[]{QL.eq(businessPersonX.businessKey, businessPerson.businessKey)})
                    .where(new QL.ICondition[]{
                        QL.eq(businessPersonX.personKey, binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
                        QL.eq(businessPersonX.roleUid, 101369L)}))}))).setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();

    // sort
    sortData(data, 1);

    // Active state UNDEFINED drops the active filter, while TRUE or FALSE compares the column with
    // the TriState's integer value. The row limit passes through getQueryMaxResults, and rows are
    // sorted by display name only after that limit.
    return createLookupRowArray(data, call);
  }
}
