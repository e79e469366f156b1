/*
 * Finds companies that may duplicate a company being entered and loads them into the duplicate
 * form's table. load either takes explicit company keys from the parameter or searches for them.
 * The search resolves zip, city and country ISO from a city key or country Uid, asks the duplicate
 * detector for matches on name, contacts and address, and adds companies whose display name starts
 * with the short name. loadInternal then fills the table from the combined keys with a single
 * query.
 */
package com.drasavo.crm.server.core.company;

import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ilike;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType.AddressCode;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormData;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyDuplicateBaseService extends AbstractService implements ICompanyDuplicateBaseService {

  @Override
  public void load(CompanyDuplicateFormParam formParam, AbstractFormData formData) throws ProcessingException {
    CompanyDuplicateFormData data = (CompanyDuplicateFormData) formData;
    // Explicit keys skip the search entirely; an empty array reaches loadInternal, which then adds
    // no rows.
    if (formParam.getCompanyKeys() != null) {
      loadInternal(formParam.getCompanyKeys(), data);
    }
    else {
      CityKey cityKey = formParam.getCityKey();
      CompanyKey ignoredCompany = formParam.getIgnoredCompanyKey();
      String street = formParam.getStreet();
      String email = formParam.getEmail();
      String phone = formParam.getPhone();
      String shortName = formParam.getShortName();
      String fullName = formParam.getName();
      Uid countryUid = formParam.getCountryUid();

      // Holders let fillCity and fillCountryIso write their results back; the ISO starts as the
      // parameter's value.
      StringHolder countryIso = new StringHolder(formParam.getCountryIso());
      StringHolder zip = new StringHolder();
      StringHolder city = new StringHolder();
      // When a city row is found, its country ISO overwrites the parameter's value, even with null
      // if the city has no country.
      if (cityKey != null) {
        fillCity(cityKey, zip, city, countryIso);
      }
      // The country Uid is consulted only when neither the parameter nor the city supplied an ISO.
      if (StringUtility.isNullOrEmpty(countryIso.getValue()) && countryUid != null) {
        fillCountryIso(countryUid, countryIso);
      }

      IDuplicateDetectorBaseService detectorBaseService = SERVICES.getService(IDuplicateDetectorBaseService.class);

      CompanyKey[] companyKeys = detectorBaseService.getExistingCompany(ignoredCompany, fullName, email, null, phone, null, street, zip.getValue(), city.getValue(), countryIso.getValue());
      // Both result arrays are concatenated without removing duplicates; a key present in both
      // still matches its company row only once in the IN clause of loadInternal.
      CompanyKey[] companyKeys2 = getMatchingShortnames(shortName, ignoredCompany);
      CompanyKey[] allCompanyKeys = new CompanyKey[companyKeys.length + companyKeys2.length];
      System.arraycopy(companyKeys, 0, allCompanyKeys, 0, companyKeys.length);
      System.arraycopy(companyKeys2, 0, allCompanyKeys, companyKeys.length, companyKeys2.length);

      loadInternal(allCompanyKeys, data);
    }
  }

  protected void loadInternal(CompanyKey[] companyKeys, AbstractFormData formData) throws ProcessingException {
    CompanyDuplicateFormData data = (CompanyDuplicateFormData) formData;
    // Null or empty keys run no query and leave the table as it was.
    if (companyKeys != null && companyKeys.length > 0) {
      BsiCity_aliased city = new BsiCity_aliased("ci");
      BsiCompany_aliased company = new BsiCompany_aliased("c");
      BsiAddress_aliased address = new BsiAddress_aliased("a");
      CoreBinds as = new CoreBinds();
      // The inner join keeps only companies that have a default address on the AddressCode
      // channel, while the outer join to the city keeps them even without a city. The name column
      // packs name1 to name3 into one String array, and rows are sorted by display name before the
      // transformer writes them into the duplicate table.
      as.applyQueryParameters(JPA.createSQL92Query(QL
          .select(
              QL.as(company.key, "id"),
              QL.as(company.displayName, "shortName"),
              QL.as(QL.newObjectArray(String.class.getName(), company.name1, company.name2, company.name3), "name"),
              QL.as(address.postalDisplayStreet, "street"),
              QL.as(city.zipCode, "zipCode"),
              QL.as(city.city, "city"),
              QL.as(city.countryUid, "country"),
              QL.as(company.active, "active"))
          .from(company.TABLE)
          .join(
              address.TABLE,
              eq(address.itemKey, company.key),
              eq(address.channelUid, as.setUid(AddressCode.UID)),
              eq(address.defaultAddress, as.setBoolean(true)))
          .leftOuterJoinImplicit(address.joinCity, city.ALIAS)
          .where(
              in(company.key, as.setList(companyKeys, CompanyKey.class)))
          .orderBy(company.displayName)))
          .setResultTransformer(new TableBeanDataResultTransformer(data.getCompanyDuplicateTable()))
          .enableRowLevelConstraints(false)
          .list();
    }
  }

  protected CompanyKey[] getMatchingShortnames(String shortName, CompanyKey companyKey) throws ProcessingException {
    List<CompanyKey> companies = null;
    // A null short name yields an empty array without querying.
    if (shortName != null) {
      BsiCompany_aliased company = new BsiCompany_aliased("c");
      CoreBinds as = new CoreBinds();
      // The match is a case-insensitive prefix, so short name "Acme" becomes the pattern "Acme%".
      // Coalescing the ignored key to "-1" keeps the inequality true for every row when no key is
      // given, since a comparison with NULL is never true in SQL.
      companies = as.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class, QL
          .select(QL.as(company.key, "companies"))
          .from(company.TABLE)
          .where(
              ilike(company.displayName, as.setString(shortName + "%")),
              ne(company.key, coalesce(as.setCompanyKey(companyKey), "-1")))))
          .enableRowLevelConstraints(false)
          .list();
    }
    // Always returns an array, never null, so load can size the combined array directly.
    return companies != null && companies.size() != 0 ? companies.toArray(new CompanyKey[companies.size()]) : new CompanyKey[0];
  }

  protected void fillCountryIso(Uid countryUid, StringHolder isoCode) throws ProcessingException {
    if (countryUid != null) {
      BsiUcCountry country = JPA.get(BsiUcCountry.class, countryUid);
      // An unknown Uid leaves the holder unchanged.
      if (country != null) {
        isoCode.setValue(country.getIsoCode());
      }
    }
  }

  protected void fillCity(CityKey cityKey, StringHolder zip, StringHolder city, StringHolder isoCode) throws ProcessingException {
    if (cityKey != null) {
      BsiCity_aliased cityTable = new BsiCity_aliased("a");
      BsiUcCountry_aliased country = new BsiUcCountry_aliased("c");
      CoreBinds as = new CoreBinds();
      // Columns come back in select order, which the indexes below rely on: zip, city name,
      // country ISO.
      Object[] row = as.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
          .select(
              QL.as(cityTable.zipCode, "zipCode"),
              QL.as(cityTable.city, "city"),
              QL.as(country.isoCode, "country"))
          .from(cityTable.TABLE)
          .leftOuterJoinImplicit(cityTable.joinUcCountry, country.ALIAS)
          .where(
              eq(cityTable.key, as.setCityKey(cityKey)))))
          .uniqueResult();
      // No matching city leaves all three holders untouched.
      if (row != null) {
        zip.setValue((String) row[0]);
        city.setValue((String) row[1]);
        isoCode.setValue((String) row[2]);
      }
    }
  }
}
