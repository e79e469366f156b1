/*
 * Search form data with String Description and File fields, DateFrom and DateTo as Date values,
 * and a Long Responsible, each fetched by its class through getFieldByClass. Nothing here checks
 * that DateFrom comes before DateTo, or that either one is set. Any such rule belongs to the code
 * that reads these fields.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CSVCaseGeneratorSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public CSVCaseGeneratorSearchFormData() {
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public File getFile() {
    return getFieldByClass(File.class);
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class File extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * DateFrom and DateTo hold java.util.Date values, which carry a time as well as a day, so each
   * value can include a time of day.
   */
  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
