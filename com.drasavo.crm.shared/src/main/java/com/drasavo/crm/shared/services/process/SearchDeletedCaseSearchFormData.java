/*
 * Holds the criteria of a deleted-case search: a numeric and a text GfNr/GfNo pair, a numeric
 * Responsible key, and a date range. Each getter returns the holder instance registered for the
 * matching inner class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class SearchDeletedCaseSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public GfNr getGfNr() {
    return getFieldByClass(GfNr.class);
  }

  public GfNo getGfNo() {
    return getFieldByClass(GfNo.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  /**
   * GfNr and Responsible hold Long values while GfNo holds text, so a caller filling them from
   * user input must convert numbers before setting these two.
   */
  public class GfNr extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class GfNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class DateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }
}
