/*
 * Server-side contract for storing country codes, which CountryCodeProcessService calls after its
 * permission checks. Its form methods fill or read a form data passed in by the caller instead of
 * returning one. Its other methods look up a country by uid or ISO code, list all country codes
 * and give the PO box naming for a language.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.CountryBean;
import com.drasavo.crm.shared.core.address.PoBoxNameBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormParam;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeRow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICountryCodeBaseService extends IServerService {

  /**
   * The caller creates formData, and the implementation fills it in place.
   */
  void prepareCreate(CountryCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * The process service reads the code uid back from formData after this call.
   */
  void create(AbstractFormData formData) throws ProcessingException;

  void load(CountryCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  CountryBean getCountry(Uid countryUid) throws ProcessingException;

  CountryBean getCountry(String isoCountryCode) throws ProcessingException;

  CountryCodeRow[] loadCountryCodes() throws ProcessingException;

  /**
   * The only method here that does not declare ProcessingException.
   */
  PoBoxNameBean getPoBoxName(String languageIsoCode);

}
