/*
 * Holds one request as Scout form data: a requestNr bean property kept in this object, plus seven
 * value fields fetched from the base class by inner class. The request number exists twice, as the
 * Long property and as the String field RequestNumber. Nothing here keeps the two in step, so
 * callers must set each one. Timestamps travel as Dates, and identifiers, deliverer and channel
 * travel as Strings.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class EmesRequestFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Boxed Long, null until set through setRequestNr.
   */
  private Long m_requestNr;

  public EmesRequestFormData() {
    super();
  }

  @BsiCaseBeanProperty
  public Long getRequestNr() {
    return m_requestNr;
  }

  @BsiCaseBeanProperty
  public void setRequestNr(Long requestNr) {
    m_requestNr = requestNr;
  }

  public RequestNumber getRequestNumber() {
    return getFieldByClass(RequestNumber.class);
  }

  public RequestTimestamp getRequestTimestamp() {
    return getFieldByClass(RequestTimestamp.class);
  }

  public ProcessingTimestamp getProcessingTimestamp() {
    return getFieldByClass(ProcessingTimestamp.class);
  }

  public CaseId getCaseId() {
    return getFieldByClass(CaseId.class);
  }

  public SubCaseId getSubCaseId() {
    return getFieldByClass(SubCaseId.class);
  }

  public Deliverer getDeliverer() {
    return getFieldByClass(Deliverer.class);
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  public class RequestNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * RequestTimestamp and ProcessingTimestamp are separate Date fields, and no ordering between
   * them is checked here.
   */
  public class RequestTimestamp extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ProcessingTimestamp extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class CaseId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SubCaseId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Deliverer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Channel extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
