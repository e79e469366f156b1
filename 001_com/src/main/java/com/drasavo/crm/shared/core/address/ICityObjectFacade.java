package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ICityObjectFacade {
  Object getCity();

  CityKey getCityKey();

  Object getCountryUid();

  String getZipCode();

  void setCity(String arg0);

  void setCountryUid(Uid arg0);

  void setStateProvince(String arg0);

  void setZipCode(String arg0);
}
