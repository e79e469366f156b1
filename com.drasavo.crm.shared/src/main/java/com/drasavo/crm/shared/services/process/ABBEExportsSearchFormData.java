/*
 * Holds the two Date bounds of a search form as Scout form data, each in its own inner field-data
 * class reached by a getter. Nothing here checks that DateFrom comes before DateTo, and either
 * bound may be left unset.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ABBEExportsSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public class DateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class DateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }
}
