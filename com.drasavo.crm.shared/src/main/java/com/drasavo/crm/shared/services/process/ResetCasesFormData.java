/*
 * Carries a date range for resetting cases as two Date value fields, DateFrom and DateTo, each
 * fetched by class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ResetCasesFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  /**
   * Both values are nullable Date objects, and this class does not enforce any ordering between
   * them.
   */
  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

}
