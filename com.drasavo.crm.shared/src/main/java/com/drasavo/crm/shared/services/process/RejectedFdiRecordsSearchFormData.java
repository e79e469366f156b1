/*
 * Holds search criteria as three value fields, two Dates and one Long, each reached through
 * getFieldByClass, with no bean properties. Nothing here relates the two dates, so a from value
 * later than the to value is not rejected by this class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class RejectedFdiRecordsSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public TEVDateFrom getTEVDateFrom() {
    return getFieldByClass(TEVDateFrom.class);
  }

  public TEVDateTo getTEVDateTo() {
    return getFieldByClass(TEVDateTo.class);
  }

  public State getState() {
    return getFieldByClass(State.class);
  }

  public class TEVDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class TEVDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class State extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

}
