/*
 * Pairs a numeric log key, held as a plain bean property, with two String field-data slots reached
 * through getRequest and getResponse.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class WebserviceLogFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_logNr;

  @BsiCaseBeanProperty
  public void setLogNr(Long logNr) {
    m_logNr = logNr;
  }

  @BsiCaseBeanProperty
  public Long getLogNr() {
    return m_logNr;
  }

  public Request getRequest() {
    return getFieldByClass(Request.class);
  }

  public Response getResponse() {
    return getFieldByClass(Response.class);
  }

  /**
   * Both slots are String, so the request and response bodies are carried as text whose length
   * this class does not limit.
   */
  public class Request extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Response extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
