/*
 * Carries one additional-service option request as Scout form data. Four plain properties, an
 * options number, a service id, a business id and a return message, are marked with
 * BsiCaseBeanProperty and start as null. Two String field objects, Service and Options, are
 * fetched by class from the base form data. This class only stores values and does no checks on
 * them.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AdditionalServiceOptionsFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Long m_additionalServiceOptionsNr;
  private String m_serviceID;
  private String m_businessID;
  /**
   * Stored like the other properties; nothing here derives it from the other values.
   */
  private String m_returnMessage;

  @BsiCaseBeanProperty
  public Long getAdditionalServiceOptionsNr() {
    return m_additionalServiceOptionsNr;
  }

  @BsiCaseBeanProperty
  public void setAdditionalServiceOptionsNr(Long additionalServiceOptionsNr) {
    this.m_additionalServiceOptionsNr = additionalServiceOptionsNr;
  }

  @BsiCaseBeanProperty
  public String getServiceID() {
    return m_serviceID;
  }

  @BsiCaseBeanProperty
  public void setServiceID(String serviceID) {
    this.m_serviceID = serviceID;
  }

  @BsiCaseBeanProperty
  public String getBusinessID() {
    return m_businessID;
  }

  @BsiCaseBeanProperty
  public void setBusinessID(String businessID) {
    this.m_businessID = businessID;
  }

  @BsiCaseBeanProperty
  public String getReturnMessage() {
    return m_returnMessage;
  }

  @BsiCaseBeanProperty
  public void setReturnMessage(String returnMessage) {
    this.m_returnMessage = returnMessage;
  }

  /**
   * Service and Options are separate field classes with the same String type, so the lookup by
   * class keeps them apart.
   */
  public Service getService() {
    return (Service) getFieldByClass(Service.class);
  }

  public Options getOptions() {
    return (Options) getFieldByClass(Options.class);
  }

  public class Service extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Options extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
