/*
 * Service contract for country codes. It offers the form methods prepareCreate, create, load and
 * store, and lookups of a country by uid or by ISO code. It also has loadCountryCodes, which
 * CountryCodeType calls to fill its codes, and it extends IGlobalTextCodeProcessService.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.address.CountryBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.IGlobalTextCodeProcessService;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the country code process (implemented by CountryCodeProcessService).
 */
public interface ICountryCodeProcessService extends IService, IGlobalTextCodeProcessService {
  AbstractFormData prepareCreate(CountryCodeFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CountryCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  String getCountryISOCode(Uid countryUid) throws ProcessingException;

  /**
   * Overloaded lookup: this one takes the code uid, the next one the ISO country code string.
   */
  CountryBean getCountry(Uid countryUid) throws ProcessingException;

  CountryBean getCountry(String isoCountryCode) throws ProcessingException;

  CountryCodeRow[] loadCountryCodes() throws ProcessingException;

  /**
   * Varargs, so a caller may pass one key, several keys or an array.
   */
  boolean isRemovePossible(GlobalTextKey... globalTextKey) throws ProcessingException;
}
