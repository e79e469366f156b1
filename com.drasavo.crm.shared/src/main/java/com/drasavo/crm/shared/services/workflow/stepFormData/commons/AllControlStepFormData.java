/*
 * Carries the card identifiers for one workflow step as a serializable, XML-bindable form data
 * bean. m_cardNr and m_cardNo are separate Long properties, and each getter and setter stores or
 * returns its value unchanged.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AllControlStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  private Long m_cardNr;
  private Long m_cardNo;

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNo() {
    return m_cardNo;
  }

  @BsiCaseBeanProperty
  public void setCardNo(Long cardNo) {
    m_cardNo = cardNo;
  }

}
