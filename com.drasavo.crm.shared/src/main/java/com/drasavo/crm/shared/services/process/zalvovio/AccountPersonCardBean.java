/*
 * Flat serializable bean that holds a card, its holder and related person, company, account and
 * country data side by side. It is bound to XML under the element name accountPersonBean rather
 * than a name taken from the class. Every value is a plain property with a getter and setter. All
 * reference numbers and uids are Long and stay null until set.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Because JAXB uses this name, documents for this class carry accountPersonBean as the root
 * element, not accountPersonCardBean.
 */
@XmlRootElement(name="accountPersonBean")
public class AccountPersonCardBean extends AbstractZalvovioBean {


  private static final long serialVersionUID = 7040376940846188351L;
    /**
     * Each Nr field is a Long key and each matching No field is a String. cardNr and cardNo, like
     * accountNr and accountNo, are set independently of each other.
     */
    private Long          cardNr;
    private String        cardNo;
    private Long          cardholderNr;
    private Long          topLevelNr;
    private Long          mainCustomerNr;
    private Long          visRelationshipId;
    private Long          personNr;
    private String        displayName;
    private Long          companyNr;
    private String        lastName;
    private Long          nationalityUid;
    private String        clientId;
    private Long          accountNr;
    private String        accountNo;
    /**
     * The account owner is held in two fields, a person number and a company number, and nothing
     * here enforces which of them is filled.
     */
    private Long          acctOwnerPersonNr;
    private Long          acctOwnerCompanyNr;
    private Long          countryUid;
    /**
     * isoCode and postCode are Strings stored alongside countryUid; setting the uid does not fill
     * them.
     */
    private String        isoCode;
    private String        postCode;

    public Long getCardNr() {
      return this.cardNr;
    }

    public void setCardNr(Long cardNr) {
      this.cardNr = cardNr;
    }

    public String getCardNo() {
      return this.cardNo;
    }

    public void setCardNo(String cardNo) {
      this.cardNo = cardNo;
    }

    public Long getCardholderNr() {
      return this.cardholderNr;
    }

    public void setCardholderNr(Long cardholderNr) {
      this.cardholderNr = cardholderNr;
    }

    public Long getTopLevelNr() {
      return this.topLevelNr;
    }

    public void setTopLevelNr(Long topLevelNr) {
      this.topLevelNr = topLevelNr;
    }

    public Long getMainCustomerNr() {
      return this.mainCustomerNr;
    }

    public void setMainCustomerNr(Long mainCustomerNr) {
      this.mainCustomerNr = mainCustomerNr;
    }

    public Long getVisRelationshipId() {
      return this.visRelationshipId;
    }

    public void setVisRelationshipId(Long visRelationshipId) {
      this.visRelationshipId = visRelationshipId;
    }

    public Long getPersonNr() {
      return this.personNr;
    }

    public void setPersonNr(Long personNr) {
      this.personNr = personNr;
    }

    public String getDisplayName() {
      return this.displayName;
    }

    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    public Long getCompanyNr() {
      return this.companyNr;
    }

    public void setCompanyNr(Long companyNr) {
      this.companyNr = companyNr;
    }

    public String getLastName() {
      return this.lastName;
    }

    public void setLastName(String lastName) {
      this.lastName = lastName;
    }

    public Long getNationalityUid() {
      return this.nationalityUid;
    }

    public void setNationalityUid(Long nationalityUid) {
      this.nationalityUid = nationalityUid;
    }

    public Long getAccountNr() {
      return this.accountNr;
    }

    public void setAccountNr(Long accountNr) {
      this.accountNr = accountNr;
    }

    public String getAccountNo() {
      return this.accountNo;
    }

    public void setAccountNo(String accountNo) {
      this.accountNo = accountNo;
    }

    public Long getAcctOwnerPersonNr() {
      return this.acctOwnerPersonNr;
    }

    public void setAcctOwnerPersonNr(Long acctOwnerPersonNr) {
      this.acctOwnerPersonNr = acctOwnerPersonNr;
    }

    public Long getAcctOwnerCompanyNr() {
      return this.acctOwnerCompanyNr;
    }

    public void setAcctOwnerCompanyNr(Long acctOwnerCompanyNr) {
      this.acctOwnerCompanyNr = acctOwnerCompanyNr;
    }

    public Long getCountryUid() {
      return this.countryUid;
    }

    public void setCountryUid(Long countryUid) {
      this.countryUid = countryUid;
    }

    public String getIsoCode() {
      return this.isoCode;
    }

    public void setIsoCode(String isoCode) {
      this.isoCode = isoCode;
    }

    public String getPostCode() {
      return this.postCode;
    }

    public void setPostCode(String postCode) {
      this.postCode = postCode;
    }

    /**
     * Static accessor for the serialization constant. It returns the same value for every instance
     * and is not one of the bean's properties.
     */
    public static long getSerialVersionUID() {
      return serialVersionUID;
    }

    /**
     * A String, unlike the numeric keys above.
     */
    public String getClientId() {
      return this.clientId;
    }

    public void setClientId(String clientId) {
      this.clientId = clientId;
    }

}
