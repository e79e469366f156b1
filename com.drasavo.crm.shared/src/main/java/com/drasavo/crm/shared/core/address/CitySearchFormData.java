/*
 * Search criteria for cities: zip code, city, state or province, country identifier, and a from
 * and to bound on a use count. No getters are declared, so each field is reached through
 * getFieldByClass.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CitySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class StateProvince extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Country extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The bounds are Long field data, and either bound may be left empty.
   */
  public class UseCountFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class UseCountTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
