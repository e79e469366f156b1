/*
 * Holds a Long AdsBan value and a period given by DateFrom and DateUntil as Scout form data. Each
 * is fetched by class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class BanEditorFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public AdsBan getAdsBan() {
    return getFieldByClass(AdsBan.class);
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateUntil getDateUntil() {
    return getFieldByClass(DateUntil.class);
  }

  public class AdsBan extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * DateFrom and DateUntil are separate holders, so no order between the two dates is enforced
   * here.
   */
  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class DateUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }
}
