/*
 * Holds the data for a step that picks a card: identifier properties for person, account, company,
 * case, card and super product, plus two field objects fetched by class for a text filter and the
 * chosen product overview entries. The Nr properties are Long, while AccountNo, CardNo and
 * SuperProductId are Strings. Each pair stores and returns its value with no checks.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.ProductOverviewElement;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ChooseCardStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  private Long m_personNr;
  private String m_accountNo;
  private String m_superProductId;
  private String m_cardNo;
  private Long m_caseNr;
  private Long m_accountNr;
  private Long m_companyNr;
  private Long m_cardNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public String getAccountNo() {
    return m_accountNo;
  }

  @BsiCaseBeanProperty
  public void setAccountNo(String accountNo) {
    m_accountNo = accountNo;
  }

  @BsiCaseBeanProperty
  public String getSuperProductId() {
    return m_superProductId;
  }

  /**
   * The parameter is named m_superproductId, but the value is assigned through this., so it still
   * reaches the field m_superProductId.
   */
  @BsiCaseBeanProperty
  public void setSuperProductId(String m_superproductId) {
    this.m_superProductId = m_superproductId;
  }

  @BsiCaseBeanProperty
  public String getCardNo() {
    return m_cardNo;
  }

  /**
   * The parameter shares the field's name, so the this. qualifier is what makes the assignment
   * reach the field.
   */
  @BsiCaseBeanProperty
  public void setCardNo(String m_cardNo) {
    this.m_cardNo = m_cardNo;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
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
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  public Filter getFilter() {
    return getFieldByClass(Filter.class);
  }

  public class Filter extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public ChooseCard getChooseCard() {
    return getFieldByClass(ChooseCard.class);
  }

  /**
   * Holds an array of ProductOverviewElement as one value, so the chosen cards are replaced as a
   * whole rather than cell by cell as in a table field.
   */
  public class ChooseCard extends AbstractValueFieldData<ProductOverviewElement[]> {

    private static final long serialVersionUID = 1L;
  }
}
