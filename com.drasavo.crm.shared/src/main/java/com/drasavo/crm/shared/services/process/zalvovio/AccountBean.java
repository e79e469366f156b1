/*
 * Flat serializable bean holding an account's data, bound to XML under the root element
 * accountBean and passed around as a plain value object. It has no logic beyond getters and
 * setters. Its key and reference numbers are Long, most descriptive values are String, and two
 * flags are primitive booleans.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB writes and expects this root element name for the class, so renaming it changes the XML
 * that other code exchanges.
 */
@XmlRootElement(name="accountBean")
public class AccountBean extends AbstractZalvovioBean {

  private static final long serialVersionUID = 7423930321195842603L;

    /**
     * These are Long, so each stays null until set. Nothing here requires that personNr or
     * companyNr be filled, or that only one of them is.
     */
    private Long          accountNr;
    private Long          personNr;
    private Long          companyNr;
    /**
     * accountNo is a String kept separately from the numeric accountNr, and nothing keeps the two
     * in step.
     */
    private String        accountNo;
    private String        applicationSourceID;
    private String        applicationId;
    private String        superProductId;
    private String        paymentType;
    private String        currency;
    /**
     * currency and currencyName are separate strings; setting one does not update the other.
     */
    private String        currencyName;
    private String        bankAccountNo;
    private String        clearingNo;
    private String        settlementDay;
    /**
     * settlementType is a Long while settlementDay is a String, so the two settlement values are
     * set and read with different types.
     */
    private Long          settlementType;
    /**
     * Uid values are Long and stay null until set.
     */
    private Long          statusActiveUid;
    private Long          creditIndicatorUid;
    private String        customerCategory;
    private String        clientId;
    private String        clientContactName;
    private String        clientContactPhone;
    /**
     * paperless and ebpp are primitive booleans. They default to false, cannot be null, and use
     * is-getters, which JAXB and bean tools read as boolean properties.
     */
    private boolean       paperless;
    private String        accountOwnerPerson;
    private String        paybackOption;
    private boolean       ebpp;
    private String        ebppParticipant;
    private String        interestOption;

    public Long getAccountNr() {
      return this.accountNr;
    }

    public void setAccountNr(Long accountNr) {
      this.accountNr = accountNr;
    }

    public Long getPersonNr() {
      return this.personNr;
    }

    public void setPersonNr(Long personNr) {
      this.personNr = personNr;
    }

    public Long getCompanyNr() {
      return this.companyNr;
    }

    public void setCompanyNr(Long companyNr) {
      this.companyNr = companyNr;
    }

    public String getAccountNo() {
      return this.accountNo;
    }

    public void setAccountNo(String accountNo) {
      this.accountNo = accountNo;
    }

    /**
     * The getter keeps the capital ID of the field name, so the bean property is named
     * applicationSourceID.
     */
    public String getApplicationSourceID() {
      return this.applicationSourceID;
    }

    public void setApplicationSourceID(String applicationSourceID) {
      this.applicationSourceID = applicationSourceID;
    }

    public String getSuperProductId() {
      return this.superProductId;
    }

    public void setSuperProductId(String superProductId) {
      this.superProductId = superProductId;
    }

    public String getPaymentType() {
      return this.paymentType;
    }

    public void setPaymentType(String paymentType) {
      this.paymentType = paymentType;
    }

    /**
     * Returns null when never set, because the field is a Long object rather than a primitive.
     */
    public Long getSettlementType() {
      return this.settlementType;
    }

    public void setSettlementType(Long settlementType) {
      this.settlementType = settlementType;
    }

    public String getCurrency() {
      return this.currency;
    }

    public void setCurrency(String currency) {
      this.currency = currency;
    }

    public String getCurrencyName() {
      return this.currencyName;
    }

    public void setCurrencyName(String currencyName) {
      this.currencyName = currencyName;
    }

    public String getBankAccountNo() {
      return this.bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
      this.bankAccountNo = bankAccountNo;
    }

    public String getClearingNo() {
      return this.clearingNo;
    }

    public void setClearingNo(String clearingNo) {
      this.clearingNo = clearingNo;
    }

    public String getSettlementDay() {
      return this.settlementDay;
    }

    public void setSettlementDay(String settlementDay) {
      this.settlementDay = settlementDay;
    }

    public Long getStatusActiveUid() {
      return this.statusActiveUid;
    }

    public void setStatusActiveUid(Long statusActiveUid) {
      this.statusActiveUid = statusActiveUid;
    }

    public Long getCreditIndicatorUid() {
      return this.creditIndicatorUid;
    }

    public void setCreditIndicatorUid(Long creditIndicatorUid) {
      this.creditIndicatorUid = creditIndicatorUid;
    }

    public String getCustomerCategory() {
      return this.customerCategory;
    }

    public void setCustomerCategory(String customerCategory) {
      this.customerCategory = customerCategory;
    }

    public String getClientId() {
      return this.clientId;
    }

    public void setClientId(String clientId) {
      this.clientId = clientId;
    }

    public String getClientContactName() {
      return this.clientContactName;
    }

    public void setClientContactName(String clientContactName) {
      this.clientContactName = clientContactName;
    }

    public String getClientContactPhone() {
      return this.clientContactPhone;
    }

    public void setClientContactPhone(String clientContactPhone) {
      this.clientContactPhone = clientContactPhone;
    }

    /**
     * Returns false when never set, because the field is a primitive.
     */
    public boolean isPaperless() {
      return this.paperless;
    }

    public void setPaperless(boolean paperless) {
      this.paperless = paperless;
    }

    public String getAccountOwnerPerson() {
      return this.accountOwnerPerson;
    }

    public void setAccountOwnerPerson(String accountOwnerPerson) {
      this.accountOwnerPerson = accountOwnerPerson;
    }

    public String getPaybackOption() {
      return this.paybackOption;
    }

    public void setPaybackOption(String paybackOption) {
      this.paybackOption = paybackOption;
    }

    /**
     * Also false by default, independent of whether ebppParticipant holds a value.
     */
    public boolean isEbpp() {
      return this.ebpp;
    }

    public void setEbpp(boolean ebpp) {
      this.ebpp = ebpp;
    }

    public String getEbppParticipant() {
      return this.ebppParticipant;
    }

    public void setEbppParticipant(String ebppParticipant) {
      this.ebppParticipant = ebppParticipant;
    }

    public String getInterestOption() {
      return this.interestOption;
    }

    public void setInterestOption(String interestOption) {
      this.interestOption = interestOption;
    }

    /**
     * Unlike applicationSourceID, this property name ends in a lower-case Id.
     */
    public String getApplicationId() {
      return this.applicationId;
    }

    public void setApplicationId(String applicationId) {
      this.applicationId = applicationId;
    }

}
