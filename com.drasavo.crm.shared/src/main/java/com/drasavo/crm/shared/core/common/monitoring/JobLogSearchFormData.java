/*
 * Holds the search values for job log entries: a message and a timestamp range, each looked up
 * from the form data by its field class.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Job log search form data.
 */
public class JobLogSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Message getMessage() {
    return getFieldByClass(Message.class);
  }

  /**
   * The two ends of the range are separate fields with Object values. Nothing here orders them or
   * requires both, so either end may be left empty and callers must cast what they read.
   */
  public TimestampFrom getTimestampFrom() {
    return getFieldByClass(TimestampFrom.class);
  }

  public TimestampTo getTimestampTo() {
    return getFieldByClass(TimestampTo.class);
  }

  public class Message extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class TimestampFrom extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class TimestampTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
