/*
 * Form data, marked for JAXB as an XML root element, that holds seven primitive boolean switches,
 * eight identifiers for a person, account, card, company, case and product, and two Scout
 * field-data classes: a String filter and an array of ProductOverviewElement. Every switch and
 * identifier is a bean property marked BsiCaseBeanProperty, and each setter stores what it gets,
 * with no property derived from another. Account and card each appear twice, as a String number
 * and as a Long, and the two forms are not kept in step.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.ProductOverviewElement;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB needs a no-argument constructor to create this class; Java supplies a public one here
 * because no constructor is declared.
 */
@XmlRootElement
public class ChooseEntitiesStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Primitive booleans default to false, so every switch is off until its setter runs.
   */
  private boolean isAccountSelectable;
  private boolean isCardSelectable;
  private boolean isCompanySelectable;
  private boolean isPersonSelectable;
  private boolean isCreableMenu;
  private boolean isFirstNodeSelected;
  private boolean isRemoveOrphanNode;

  /**
   * The getter is isAccountSelectable and the setter setAccountSelectable, so the bean property is
   * accountSelectable although the field is isAccountSelectable; the other six switches follow the
   * same pattern.
   */
  @BsiCaseBeanProperty
  public boolean isAccountSelectable() {
    return isAccountSelectable;
  }

  @BsiCaseBeanProperty
  public void setAccountSelectable(boolean isAccountSelectable) {
    // The parameter has the field's name, so "this." is needed to reach the field; without it the
    // assignment would change only the parameter.
    this.isAccountSelectable = isAccountSelectable;
  }

  @BsiCaseBeanProperty
  public boolean isCardSelectable() {
    return isCardSelectable;
  }

  @BsiCaseBeanProperty
  public void setCardSelectable(boolean isCardSelectable) {
    this.isCardSelectable = isCardSelectable;
  }

  @BsiCaseBeanProperty
  public boolean isCompanySelectable() {
    return isCompanySelectable;
  }

  @BsiCaseBeanProperty
  public void setCompanySelectable(boolean isCompanySelectable) {
    this.isCompanySelectable = isCompanySelectable;
  }

  @BsiCaseBeanProperty
  public boolean isPersonSelectable() {
    return isPersonSelectable;
  }

  @BsiCaseBeanProperty
  public void setPersonSelectable(boolean isPersonSelectable) {
    this.isPersonSelectable = isPersonSelectable;
  }

  @BsiCaseBeanProperty
  public boolean isCreableMenu() {
    return isCreableMenu;
  }

  @BsiCaseBeanProperty
  public void setCreableMenu(boolean isCreableMenu) {
    this.isCreableMenu = isCreableMenu;
  }

  @BsiCaseBeanProperty
  public boolean isFirstNodeSelected() {
    return isFirstNodeSelected;
  }

  @BsiCaseBeanProperty
  public void setFirstNodeSelected(boolean isFirstNodeSelected) {
    this.isFirstNodeSelected = isFirstNodeSelected;
  }

  @BsiCaseBeanProperty
  public boolean isRemoveOrphanNode() {
    return isRemoveOrphanNode;
  }

  @BsiCaseBeanProperty
  public void setRemoveOrphanNode(boolean isRemoveOrphanNode) {
    this.isRemoveOrphanNode = isRemoveOrphanNode;
  }

  /**
   * Unlike the switches, these are boxed or String values and stay null until set.
   */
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

  @BsiCaseBeanProperty
  public void setSuperProductId(String superProductId) {
    m_superProductId = superProductId;
  }

  @BsiCaseBeanProperty
  public String getCardNo() {
    return m_cardNo;
  }

  @BsiCaseBeanProperty
  public void setCardNo(String cardNo) {
    m_cardNo = cardNo;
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

  public ChooseCard getChooseCard() {
    return getFieldByClass(ChooseCard.class);
  }

  public class Filter extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is one ProductOverviewElement array, so a set of cards travels as a single value,
   * not row by row as in a table field.
   */
  public class ChooseCard extends AbstractValueFieldData<ProductOverviewElement[]> {

    private static final long serialVersionUID = 1L;
  }

}
