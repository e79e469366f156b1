/*
 * Handles creating, copying, loading, storing and removing cities behind permission checks, and
 * finds cities and country codes from plain values. Each form operation first checks the matching
 * permission and throws a VetoException with a translated message if it fails. It then hands a
 * fresh CityFormData to ICityBaseService, which does the storage work. The finder methods fill a
 * form data through ICityObjectFacade and ask the base service for matching keys, while the
 * country lookups query the country and text tables through JPA. The finder and country methods
 * check no permission themselves; only searchCityDetails passes through load's read check, and
 * only when it finds one city.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcText_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.CreateCityPermission;
import com.drasavo.crm.shared.core.address.DeleteCityPermission;
import com.drasavo.crm.shared.core.address.ICityObjectFacade;
import com.drasavo.crm.shared.core.address.ICityProcessService;
import com.drasavo.crm.shared.core.address.ReadCityPermission;
import com.drasavo.crm.shared.core.address.UpdateCityPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CityProcessService extends AbstractService implements ICityProcessService {

  @Override
  public AbstractFormData prepareCreate(CityFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateCityPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(CityFormData.class);
    SERVICES.getService(ICityBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData prepareCopy(CityFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateCityPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    CityFormData formData = DomainRegistry.newFormData(CityFormData.class);
    SERVICES.getService(ICityBaseService.class).load(param, formData);
    formData.setCityKey(null);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    CityFormData formData = (CityFormData) abstractFormData;
    if (!CoreAccess.check(new CreateCityPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(ICityBaseService.class).create(formData);
    CityFormData resultingData = DomainRegistry.newFormData(CityFormData.class);
    resultingData.setCityKey(formData.getCityKey());
    return resultingData;
  }

  @Override
  public AbstractFormData load(CityFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadCityPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(CityFormData.class);
    SERVICES.getService(ICityBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CityFormData formData = (CityFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateCityPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ICityBaseService.class).store(formData);
    CityFormData resultingData = DomainRegistry.newFormData(CityFormData.class);
    resultingData.setCityKey(formData.getCityKey());
    return resultingData;
  }

  @Override
  public int remove(CityKey... keys) throws ProcessingException {
    if (!CoreAccess.check(new DeleteCityPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    return SERVICES.getService(ICityBaseService.class).remove(keys);
  }

  @Override
  public CityKey findCityKey(String zipCode, String city, String stateProvince, Uid countryUid) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CityFormData.class);
    ICityObjectFacade facade = DomainRegistry.newObjectFacade(ICityObjectFacade.class, formData);
    facade.setCountryUid(countryUid);
    facade.setZipCode(zipCode);
    facade.setStateProvince(stateProvince);
    facade.setCity(city);
    List<CityKey> zipCodeKeys = SERVICES.getService(ICityBaseService.class).findCityKeys(formData, true);
    if (zipCodeKeys.size() > 0) {
      return zipCodeKeys.get(0);
    }
    return null;
  }

  @Override
  public CityKey findCityKeyNotExactMatch(String zipCode, String city, String stateProvince, Uid countryUid) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CityFormData.class);
    ICityObjectFacade facade = DomainRegistry.newObjectFacade(ICityObjectFacade.class, formData);
    facade.setCountryUid(countryUid);
    facade.setZipCode(zipCode);
    facade.setStateProvince(stateProvince);
    facade.setCity(city);
    List<CityKey> zipCodeKeys = SERVICES.getService(ICityBaseService.class).findCityKeys(formData, false);
    if (zipCodeKeys.size() > 0) {
      return zipCodeKeys.get(0);
    }
    return null;
  }

  @SuppressWarnings("deprecation")
  @Override
  public CityKey findCityKeyNotExactMatch(String zipCode, String city, String stateProvince, String country) throws ProcessingException {
    Uid countryUid = findCountryUid(country);
    if (countryUid == null) {
      countryUid = PARAMETERS.getValue(DefaultCountryParameter.class);
    }

    return findCityKeyNotExactMatch(zipCode, city, stateProvince, countryUid);
  }

  /**
   * Tries the country ISO code first and then the text table's text, both compared
   * case-insensitively, so "xy" finds "XY". On a text match, the ucUid of that text row is
   * returned. Null means neither query found anything.
   */
  protected Uid findCountryUid(String country) {
    BsiUcCountry_aliased countryTable = new BsiUcCountry_aliased("c");
    BsiUcText_aliased ucText = new BsiUcText_aliased("uct");
    CoreBinds binds = new CoreBinds();
    Uid countryUid = binds
        .applyQueryParameters(JPA.createSQL92Query(Uid.class, QL
            .select(countryTable.key)
            .from(countryTable.TABLE)
            .where(QL.eq(QL.upper(countryTable.isoCode), QL.upper(binds.setString(country))))
            .toString()))
        .uniqueResult();
    if (countryUid == null) {
      countryUid = binds
          .applyQueryParameters(JPA.createSQL92Query(Uid.class, QL
              .select(ucText.ucUid)
              .from(ucText.TABLE)
              .where(QL.eq(QL.upper(ucText.text), QL.upper(binds.setString(country))))
              .toString()))
          .uniqueResult();
    }
    return countryUid;
  }

  @Override
  public AbstractFormData searchCityDetails(String zipCode, String city, String stateProvince, Uid countryUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();

    List<QL.ICondition> conditions = new ArrayList<QL.ICondition>();

    if (zipCode != null) {
      conditions.add(QL.eq("zipCode", binds.setString(zipCode)));
    }

    if (city != null) {
      conditions.add(QL.eq("city", binds.setString(city)));
    }

    if (stateProvince != null) {
      conditions.add(QL.eq("state", binds.setString(stateProvince)));
    }

    if (countryUid != null) {
      conditions.add(QL.eq("countryUid", binds.setUid(countryUid)));
    }

    HQuery<CityKey> query = JPA.createSQL92Query(CityKey.class,
        QL.select("key")
            .from("BsiCity")
            .where(conditions.toArray(new QL.ICondition[conditions.size()])));
    List<CityKey> results = binds.applyQueryParameters(query).list();

    if (results != null && results.size() == 1) {
      // The form param is created for the current partition.
      CityFormParam param = DomainRegistry.newFormParam(CityFormParam.class, PartitionUid.get());
      param.setCityKey(results.get(0));
      return load(param);
    }

    return null;
  }

  @Override
  @Deprecated
  public String getDefaultCountryIsoCode() throws ProcessingException {
    return SERVICES.getService(ICityBaseService.class).getDefaultCountryIsoCode();
  }

  @Override
  public String getCountryIsoCode(Uid countryUid) throws ProcessingException {
    BsiUcCountry country = JPA.get(BsiUcCountry.class, countryUid);
    return country != null ? country.getIsoCode() : null;
  }

  @Override
  public String getCountryIsoCode(CityKey cityKey) throws ProcessingException {
    BsiCity addr = JPA.get(BsiCity.class, cityKey);
    if (addr != null) {
      return getCountryIsoCode(addr.getCountryUid());
    }
    return null;
  }

  /**
   * Falls back to the base service's default country ISO code when the city or its country gives
   * none.
   */
  public String getCountryIsoCodeWithFallback(CityKey cityKey) throws ProcessingException {
    String isoCode = getCountryIsoCode(cityKey);
    if (isoCode == null) {
      isoCode = getDefaultCountryIsoCode();
    }
    return isoCode;
  }
}
