/*
 * Carries the data of a product overview step between form and services. It has five plain bean
 * properties whose getters and setters are all marked with BsiCaseBeanProperty, and two value
 * field holders. Filter holds a String and ProductOverview holds an array of
 * ProductOverviewElement. The bean properties are read and written directly on this object. Field
 * values are read and written through the holder instance that each typed getter looks up by class
 * with getFieldByClass from AbstractFormData.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.ProductOverviewElement;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ProductOverviewStepFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * The four number properties are boxed Long and stay null until their setter assigns them, so
   * callers must allow for null rather than zero.
   */
  private Long m_personNr;
  private Long m_accountNr;
  private Long m_cardNr;
  /**
   * The form state is kept as an opaque XML string, and no code here parses or checks it, so any
   * text, including null, is stored as given.
   */
  private String m_formStateXml;
  private Long m_companyNr;

  public ProductOverviewStepFormData() {
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  public Filter getFilter() {
    return getFieldByClass(Filter.class);
  }

  public ProductOverview getProductOverview() {
    return getFieldByClass(ProductOverview.class);
  }

  public class Filter extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ProductOverview extends AbstractValueFieldData<ProductOverviewElement[]> {

    private static final long serialVersionUID = 1L;
  }
}
