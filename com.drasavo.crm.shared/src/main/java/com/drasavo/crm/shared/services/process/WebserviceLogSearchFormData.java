/*
 * Carries the criteria of a web service log search as Scout form data. Each criterion is an inner
 * value-field holder, and each getter looks that holder up by its class with getFieldByClass
 * instead of keeping it in a field. Endpoint and operation hold strings. The request and response
 * timestamps each come as a from/to pair of dates, and user and error group hold Long keys.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class WebserviceLogSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Endpoint getEndpoint() {
    return getFieldByClass(Endpoint.class);
  }

  public Operation getOperation() {
    return getFieldByClass(Operation.class);
  }

  /**
   * The From and To holders are separate fields, so a bound can be set on one side only. Nothing
   * here checks that From is not after To.
   */
  public RequestTimestampFrom getRequestTimestampFrom() {
    return getFieldByClass(RequestTimestampFrom.class);
  }

  public RequestTimestampTo getRequestTimestampTo() {
    return getFieldByClass(RequestTimestampTo.class);
  }

  public ResponseTimesatampFrom getResponseTimesatampFrom() {
    return getFieldByClass(ResponseTimesatampFrom.class);
  }

  public ResponseTimesatampTo getResponseTimesatampTo() {
    return getFieldByClass(ResponseTimesatampTo.class);
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public ErrorGroup getErrorGroup() {
    return getFieldByClass(ErrorGroup.class);
  }

  public class Endpoint extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Operation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class RequestTimestampFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class RequestTimestampTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ResponseTimesatampFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ResponseTimesatampTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * User and ErrorGroup carry Long numbers, not display texts.
   */
  public class User extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ErrorGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
