/*
 * Holds the date range of a closed-cases statistic as two Date field data objects fetched with
 * getFieldByClass. Either bound may be left unset, and nothing here keeps DateFrom at or before
 * DateTo.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CaseStatisticsClosedCasesSearchFormData extends AbstractFormData {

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
