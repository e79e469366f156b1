/*
 * Serializable JAXB input object for an RRS hitlist inquiry. It holds the case and customer
 * numbers, product and payment details, the searched party's name, birthdate and address,
 * legal-form data, and the card and relationship kinds. Callers either fill an empty instance
 * through setters or copy an existing one with the copy constructor and then change single fields.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB object used for RRS hitlist inquiry.
 */
@XmlRootElement
public class RRSHitlistInquiryInputParameters implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long caseNr;

	private Long customerNr;

	private String clientId;

	private String superproductId;

	private String paymentType;

	private String dip;

	private String emissionCaseType;

	/**
	 * Primitive, so it defaults to false when never set and cannot be null, unlike the Boolean
	 * flags below.
	 */
	private boolean searchPerson;

	private String name;

	private String firstName;

	private Date birthdate;

	private String street;

	private String zipCode;

	private String city;

	private Long countryUid;

	/**
	 * Primitive int, so an unset query ID reads as 0.
	 */
	private int queryId;

	private String legalForm;

	/**
	 * Boolean wrapper gives three states: true, false, or null for not provided; this also holds
	 * for bankGuaranteeAvailable.
	 */
	private Boolean hrFlag;

	private Boolean bankGuaranteeAvailable;
	
	private RRSBusinessRelationShipType businessRelationshipType;

	private RRSCardType cardType;

	/**
	 * Public no-argument constructor lets JAXB create the object; every reference field starts as
	 * null.
	 */
	public RRSHitlistInquiryInputParameters() {
	}

	/**
	 * Copies all 21 fields one by one from input, which must not be null. The copy is shallow:
	 * birthdate refers to the same Date object as the source, so changing that Date through either
	 * instance changes both. The other reference fields hold strings, numbers and enums, so
	 * sharing them is harmless. A new field must be added here too, or copies will silently lose
	 * it.
	 */
	public RRSHitlistInquiryInputParameters(RRSHitlistInquiryInputParameters input) {
		this.caseNr = input.caseNr;
		this.customerNr = input.customerNr;
		this.clientId = input.clientId;
		this.superproductId = input.superproductId;
		this.paymentType = input.paymentType;
		this.dip = input.dip;
		this.emissionCaseType = input.emissionCaseType;
		this.searchPerson = input.searchPerson;
		this.name = input.name;
		this.firstName = input.firstName;
		this.birthdate = input.birthdate;
		this.street = input.street;
		this.zipCode = input.zipCode;
		this.city = input.city;
		this.countryUid = input.countryUid;
		this.cardType = input.cardType;
		this.queryId = input.queryId;
		this.legalForm = input.legalForm;
		this.hrFlag = input.hrFlag;
		this.bankGuaranteeAvailable = input.bankGuaranteeAvailable;
		this.businessRelationshipType = input.businessRelationshipType;
	}

	public Long getCaseNr() {
		return caseNr;
	}

	public void setCaseNr(Long caseNr) {
		this.caseNr = caseNr;
	}

	public Long getCustomerNr() {
		return customerNr;
	}

	public void setCustomerNr(Long customerNr) {
		this.customerNr = customerNr;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getSuperproductId() {
		return superproductId;
	}

	public void setSuperproductId(String superproductId) {
		this.superproductId = superproductId;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getDip() {
		return dip;
	}

	public void setDip(String dip) {
		this.dip = dip;
	}

	public String getEmissionCaseType() {
		return emissionCaseType;
	}

	public void setEmissionCaseType(String emissionCaseType) {
		this.emissionCaseType = emissionCaseType;
	}

	public boolean isSearchPerson() {
		return searchPerson;
	}

	public void setSearchPerson(boolean searchPerson) {
		this.searchPerson = searchPerson;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes it changes this
	 * object's birthdate.
	 */
	public Date getBirthdate() {
		return birthdate;
	}

	/**
	 * Keeps the given Date reference as is; later changes the caller makes to it show up here.
	 */
	public void setBirthdate(Date birthdate) {
		this.birthdate = birthdate;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Long getCountryUid() {
		return countryUid;
	}

	public void setCountryUid(Long countryUid) {
		this.countryUid = countryUid;
	}

	public RRSCardType getCardType() {
		return cardType;
	}

	public void setCardType(RRSCardType cardType) {
		this.cardType = cardType;
	}

	public int getQueryId() {
		return queryId;
	}

	public void setQueryId(int queryId) {
		this.queryId = queryId;
	}

	public String getLegalForm() {
		return legalForm;
	}

	public void setLegalForm(String legalForm) {
		this.legalForm = legalForm;
	}

	public Boolean getHrFlag() {
		return hrFlag;
	}

	public void setHrFlag(Boolean hrFlag) {
		this.hrFlag = hrFlag;
	}

	public Boolean getBankGuaranteeAvailable() {
		return bankGuaranteeAvailable;
	}

	public void setBankGuaranteeAvailable(Boolean bankGuaranteeAvailable) {
		this.bankGuaranteeAvailable = bankGuaranteeAvailable;
	}

	public RRSBusinessRelationShipType getBusinessRelationshipType() {
		return businessRelationshipType;
	}

	public void setBusinessRelationshipType(RRSBusinessRelationShipType businessRelationshipType) {
		this.businessRelationshipType = businessRelationshipType;
	}

}
