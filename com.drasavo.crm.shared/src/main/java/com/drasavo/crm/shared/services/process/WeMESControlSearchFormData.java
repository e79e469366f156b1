/*
 * Groups thirteen Scout value-field slots, nine String and four Date, in one form data object with
 * no other state. Each getter looks up the nested field-data instance by its class, so callers set
 * and read values through getValue and setValue on that instance. The four Date slots form two
 * From/To pairs, one for processing start and one for processing end.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class WeMESControlSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public RequestNr getRequestNr() {
    return getFieldByClass(RequestNr.class);
  }

  public SenderId getSenderId() {
    return getFieldByClass(SenderId.class);
  }

  public CaseID getCaseID() {
    return getFieldByClass(CaseID.class);
  }

  public SubcaseID getSubcaseID() {
    return getFieldByClass(SubcaseID.class);
  }

  public CaseNr getCaseNr() {
    return getFieldByClass(CaseNr.class);
  }

  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  public Workflow getWorkflow() {
    return getFieldByClass(Workflow.class);
  }

  public StartProcessingFrom getStartProcessingFrom() {
    return getFieldByClass(StartProcessingFrom.class);
  }

  public StartProcessingTo getStartProcessingTo() {
    return getFieldByClass(StartProcessingTo.class);
  }

  public EndProcessingFrom getEndProcessingFrom() {
    return getFieldByClass(EndProcessingFrom.class);
  }

  public EndProcessingTo getEndProcessingTo() {
    return getFieldByClass(EndProcessingTo.class);
  }

  public ErrorLog getErrorLog() {
    return getFieldByClass(ErrorLog.class);
  }

  public ClosingAgent getClosingAgent() {
    return getFieldByClass(ClosingAgent.class);
  }

  public class RequestNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SenderId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CaseID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SubcaseID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed String, unlike the Long caseNr properties of other form data in this package, so a
   * numeric key must be converted to text before it is stored here.
   */
  public class CaseNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Workflow extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * From and To are separate slots. Nothing here checks that From comes before To or that both are
   * set, so either bound can be null on its own.
   */
  public class StartProcessingFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class StartProcessingTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The end pair works the same way as the start pair: two independent nullable Date values.
   */
  public class EndProcessingFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class EndProcessingTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A plain String slot like the identifiers above; this class enforces no length or format.
   */
  public class ErrorLog extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ClosingAgent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
