/*
 * Form data with two value fields, OldCity and NewCity, each holding a CityKey. Each getter
 * fetches its field instance by class through getFieldByClass. The field classes are inner
 * classes, so each belongs to its enclosing form data object.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MergeCityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public NewCity getNewCity() {
    return getFieldByClass(NewCity.class);
  }

  public class NewCity extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  public OldCity getOldCity() {
    return getFieldByClass(OldCity.class);
  }

  public class OldCity extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }
}
