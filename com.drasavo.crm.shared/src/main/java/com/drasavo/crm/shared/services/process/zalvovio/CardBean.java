/*
 * Adds a single card number, held as text, to its base class; JAXB can marshal the result as a
 * root element named cardBean.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A card, as the card service delivers it.
 */
@XmlRootElement(name = "cardBean")
public class CardBean extends AbstractZalvovioBean {

  private static final long serialVersionUID = 1L;

  private String m_cardNo;

  public String getCardNo() {
    return m_cardNo;
  }

  public void setCardNo(String cardNo) {
    m_cardNo = cardNo;
  }
}
