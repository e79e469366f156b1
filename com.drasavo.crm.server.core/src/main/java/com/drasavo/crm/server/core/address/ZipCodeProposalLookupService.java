/*
 * Proposes city entries by zip code. A key lookup takes a "zip city" string and returns the first
 * matching record, found with a super-user query. A text lookup turns the typed text into a
 * full-text query on the zip code column, optionally limited to the country passed as master.
 * All-lookups behave like text lookups, and record lookups return nothing. Each result is a
 * CityLookupRow carrying the city key, zip code, city name, state and country.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.CityLookupRow;
import com.drasavo.crm.shared.core.address.IZipCodeProposalLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ZipCodeProposalLookupService extends AbstractCoreLookupService implements IZipCodeProposalLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only String keys are handled; a null call or any other key type falls through to the empty
    // result.
    if (call != null && call.getKey() instanceof String) {
      CoreBinds binds = new CoreBinds();
      BsiCity_aliased address = new BsiCity_aliased("a");
      Object[][] data = binds
          .applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
              QL.select(address.key, address.zipCode, address.city, address.state, address.countryUid)
                  .from(address.TABLE)
                  .where(QL.eq(binds.printf("%s %s", address.zipCode, address.city), binds.setString((String) call.getKey())))
                  .toString()))
          .setMaxResults(1)
          .list()
          .toArray(new Object[0][]);
      if (data.length > 0) {
        CityKey city = TypeCastUtility.castValue(data[0][0], CityKey.class);
        String zipCode = TypeCastUtility.castValue(data[0][1], String.class);
        String cityName = TypeCastUtility.castValue(data[0][2], String.class);
        String state = TypeCastUtility.castValue(data[0][3], String.class);
        Uid country = (Uid) data[0][4];
        // Here the second argument is the zip code alone. In getDataByText both leading arguments
        // are the joined "zip city" string.
        return new LookupRow[] {
            new CityLookupRow(StringUtility.join(" ", zipCode, cityName), zipCode, city, zipCode, cityName, state, country) };
      }
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (call == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    String text = call.getText();
    if (StringUtility.hasText(text)) {
      // Each space-separated term becomes a prefix term. "  80 Zu " trims to "80 Zu", becomes "80*
      // Zu" and then gets a trailing "*" to give "80* Zu*". The result goes to toFullTextQuery.
      // Blank text is left unchanged and adds no CONTAINS condition.
      text = text.trim().replace(" ", "* ").trim();
      if (!text.endsWith("*")) {
        text += "*";
      }
      text = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(text);
    }

    // zip code
    CoreBinds binds = new CoreBinds();
    BsiCity_aliased address = new BsiCity_aliased("a");
    // When the master is not a Uid or the text is blank, null is passed in place of that
    // condition. Rows with key "0" or a null zip code are excluded.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.selectDistinct(address.key, address.zipCode, address.city, address.state, address.countryUid)
            .from(address.TABLE)
            .where(
                QL.ne(address.key, "0"),
                QL.isNotNull(address.zipCode),
                call.getMaster() instanceof Uid ? QL.eq(address.countryUid, binds.setUid(((Uid) call.getMaster()))) : null,
                StringUtility.hasText(text) ? QL.condition("CONTAINS(" + address.zipCode + ", " + binds.setString(text) + ")>0") : null)
            .toString()))
        .setMaxResults(call.getMaxRowCount())
        .list();

    // Sorts on column 0 (key) and column 1 (zip code).
    sortData(data, 0, 1);

    // The array matches the result size, so an empty query result gives an empty array.
    CityLookupRow[] rows = new CityLookupRow[data.size()];
    for (int i = 0; i < data.size(); i++) {
      CityKey city = TypeCastUtility.castValue(data.get(i)[0], CityKey.class);
      String zipCode = TypeCastUtility.castValue(data.get(i)[1], String.class);
      String cityName = TypeCastUtility.castValue(data.get(i)[2], String.class);
      String state = TypeCastUtility.castValue(data.get(i)[3], String.class);
      Uid country = (Uid) data.get(i)[4];
      rows[i] = new CityLookupRow(StringUtility.join(" ", zipCode, cityName), StringUtility.join(" ", zipCode, cityName), city, zipCode, cityName, state, country);
    }

    return rows;
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    // With no text, this lists every city with a zip code, limited by the country master and the
    // call's maximum row count.
    return getDataByText(call);
  }

  @Override
  public LookupRow[] getDataByRec(LookupCall call) throws ProcessingException {
    // Record lookups are not served; every call gets an empty array.
    return LookupRow.EMPTY_ARRAY;
  }

}
