/*
 * Form data for a city, with four value fields reached through getFieldByClass and the city key
 * kept as a plain property outside the field set.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public City getCity() {
    // getFieldByClass returns the form data's instance of the inner field class, so the same
    // object comes back on each call.
    return getFieldByClass(City.class);
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Not a form field, so it is held and transported apart from the field values.
   */
  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  /**
   * The country is a code identifier, while the other three fields hold free text.
   */
  public class Country extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public StateProvince getStateProvince() {
    return getFieldByClass(StateProvince.class);
  }

  public class StateProvince extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
