/*
 * Search criteria with a description text, a from/to date pair and a file string. Each is a
 * field-data holder reached by its nested class through getFieldByClass, and there are no plain
 * properties.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class LoadedCsvEmesExceptionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Description getDescription() {
    return (Description) getFieldByClass(Description.class);
  }

  public DateFrom getDateFrom() {
    return (DateFrom) getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return (DateTo) getFieldByClass(DateTo.class);
  }

  public File getFile() {
    return (File) getFieldByClass(File.class);
  }

  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * DateFrom and DateTo are separate Date holders, and either may be null; nothing in this class
   * relates one to the other.
   */
  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Inside this class the simple name File means this String holder, not java.io.File.
   */
  public class File extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
