/*
 * Resolves city lookups against the city table. getDataByKey treats the key as a "zip city"
 * display string and returns at most one matching row. getDataByText turns typed text into prefix
 * terms for a full-text match on the zip code column, optionally restricted to the country given
 * as the call's master. Both collect bind values in a CoreBinds instance, run the QL query through
 * JPA, and map each result array (key, zip, city, state, country uid, in select order) to a
 * CityLookupRow. Key lookups use the super-user query, text lookups the regular one.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.CityLookupRow;
import com.drasavo.crm.shared.core.address.ICityProposalLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class CityProposalLookupService extends AbstractCoreLookupService implements ICityProposalLookupService {
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // The key here is display text, not a CityKey; a null call or a non-String key gives an empty
    // array.
    if (call != null && call.getKey() instanceof String) {
      CoreBinds binds = new CoreBinds();
      BsiCity_aliased address = new BsiCity_aliased("a");
      // The key must equal zip and city joined by exactly one space, so "1234 Sample" matches only
      // zip "1234" with city "Sample"; if several rows produce the same joined text,
      // setMaxResults(1) keeps only one of them.
      Object[][] data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
          QL.select(address.key, address.zipCode, address.city, address.state, address.countryUid)
              .from(address.TABLE)
              .where(QL.eq(binds.printf("%s %s", address.zipCode, address.city), binds.setString((String) call.getKey())))
              .toString()))
          .setMaxResults(1)
          .list().toArray(new Object[0][]);

      if (data.length > 0) {

        // Indexes 0 to 4 follow the order of the select list, so changing that list means changing
        // these indexes.
        CityKey cityKey = TypeCastUtility.castValue(data[0][0], CityKey.class);
        String zipCode = TypeCastUtility.castValue(data[0][1], String.class);
        String city = TypeCastUtility.castValue(data[0][2], String.class);
        String state = TypeCastUtility.castValue(data[0][3], String.class);
        Uid countryUid = (Uid) data[0][4];

        // The joined "zip city" text matches the form the key lookup expects, while the second
        // constructor argument here is the bare city; getDataByText passes the joined text in that
        // position instead.
        return new LookupRow[]{
            new CityLookupRow(StringUtility.join(" ", zipCode, city), city, cityKey, zipCode, city, state, countryUid)
        };
      }
      else {
        return LookupRow.EMPTY_ARRAY;
      }
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (call == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    String text = call.getText();
    // Blank or null text skips this preparation, and the CONTAINS condition below is then left
    // out, so the query only applies the other filters and the row limit.
    if (StringUtility.hasText(text)) {
      // Each space becomes "* ", turning every word into a prefix term: " 80 zu " trims to "80
      // zu", becomes "80* zu", and gains a final "*" to give "80* zu*" before toFullTextQuery is
      // applied.
      text = text.trim().replace(" ", "* ").trim();
      if (!text.endsWith("*")) {
        text += "*";
      }
      text = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(text);
    }

    CoreBinds binds = new CoreBinds();
    BsiCity_aliased address = new BsiCity_aliased("a");
    // Key "0" and rows with a null city are always excluded. A Uid master adds a country filter,
    // and prepared text adds a CONTAINS test on the zip code column only. A filter that does not
    // apply is passed as null.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.selectDistinct(address.key, address.zipCode, address.city, address.state, address.countryUid)
            .from(address.TABLE)
            .where(QL.ne(address.key, "0"),
                QL.isNotNull(address.city),
                (call.getMaster() instanceof Uid) ? QL.eq(address.countryUid, binds.setUid((Uid) call.getMaster())) : null,
                StringUtility.hasText(text) ? QL.condition("CONTAINS(" + address.zipCode + ", " + binds.setString(text) + ")>0") : null
            )
            .toString()))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
        .list();

    // Sorting happens before the array is filled, so the returned rows keep the sorted order.
    sortData(data, 0, 1);
    CityLookupRow rows[] = new CityLookupRow[data.size()];
    for (int i = 0; i < data.size(); i++) {
      CityKey cityKey = TypeCastUtility.castValue(data.get(i)[0], CityKey.class);
      String zipCode = TypeCastUtility.castValue(data.get(i)[1], String.class);
      String city = TypeCastUtility.castValue(data.get(i)[2], String.class);
      String state = TypeCastUtility.castValue(data.get(i)[3], String.class);
      Uid countryUid = (Uid) data.get(i)[4];

      // Both text arguments carry the joined "zip city", unlike the key lookup.
      rows[i] = new CityLookupRow(StringUtility.join(" ", zipCode, city), StringUtility.join(" ", zipCode, city), cityKey, zipCode, city, state, countryUid);
    }

    return rows;
  }
}
