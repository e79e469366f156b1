/*
 * Carries the marketing-ban settings for one party as a serializable JAXB root element named
 * marketingBanBean, so it can travel through Java serialization and as XML. It holds a person
 * number and a company number side by side, and each ban flag is a Boolean wrapper, so a flag can
 * be true, false or null when it has not been set.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "marketingBanBean")
public class MarketingBanBean implements Serializable {

  private static final long serialVersionUID = 7040376940846188351L;

  private Long personNr;

  private Long companyNr;

  private Boolean noStatementSupplement;

  private Boolean phoneBan;

  private Boolean eMailBan;

  public Long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(Long personNr) {
    this.personNr = personNr;
  }

  public Long getCompanyNr() {
    return companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.companyNr = companyNr;
  }

  public Boolean getNoStatementSupplement() {
    return noStatementSupplement;
  }

  public void setNoStatementSupplement(Boolean noStatementSupplement) {
    this.noStatementSupplement = noStatementSupplement;
  }

  public Boolean getPhoneBan() {
    return phoneBan;
  }

  public void setPhoneBan(Boolean phoneBan) {
    this.phoneBan = phoneBan;
  }

  public Boolean getEMailBan() {
    return eMailBan;
  }

  public void setEMailBan(Boolean mailBan) {
    this.eMailBan = mailBan;
  }

}
