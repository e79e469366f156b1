/*
 * Answers text lookups for PO box labels that are stored as global texts. Only a PoBoxLookupCall
 * is served: a QL query over the global-text table is filtered by the call's type and excludes the
 * null key. It is then narrowed by a text pattern, by language and, through an inner join to the
 * country link table, by country. Without a country the query runs only when listing all is
 * allowed. The rows are sorted and then turned into lookup rows.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.configuration.text.GlobalTextLookupService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.IPoBoxLookupService;
import com.drasavo.crm.shared.core.address.PoBoxLookupCall;
import com.drasavo.crm.shared.core.common.ArrayUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class PoBoxLookupService extends GlobalTextLookupService implements IPoBoxLookupService {

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Any other call type gets an empty result instead of a failed cast below.
    if (!(call instanceof PoBoxLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PoBoxLookupCall c = (PoBoxLookupCall) call;

    // prepare query builder
    CoreBinds binds = new CoreBinds();
    BsiGlobalText_aliased ucPoBox = new BsiGlobalText_aliased("p");
    BsiUcCountryPoBox_aliased ucCountryPoBox = new BsiUcCountryPoBox_aliased("cp");

    // Each result row holds two columns: the key at index 0 and the text at index 1.
    IContribution contrib = QL.select(ucPoBox.key, ucPoBox.text)
        .from(ucPoBox.TABLE)
        .where(
            QL.ne(ucPoBox.key, QL.NULL_KEY),
            QL.eq(ucPoBox.typeUid, binds.setUid(c.getTypeUid())))
        .toContribution();

    // add where constraints
    if (StringUtility.hasText(c.getText())) {
      // The column and the bound pattern are both upper-cased, so the match ignores case. The user
      // text passes through replaceWildcardCharacter first.
      contrib.where(QL.like(QL.upper(ucPoBox.text), QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))));
    }
    // The language filter is applied only if the array holds at least one non-null element, so an
    // array of nulls does not restrict the result.
    if (ArrayUtility.containsAnyNonNullElement(c.getLanguageUids())) {
      contrib.where(QL.in(ucPoBox.languageUid, binds.setList(c.getLanguageUids())));
    }
    if (c.getCountryUid() != null) {
      // The inner join keeps only texts that are linked to the requested country.
      contrib.join(ucCountryPoBox.TABLE,
          QL.eq(ucPoBox.key, ucCountryPoBox.poBoxGlobalTextKey),
          QL.eq(ucCountryPoBox.countryUid, binds.setUid(c.getCountryUid())));
    }

    List<Object[]> data = null;
    // With no country and no permission to list all, no query is run and an empty list yields zero
    // rows.
    if (c.getCountryUid() == null && !c.isListAllAllowed()) {
      data = new ArrayList<Object[]>();
    }
    else {
      data = binds
          .applyQueryParameters(JPA.createSQL92Query(Object[].class, contrib.toString()))
          .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
          .list();
    }
    // Index 1 is the position of the text column in each row.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

}
