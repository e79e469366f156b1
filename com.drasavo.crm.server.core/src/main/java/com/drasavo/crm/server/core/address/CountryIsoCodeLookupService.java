/*
 * Resolves country lookups to ISO codes from the country code table. getDataByKey maps one country
 * Uid to its isoCode. getDataByText returns key and isoCode pairs, filtered by a case-insensitive
 * pattern on isoCode and, unless the active state is UNDEFINED, by the partition-specific active
 * flag.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.CountryIsoCodeLookupCall;
import com.drasavo.crm.shared.core.address.ICountryIsoCodeLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class CountryIsoCodeLookupService extends AbstractCoreLookupService implements ICountryIsoCodeLookupService {

  @SuppressWarnings("drasavo-unrequired-cast")
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key that is not a Uid gives an empty array.
    if (call != null && call.getKey() instanceof Uid) {
      CoreBinds binds = new CoreBinds();
      String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
          QL.select("isoCode")
              .from("BsiUcCountry")
              .where(QL.eq("key", binds.setUid((Uid) call.getKey())))))
          .uniqueResult();
      // The row is built from the requested key with whatever uniqueResult returned, without
      // checking whether a country was found.
      return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @SuppressWarnings("drasavo-unrequired-cast")
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a CountryIsoCodeLookupCall carries the active filter, so any other call type, and null,
    // gives an empty array.
    if (!((Object) call instanceof CountryIsoCodeLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CountryIsoCodeLookupCall c = (CountryIsoCodeLookupCall) (Object) call;

    CoreBinds binds = new CoreBinds();
    // Both sides are upper-cased, so "ch" matches "CH"; the text first goes through
    // replaceWildcardCharacter. The active filter compares ucActive for the key and the current
    // partition with the TriState's integer value.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("key", "isoCode")
            .from("BsiUcCountry")
            .where(QL.ne("key", QL.NULL_KEY),
                StringUtility.hasText(c.getText()) ? QL.like(QL.upper("isoCode"), QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))) : null,
                CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq(bsiutl_.ucActive("key", binds.setUid(PartitionUid.get())), c.getActive().getIntegerValue().intValue()))))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // Column index 1 is isoCode; the original call is passed on to build the rows.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
