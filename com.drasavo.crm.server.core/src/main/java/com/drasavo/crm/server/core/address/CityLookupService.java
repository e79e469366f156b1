/*
 * Resolves city lookups, turning either a city key or a search text into lookup rows whose text
 * shows zip code, city name, state and the country's ISO code. Both paths create fresh table
 * aliases and a fresh CoreBinds, build the display expression with getDisplayNameColumn, left-join
 * the city table to the country table and run the query through JPA. The text search filters on
 * the same expression it displays, so a user's input is matched against exactly the text shown in
 * the result.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.CityLookupCall;
import com.drasavo.crm.shared.core.address.ICityLookupService;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class CityLookupService extends AbstractCoreLookupService implements ICityLookupService {

  /**
   * Display text of a city: "zip city state (country iso code)", empty parts omitted.
   */
  protected String getDisplayNameColumn(CoreBinds binds, BsiCity_aliased city, BsiUcCountry_aliased country) {
    return binds.printf("%s%s%s (%s)",
        QL.unlessEmptyString(city.zipCode, binds.printf("%s ", city.zipCode)),
        city.city,
        QL.unlessEmptyString(city.state, binds.printf(" %s", city.state)),
        country.isoCode);
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A missing call or a key of another type yields an empty result instead of an exception.
    if (call == null || !(call.getKey() instanceof CityKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    BsiCity_aliased city = new BsiCity_aliased("a");
    BsiUcCountry_aliased country = new BsiUcCountry_aliased("c");
    CoreBinds binds = new CoreBinds();
    // Unlike getDataByText, this query is created with createSuperUserSQL92Query and is expected
    // to yield a single display text for the key.
    String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL
            .select(getDisplayNameColumn(binds, city, country))
            .from(city.TABLE)
            .leftOuterJoinImplicit(city.joinUcCountry, country.ALIAS)
            .where(QL.eq(city.key, binds.setCityKey((CityKey) call.getKey()))))).uniqueResult();
    // One row is built from whatever uniqueResult returned, keyed by the caller's own key.
    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a CityLookupCall is accepted, because the query also needs its ignore key.
    if (!(call instanceof CityLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CityLookupCall cityCall = (CityLookupCall) call;
    String text = cityCall.getText();
    // Turns the input into a wildcard pattern: a leading star is added and each space becomes a
    // star, so "1234 Fo" becomes "*1234*Fo". Before binding, the pattern also passes through
    // replaceWildcardCharacter.
    if (StringUtility.hasText(text)) {
      if (!text.startsWith("*")) {
        text = "*" + text;
      }
      text = text.replace(" ", "*");
    }
    BsiCity_aliased city = new BsiCity_aliased("a");
    BsiUcCountry_aliased country = new BsiUcCountry_aliased("c");
    CoreBinds binds = new CoreBinds();
    String subjectColumn = getDisplayNameColumn(binds, city, country);
    // Conditions that do not apply are passed as null: blank text adds no LIKE filter, and a null
    // ignore key excludes nothing. Both sides of the LIKE are upper-cased, so matching ignores
    // case. The NULL_KEY row is always excluded, and the row count is capped by
    // getQueryMaxResults.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL
            .select(city.key, subjectColumn)
            .from(city.TABLE)
            .leftOuterJoinImplicit(city.joinUcCountry, country.ALIAS)
            .where(QL.ne(city.key, QL.NULL_KEY),
                StringUtility.hasText(cityCall.getText()) ?
                    QL.like(QL.upper(subjectColumn), QL.upper(binds.setString(replaceWildcardCharacter(text)))) :
                    null,
                cityCall.getIgnoreCityKey() != null ? QL.ne(city.key, binds.setCityKey(cityCall.getIgnoreCityKey())) : null)))
        .setMaxResults(getQueryMaxResults(cityCall.getMaxRowCount())).list();
    // Rows are sorted in memory on column 1, the display text, after the capped fetch, so the cap
    // does not pick rows in display order.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

}
