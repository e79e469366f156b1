/*
 * Declares the server service for single imported data rows: form load and store, removal by an
 * array of ImportDataKey, transfer of one row, and helpers that map a domain key to a system code,
 * derive a phone country code, parse dates and look up cities.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormParam;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICSVImportDataBaseService extends IServerService {
  void load(CSVImportDataFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(ImportDataKey[] keys);

  boolean ensureMapping(String type, IDomainKey bsiNr, long systemCode, Uid uid) throws ProcessingException;

  void transfer(ImportDataKey key) throws ProcessingException;

  String getCountryIsoCodeForPhone(ImportDataKey key, String value) throws ProcessingException;

  /**
   * Besides the raw text, getValidDate receives the configuration key and a flag asking for the
   * time to be set to the end of the day.
   */
  Date getValidDate(ImportMetaKey importMetaKey, String evtDate, boolean setTimeToEndOfDay) throws ProcessingException;

  /**
   * lookupCityKey takes postcode, region, city name and a two-letter ISO country code, and is the
   * only method here apart from remove that declares no checked exception.
   */
  CityKey lookupCityKey(ImportMetaKey importMetaKey, String postCode, String region, String cityName, String countryIsoAlpha2Code);
}
