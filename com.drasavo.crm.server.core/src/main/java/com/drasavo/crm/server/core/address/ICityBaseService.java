/*
 * Declares the server-side operations behind a city form: preparing and performing a create,
 * loading and storing a city, removing cities by key, returning a default country ISO code, and
 * searching city keys from form data.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.address.CityKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICityBaseService extends IServerService {

  /**
   * prepareCreate and load take a CityFormParam and fill the passed form data, while create and
   * store read only the form data.
   */
  void prepareCreate(CityFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(CityFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(CityKey... cityKeys) throws ProcessingException;

  String getDefaultCountryIsoCode();

  List<CityKey> findCityKeys(AbstractFormData formData, boolean isWildcardSearch) throws ProcessingException;
}
