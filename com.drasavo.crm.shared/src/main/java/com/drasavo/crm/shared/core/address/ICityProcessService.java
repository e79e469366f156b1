/*
 * Server service for cities. It covers the form lifecycle (prepare create or copy, create, load,
 * store) and removal by key. It also finds a city key from zip code, city, state and country, and
 * resolves a country ISO code from a country identifier, from a city key, or as the default.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICityProcessService extends IService {
  AbstractFormData prepareCreate(CityFormParam param) throws ProcessingException;

  AbstractFormData prepareCopy(CityFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(CityFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Takes the keys as varargs and returns an int.
   */
  int remove(CityKey... keys) throws ProcessingException;

  CityKey findCityKey(String zipCode, String city, String stateProvince, Uid countryUid) throws ProcessingException;

  /**
   * Overloaded on the country: a code identifier here, plain text in the next method.
   */
  CityKey findCityKeyNotExactMatch(String zipCode, String city, String stateProvince, Uid countryUid) throws ProcessingException;

  CityKey findCityKeyNotExactMatch(String zipCode, String city, String stateProvince, String country) throws ProcessingException;

  /**
   * Returns form data, not a key.
   */
  AbstractFormData searchCityDetails(String zipCode, String city, String stateProvince, Uid countryUid) throws ProcessingException;

  String getDefaultCountryIsoCode() throws ProcessingException;

  String getCountryIsoCode(Uid countryUid) throws ProcessingException;

  String getCountryIsoCode(CityKey cityKey) throws ProcessingException;

  /**
   * Separate from the plain city-key lookup above it.
   */
  String getCountryIsoCodeWithFallback(CityKey cityKey) throws ProcessingException;
}
