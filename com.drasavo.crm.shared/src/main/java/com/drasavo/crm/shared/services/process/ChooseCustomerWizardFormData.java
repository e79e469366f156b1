/*
 * Form data extending AbstractZalvovioFormData that mixes two styles. Four plain bean properties
 * are marked BsiCaseBeanProperty: a person identifier, a search result XML string, and a card
 * number in both String and Long form. Two Scout field-data classes, one Integer and one String,
 * are reached through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChooseCustomerWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  private Long m_personNr;
  private String m_searchResultsXML;
  /**
   * Kept apart from m_cardNr: setting either one leaves the other unchanged, so callers that need
   * both must set both.
   */
  private String m_cardNo;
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
  public String getSearchResultsXML() {
    return m_searchResultsXML;
  }

  @BsiCaseBeanProperty
  public void setSearchResultsXML(String searchResultsXML) {
    m_searchResultsXML = searchResultsXML;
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
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  public BusinessCase getBusinessCase() {
    return getFieldByClass(BusinessCase.class);
  }

  public PlaceHolder getPlaceHolder() {
    return getFieldByClass(PlaceHolder.class);
  }

  /**
   * Integer rather than int, so the field's value can be null as well as a number.
   */
  public class BusinessCase extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }

  public class PlaceHolder extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
