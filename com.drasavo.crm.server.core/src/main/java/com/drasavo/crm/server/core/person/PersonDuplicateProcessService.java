/*
 * Finds existing persons that may duplicate a person being entered and returns them as duplicate
 * form data. load takes either a full person form, which loadLegacy handles, or single search
 * fields from the parameter. Both paths turn their input into the strings the duplicate detector
 * service expects, using small database reads to resolve company keys to names and city keys or
 * country uids to zip, city and ISO code. The person keys the detector returns are stored on a
 * parameter, and the base duplicate service then loads the matching rows into a fresh
 * PersonDuplicateFormData.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.IElectronicAddressItemFacade;
import com.drasavo.crm.shared.core.address.IPhysicalAddressItemFacade;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonDuplicateProcessService;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormData;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormParam;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PersonDuplicateProcessService extends AbstractService implements IPersonDuplicateProcessService {

  @Override
  public AbstractFormData load(PersonDuplicateFormParam param) throws ProcessingException {
    // A person form in the parameter takes precedence, and the single fields below are then
    // ignored.
    AbstractFormData personFormData = param.getPersonFormData();
    if (personFormData != null) {
      return loadLegacy(personFormData);
    }
    else {
      String lastName = param.getLastName();
      String firstName = param.getFirstName();
      CompanyKey companyKey = param.getCompanyKey();
      String companyName = param.getCompanyName();
      String street = param.getStreet();
      String zip = param.getZip();
      String city = param.getCity();
      Uid countryUid = param.getCountryUid();
      String countryIso = param.getCountryIso();

      // The holder starts with the name given in the parameter. fillCompanyName overwrites it only
      // when the company key resolves to a stored company, so a known company wins over the free
      // text.
      StringHolder companyNameHolder = new StringHolder(companyName);
      StringHolder countryIsoHolder = new StringHolder();

      fillCompanyName(companyKey, companyNameHolder);
      // A country uid takes precedence over the ISO string. When the uid is set but no country row
      // exists, the holder stays empty even if an ISO code was given.
      fillCountryIso(countryUid, countryIso, countryIsoHolder);

      // Only first and last name, one company name, street, zip, city and country are passed here.
      // The person key, phone, email and every home value are null. The keys found are written
      // back into the caller's parameter object before it is handed to the base service.
      param.setPersonKeys(SERVICES.<IDuplicateDetectorBaseService> getService(IDuplicateDetectorBaseService.class).getExistingPerson(null,
          firstName,
          lastName,
          new String[]{companyNameHolder.getValue()},
          null,
          null,
          street,
          zip,
          city,
          countryIsoHolder.getValue(),
          null,
          null,
          null,
          null,
          null,
          null));

      AbstractFormData duplicateFormData = DomainRegistry.newFormData(PersonDuplicateFormData.class);
      // loadInternal casts this form data to PersonDuplicateFormData and fills its table from the
      // keys just set on the parameter.
      SERVICES.<IPersonDuplicateBaseService> getService(IPersonDuplicateBaseService.class).loadInternal(param, duplicateFormData);
      return duplicateFormData;
    }
  }

  /**
   * Gathers search values from a full person form through its object facade: main and home
   * address, phone and email, and the names of all linked companies. It then runs the same
   * detection and loading as load, with the person's own key passed as the detector's first
   * argument.
   */
  protected AbstractFormData loadLegacy(AbstractFormData abstractFormData) throws ProcessingException {
    IPersonObjectFacade personFacade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, abstractFormData);
    String phone = null;
    String email = null;
    String street = null;
    StringHolder zipCode = new StringHolder();
    StringHolder city = new StringHolder();
    StringHolder countryIso = new StringHolder();

    String homePhone = null;
    String homeEmail = null;
    String homeStreet = null;
    StringHolder homeZipCode = new StringHolder();
    StringHolder homeCity = new StringHolder();
    StringHolder homeCountryIso = new StringHolder();

    // A default address fills the main street, zip, city and country; only non-default addresses with
    // private usage fill the home values. If several rows match, the last one processed wins.
    for (IPhysicalAddressItemFacade row : personFacade.getAddressItems().getPhysicalAddressItems()) {
      if (row.getAddressBean().isDefaultAddress()) {
        street = row.getAddressBean().getStreet();
        fillCity(row.getAddressBean().getCityKey(), zipCode, city, countryIso);
      }
      else if (ArrayUtility.containsAny(row.getAddressBean().getAddressUsageUids(), new Uid[]{AddressUsageCodeType.PrivateCode.UID})) {
        homeStreet = row.getAddressBean().getStreet();
        fillCity(row.getAddressBean().getCityKey(), homeZipCode, homeCity, homeCountryIso);
      }
    }

    for (IElectronicAddressItemFacade row : personFacade.getAddressItems().getElectronicAddressItems()) {
      // Phone and email are taken from the channel values of phone and email addresses, and they are
      // set under the same rule as the physical addresses.
      if (row.getAddressBean().isDefaultAddress()) {
        if (row.isPhoneAddress()) {
          phone = row.getAddressBean().getChannelValue();
        }
        if (row.isEmailAddress()) {
          email = row.getAddressBean().getChannelValue();
        }
      }
      else if (ArrayUtility.containsAny(row.getAddressBean().getAddressUsageUids(), new Uid[]{AddressUsageCodeType.PrivateCode.UID})) {
        if (row.isPhoneAddress()) {
          homePhone = row.getAddressBean().getChannelValue();
        }
        if (row.isEmailAddress()) {
          homeEmail = row.getAddressBean().getChannelValue();
        }
      }
    }

    // Company names are collected in a set, so two keys with the same single-lined name count
    // once. Keys whose company is missing or whose name has no text are skipped, and an empty set
    // is sent as null rather than as an empty array.
    CompanyKey[] companyKeys = personFacade.getCompanyKeys();
    Set<String> companyNameSet = new HashSet<String>();
    if (companyKeys != null) {
      for (CompanyKey key : companyKeys) {
        StringHolder nameHolder = new StringHolder();
        fillCompanyName(key, nameHolder);
        if (StringUtility.hasText(nameHolder.getValue())) {
          companyNameSet.add(nameHolder.getValue());
        }
      }
    }

    // A new parameter is built for the current partition to carry the found keys, since this path
    // receives no parameter.
    PersonDuplicateFormParam param = DomainRegistry.newFormParam(PersonDuplicateFormParam.class, PartitionUid.get());
    param.setPersonKeys(SERVICES.<IDuplicateDetectorBaseService> getService(IDuplicateDetectorBaseService.class).getExistingPerson(personFacade.getPersonKey(),
        personFacade.getFirstName(),
        personFacade.getName(),
        companyNameSet.size() == 0 ? null : companyNameSet.toArray(new String[companyNameSet.size()]),
        phone,
        email,
        street,
        zipCode.getValue(),
        city.getValue(),
        countryIso.getValue(),
        homePhone,
        homeEmail,
        homeStreet,
        homeZipCode.getValue(),
        homeCity.getValue(),
        homeCountryIso.getValue()));

    AbstractFormData duplicateFormData = DomainRegistry.newFormData(PersonDuplicateFormData.class);
    SERVICES.<IPersonDuplicateBaseService> getService(IPersonDuplicateBaseService.class).loadInternal(param, duplicateFormData);
    return duplicateFormData;
  }

  /**
   * Sets the holder to the company's three name parts, which the company domain joins into one
   * line. A null key or an unknown company leaves the holder as it was.
   */
  protected void fillCompanyName(CompanyKey companyKey, StringHolder companyName) throws ProcessingException {
    if (companyKey != null) {
      BsiCompany company = JPA.get(BsiCompany.class, companyKey);
      if (company == null) {
        return;
      }
      companyName.setValue(DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(company.getName1(),
          company.getName2(),
          company.getName3()));
    }
  }

  protected void fillCountryIso(Uid countryUid, String countryIso, StringHolder countryIsoHolder) throws ProcessingException {
    if (countryUid != null) {
      BsiUcCountry uc = JPA.get(BsiUcCountry.class, countryUid);
      if (uc != null) {
        countryIsoHolder.setValue(uc.getIsoCode());
      }
    }
    else if (countryIso != null && countryIso.length() > 0) {
      countryIsoHolder.setValue(countryIso);
    }
  }

  /**
   * Reads zip, city and country ISO code for one city. The city is joined to its country without
   * an outer join, so a city without a country yields no row and all three holders keep their
   * earlier values. The same happens for a null or unknown key.
   */
  protected void fillCity(CityKey cityKey, StringHolder zipCode, StringHolder city, StringHolder countryIso) throws ProcessingException {
    if (cityKey == null) {
      return;
    }

    BsiCity_aliased bsiCity = new BsiCity_aliased("a");
    BsiUcCountry_aliased country = new BsiUcCountry_aliased("c");
    CoreBinds binds = new CoreBinds();

    CoreResults results = new CoreResults(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        QL.col(bsiCity.zipCode),
        QL.col(bsiCity.city),
        QL.col(country.isoCode))
        .from(bsiCity.TABLE)
        .joinImplicit(bsiCity.joinUcCountry, country.ALIAS)
        .where(QL.eq(bsiCity.key, binds.setCityKey(cityKey))))).setMaxResults(1).scroll());
    // At most one row is read, so the loop sets the holders no more than once. Closing in finally
    // releases the scrollable result even when reading a column fails.
    try {
      while (results.next()) {
        zipCode.setValue(results.getString(0));
        city.setValue(results.getString(1));
        countryIso.setValue(results.getString(2));
      }
    }
    finally {
      results.close();
    }
  }
}
