/*
 * Search form data with a single Boolean field, ErrorOnly, fetched through getFieldByClass. Its
 * value is a boxed Boolean, so a reader must handle null as well as true and false.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CSVEmesExceptionLogSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public CSVEmesExceptionLogSearchFormData() {
  }

  public ErrorOnly getErrorOnly() {
    return getFieldByClass(ErrorOnly.class);
  }

  public class ErrorOnly extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
