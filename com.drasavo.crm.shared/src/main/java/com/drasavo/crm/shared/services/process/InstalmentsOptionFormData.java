/*
 * Form data with three String bean properties, each marked BsiCaseBeanProperty on both getter and
 * setter, and one field value, PaymentType, which holds a String array and is reached through
 * getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class InstalmentsOptionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Plain properties, not form fields, so they are never among the values that getFieldByClass
   * returns.
   */
  private String m_superProduktID;
  private String m_clientId;
  private String m_customerCategory;

  public InstalmentsOptionFormData() {
  }

  @BsiCaseBeanProperty
  public String getSuperProduktID() {
    return m_superProduktID;
  }

  @BsiCaseBeanProperty
  public void setSuperProduktID(String superProduktID) {
    this.m_superProduktID = superProduktID;
  }

  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    this.m_clientId = clientId;
  }

  @BsiCaseBeanProperty
  public String getCustomerCategory() {
    return m_customerCategory;
  }

  @BsiCaseBeanProperty
  public void setCustomerCategory(String customerCategory) {
    this.m_customerCategory = customerCategory;
  }

  public PaymentType getPaymentType() {
    return getFieldByClass(PaymentType.class);
  }

  /**
   * The value is a String[] rather than a single String, so one field can hold several entries, or
   * null when nothing is set.
   */
  public class PaymentType extends AbstractValueFieldData<String[]> {
    private static final long serialVersionUID = 1L;
  }

}
