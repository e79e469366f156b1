/*
 * Holds one person record for the process services and binds it to XML under its own root element.
 * Every field is private and has one getter and one setter that only read or assign it, so nothing
 * is validated, converted or derived. Callers fill the fields in any order. A field never set
 * keeps its default: null for objects, and true for the active flag. The surrounding process code
 * decides which fields matter.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Bound to XML under the root element "personBean".
 */
@XmlRootElement(name = "personBean")
public class PersonBean extends AbstractCustomerBean {

  /**
   * Changing this value breaks deserialization of instances serialized with the current value.
   */
  private static final long serialVersionUID = -6202072538919424404L;

  /**
   * Numeric key kept next to the String personNo; the two are set independently and are never kept
   * in sync.
   */
  private Long personNr;

  /**
   * Object fields such as this Long start as null. Unboxing a getter's result into a primitive
   * long throws NullPointerException while the field is still unset.
   */
  private Long systemUid;

  private String personNo;

  /**
   * A new bean starts active. Callers must clear the flag explicitly to mark a person inactive.
   */
  private boolean active = true;

  private Long statusUid;

  private Long roleUid;

  /**
   * Held as given; no method here builds it from firstName, middleName and lastName, so it can
   * disagree with them.
   */
  private String displayName;

  private String firstName;

  private String lastName;

  private String middleName;

  /**
   * Distinct from customerID and advCustomerID; each of these identifiers has its own setter and
   * none is derived from another.
   */
  private String clientID;

  private String advCustomerID;

  private String customerID;

  /**
   * relationType, relationId and relationshipID are set separately, and no method here checks that
   * they describe the same relation.
   */
  private String relationType;

  private Long relationId;

  /**
   * java.util.Date is mutable. getBirthDate returns this same instance, so a caller that changes
   * the returned Date also changes the bean.
   */
  private Date birthDate;

  private String relationshipID;

  /**
   * The numeric key and the salutation text below it are assigned separately and can name
   * different salutations.
   */
  private Long salutationUid;

  private String salutation;

  /**
   * The amounts are Double objects, so null means unset. Binary floating point can round decimal
   * amounts, for example 0.1 plus 0.2 gives 0.30000000000000004.
   */
  private Double purchasePrevYear;

  private Long nationalityUid;

  private String title;

  private Long languageUid;

  /**
   * The preferred address is flattened into the fields below. PersonWithAddressBean also carries
   * it as an AddressBean, and the two are not linked.
   */
  private Long preferredAddressTypeUid;

  /**
   * Also a mutable Date returned as stored; copy it before changing it outside the bean.
   */
  private Date openingDate;

  private String preferredAddressStreet;

  private String preferredAddressZipCode;

  private String preferredAddressCity;

  private Long preferredAddressCountryUid;

  /**
   * Held only as a String; nothing in this class reads or checks it.
   */
  private String aclId;

  /**
   * Like purchasePrevYear it is a Double, so a sum built from several of these values can carry
   * binary rounding error.
   */
  private Double bankGuaranteeTotalAmount;

  private Long typeUidAcc;

  private String isoCode;

  /**
   * Separate from preferredAddressZipCode; each field is set on its own.
   */
  private String postCode;

  public String getAclId() {
    return aclId;
  }

  public void setAclId(String aclId) {
    this.aclId = aclId;
  }

  /**
   * Returns null until setBankGuaranteeTotalAmount has been called, even though that setter sits
   * further down.
   */
  public Double getBankGuaranteeTotalAmount() {
    return bankGuaranteeTotalAmount;
  }

  public Double getPurchasePrevYear() {
    return purchasePrevYear;
  }

  public void setPurchasePrevYear(Double purchasePrevYear) {
    this.purchasePrevYear = purchasePrevYear;
  }

  public Date getOpeningDate() {
    return openingDate;
  }

  public void setOpeningDate(Date openingDate) {
    this.openingDate = openingDate;
  }

  public void setBankGuaranteeTotalAmount(Double bankGuaranteeTotalAmount) {
    this.bankGuaranteeTotalAmount = bankGuaranteeTotalAmount;
  }

  public String getPreferredAddressStreet() {
    return preferredAddressStreet;
  }

  public void setPreferredAddressStreet(String preferredAddressStreet) {
    this.preferredAddressStreet = preferredAddressStreet;
  }

  public String getPreferredAddressZipCode() {
    return preferredAddressZipCode;
  }

  public void setPreferredAddressZipCode(String preferredAddressZipCode) {
    this.preferredAddressZipCode = preferredAddressZipCode;
  }

  public String getPreferredAddressCity() {
    return preferredAddressCity;
  }

  public void setPreferredAddressCity(String preferredAddressCity) {
    this.preferredAddressCity = preferredAddressCity;
  }

  public Long getPreferredAddressCountryUid() {
    return preferredAddressCountryUid;
  }

  public void setPreferredAddressCountryUid(Long preferredAddressCountryUid) {
    this.preferredAddressCountryUid = preferredAddressCountryUid;
  }

  public String getRelationshipID() {
    return relationshipID;
  }

  public void setRelationshipID(String relationshipID) {
    this.relationshipID = relationshipID;
  }

  /**
   * Returns the numeric key only; a bean built with setPersonNo alone still returns null here.
   */
  public Long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(Long personNr) {
    this.personNr = personNr;
  }

  public Long getSystemUid() {
    return systemUid;
  }

  public void setSystemUid(Long systemUid) {
    this.systemUid = systemUid;
  }

  public String getPersonNo() {
    return personNo;
  }

  public void setPersonNo(String personNo) {
    this.personNo = personNo;
  }

  /**
   * Because the field starts as true, a bean that never had setActive called reports active.
   */
  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  /**
   * The status key and the active flag are separate fields, and setting one leaves the other
   * unchanged.
   */
  public Long getStatusUid() {
    return statusUid;
  }

  public void setStatusUid(Long statusUid) {
    this.statusUid = statusUid;
  }

  public Long getRoleUid() {
    return roleUid;
  }

  /**
   * The parameter name differs from the field it assigns.
   */
  public void setRoleUid(Long role) {
    this.roleUid = role;
  }

  /**
   * Returns only the value last passed to setDisplayName, or null if it was never set.
   */
  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getMiddleName() {
    return middleName;
  }

  public void setMiddleName(String middleName) {
    this.middleName = middleName;
  }

  /**
   * Each identifier getter returns only its own field. Setting customerID leaves clientID and
   * advCustomerID unchanged.
   */
  public String getClientID() {
    return clientID;
  }

  public void setClientID(String clientID) {
    this.clientID = clientID;
  }

  public String getAdvCustomerID() {
    return advCustomerID;
  }

  public void setAdvCustomerID(String advCustomerID) {
    this.advCustomerID = advCustomerID;
  }

  public String getRelationType() {
    return relationType;
  }

  public void setRelationType(String relationType) {
    this.relationType = relationType;
  }

  public Long getRelationId() {
    return relationId;
  }

  public void setRelationId(Long relationId) {
    this.relationId = relationId;
  }

  public Date getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(Date birthDate) {
    this.birthDate = birthDate;
  }

  public String getCustomerID() {
    return customerID;
  }

  public void setCustomerID(String customerID) {
    this.customerID = customerID;
  }

  /**
   * Returns the stored text even if salutationUid was later set to a different key.
   */
  public String getSalutation() {
    return salutation;
  }

  public void setSalutation(String salutation) {
    this.salutation = salutation;
  }

  public Long getSalutationUid() {
    return salutationUid;
  }

  public void setSalutationUid(Long salutationUid) {
    this.salutationUid = salutationUid;
  }

  public Long getNationalityUid() {
    return nationalityUid;
  }

  public void setNationalityUid(Long nationalityUid) {
    this.nationalityUid = nationalityUid;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Long getLanguageUid() {
    return languageUid;
  }

  public void setLanguageUid(Long languageUid) {
    this.languageUid = languageUid;
  }

  public Long getPreferredAddressTypeUid() {
    return preferredAddressTypeUid;
  }

  public void setPreferredAddressTypeUid(Long preferredAddressTypeUid) {
    this.preferredAddressTypeUid = preferredAddressTypeUid;
  }

  public Long getTypeUidAcc() {
    return typeUidAcc;
  }

  public void setTypeUidAcc(Long typeUidAcc) {
    // Plain assignment; a null argument clears the value.
    this.typeUidAcc = typeUidAcc;
  }

  public String getIsoCode() {
    return isoCode;
  }

  public void setIsoCode(String isoCode) {
    this.isoCode = isoCode;
  }

  public String getPostCode() {
    return postCode;
  }

  /**
   * Assigns postCode only; preferredAddressZipCode keeps its own value.
   */
  public void setPostCode(String postCode) {
    this.postCode = postCode;
  }
}
