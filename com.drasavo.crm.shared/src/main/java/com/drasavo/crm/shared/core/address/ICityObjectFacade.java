/*
 * City fields of an object that exposes them for reading and writing. The city setter takes any
 * object, while the city getter returns text.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ICityObjectFacade {
  String getCity();

  CityKey getCityKey();

  Uid getCountryUid();

  String getZipCode();

  void setCity(Object city);

  void setCountryUid(Uid countryUid);

  void setStateProvince(String stateProvince);

  void setZipCode(String zipCode);
}
