/*
 * Carries the request and response text of one service invocation, together with a numeric key and
 * a case number held as plain bean properties. The text values are reached through the Request and
 * Response field data objects.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

@SuppressWarnings("serial")
public class ServiceInvocationDashboardDetailXmlFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Both key properties are null until their setters run, and nothing here requires them to be set
   * together.
   */
  private Long m_serviceInvocationDashboardDetailXmlNr;
  private String m_serviceInvocationDashboardDetailXmlCaseNo;

  @BsiCaseBeanProperty
  public Long getServiceInvocationDashboardDetailXmlNr() {
    return m_serviceInvocationDashboardDetailXmlNr;
  }

  @BsiCaseBeanProperty
  public void setServiceInvocationDashboardDetailXmlNr(Long serviceInvocationDashboardDetailXmlNr) {
    this.m_serviceInvocationDashboardDetailXmlNr = serviceInvocationDashboardDetailXmlNr;
  }

  @BsiCaseBeanProperty
  public String getServiceInvocationDashboardDetailXmlCaseNo() {
    return m_serviceInvocationDashboardDetailXmlCaseNo;
  }

  @BsiCaseBeanProperty
  public void setServiceInvocationDashboardDetailXmlCaseNo(String serviceInvocationDashboardDetailXmlCaseNo) {
    this.m_serviceInvocationDashboardDetailXmlCaseNo = serviceInvocationDashboardDetailXmlCaseNo;
  }

  /**
   * Returns the field data instance held by this form data for the class, and the text is read or
   * written on that object.
   */
  public Request getRequest() {
    return getFieldByClass(Request.class);
  }

  public Response getResponse() {
    return getFieldByClass(Response.class);
  }

  /**
   * The request and response each hold their whole content as one String value.
   */
  public class Request extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Response extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }
}
