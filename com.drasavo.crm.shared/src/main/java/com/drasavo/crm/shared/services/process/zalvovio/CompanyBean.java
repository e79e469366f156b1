/*
 * Company record that JAXB can marshal as a root element named companyBean; it adds a Long company
 * number, null until set, and a text customer id to its base class.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A company customer, as the company service delivers it.
 */
@XmlRootElement(name = "companyBean")
public class CompanyBean extends AbstractCustomerBean {

  private static final long serialVersionUID = 1L;

  private Long m_companyNr;
  private String m_advCustomerID;

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  public String getAdvCustomerID() {
    return m_advCustomerID;
  }

  public void setAdvCustomerID(String advCustomerID) {
    m_advCustomerID = advCustomerID;
  }
}
