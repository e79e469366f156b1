/*
 * Serves the city form. prepareCreate fills in defaults, create and store first check for
 * duplicates and then copy form data into a BsiCity entity and persist it, load copies an entity
 * back into the form, and remove deletes cities. findCityKeys either runs a fuzzy lookup through a
 * database function or matches all four fields exactly, and checkCityNotExists uses the exact mode
 * to veto duplicates. The two copy helpers keep the mapping between form fields and entity
 * properties in one place.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

public class CityBaseService extends AbstractService implements ICityBaseService {

  @Override
  public void prepareCreate(CityFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CityFormData formData = (CityFormData) abstractFormData;
    formData.setCityKey(param.getCityKey());
    formData.getCountry().setValue(param.getCountry());
    formData.getZipCode().setValue(param.getZipCode());
    formData.getCity().setValue(param.getCity());
    formData.getStateProvince().setValue(param.getStateProvince());
    // default
    if (formData.getCountry().getValue() == null) {
      // The country falls back to the configured default only when the param supplied none.
      formData.getCountry().setValue(PARAMETERS.getValue(DefaultCountryParameter.class));
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CityFormData formData = (CityFormData) abstractFormData;
    // The duplicate check runs before the entity is created, so a veto leaves nothing persisted.
    checkCityNotExists(formData);
    BsiCity city = ServerDomainRegistry.newJPAEntity(BsiCity.class);
    fromFormDataToEntityBean(formData, city);
    JPA.persist(city);
    // The key is read back after persist so that the caller's form data identifies the new city.
    formData.setCityKey(city.getKey());

  }

  @Override
  public void load(CityFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CityFormData formData = (CityFormData) abstractFormData;
    BsiCity addr = JPA.get(BsiCity.class, param.getCityKey());
    fromEntityBeanToFormData(addr, formData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CityFormData formData = (CityFormData) abstractFormData;
    // Passing the city's own key excludes it from the duplicate check, so saving a city without
    // changes does not veto itself.
    checkCityNotExists(formData, formData.getCityKey());

    BsiCity addr = JPA.get(BsiCity.class, formData.getCityKey());
    fromFormDataToEntityBean(formData, addr);
    JPA.persist(addr);
  }

  @Override
  public int remove(CityKey... keys) throws ProcessingException {
    // Null or empty input returns 0 without running a statement.
    if (keys == null || keys.length == 0) {
      return 0;
    }

    CoreBinds b = new CoreBinds();
    BsiCity_aliased city = new BsiCity_aliased("c");
    BsiAddress_aliased address = new BsiAddress_aliased("a");

    // deletes only cities that are not referenced by any address
    return b.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(city.TABLE)
        .where(
            QL.in(city.key, b.setList(keys)),
            QL.notExistsInTable(address.TABLE).where(
                QL.eq(address.cityKey, city.key)))
        .toString()))
        .executeUpdate();

  }

  @Override
  public List<CityKey> findCityKeys(AbstractFormData abstractFormData, boolean exactMatch) throws ProcessingException {
    CityFormData formData = (CityFormData) abstractFormData;
    if (!exactMatch) {

      CoreBinds b = new CoreBinds();
      // The fuzzy branch selects the result of lookupCity from BsiDual, with zip code, city, state
      // and country bound as parameters, and wraps each returned number into a CityKey.
      HQuery<Long> query = JPA.createSQL92Query(Long.class,
          QL.select(
              bsiutl_.lookupCity(b.setString(formData.getZipCode()), b.setString(formData.getCity()), b.setString(formData.getStateProvince()), b.setUid(formData.getCountry())))
              .from("BsiDual"));

      b.applyQueryParameters(query);
      List<Long> zipCodeNrs = query.list();
      List<CityKey> zipCodeKeys = new ArrayList<CityKey>();
      for (Long zipCodeNr : zipCodeNrs) {
        zipCodeKeys.add(CityKey.create(zipCodeNr));
      }
      return zipCodeKeys;
    }
    else {

      BsiCity_aliased city = new BsiCity_aliased();

      List<QL.ICondition> conditions = new ArrayList<QL.ICondition>();
      CoreBinds b = new CoreBinds();
      // A null country, city or zip code is matched with IS NULL, whereas a null state adds no
      // condition and matches any state; a form with a country, city "Bern" and no zip code or
      // state finds cities of that country named Bern that have no zip code, whatever their state.
      if (formData.getCountry().getValue() != null) {
        conditions.add(QL.eq(city.countryUid, b.setUid(formData.getCountry())));
      }
      else {
        conditions.add(QL.isNull(city.countryUid));
      }

      if (formData.getStateProvince().getValue() != null) {
        conditions.add(QL.eq(city.state, b.setString(formData.getStateProvince())));
      }

      if (formData.getCity().getValue() != null) {
        conditions.add(QL.eq(city.city, b.setString(formData.getCity())));
      }
      else {
        conditions.add(QL.isNull(city.city));
      }
      if (formData.getZipCode().getValue() != null) {
        conditions.add(QL.eq(city.zipCode, b.setString(formData.getZipCode())));
      }
      else {
        conditions.add(QL.isNull(city.zipCode));
      }

      List<CityKey> zipCodeKeys = b.applyQueryParameters(
          JPA.createSQL92Query(CityKey.class,
              QL.select(city.key)
                  .from(city.TABLE)
                  .where(conditions.toArray(new QL.ICondition[0]))))
          .list();

      return zipCodeKeys;
    }
  }

  @Override
  public String getDefaultCountryIsoCode() {
    String isoCode = null;
    // Returns null when the parameter, its value or the matching country row is missing.
    DefaultCountryParameter defaultCountryParameter = PARAMETERS.get(DefaultCountryParameter.class);

    if (defaultCountryParameter != null && defaultCountryParameter.getValue() != null) {
      BsiUcCountry crmUcCountry = JPA.get(BsiUcCountry.class, defaultCountryParameter.getValue());
      if (crmUcCountry != null) {
        isoCode = crmUcCountry.getIsoCode();
      }
    }

    return isoCode;
  }

  /**
   * Use the given DO and fill the given form data
   *
   * @param bean
   * @param fd
   */
  protected void fromEntityBeanToFormData(BsiCity bean, CityFormData fd) {
    // The key is copied too, so a later store on this form data targets the same row; the entity's
    // state fills the stateProvince field.
    fd.setCityKey(bean.getKey());
    fd.getZipCode().setValue(bean.getZipCode());
    fd.getCity().setValue(bean.getCity());
    fd.getStateProvince().setValue(bean.getState());
    fd.getCountry().setValue(bean.getCountryUid());
  }

  protected void fromFormDataToEntityBean(CityFormData formData, BsiCity bean) {
    // The key is not copied, so the entity keeps the key it already has or receives on persist.
    bean.setCity(formData.getCity().getValue());
    bean.setZipCode(formData.getZipCode().getValue());
    bean.setState(formData.getStateProvince().getValue());
    bean.setCountryUid(formData.getCountry().getValue());

  }

  protected void checkCityNotExists(CityFormData formData, CityKey... excludedAddresses) throws ProcessingException {
    // Uses the exact-match mode, so the same null rules as in findCityKeys decide what counts as a
    // duplicate.
    List<CityKey> cityKeys = findCityKeys(formData, true);

    // Each excluded key is removed from the hits, which relies on CityKey equality to find it in
    // the list.
    for (CityKey excludedCityKey : excludedAddresses) {
      if (cityKeys.contains(excludedCityKey)) {
        cityKeys.remove(excludedCityKey);
      }
    }

    if (cityKeys.size() > 0) {
      String countryIsoCode = null;
      if (formData.getCountry().getValue() != null) {
        // The ISO code is only used to build the veto message and stays null when no country is
        // set.
        countryIsoCode = CODES.getCodeType(CountryCodeType.class)
            .getCode(formData.getCountry().getValue())
            .getIsoCode();
      }
      // The message detail lists country ISO code, zip code, city and state, joined with spaces.
      throw new VetoException(TEXTS.get("DataAlreadyExists"), StringUtility.join(" ", countryIsoCode, formData.getZipCode().getValue(), formData.getCity().getValue(), formData.getStateProvince().getValue()));
    }
  }
}
