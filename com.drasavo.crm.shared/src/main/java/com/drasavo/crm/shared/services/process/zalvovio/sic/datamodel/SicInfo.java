package com.drasavo.crm.shared.services.process.zalvovio.sic.datamodel;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable snapshot of one company's SIC-related data. SicInfoChange holds two of them, the
 * new state and the current state.
 */
public class SicInfo implements Serializable {
  /**
   * Changing this id breaks deserialization of instances serialized with the old value.
   */
  private static final long serialVersionUID = 5703416122899136462L;
  
  /**
   * The Long id fields are nullable, so code that reads them must allow for null before unboxing.
   */
  private  Long languageUID;
  /**
   * A primitive boolean, so an unset record reads as inactive rather than null.
   */
  private boolean activ;
  private String name;
  private String codeName;
  private Long businessUnitID;
  private String bcNo;
  private Long bcTypeID;
  private Long bankingGroupID;
  private String branchNO;
  private String street;
  private String poBox;
  private String phone;
  private String fax;
  /**
   * Kept as a String apart from bcNo. An empty value and a null value are both possible and are
   * not the same.
   */
  private String newBCNumber;
  private String sicNumber;
  /**
   * Date is mutable, and getter and setter pass the same instance, so changes by the caller show
   * through here.
   */
  private Date recordValidFrom;
  private String postAccount;
  private String swiftAddress;

  /**
   * @return the languageUID
   */
  public Long getLanguageUID() {
    return languageUID;
  }
  /**
   * @param languageUID the languageUID to set
   */
  public void setLanguageUID(Long languageUID) {
    this.languageUID = languageUID;
  }
  /**
   * @return the activ
   */
  public boolean isActiv() {
    return activ;
  }
  /**
   * @param activ the activ to set
   */
  public void setActiv(boolean activ) {
    this.activ = activ;
  }
  /**
   * @return the name
   */
  public String getName() {
    return name;
  }
  /**
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }
  /**
   * @return the codeName
   */
  public String getCodeName() {
    return codeName;
  }
  /**
   * @param codeName the codeName to set
   */
  public void setCodeName(String codeName) {
    this.codeName = codeName;
  }
  /**
   * @return the businessUnitID
   */
  public Long getBusinessUnitID() {
    return businessUnitID;
  }
  /**
   * @param businessUnitID the businessUnitID to set
   */
  public void setBusinessUnitID(Long businessUnitID) {
    this.businessUnitID = businessUnitID;
  }
  /**
   * @return the bcNo
   */
  public String getBcNo() {
    return bcNo;
  }
  /**
   * @param bcNo the bcNo to set
   */
  public void setBcNo(String bcNo) {
    this.bcNo = bcNo;
  }
  /**
   * @return the bcTypeID
   */
  public Long getBcTypeID() {
    return bcTypeID;
  }
  /**
   * @param bcTypeID the bcTypeID to set
   */
  public void setBcTypeID(Long bcTypeID) {
    this.bcTypeID = bcTypeID;
  }
  /**
   * @return the bankingGroupID
   */
  public Long getBankingGroupID() {
    return bankingGroupID;
  }
  /**
   * @param bankingGroupID the bankingGroupID to set
   */
  public void setBankingGroupID(Long bankingGroupID) {
    this.bankingGroupID = bankingGroupID;
  }
  /**
   * @return the branchNO
   */
  public String getBranchNO() {
    return branchNO;
  }
  /**
   * @param branchNO the branchNO to set
   */
  public void setBranchNO(String branchNO) {
    this.branchNO = branchNO;
  }
  /**
   * @return the street
   */
  public String getStreet() {
    return street;
  }
  /**
   * @param street the street to set
   */
  public void setStreet(String street) {
    this.street = street;
  }
  /**
   * @return the poBox
   */
  public String getPoBox() {
    return poBox;
  }
  /**
   * @param poBox the poBox to set
   */
  public void setPoBox(String poBox) {
    this.poBox = poBox;
  }
  /**
   * @return the phone
   */
  public String getPhone() {
    return phone;
  }
  /**
   * @param phone the phone to set
   */
  public void setPhone(String phone) {
    this.phone = phone;
  }
  /**
   * @return the fax
   */
  public String getFax() {
    return fax;
  }
  /**
   * @param fax the fax to set
   */
  public void setFax(String fax) {
    this.fax = fax;
  }
  /**
   * @return the newBCNumber
   */
  public String getNewBCNumber() {
    return newBCNumber;
  }
  /**
   * @param newBCNumber the newBCNumber to set
   */
  public void setNewBCNumber(String newBCNumber) {
    this.newBCNumber = newBCNumber;
  }
  /**
   * @return the sicNumber
   */
  public String getSicNumber() {
    return sicNumber;
  }
  /**
   * @param sicNumber the sicNumber to set
   */
  public void setSicNumber(String sicNumber) {
    this.sicNumber = sicNumber;
  }
  /**
   * @return the recordValidFrom
   */
  public Date getRecordValidFrom() {
    return recordValidFrom;
  }
  /**
   * @param recordValidFrom the recordValidFrom to set
   */
  public void setRecordValidFrom(Date recordValidFrom) {
    this.recordValidFrom = recordValidFrom;
  }
  /**
   * @return the postAccount
   */
  public String getPostAccount() {
    return postAccount;
  }
  /**
   * @param postAccount the postAccount to set
   */
  public void setPostAccount(String postAccount) {
    this.postAccount = postAccount;
  }
  /**
   * @return the swiftAddress
   */
  public String getSwiftAddress() {
    return swiftAddress;
  }
  /**
   * @param swiftAddress the swiftAddress to set
   */
  public void setSwiftAddress(String swiftAddress) {
    this.swiftAddress = swiftAddress;
  }

  
}
