/*
 * Lists department names for a lookup field, drawn from the display names of relations of one
 * fixed relation type. A lookup by key echoes the key string back as both key and text, because
 * the department name is itself the key. A lookup by text optionally limits results to relations
 * linked to the master person, filters by the typed text and sorts the rows.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.relation.BsiRelation_aliased;
import com.drasavo.crm.shared.core.person.IPersonDepartmentLookupService;
import com.drasavo.crm.shared.core.person.PersonDepartmentLookupCall;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class PersonDepartmentLookupService extends AbstractCoreLookupService implements IPersonDepartmentLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a non-string key yields no rows instead of failing on the cast.
    if (call == null || !(call.getKey() instanceof String)) {
      return LookupRow.EMPTY_ARRAY;
    }
    return new LookupRow[]{new LookupRow(call.getKey(), (String) call.getKey())};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof PersonDepartmentLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    final PersonDepartmentLookupCall c = (PersonDepartmentLookupCall) call;
    CoreBinds binds = new CoreBinds();

    // Stays null when the master is not a person key, so no person restriction is added to the
    // query.
    QL.ISelectStatement relationIn = null;
    if (c.getMaster() instanceof PersonKey) {
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased("pr");
      relationIn = QL.select(personRelation.relationKey)
          .from(personRelation.TABLE)
          .where(QL.eq(personRelation.personKey, binds.setPersonKey((PersonKey) call.getMaster())));
    }

    BsiRelation_aliased relation = new BsiRelation_aliased("r");

    // The display name is selected twice so each row supplies both the lookup key and the lookup
    // text. Conditions that do not apply are passed as null. The typed text goes through wildcard
    // replacement and both sides are upper-cased, so "sales*" and "SALES*" match the same names.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(relation.displayName, relation.displayName)
            .from(relation.TABLE)
            .where(
                QL.eq(relation.relationUid, 105009L),
                QL.isNotNull(relation.displayName),
                (relationIn != null ? QL.in(relation.key, relationIn) : null),
                (StringUtility.hasText(c.getText())
                    ? QL.like(QL.upper(relation.displayName), QL.upper(binds.setString(replaceWildcardCharacter(c.getText()))))
                    : null))))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // Sorts by column index 1, the second display-name column that serves as the lookup text.
    sortData(data, 1);

    return createLookupRowArray(data, call);
  }
}
